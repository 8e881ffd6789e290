/*
 * Stand-in for the Kunlun social SDK's answer to the hide command.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

public class FacebookCenterHideRespondBean {
}
