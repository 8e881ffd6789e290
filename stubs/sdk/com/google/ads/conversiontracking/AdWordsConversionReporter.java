/*
 * Stand-in for the AdWords conversion tracking SDK (an ad service, not rebuilt): a report is
 * logged under the tag "AdWords".
 */
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public class AdWordsConversionReporter {
	public static void reportWithConversionId(Context context, String conversionId, String label,
			String value, boolean repeatable) {
		Log.d("AdWords", "conversion id=" + conversionId + " label=" + label + " value=" + value
				+ " repeatable=" + repeatable);
	}
}
