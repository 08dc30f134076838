/*
 * Exposes static push operations that forward to the XingeSdk singleton. InitPush only hands the
 * context, app ids and a test-environment flag to XingeSdk; the push SDK itself is configured by
 * the first RegisterAppPush or RegisterAppUserPush call, and the tag and local-notification calls
 * do nothing until then. UninitPush only clears that setup flag.
 */
package com.tencent.msdk.sdkwrapper.push;

import android.app.Activity;

import com.tencent.msdk.api.LocalMessage;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.config.ConfigManager;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKPushUtil {
	public static void ClearLocalNotifications() {
		XingeSdk.getInstance().clearLocalNotifications();
	}

	public static void DeletePushTag(String str) {
		XingeSdk.getInstance().deleteTag(str);
	}

	public static void RegisterAppPush() {
		MLog.i("RegisterAppPush");
		XingeSdk.getInstance().registerAppPush();
	}

	public static void RegisterAppUserPush(int code, int platform, String openId) {
		// Passing false as the timer flag means both result codes that XingeSdk accepts, 0 and
		// 2005, lead to a user binding.
		XingeSdk.getInstance().registerAppUserPush(code, platform, openId, false);
	}

	public static void SetPushTag(String str) {
		XingeSdk.getInstance().setTag(str);
	}

	public static void UninitPush() {
		XingeSdk.getInstance().disableInitXG();
	}

	public static void InitPush(Activity context, MsdkBaseInfo baseInfo) {
		// a "test" or "dev" API domain marks a test environment
		String apiDomain = ConfigManager.getApiDomain(context).trim();
		boolean isTitGame = (apiDomain.contains("test") || apiDomain
				.contains("dev"));
		XingeSdk.getInstance().init(context, baseInfo.qqAppId, baseInfo.wxAppId, isTitGame);
	}

	public static String getXgVersion() {
		// Gives "4.33", the same value as XingeSdk.getPushVersion.
		return String.valueOf(4.33f);
	}

	public static long AddLocalNotification(String msgData) {
		// 0 is returned for empty input and for a parse failure, the same value XingeSdk returns
		// when push is not set up.
		if(CommonUtil.ckIsEmpty(msgData)) {
			MLog.i( "msgData is null" );
			return 0;
		} else {
			try {
				// Every key below is required: a missing key or a value of the wrong type throws
				// JSONException, which abandons the whole message and returns 0. Keys present with
				// an empty string or -1 are passed on and skipped field by field in
				// XingeSdk.addLocalNotification.
				JSONObject jsonObject = new JSONObject(msgData);
				LocalMessage message = new LocalMessage();
				message.setType(jsonObject.getInt("type"));
				message.setAction_type(jsonObject.getInt("action_type"));
				message.setIcon_type(jsonObject.getInt("icon_type"));
				message.setLights(jsonObject.getInt("lights"));
				message.setRing(jsonObject.getInt("ring"));
				message.setVibrate(jsonObject.getInt("vibrate"));
				message.setStyle_id(jsonObject.getInt("style_id"));
				message.setBuilderId(jsonObject.getLong("builderId"));
				message.setContent(jsonObject.getString("content"));
				message.setCustom_content(jsonObject.getString("custom_content"));
				message.setActivity(jsonObject.getString("activity"));
				message.setPackageDownloadUrl(jsonObject.getString("packageDownloadUrl"));
				message.setIcon_res(jsonObject.getString("icon_res"));
				message.setPackageName(jsonObject.getString("packageName"));
				message.setDate(jsonObject.getString("date"));
				message.setHour(jsonObject.getString("hour"));
				message.setIntent(jsonObject.getString("intent"));
				message.setMin(jsonObject.getString("min"));
				message.setTitle(jsonObject.getString("title"));
				message.setUrl(jsonObject.getString("url"));
				message.setRing_raw(jsonObject.getString("ring_raw"));
				message.setSmall_icon(jsonObject.getString("small_icon"));
				return XingeSdk.getInstance().addLocalNotification(message);
			} catch (JSONException e) {
				MLog.w("add AddLocalNotification push data failed!" + "msgData:" + msgData);
				return 0;
			}
		}
	}
}
