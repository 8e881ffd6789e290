/*
 * Stand-in for the Kunlun social SDK's command that hides the Facebook floating window.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide;

import com.kunlun.sns.core.KunlunSNSRequestBean;

public class FacebookCenterHideRequestBean extends KunlunSNSRequestBean<FacebookCenterHideRespondBean> {
	@Override
	protected FacebookCenterHideRespondBean respond() {
		return new FacebookCenterHideRespondBean();
	}

	@Override
	public String toString() {
		return "hide the floating window";
	}
}
