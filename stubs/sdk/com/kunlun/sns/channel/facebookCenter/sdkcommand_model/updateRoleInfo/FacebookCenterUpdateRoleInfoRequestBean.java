/*
 * Stand-in for the Kunlun social SDK's command that updates the role info.
 */
package com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo;

import com.kunlun.sns.core.KunlunSNSRequestBean;
import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;

import java.util.Map;

public class FacebookCenterUpdateRoleInfoRequestBean
		extends KunlunSNSRequestBean<FacebookCenterUpdateRoleInfoRespondBean> {
	private final Map<KunlunSNSRoleInfoEnum, String> roleInfos;

	public FacebookCenterUpdateRoleInfoRequestBean(Map<KunlunSNSRoleInfoEnum, String> roleInfos) {
		this.roleInfos = roleInfos;
	}

	@Override
	protected FacebookCenterUpdateRoleInfoRespondBean respond() {
		return new FacebookCenterUpdateRoleInfoRespondBean();
	}

	@Override
	public String toString() {
		return "update the role info " + roleInfos;
	}
}
