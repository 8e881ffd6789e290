/*
 * Stand-in for the Kunlun platform SDK's JSON and log helpers.
 */
package com.kunlun.platform.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunUtil {
	public static JSONObject parseJson(String text) throws JSONException {
		return new JSONObject(text);
	}

	public static void logd(String tag, String msg) {
		Log.d(tag, msg);
	}
}
