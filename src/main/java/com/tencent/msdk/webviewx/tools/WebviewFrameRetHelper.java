package com.tencent.msdk.webviewx.tools;

import com.tencent.msdk.realnameauth.model.ButtonInfo;
import com.tencent.msdk.realnameauth.model.WebveiwFrameRet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebviewFrameRetHelper {

	/**
	 * Only "1" counts as true; any other non-empty text is false, and null or empty gives
	 * defaultValue.
	 */
	public static boolean boolFromString(String str, boolean defaultValue) {
		if (null != str && str.length() != 0) {
			return "1".equals(str);
		} else {
			return defaultValue;
		}
	}

	public static WebveiwFrameRet json2WebveiwFrameRet(String json) {
		try {

			JSONObject jsonObject = new JSONObject(json);

			WebveiwFrameRet ret = new WebveiwFrameRet();

			ret.openurl = jsonObject.optString("url");
			// optString returns "" for a missing key, so a missing show_titlebar means shown and a
			// missing show_title means hidden.
			ret.showTitleBar = boolFromString(jsonObject.optString("show_titlebar"), true);
			ret.showTitle = boolFromString(jsonObject.optString("show_title"), false);
			// 读取 buttons 数据列表
			JSONArray buttonsArray = jsonObject.optJSONArray("buttons");
			ret.buttons.clear();
			for (int i = 0; null != buttonsArray && i < buttonsArray.length(); i++) {
				JSONObject buttonObject = buttonsArray.optJSONObject(i);
				if (null != buttonObject) {
					// Each button needs numeric buttonId and action; otherwise Integer.valueOf
					// throws NumberFormatException, caught below with JSONException.
					int id = Integer.valueOf(buttonObject.optString("buttonId"));
					int action = Integer.valueOf(buttonObject.optString("action"));
					String name = buttonObject.optString("name");
					ret.buttons.add(new ButtonInfo(name, action, id));
				}
			}
			return ret;
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
		}
		// Null means the text was not a JSON object, or a button lacked a numeric buttonId or action.
		return null;
	}
}
