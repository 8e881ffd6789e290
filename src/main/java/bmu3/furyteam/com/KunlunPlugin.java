/*
 * Bridges the game to the Kunlun platform SDK, its social SDK with the floating Facebook center,
 * and Google Play achievements and leaderboards. Most methods post their SDK call onto the UI
 * thread, while Pay, submitRoleInfo, setRoleInfo, ReLogin and HideFaceBook call from the caller's
 * thread. Init must run first, and Login stores the listener that ReLogin reuses. Login results go
 * back to Unity through UnitySendMessage. Role data arrives as JSON strings, and both role methods
 * read the keys roleId, roleName, lv, rolePower and vip.
 */
package bmu3.furyteam.com;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.kunlun.platform.android.Kunlun;
import com.kunlun.platform.android.KunlunEntity;
import com.kunlun.platform.android.KunlunProxy;
import com.kunlun.platform.android.KunlunToastUtil;
import com.kunlun.platform.android.KunlunUtil;
import com.kunlun.platform.android.google.GoogleSdk;
import com.kunlun.platform.widget.KunlunDialog;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.hide.FacebookCenterHideRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterPositionEnum;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.show.FacebookCenterShowRespondBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRequestBean;
import com.kunlun.sns.channel.facebookCenter.sdkcommand_model.updateRoleInfo.FacebookCenterUpdateRoleInfoRespondBean;
import com.kunlun.sns.core.KunlunSNS;
import com.kunlun.sns.core.channel.KunlunSNSRoleInfoEnum;
import com.kunlun.sns.net_engine.my_network_engine.IRespondBeanAsyncResponseListener;
import com.kunlun.sns.net_engine.my_network_engine.net_error_handle.KunlunSNSErrorBean;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KunlunPlugin {
	static String TAG = "YN";

	/**
	 * Shared login callback, assigned only inside Login and passed again by ReLogin, so it stays
	 * null until the first Login runs.
	 */
	private static Kunlun.LoginListener loginListener;
	private static String serverId;
	static String itemName;

	/**
	 * The social SDK is started only after the platform SDK reports code 0, and only if hasInited
	 * says it is not up yet, so a second Init does not start it again.
	 */
	public static void Init(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {

				KunlunProxy.getInstance().init(act, new Kunlun.initCallback() {
					@Override
					public void onComplete(int reCode, Object reMsg) {
						if (reCode == 0) {
							Log.d(TAG, "昆仑平台SDK初始化成功");
							if (!KunlunSNS.getInstance.hasInited()) {
								KunlunSNS.getInstance.initSDK(act,
										new IRespondBeanAsyncResponseListener<String>() {

											@Override
											public void onFailure(
													KunlunSNSErrorBean errorBean) {
												// A social SDK failure is only logged with its code
												// and message. Nothing reaches Unity.
												Log.e("Debug",
														"昆仑社交SDK初始化失败,原因----->\ncode: "
																+ errorBean
																		.getCode()
																+ "\nmsg:"
																+ errorBean
																		.getMsg());
											}

											@Override
											public void onSuccess(
													String respondBean) {
												Log.d(TAG, "昆仑社交SDK初始化成功");
											}
										});
							}
						} else {
							Log.d(TAG, "昆仑平台SDK初始化失败");
						}
					}
				});
			}
		});

	}

	/**
	 * Installs a logout listener that only shows a toast, then starts login. The login listener is
	 * stored in the static field as it is passed, so ReLogin can reuse the same one.
	 */
	public static void Login(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {

				KunlunProxy.getInstance().setLogoutListener(
						new Kunlun.LogoutListener() {
							@Override
							public void onLogout(Object data) {
								KunlunToastUtil.showMessage(act, "用户已退出登录");
							}
						});
				KunlunProxy.getInstance().doLogin(act,
						loginListener = new Kunlun.LoginListener() {
							@Override
							public void onComplete(int retCode, String retMsg,
									KunlunEntity result) {

								Log.e(TAG, retCode + "   " + retMsg);
								// On code 0 the token from getKLSSO is wrapped as {"sid": token}
								// and sent to the LoginCallback method of the SdkPluginLayer Unity
								// object. Any other code only shows the message as a toast, so
								// Unity gets no failure callback.
								if (retCode == 0) {
									String klsso = result.getKLSSO();

									JSONObject js = new JSONObject();
									try {
										js.put("sid", klsso);
									} catch (JSONException e) {
										e.printStackTrace();
									}

									UnityPlayer.UnitySendMessage(
											UnityPlayerNativeActivity._BackUnityObject,
											UnityPlayerNativeActivity._unityLoginFunc,
											js.toString());

								} else {
									KunlunToastUtil.showMessage(act, retMsg);
								}
							}
						});
			}
		});

	}

	/**
	 * Precondition: Login must have run, because this passes the stored listener. It calls the SDK
	 * from the caller's thread, not the UI thread.
	 */
	public static void ReLogin(final Activity act) {
		KunlunProxy.getInstance().reLogin(act, loginListener);
	}

	/**
	 * If called off the UI thread, the server id is set later, after this method returns. On the
	 * UI thread, runOnUiThread runs it at once.
	 */
	public static void setKunlunServerId(final Activity act, final String id) {

		Log.d(TAG, " ID1 ==  " + id);

		act.runOnUiThread(new Runnable() {
			public void run() {
				Log.d(TAG, " ID1 ==  " + id);
				KunlunProxy.getInstance().setKunlunServerId(id);
				Log.d(TAG, " ID2 ==  " + id);
			}
		});

	}

	/**
	 * Expects JSON such as {"goodId":"g1","ExchangeRate":10,"orderId":"o1"}, with ExchangeRate
	 * read as an int. Bad JSON or a missing key is caught and printed, and no purchase starts.
	 */
	public static void Pay(final Activity act, String str) {
		// The success listener is set before purchase starts, so it is in place when the SDK
		// reports success.
		KunlunProxy.getInstance().setPurchaseSuccessListener(
				new Kunlun.PurchaseListener() {

					@Override
					public void onComplete(int retCode, String retMsg) {
						/** 支付成功回调（仅提供支付成功的回调,失败取消的回调参见purchase接口的onComplete） */
						if (retCode == 0) {
							try {
								// The success message must hold a data object with pay_coins. With
								// pay_coins "300", AppsFlyer gets 100.0 through ADManager.AFPay.
								JSONObject data = KunlunUtil.parseJson(retMsg)
										.getJSONObject("data");
								data.getString("pay_amount");

								String pay_coins = data.getString("pay_coins");
								ADManager.AFPay(act, pay_coins);

								Log.d(TAG, "pay_coins == " + pay_coins);
								Map<String, Object> params = new HashMap<String, Object>();
								params.put("action_type", "purchase");
								// Uses the same division by 3 as ADManager.AFPay, so the AdWords
								// value matches the AppsFlyer revenue, e.g. 300 coins gives 100.0.
								params.put("value", Float.parseFloat(pay_coins) / 3.0F);
								AdWordsRemarketingReporter.reportWithConversionId(
										act, "YOUR_ADWORDS_CONVERSION_ID", params);
							} catch (JSONException e) {
							}
						}
					}

				});

		try {
			JSONObject jsStr = new JSONObject(str);
			String goodId = jsStr.getString("goodId");
			Log.d(TAG, goodId);
			Log.d(TAG, jsStr.getInt("ExchangeRate") + "");
			Log.d(TAG, jsStr.getString("orderId"));
			// The dialog listener ignores its result, so a failed or cancelled purchase is not
			// reported back to the game.
			KunlunProxy.getInstance()
					.purchase(act, goodId, 0, jsStr.getInt("ExchangeRate"),
							jsStr.getString("orderId"),
							new Kunlun.PurchaseDialogListener() {

								@Override
								public void onComplete(int retCode, String retMsg) {

								}
							});
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Maps the game's lv and vip keys onto the SDK bundle keys roleLevel and vipLevel. If any of
	 * the five keys is missing, the JSONException is printed and nothing is submitted.
	 */
	public static void submitRoleInfo(Activity act, String str) {
		try {
			JSONObject js = new JSONObject(str);
			Bundle gameRoleInfo = new Bundle();
			gameRoleInfo.putString("roleId", js.getString("roleId")); // 角色id
			gameRoleInfo.putString("roleName", js.getString("roleName")); // 角色名称
			gameRoleInfo.putString("roleLevel", js.getString("lv")); // 角色等级
			gameRoleInfo.putString("rolePower", js.getString("rolePower"));
			gameRoleInfo.putString("vipLevel", js.getString("vip")); // 角色VIP等级
			KunlunProxy.getInstance().submitRoleInfo(act, gameRoleInfo);
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	public static void ShowWeb(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				Kunlun.showUserCenter(act, new Kunlun.DialogListener() {
					@Override
					public void onComplete(int retCode, String retMsg) {
					}
				});
			}
		});

	}

	/**
	 * Leaves exit to the platform SDK. When the SDK completes its own flow, the activity is
	 * finished. When it reports no dialog, this method shows its own confirmation, and its Accept
	 * button finishes the activity.
	 */
	public static void quit(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				KunlunProxy.getInstance().exit(act, new Kunlun.ExitCallback() {

					@Override
					public void onComplete() {
						act.finish();

					}

					@Override
					public void onNodialog() {
						KunlunDialog dialog = new KunlunDialog(act);
						dialog.setTitle("Deseas salir de Mu Perla?");
						dialog.setNegativeButton("Cancelar", null);
						dialog.setPositiveButton("Aceptar",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// 退出游戏
										act.finish();

									}
								});
						dialog.show();

					}
				});
			}
		});

	}

	/** Achievements */
	public static void unlockAchievements(final Activity act, final String id) {
		// The callback logs the result to both the Kunlun log and the YN tag, and code 0 means
		// success.
		act.runOnUiThread(new Runnable() {
			public void run() {
				// 注意: achievementId 是游戏在google play上设置的id
				GoogleSdk.unlockAchievements(act, id,
						new GoogleSdk.Callback() {

							@Override
							public void onComplete(int retCode, String retMsg) {
								KunlunUtil.logd(
										"kunlun.googlesdk.unlockAchievements",
										"retCode:" + retCode + "|retMsg:"
												+ retMsg);
								if (0 == retCode) {

									Log.d(TAG, "200  succeed");
								} else {

									Log.d(TAG, "200  Fail");
								}
							}
						});
			}
		});

	}

	/**
	 * Takes index before id. The activity wrapper receives id first and swaps the two when
	 * calling.
	 */
	public static void incrementAchievements(final Activity act,
			final int index, final String id) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				// 注意: achievementId 是游戏在google play上设置的增量型id
				// index 达成增量数量
				GoogleSdk.incrementAchievements(act, id, index,
						new GoogleSdk.Callback() {

							@Override
							public void onComplete(int retCode, String retMsg) {
								KunlunUtil
										.logd("kunlun.googlesdk.incrementAchievements",
												"retCode:" + retCode
														+ "|retMsg:" + retMsg);
								Log.d(TAG, "retCode:" + retCode + "|retMsg:"
										+ retMsg);
								if (0 == retCode) {
									Log.d(TAG, "201  succeed");
								} else {
									Log.d(TAG, "201 Fail");
								}
							}
						});
			}
		});

	}

	public static void showAchievements(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				GoogleSdk.showAchievements(act);
			}
		});

	}

	/** Leaderboards */
	public static void submitScore(final Activity act, final String id,
			final int index) {
		// The leaderboard for the same id opens only when the submit returns code 0, so a failed
		// submit shows nothing.
		act.runOnUiThread(new Runnable() {
			public void run() {
				// 注意: leaderboardId 是游戏在google play上设置的id
				// index 积分
				GoogleSdk.submitScore(act, id, index, new GoogleSdk.Callback() {

					@Override
					public void onComplete(int retCode, String retMsg) {
						KunlunUtil.logd("kunlun.googlesdk.submitScore",
								"retCode:" + retCode + "|retMsg:" + retMsg);
						if (0 == retCode) {
							// 提交成功

							showLeaderboards(act, id);
						}
					}
				});
			}
		});

	}

	public static void showLeaderboards(final Activity act, final String id) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				GoogleSdk.showLeaderboards(act, id);
			}
		});

	}

	/**
	 * Sends the same five role fields as submitRoleInfo, keyed by the social SDK enum, to update
	 * the Facebook center. On success it shows the floating center, and failures are ignored.
	 */
	public static void setRoleInfo(final Activity act, String str) {
		try {
			JSONObject js = new JSONObject(str);

			Map<KunlunSNSRoleInfoEnum, String> roleInfos = new HashMap<KunlunSNSRoleInfoEnum, String>();
			roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_ID,
					js.getString("roleId"));
			roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_LEVEL, js.getString("lv"));
			roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_NAME,
					js.getString("roleName"));
			roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_POWER,
					js.getString("rolePower"));
			roleInfos.put(KunlunSNSRoleInfoEnum.ROLE_VIP_LEVEL,
					js.getString("vip"));

			FacebookCenterUpdateRoleInfoRequestBean updateRoleInfoRequestBean = new FacebookCenterUpdateRoleInfoRequestBean(
					roleInfos);
			KunlunSNS.getInstance
					.requestCommand(
							updateRoleInfoRequestBean,
							new IRespondBeanAsyncResponseListener<FacebookCenterUpdateRoleInfoRespondBean>() {

								@Override
								public void onSuccess(
										FacebookCenterUpdateRoleInfoRespondBean respondBean) {

									showFaceBook(act);
								}

								@Override
								public void onFailure(KunlunSNSErrorBean errorBean) {
								}
							});
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	/**
	 * Shows the floating center at the left centre and only logs the result. It runs after a role
	 * update succeeds and again from the activity's onRestart.
	 */
	public static void showFaceBook(final Activity act) {
		act.runOnUiThread(new Runnable() {
			public void run() {
				FacebookCenterShowRequestBean requestBean = new FacebookCenterShowRequestBean(
						act, FacebookCenterPositionEnum.LEFT_CENTER);

				KunlunSNS.getInstance.requestCommand(requestBean,
						new IRespondBeanAsyncResponseListener<FacebookCenterShowRespondBean>() {
							@Override
							public void onFailure(KunlunSNSErrorBean errorBean) {
								Log.d(TAG, "悬浮窗显示失败回调 " + errorBean.getMsg());
							}

							@Override
							public void onSuccess(
									FacebookCenterShowRespondBean respondBean) {
								Log.d(TAG, "悬浮窗显示成功回调");
							}
						});
			}
		});

	}

	/**
	 * Hides the floating center from the caller's thread and ignores both outcomes. The activity
	 * calls this from onStop, and onRestart shows the center again.
	 */
	public static void HideFaceBook() {
		FacebookCenterHideRequestBean requestBean = new FacebookCenterHideRequestBean();
		KunlunSNS.getInstance
				.requestCommand(
						requestBean,
						new IRespondBeanAsyncResponseListener<FacebookCenterHideRespondBean>() {

							@Override
							public void onFailure(KunlunSNSErrorBean errorBean) {

							}

							@Override
							public void onSuccess(
									FacebookCenterHideRespondBean respondBean) {

							}
						});
	}

}
