/*
 * Stand-in for the Kunlun platform SDK's proxy (sign-in and billing services are not rebuilt).
 * Sign-in gives a local guest a fresh session id; a purchase answers unpaid unless a test has
 * called payNextPurchase. Every call is logged under the tag "Kunlun".
 */
package com.kunlun.platform.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunProxy {
	private static final String TAG = Kunlun.TAG;
	private static final KunlunProxy INSTANCE = new KunlunProxy();

	private Kunlun.LogoutListener logoutListener;
	private Kunlun.PurchaseListener purchaseSuccessListener;
	private String serverId;
	private JSONObject nextPayment;

	public static KunlunProxy getInstance() {
		return INSTANCE;
	}

	public void init(Activity act, Kunlun.initCallback callback) {
		Log.d(TAG, "init");
		callback.onComplete(0, "init ok");
	}

	public void setLogoutListener(Kunlun.LogoutListener listener) {
		logoutListener = listener;
	}

	public void doLogin(Activity act, Kunlun.LoginListener listener) {
		login("doLogin", listener);
	}

	public void reLogin(Activity act, Kunlun.LoginListener listener) {
		login("reLogin", listener);
	}

	private void login(String how, Kunlun.LoginListener listener) {
		String klsso = "guest-" + UUID.randomUUID();
		Log.d(TAG, how + ": guest signed in, klsso=" + klsso);
		if (listener != null)
			listener.onComplete(0, "login ok", new KunlunEntity(klsso));
	}

	public void setKunlunServerId(String id) {
		serverId = id;
		Log.d(TAG, "setKunlunServerId " + serverId);
	}

	public void submitRoleInfo(Activity act, Bundle roleInfo) {
		StringBuilder s = new StringBuilder("submitRoleInfo");
		for (String key : roleInfo.keySet())
			s.append(' ').append(key).append('=').append(roleInfo.get(key));
		Log.d(TAG, s.toString());
	}

	public void setPurchaseSuccessListener(Kunlun.PurchaseListener listener) {
		purchaseSuccessListener = listener;
	}

	/** For tests only: the next purchase is paid with these amounts. */
	public void payNextPurchase(String payAmount, String payCoins) throws JSONException {
		nextPayment = new JSONObject().put("pay_amount", payAmount).put("pay_coins", payCoins);
	}

	public void purchase(Activity act, String goodId, int price, int exchangeRate, String orderId,
			Kunlun.PurchaseDialogListener listener) {
		Log.d(TAG, "purchase goodId=" + goodId + " price=" + price + " exchangeRate=" + exchangeRate
				+ " orderId=" + orderId + (nextPayment == null ? " unpaid" : " paid"));
		if (nextPayment == null) {
			listener.onComplete(1, "unpaid");
			return;
		}
		String data = "{\"data\":" + nextPayment + "}";
		nextPayment = null;
		listener.onComplete(0, "paid");
		if (purchaseSuccessListener != null)
			purchaseSuccessListener.onComplete(0, data);
	}

	/** This platform has no exit dialog of its own. */
	public void exit(Activity act, Kunlun.ExitCallback callback) {
		Log.d(TAG, "exit: no dialog");
		callback.onNodialog();
	}

	public void onStart(Activity act) {
		Log.d(TAG, "onStart");
	}

	public void onStop(Activity act) {
		Log.d(TAG, "onStop");
	}

	public void onPause(Activity act) {
		Log.d(TAG, "onPause");
	}

	public void onResume(Activity act) {
		Log.d(TAG, "onResume");
	}

	public void onRestart(Activity act) {
		Log.d(TAG, "onRestart");
	}

	public void onDestroy(Activity act) {
		Log.d(TAG, "onDestroy");
	}

	public void onNewIntent(Activity act, Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode
				+ " data=" + data);
	}
}
