/*
 * Stand-in for Google Play games reached through the Kunlun platform SDK (a sign-in service, not
 * rebuilt): each call logs its arguments under the tag "GoogleSdk" and answers 0.
 */
package com.kunlun.platform.android.google;

import android.app.Activity;
import android.util.Log;

public class GoogleSdk {
	private static final String TAG = "GoogleSdk";

	public interface Callback {
		void onComplete(int retCode, String retMsg);
	}

	public static void unlockAchievements(Activity act, String id, Callback callback) {
		Log.d(TAG, "unlockAchievements id=" + id);
		callback.onComplete(0, "unlocked " + id);
	}

	public static void incrementAchievements(Activity act, String id, int steps, Callback callback) {
		Log.d(TAG, "incrementAchievements id=" + id + " steps=" + steps);
		callback.onComplete(0, "incremented " + id);
	}

	public static void showAchievements(Activity act) {
		Log.d(TAG, "showAchievements");
	}

	public static void submitScore(Activity act, String leaderboardId, int score, Callback callback) {
		Log.d(TAG, "submitScore leaderboardId=" + leaderboardId + " score=" + score);
		callback.onComplete(0, "submitted " + score);
	}

	public static void showLeaderboards(Activity act, String leaderboardId) {
		Log.d(TAG, "showLeaderboards leaderboardId=" + leaderboardId);
	}
}
