/*
 * Receives WeChat SDK requests and responses, then returns to the game's main activity. onCreate
 * and onNewIntent first look for a transaction tagged "gamestick_launch"; otherwise they pass the
 * Intent to the shared IWXAPI, whose handleIntent calls back onReq or onResp on this activity.
 * Both callbacks forward the event to every handler in mWeChatMessagesQueue, and they may wake the
 * main activity with extras that WeChatLifeCycleObserver.notifyReceiveIntent reads.
 * pluginDataCache and mWXApi are static state shared with that observer and with callers of
 * initialWXEnv.
 */
package com.tencent.gcloud.msdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;

import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.gcloud.msdk.tools.NDKHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatAgentActivity extends Activity implements IWXAPIEventHandler{

	public static final int WECHAT_GROUP_CALLBACK = 1;
	public static final int WECHAT_FRIEND_CALLBACK = 2;
	public static final int WECHAT_LOGIN_CALLBACK = 3;

	public static final String WECHAT_APP_ID = "WECHAT_APP_ID";
	public static final String WECHAT_LAUNCH_MODE = "WECHAT_LAUNCH_MODE";

	//used for caching plugin data of wechat
	public static String pluginDataCache = "";

	/**
	 * Both onReq and onResp iterate over a clone, so a handler that adds or removes entries during
	 * its callback does not disturb the loop.
	 */
	public static SparseArray<IWXAPIEventHandler> mWeChatMessagesQueue = new SparseArray<IWXAPIEventHandler>();
	public static IWXAPI mWXApi;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MSDKLog.d("onConfigurationChanged");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		MSDKLog.d("onCreate start");
		super.onCreate(savedInstanceState);
		// Registers this activity as current; onDestroy and onResp set it back to null.
		MSDKPlatform.setActivityCur(this);
		NDKHelper.loadSO();

		// True means another activity was already started and this one finished, so WeChat
		// handling is skipped.
		if(handleGameStickIntent(getIntent())) {
			return;
		}

		initialWXEnv(this);
		// Still null when no app ID is configured or no activity was available.
		if(null == mWXApi) {
			this.finish();
			return;
		}
		String appId = IT.getConfig(WECHAT_APP_ID, "");

		boolean isSucc = mWXApi.registerApp(appId);
		if(!isSucc && !this.isFinishing()){
			MSDKLog.e("register WeChat error , current app id is " +appId);
			this.finish();
		}

		if(!mWXApi.handleIntent(getIntent(), this)){
			IT.goBackToMainActivity(this, getIntent());
		}
	}

	@Override
	public void onDestroy() {
		MSDKLog.d("onDestroy start");
		super.onDestroy();
		MSDKPlatform.setActivityCur(null);
	}

	@Override
	public void onNewIntent(Intent intent) {
		MSDKLog.d("onNewIntent start");
		super.onNewIntent(intent);
		// Replaces the stored Intent so getIntent(), used by handleGameStickIntent and both
		// getWakeupIntent overloads, returns the new one.
		setIntent(intent);

		if(handleGameStickIntent(getIntent())) {
			return;
		}

		if(!mWXApi.handleIntent(intent, this)){
			IT.goBackToMainActivity(this, intent);
		}
	}

	/**
	 * Falls back to MSDKPlatform.getActivity() when act is null, and only logs if that is null
	 * too. The API is built from the application context; a configured launch mode above 0 selects
	 * the four-argument factory, and 0 or less selects the default one. The plugin report runs
	 * whenever mWXApi was null on entry, so with no app ID it repeats on each call.
	 */
	public static void initialWXEnv(Activity act) {
		MSDKLog.d("initialWXEnv start");

		if(null == act)
			act = MSDKPlatform.getActivity();

		if(null != act){

			if(null == mWXApi) {
				Context context = act.getApplicationContext();
				String appId = IT.getConfig(WECHAT_APP_ID, "");
				int launchMode = IT.getConfig(WECHAT_LAUNCH_MODE, 0);
				if(IT.isNonEmpty(appId)) {
					if(launchMode > 0) {
						MSDKLog.d("WeChat initial with launch mode : " + launchMode);
						mWXApi = WXAPIFactory.createWXAPI(context, appId, true, launchMode);
					}
					else {
						MSDKLog.d("WeChat initial with default mode");
						mWXApi = WXAPIFactory.createWXAPI(context, appId);
					}

					MSDKLog.d("WeChat initialize success with sdk version : android 6.8.26");
				}
				else
					MSDKLog.e("make sure 'WECHAT_APP_ID' have included in assets/MSDKConfig.ini");

				IT.reportPlugin("5.34.000", "WeChat", "android 6.8.26", null, null);
			}
		}
		else {
			MSDKLog.e("Must execute MSDKPlatform.initialize() first !!!");
		}
	}

	/**
	 * 取得启动activity时的意图
	 */
	private Intent getWakeupIntent(BaseReq req){
		MSDKLog.d("getWakeupIntent start");
		// Extras go onto this activity's own Intent. THIRD_REQ_RESULT is 0 when a
		// ShowMessageFromWX or LaunchFromWX request carries an open ID; otherwise it is -1 and no
		// openid or platform extra is added.
		Intent wakeupIntent = getIntent();
		String openID = "";
		int requestResult = -1;

		if(req instanceof ShowMessageFromWX.Req)
			openID = ((ShowMessageFromWX.Req)req).openId;
		else if(req instanceof LaunchFromWX.Req)
			openID = ((LaunchFromWX.Req)req).openId;

		if(IT.isNonEmpty(openID)) {
			requestResult = 0;

			wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WAKEUP_OPENID, req.openId);
			wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WAKEUP_PLATFORM, "WeChat");
		}

		wakeupIntent.putExtra("THIRD_REQ_RESULT", requestResult);
		return wakeupIntent;
	}

	/**
	 * 取得启动activity时的意图
	 */
	private Intent getWakeupIntent(BaseResp resp){
		MSDKLog.d("getWakeupIntent start");
		// Used for responses of type 19: extMsg is taken from a WXLaunchMiniProgram.Resp and is ""
		// otherwise, and THIRD_REQ_RESULT is always 0.
		Intent wakeupIntent = getIntent();

		String gameData = "";
		if(resp instanceof WXLaunchMiniProgram.Resp)
			gameData = ((WXLaunchMiniProgram.Resp)resp).extMsg;

		wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WAKEUP_PLATFORM, "WeChat");
		wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WECHAT_OBJECT_MSG_EXT, gameData);
		wakeupIntent.putExtra("THIRD_REQ_RESULT", 0);

		return wakeupIntent;
	}

	private boolean handleGameStickIntent(Intent intent) {
		MSDKLog.d("handleGameStickIntent start");

		try {
			if(intent != null && intent.getExtras() != null){
				String appTag = intent.getStringExtra("_wxapi_baseresp_transaction");
				MSDKLog.d("WXEntryActivity _wxapi_baseresp_transaction:" + appTag);
				if(appTag != null && appTag.startsWith("gamestick_launch")) {
					// Throws when the package is not installed, and the catch below turns that
					// into false.
					PackageInfo object = getPackageManager().getPackageInfo("com.tencent.gamestick", 4160);
					if(object != null && object.signatures.length > 0) {
						StringBuilder certMd5 = new StringBuilder();
						MessageDigest md5 = MessageDigest.getInstance("MD5");
						md5.reset();
						md5.update(object.signatures[0].toByteArray());
						byte[] digest = md5.digest();
						int length = digest.length;

						// Builds lowercase hex with two digits per byte. The & 255 maps negative
						// bytes such as -1 to 255 ("ff"). For byte 0x0A, n is 10 and toHexString
						// gives "a", so a "0" is prepended to form "0a".
						for(int index = 0; index < length; ++index) {
							byte b = digest[index];
							int n = b & 255;
							if (Integer.toHexString(n).length() == 1) {
								certMd5.append("0");
								certMd5.append(Integer.toHexString(n));
							} else {
								certMd5.append(Integer.toHexString(n));
							}
						}

						String certMd5Str = certMd5.toString();
						MSDKLog.d("certMd5 : " + certMd5Str);

						// equalsIgnoreCase is needed because the computed hex is lowercase while
						// these constants are uppercase. Only a match launches the
						// explicit-package Intent; any other signature falls through to false.
						if("7CC749CFC0FB5677E6ABA342EDBDBA5A".equalsIgnoreCase(certMd5Str) ||
								"00B1208638DE0FCD3E920886D658DAF6".equalsIgnoreCase(certMd5Str)) {
							MSDKLog.d("certMd5 is match");
							Intent gameInviteIntent = new Intent();
							gameInviteIntent.setComponent(null);
							gameInviteIntent.setAction("com.tencent.gamestick.wxtransactionac");
							gameInviteIntent.putExtra("AuthPackageName", getPackageName());
							gameInviteIntent.setPackage("com.tencent.gamestick");
							startActivityForResult(gameInviteIntent, 1);
							finish();

							return true;
						}
					}

				}
				else {
					MSDKLog.d("transaction error");
				}
			}
			else {
				MSDKLog.d("intent is null");
			}

			return false;
		}
		catch(Exception e) {
			MSDKLog.e(e.getMessage());
			return false;
		}


	}

	@Override
	public void onReq(BaseReq req) {
		MSDKLog.d("onReq mWeChatMessagesQueue.size : " + mWeChatMessagesQueue.size());

		SparseArray<IWXAPIEventHandler> clone = mWeChatMessagesQueue.clone();

		for(int i=0;i<clone.size();i++){
			IWXAPIEventHandler eventHandler = clone.valueAt(i);

			if(null != eventHandler)
				eventHandler.onReq(req);
		}

		IT.goBackToMainActivity(this, getWakeupIntent(req));
	}



	@Override
	public void onResp(BaseResp resp) {
		MSDKLog.d("onResp mWeChatMessagesQueue.size : " + mWeChatMessagesQueue.size());

		// Type 19 responses wake the game with the extras from getWakeupIntent(BaseResp), and they
		// still reach the handlers below.
		if(resp.getType() == 19) {
			IT.goBackToMainActivity(this, getWakeupIntent(resp));
		}
		// 只有启动时因为从微信回调才执行缓存逻辑
		else if (mWeChatMessagesQueue.size() == 0 && resp instanceof SendAuth.Resp) {
			// A login response that arrives with no registered handler stores {"code": ...} in
			// pluginDataCache; notifyReceiveIntent reads that value once and resets it to "". The
			// open ID, or "" when it is null, travels in the wake-up Intent.
			MSDKLog.d("launch from WeChat, wake up with login info");
			Intent wakeupIntent = getIntent();
			wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WAKEUP_PLATFORM, "WeChat");

			JSONObject pluginDataObj = new JSONObject();
			try {
				pluginDataObj.put("code", ((SendAuth.Resp)resp).code);
			} catch (JSONException e) {
				MSDKLog.e(e.getMessage());
			}

			// 缓存插件数据，以供使用
			pluginDataCache = pluginDataObj.toString();

			String openID = resp.openId;
			if(openID == null)
				openID = "";
			wakeupIntent.putExtra(WeChatLifeCycleObserver.MSDK_WAKEUP_OPENID, openID);
			IT.goBackToMainActivity(this, wakeupIntent);
		}

		// Runs for every response, before the handlers are notified and the activity finishes.
		MSDKPlatform.setActivityCur(null);

		SparseArray<IWXAPIEventHandler> clone = mWeChatMessagesQueue.clone();

		for(int i=0;i<clone.size();i++){
			IWXAPIEventHandler eventHandler = clone.valueAt(i);
			if(null != eventHandler)
				eventHandler.onResp(resp);
		}

		if(!this.isFinishing()){
			this.finish();
		}
	}

}
