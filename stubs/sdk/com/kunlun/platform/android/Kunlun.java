/*
 * Stand-in for the Kunlun platform SDK's entry class: the callback interfaces that the game's
 * plugin implements, and the user centre, of which no page exists here.
 */
package com.kunlun.platform.android;

import android.app.Activity;
import android.util.Log;

public class Kunlun {
	static final String TAG = "Kunlun";

	public interface initCallback {
		void onComplete(int reCode, Object reMsg);
	}

	public interface LoginListener {
		void onComplete(int retCode, String retMsg, KunlunEntity result);
	}

	public interface LogoutListener {
		void onLogout(Object data);
	}

	public interface PurchaseListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface PurchaseDialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface DialogListener {
		void onComplete(int retCode, String retMsg);
	}

	public interface ExitCallback {
		void onComplete();

		void onNodialog();
	}

	public static void showUserCenter(Activity act, DialogListener listener) {
		Log.d(TAG, "showUserCenter: user centre opened");
		listener.onComplete(0, "user centre opened");
	}
}
