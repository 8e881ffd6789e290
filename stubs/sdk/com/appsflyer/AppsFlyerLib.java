/*
 * Stand-in for the AppsFlyer attribution SDK (an ad service, not rebuilt): each call is logged
 * under the tag "AppsFlyer"; an event's line shows its name, value and the currency set.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
	private static final String TAG = "AppsFlyer";
	private static String currencyCode;

	public static void setAppsFlyerKey(String key) {
		Log.d(TAG, "setAppsFlyerKey " + key);
	}

	public static void setCurrencyCode(String code) {
		currencyCode = code;
		Log.d(TAG, "setCurrencyCode " + code);
	}

	public static void sendTracking(Context context) {
		Log.d(TAG, "sendTracking");
	}

	public static void sendTrackingWithEvent(Context context, String name, String value) {
		Log.d(TAG, "event name=" + name + " value=" + value + " currency=" + currencyCode);
	}

	/** No attribution server exists here, so the listener hears of a failure. */
	public static void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
		Log.d(TAG, "registerConversionListener");
		listener.onInstallConversionFailure("no attribution server here");
	}

	public static void onActivityResume(Context context) {
		Log.d(TAG, "onActivityResume");
	}

	public static void onActivityPause(Context context) {
		Log.d(TAG, "onActivityPause");
	}
}
