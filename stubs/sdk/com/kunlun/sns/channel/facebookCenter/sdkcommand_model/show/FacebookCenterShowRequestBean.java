/*
 * Stand-in for the Kunlun social SDK's command that shows the Facebook floating window.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show;

import android.app.Activity;

import com.kunlun.sns.core.KunlunSNSRequestBean;

public class FacebookCenterShowRequestBean extends KunlunSNSRequestBean<FacebookCenterShowRespondBean> {
	private final FacebookCenterPositionEnum position;

	public FacebookCenterShowRequestBean(Activity act, FacebookCenterPositionEnum position) {
		this.position = position;
	}

	@Override
	protected FacebookCenterShowRespondBean respond() {
		return new FacebookCenterShowRespondBean();
	}

	@Override
	public String toString() {
		return "show the floating window at " + position;
	}
}
