/*
 * Reports game events to AppsFlyer and starts the AdWords, AppsFlyer and Chartboost SDKs. Every
 * method is static and hands the SDKs the given Activity or its application context. The activity
 * calls InitInfo from onCreate, and it calls the event methods when a role is created, a level is
 * reached or a payment succeeds.
 */
package bmu3.furyteam.com;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.DebugLogQueue;
import com.chartboost.sdk.Chartboost;
import com.google.ads.conversiontracking.AdWordsConversionReporter;

import java.util.Map;

public class ADManager {
	static String AF="AF";
	public static final String LOG_TAG = "AppsFlyerSampleApp";
	

	
	/**
	 * Posts to the UI thread and sends a fixed "Character" event with an empty value, whichever
	 * thread calls it.
	 */
	public static void CreateRole(final Activity act)
	{
		act.runOnUiThread(new Runnable() {
			public void run() {

				Log.d(AF, "CreateRole");
				AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), "Character", "");
				
			}
		});
	}
	
	public static void AFLev(Activity act,String lev)
	{
		// The caller's lev string is used as the event name itself, so each distinct string
		// becomes its own AppsFlyer event.
		AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), lev, "");
	}
	
	public static void AFPay(Activity act,String payCoins)
	{
		// Divides the coin count by 3 to get the revenue: "300" gives 100.0, sent as the text
		// "100.0". A non-numeric string throws NumberFormatException before anything is sent.
		float v=Float.parseFloat(payCoins) / 3.0F;
					
		AppsFlyerLib.setCurrencyCode("USD");
		
		AppsFlyerLib.sendTrackingWithEvent(act.getApplicationContext(), "payment", v+"");
	}
	/**
	 * Sets the currency and dev key before sendTracking, registers a listener that only logs
	 * conversion and attribution data, then starts Chartboost and passes it the creation event.
	 */
	public static void InitInfo(final Activity act) {
		AdWordsConversionReporter.reportWithConversionId(act.getApplicationContext(),
				"YOUR_ADWORDS_CONVERSION_ID", "YOUR_ADWORDS_CONVERSION_LABEL", "1.00", false);
		AppsFlyerLib.setCurrencyCode("USD");

		AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
		AppsFlyerLib.sendTracking(act.getApplicationContext());
		AppsFlyerLib.registerConversionListener(act,
				new AppsFlyerConversionListener() {

					public void onInstallConversionDataLoaded(
							Map<String, String> conversionData) {
						DebugLogQueue.getInstance().push(
								"\nGot conversion data from server");
						
						for(String attrName : conversionData.keySet()){
							Log.d(LOG_TAG,"attribute: "+attrName+" = " + conversionData.get(attrName));
						}
						
					
					}

					public void onInstallConversionFailure(String errorMessage) {
						Log.d(LOG_TAG, "error getting conversion data: " + errorMessage);
					}
					
					public void onAppOpenAttribution(Map<String, String> conversionData){
						printMap(conversionData);
					}
					
					public void onAttributionFailure(String errorMessage){
						Log.d(LOG_TAG, "error onAttributionFailure : " + errorMessage);
					}
					
					private void printMap(Map <String,String> map){
						for(String key : map.keySet()){
							Log.d(LOG_TAG,key + "=" + map.get(key));
						}
					}

				});
		Chartboost.startWithAppId(act, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(act);
	}
	
}
