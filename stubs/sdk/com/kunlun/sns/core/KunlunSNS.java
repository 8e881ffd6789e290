/*
 * Stand-in for the Kunlun social SDK (a sign-in service, not rebuilt). Before initSDK every
 * command fails; after it, each command is logged under the tag "KunlunSNS" and answered with its
 * own respond bean.
 */
package com.kunlun.sns.core;

import android.app.Activity;
import android.util.Log;

import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;

public class KunlunSNS {
	static final String TAG = "KunlunSNS";

	/** The one instance, read as a field. Tests may set a new one to start as a new process. */
	public static KunlunSNS getInstance = new KunlunSNS();

	private boolean inited;

	public boolean hasInited() {
		return inited;
	}

	public void initSDK(Activity act, IRespondBeanAsyncResponseListener<String> listener) {
		inited = true;
		Log.d(TAG, "initSDK");
		listener.onSuccess("init ok");
	}

	public <R> void requestCommand(KunlunSNSRequestBean<R> request,
			IRespondBeanAsyncResponseListener<R> listener) {
		if (!inited) {
			Log.d(TAG, "requestCommand before initSDK: " + request);
			listener.onFailure(new KunlunSNSErrorBean(-1, "the social SDK has not been inited"));
			return;
		}
		Log.d(TAG, "requestCommand " + request);
		listener.onSuccess(request.respond());
	}
}
