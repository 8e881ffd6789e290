/*
 * Stand-in for the Kunlun social SDK's floating window positions.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

public enum FacebookCenterPositionEnum {
	LEFT_CENTER
}
