/*
 * Exercises the activity under Robolectric against SDK stubs that log each call under a tag, so
 * tests call activity methods directly and assert on the logged lines. start rebuilds the activity
 * for every test, and logs, last and count read ShadowLog by tag. Some tests steer the stubs
 * first, for example by queuing a paid purchase or by setting isPack, and the dialog tests click
 * buttons and then idle the main looper.
 */
package bmu3.furyteam.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.sns.core.KunlunSNS;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
	/**
	 * The assertions below show how these keys are mapped, for example lv "3" becoming roleLevel=3
	 * for the platform SDK and ROLE_LEVEL=3 for the social SDK.
	 */
	static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Ana\",\"lv\":\"3\",\"rolePower\":\"120\",\"vip\":\"1\"}";
	static final String GOOD = "{\"goodId\":\"gems\",\"ExchangeRate\":10,\"orderId\":\"o1\"}";

	ActivityController<UnityPlayerNativeActivity> controller;
	UnityPlayerNativeActivity activity;

	@Before
	public void start() {
		// Each test starts as a new process would: the social SDK not yet inited.
		KunlunSNS.getInstance = new KunlunSNS();
		controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Robolectric clears ShadowLog between tests, so these lists and counts cover only the current
	 * test.
	 */
	static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	static String last(String tag) {
		List<String> lines = logs(tag);
		return lines.get(lines.size() - 1);
	}

	/**
	 * Matches are substrings, which is why patterns such as "event name=Character " end in a
	 * space: the space keeps a longer event name from also being counted.
	 */
	static int count(String tag, String part) {
		int n = 0;
		for (String line : logs(tag))
			if (line.contains(part))
				n++;
		return n;
	}

	@Test
	public void startUp() {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.mUnityPlayer, content.getChildAt(0));
		List<String> yn = logs("YN");
		assertEquals("昆仑平台SDK初始化成功", yn.get(0));
		assertEquals("昆仑社交SDK初始化成功", yn.get(1));
		assertTrue(KunlunSNS.getInstance.hasInited());
		List<String> af = logs("AppsFlyer");
		assertTrue(af.contains("setAppsFlyerKey YOUR_APPSFLYER_DEV_KEY"));
		assertTrue(af.contains("setCurrencyCode USD"));
		assertTrue(af.indexOf("setAppsFlyerKey YOUR_APPSFLYER_DEV_KEY") < af.indexOf("sendTracking"));
		assertEquals(1, count("Chartboost", "startWithAppId YOUR_CHARTBOOST_APP_ID"));
	}

	@Test
	public void loginSendsTheSessionToTheGame() {
		activity.Login();
		activity.ReLogin();
		KunlunPlugin.ReLogin(activity);
		List<String> sessions = logs("Kunlun");
		List<String> sent = logs("Unity");
		List<String> sids = new ArrayList<String>();
		for (String line : sessions)
			if (line.contains("klsso="))
				sids.add(line.substring(line.indexOf("klsso=") + 6));
		// Login, ReLogin and KunlunPlugin.ReLogin each sign in once, and the stub builds a new
		// UUID-based id each time. So the first two ids differ, and each id must reach the game in
		// its own LoginCallback.
		assertEquals(3, sids.size());
		assertNotEquals(sids.get(0), sids.get(1));
		for (String sid : sids)
			assertTrue(sent.contains("UnitySendMessage SdkPluginLayer.LoginCallback({\"sid\":\"" + sid + "\"})"));
	}

	@Test
	public void createRoleSendsTheEventAndTheRole() {
		activity.CreateRole(ROLE);
		assertEquals(1, count("AppsFlyer", "event name=Character "));
		String role = last("Kunlun");
		for (String part : new String[] { "roleId=r1", "roleName=Ana", "roleLevel=3", "rolePower=120", "vipLevel=1" })
			assertTrue(role, role.contains(part));
		// With vip renamed to vap the activity submits nothing, so submitRoleInfo still counts
		// only the first call's line.
		activity.CreateRole(ROLE.replace("\"vip\"", "\"vap\""));
		assertEquals(1, count("Kunlun", "submitRoleInfo"));
	}

	@Test
	public void levelEventIsNamedByTheLevel() {
		activity.setLevelChengJiu("lev10");
		assertEquals(1, count("AppsFlyer", "event name=lev10 value="));
	}

	@Test
	public void isPackGatesRemarketingAndGooglePlay() {
		activity.setPartyLevel();
		activity.unlockAchievements("a1");
		activity.incrementAchievements("a2", 5);
		activity.showAchievements();
		activity.submitScore("b1", 1200);
		assertEquals(1, logs("AdWords").size());
		assertEquals(0, logs("GoogleSdk").size());

		activity.isPack = true;
		activity.setPartyLevel();
		activity.unlockAchievements("a1");
		activity.incrementAchievements("a2", 5);
		activity.showAchievements();
		activity.submitScore("b1", 1200);
		assertEquals(1, count("AdWords", "remarketing id=YOUR_ADWORDS_CONVERSION_ID params={action_type=level20}"));
		List<String> play = logs("GoogleSdk");
		assertEquals("unlockAchievements id=a1", play.get(0));
		assertEquals("incrementAchievements id=a2 steps=5", play.get(1));
		assertEquals("showAchievements", play.get(2));
		assertEquals("submitScore leaderboardId=b1 score=1200", play.get(3));
		// submitScore is followed by showLeaderboards for the same board b1, so submitting a score
		// also opens that leaderboard.
		assertEquals("showLeaderboards leaderboardId=b1", play.get(4));
	}

	@Test
	public void payReportsOnlyAPaidPurchase() throws Exception {
		activity.Pay(GOOD);
		assertEquals(1, count("Kunlun", "purchase goodId=gems price=0 exchangeRate=10 orderId=o1 unpaid"));
		assertEquals(0, count("AppsFlyer", "event name=payment"));
		assertEquals(1, logs("AdWords").size());

		// Queues a single paid answer, which the stub clears after one purchase. The amount "3.00"
		// then appears as value=3.0 in both AppsFlyer and AdWords, so it is parsed as a number
		// before it is reported.
		KunlunProxy.getInstance().payNextPurchase("3.00", "9");
		activity.Pay(GOOD);
		assertEquals(1, count("AppsFlyer", "event name=payment value=3.0 currency=USD"));
		assertEquals(1, count("AdWords", "value=3.0"));
		assertEquals(1, count("AdWords", "action_type=purchase"));

		activity.Pay(GOOD.replace("orderId", "order"));
		activity.Pay(GOOD.replace("10", "\"ten\""));
		// Neither malformed good reaches KunlunProxy.purchase: one lacks orderId, and the other's
		// ExchangeRate is "ten", which is not a number. So the count stays at the two earlier
		// purchases.
		assertEquals(2, count("Kunlun", "purchase goodId"));
	}

	@Test
	public void enterGameAndLevelUpSendTheRole() {
		activity.EnterGame(ROLE, "7");
		activity.UserUpLevelListener(ROLE);
		assertEquals(1, count("Kunlun", "setKunlunServerId 7"));
		assertEquals(2, count("Kunlun", "submitRoleInfo roleId=r1"));
		List<String> sns = logs("KunlunSNS");
		// The role update must be the social SDK line just before the floating window is shown.
		// Both succeed only because setup inited the social SDK, since the stub fails every
		// command sent before initSDK.
		String update = sns.get(sns.size() - 2);
		for (String part : new String[] { "ROLE_ID=r1", "ROLE_NAME=Ana", "ROLE_LEVEL=3", "ROLE_POWER=120", "ROLE_VIP_LEVEL=1" })
			assertTrue(update, update.startsWith("requestCommand update the role info") && update.contains(part));
		assertEquals("requestCommand show the floating window at LEFT_CENTER", last("KunlunSNS"));
	}

	@Test
	public void showWebAndShowUserCenterOpenTheUserCentre() {
		activity.ShowWeb();
		activity.ShowUserCenter();
		assertEquals(2, count("Kunlun", "showUserCenter"));
	}

	@Test
	public void quitAsksFirst() {
		activity.OnAppQuit();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Deseas salir de Mu Perla?", shadowOf(dialog).getTitle());
		// Clicking a button dismisses the dialog through a message on the main looper, so idle
		// must run before isShowing is checked.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.LoginOut();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleAndInput() {
		controller.pause().stop();
		assertEquals("requestCommand hide the floating window", last("KunlunSNS"));
		controller.restart();
		assertEquals("requestCommand show the floating window at LEFT_CENTER", last("KunlunSNS"));
		controller.resume();

		KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		assertTrue(activity.dispatchKeyEvent(key));
		// This constructor makes an ACTION_MULTIPLE event carrying "ab". Together with the key
		// press and the touch it makes three injectEvent lines, and every dispatch returns true
		// because the player stub accepts every event.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		assertTrue(activity.dispatchTouchEvent(touch));
		assertEquals(3, count("Unity", "injectEvent"));

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
