/*
 * Stand-in for the AppsFlyer attribution SDK's debug log: it logs under the tag "AppsFlyer".
 */
package com.appsflyer;

import android.util.Log;

public class DebugLogQueue {
	private static final DebugLogQueue INSTANCE = new DebugLogQueue();

	public static DebugLogQueue getInstance() {
		return INSTANCE;
	}

	public void push(String message) {
		Log.d("AppsFlyer", message);
	}
}
