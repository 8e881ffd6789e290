/*
 * Stand-in for the Kunlun social SDK's command callback.
 */
package com.kunlun.sns.net_engine.my_network_engine;

import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;

public interface IRespondBeanAsyncResponseListener<T> {
	void onSuccess(T respondBean);

	void onFailure(KunlunSNSErrorBean errorBean);
}
