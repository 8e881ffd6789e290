/*
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It logs what the
 * activity hands it under the tag "Unity"; UnitySendMessage logs what the game would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	static final String TAG = "Unity";

	public UnityPlayer(Activity activity) {
		super(activity);
		setFocusable(true);
	}

	public SharedPreferences getSettings() {
		return getContext().getSharedPreferences("UnityPlayer", Context.MODE_PRIVATE);
	}

	public static void UnitySendMessage(String object, String method, String message) {
		Log.d(TAG, "UnitySendMessage " + object + "." + method + "(" + message + ")");
	}

	public void quit() {
		Log.d(TAG, "quit");
	}

	public void pause() {
		Log.d(TAG, "pause");
	}

	public void resume() {
		Log.d(TAG, "resume");
	}

	public void configurationChanged(Configuration config) {
		Log.d(TAG, "configurationChanged " + config);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.d(TAG, "windowFocusChanged " + hasFocus);
	}

	/** The engine takes every key and motion event. */
	public boolean injectEvent(InputEvent event) {
		Log.d(TAG, "injectEvent " + event);
		return true;
	}
}
