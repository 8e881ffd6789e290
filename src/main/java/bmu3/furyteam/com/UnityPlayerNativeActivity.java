/*
 * Hosts the Unity player in a NativeActivity and forwards lifecycle, key and touch events to it.
 * The same lifecycle steps also go to the Kunlun, Chartboost and AppsFlyer SDKs. onCreate builds
 * the full-screen Unity view and then starts KunlunPlugin and ADManager. The public request
 * methods hand their arguments on to those two classes, and several Google Play and AdWords calls
 * run only while isPack is true.
 */
package bmu3.furyteam.com;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.kunlun.platform.android.KunlunProxy;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class UnityPlayerNativeActivity extends NativeActivity {

	/**
	 * Target object and method that KunlunPlugin.Login sends the login result to, so both must
	 * match the names on the Unity side.
	 */
	public static String _BackUnityObject = "SdkPluginLayer";
	public static String _unityLoginFunc = "LoginCallback";
	public static String _unityLoginOutFunc = "LoginOutCallback";
	public static String PlayId = "";
	Activity activity;
	protected UnityPlayer mUnityPlayer;

	public String APPID = "YOUR_APP_ID";
	
	/**
	 * Starts false. setPartyLevel, the achievement methods and submitScore do nothing unless it is
	 * true.
	 */
	public Boolean isPack = false;

	static String TAG = "YN";

	// Setup activity layout
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Must come before any content is set, because requestWindowFeature fails once the window
		// has content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		// Undoes the surface callback that NativeActivity installs in super.onCreate, so the
		// surface goes to the Unity view set below.
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);

		getWindow().setFormat(PixelFormat.RGBX_8888);

		mUnityPlayer = new UnityPlayer(this);
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true)) {

			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		setContentView(mUnityPlayer);

		mUnityPlayer.requestFocus();

		// The SDKs start after setContentView, so the Unity view already exists when Kunlun and
		// the ad SDKs start.
		KunlunPlugin.Init(this);

		ADManager.InitInfo(this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 处理回调
		KunlunProxy.getInstance().onNewIntent(this, intent);
	}

	/**
	 * 登录
	 */
	public void Login() {

		KunlunPlugin.Login(this);
		Log.d(TAG, "Login");
	}

	/**
	 * 创建角色
	 */
	public void CreateRole(String str) {

		Log.d(TAG, "CreateRole");
		// Sends the AppsFlyer role event, then submits the role JSON to the platform. str must
		// hold the keys that submitRoleInfo reads.
		ADManager.CreateRole(this);
		KunlunPlugin.submitRoleInfo(this, str);
	}

	/**
	 * 角色升级
	 */
	public void setLevelChengJiu(String str) {

		ADManager.AFLev(this,str);
	}

	public void setPartyLevel() {
		if(isPack==true){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("action_type", "level20");
		AdWordsRemarketingReporter.reportWithConversionId(
				getApplicationContext(), "YOUR_ADWORDS_CONVERSION_ID", params);}
	}

	/**
	 * ReLogin
	 */
	public void ReLogin() {
		// Runs a full login again instead of KunlunPlugin.ReLogin, which installs a fresh login
		// listener each time.
		Login();
	}

	/**
	 * 充值
	 * 
	 * @param agrs
	 */
	
	public void Pay(String agrs) {
		KunlunPlugin.Pay(this, agrs);
	}

	public void ShowUserCenter() {
		ShowWeb();
	}
	
	/**
	 * quit
	 */
	public void OnAppQuit() {
		KunlunPlugin.quit(this);
	}
	
	/**
	 * 退出
	 */
	public void LoginOut() {
			// Logging out uses the same exit flow as OnAppQuit, which ends by finishing the
			// activity.
			KunlunPlugin.quit(this);
	}

	/**
	 * 显示用户中心
	 */
	public void ShowWeb() {
		KunlunPlugin.ShowWeb(this);
	}

	/** Achievements */

	/**
	 * 成就解锁
	 * 
	 * @param id
	 *            achievement id
	 */
	public void unlockAchievements(final String id) {
		if(isPack==true){
			Log.d(TAG, "id  200 == " + id);
		KunlunPlugin.unlockAchievements(this, id);}
	}

	/**
	 * 游戏内成就描述增量
	 * 
	 * @param id
	 *            achievement id
	 * @param index
	 *            increment steps
	 */
	public void incrementAchievements(final String id, final int index) {
		if(isPack==true){
			Log.d(TAG, "id  201 == " + id + "        index  201 ==  " + index);
		// The arguments are swapped here because KunlunPlugin.incrementAchievements takes index
		// before id.
		KunlunPlugin.incrementAchievements(this, index, id);}

	}

	/**
	 * 检索成就
	 */
	public void showAchievements() {
		if(isPack==true)
		KunlunPlugin.showAchievements(this);
	}

	/** Leaderboards */

	/**
	 * 提交积分并显示排行榜
	 * 
	 * @param id
	 *            leaderboard id
	 * @param index
	 *            score
	 */
	public void submitScore(final String id, final int index) {

		Log.d(TAG, " id == " + id + "         index ==" + index);
		if(isPack==true)
		KunlunPlugin.submitScore(this, id, index);
	}

	public void EnterGame(String str,String serverId) {
		Log.d(TAG, "ID9 == " + serverId);
		// Concatenating with an empty string turns a null serverId into the text "null". The same
		// role JSON then goes to both the platform and the Facebook center.
		KunlunPlugin.setKunlunServerId(this, "" + serverId);
		KunlunPlugin.submitRoleInfo(this, str);
		KunlunPlugin.setRoleInfo(this, str);

	}

	public void UserUpLevelListener(String str) {
		KunlunPlugin.submitRoleInfo(this, str);
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
		// onStart and onResume both report a resume to AppsFlyer, and onStop and onPause both
		// report a pause.
		AppsFlyerLib.onActivityResume(this);

		KunlunProxy.getInstance().onStart(this);
	}

	@Override
	public void onStop() {

		super.onStop();
		KunlunProxy.getInstance().onStop(this);
		// The floating Facebook center is hidden while the activity is stopped and shown again in
		// onRestart.
		KunlunPlugin.HideFaceBook();
		Chartboost.onStop(this);
		AppsFlyerLib.onActivityPause(this);
	}

	@Override
	protected void onDestroy() {

		// Unity quits before the framework destroy and before the SDKs are told.
		mUnityPlayer.quit();
		super.onDestroy();
		KunlunProxy.getInstance().onDestroy(this);
		Chartboost.onDestroy(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		mUnityPlayer.pause();
		KunlunProxy.getInstance().onPause(this);
		Chartboost.onPause(this);
		AppsFlyerLib.onActivityPause(this);
	}

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	};

	@Override
	public void onRestart() {
		super.onRestart();
		KunlunProxy.getInstance().onRestart(this);
		KunlunPlugin.showFaceBook(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mUnityPlayer.resume();
		KunlunProxy.getInstance().onResume(this);
		Chartboost.onResume(this);
		AppsFlyerLib.onActivityResume(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to Unity. Other events go through normal dispatch,
		// which can end in onKeyDown or onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理回调
		KunlunProxy.getInstance().onActivityResult(this, requestCode,resultCode, data);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key presses and releases skip the Activity defaults and go only to Unity, and Unity's
		// answer is returned.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}
}
