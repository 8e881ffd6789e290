/*
 * Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): each call is logged under the
 * tag "Chartboost", and no ad is ever on screen.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";

	public static void startWithAppId(Activity act, String appId, String appSignature) {
		Log.d(TAG, "startWithAppId " + appId + " " + appSignature);
	}

	public static void onCreate(Activity act) {
		Log.d(TAG, "onCreate");
	}

	public static void onStart(Activity act) {
		Log.d(TAG, "onStart");
	}

	public static void onResume(Activity act) {
		Log.d(TAG, "onResume");
	}

	public static void onPause(Activity act) {
		Log.d(TAG, "onPause");
	}

	public static void onStop(Activity act) {
		Log.d(TAG, "onStop");
	}

	public static void onDestroy(Activity act) {
		Log.d(TAG, "onDestroy");
	}

	/** No ad is on screen to close, so back is never taken here. */
	public static boolean onBackPressed() {
		return false;
	}
}
