/*
 * Stand-in for the Kunlun platform SDK's dialog: an Android AlertDialog, whose buttons close it
 * after their listener, if any, has run.
 */
package com.kunlun.platform.widget;

import android.app.AlertDialog;
import android.content.Context;

public class KunlunDialog extends AlertDialog.Builder {
	public KunlunDialog(Context context) {
		super(context);
	}
}
