/*
 * Carries the outcome of a login: the account identity and token, profile details, platform
 * values, the channel, and confirm-code data, all added to the MSDKRet result fields. Each
 * @JsonProp annotation binds a field to a JSON key. Several keys differ from the Java names, so
 * any change to a JSON name must be made in the annotation. The constructors only forward to the
 * matching MSDKRet constructors.
 */
package com.tencent.gcloud.msdk.api.login;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKLoginRet extends MSDKRet{

	@JsonProp("openid")
	public String openID;
	@JsonProp("token")
	public String token;
	/**
	 * Held as a long, unlike the int fields. The unit is not set by the code shown.
	 */
	@JsonProp("token_expire_time")
	public long tokenExpire;
	@JsonProp("first")
	public int firstLogin;
	@JsonProp("reg_channel_dis")
	public String regChannelDis;
	@JsonProp("user_name")
	public String userName;
	@JsonProp("gender")
	public int gender;
	@JsonProp("birthdate")
	public String birthdate;
	@JsonProp("picture_url")
	public String pictureUrl;
	@JsonProp("pf")
	public String pf;
	@JsonProp("pf_key")
	public String pfKey;
	/**
	 * The JSON key is "uid" but the field is channelOpenID. Renaming the field leaves the mapping
	 * intact.
	 */
	@JsonProp("uid")
	public String channelOpenID;
	@JsonProp("bind_list")
	public String bindList;
	@JsonProp("seq")
	public String seqID;
	/**
	 * Read from "need_name_auth". The field name is the only sign of what the flag means.
	 */
	@JsonProp("need_name_auth")
	public boolean realNameAuth; //实名认证
	/**
	 * The key here is all lower case, "channelid", while MSDKLoginPluginInfo reads "channelID".
	 */
	@JsonProp("channelid")
	public int channelID;
	@JsonProp("channel")
	public String channel;
	@JsonProp("channel_info")
	public String channelInfo;
	@JsonProp("confirm_code")
	public String confirmCode;
	@JsonProp("confirm_code_expireTime")
	public long confirmCodeExpireTime;
	@JsonProp("health_game_ext")
	public String healthGameExt;

	public MSDKLoginRet() {
	}

	public MSDKLoginRet(JSONObject jo) throws JSONException {
		super(jo);
	}

	public MSDKLoginRet(String jsonString) throws JSONException {
		super(jsonString);
	}

	public MSDKLoginRet(int methodNameId, int retCode) {
		super(methodNameId, retCode);
	}

	public MSDKLoginRet(int methodNameId, int retCode, String retMsg, int thirdCode, String thirdMsg) {
		super(methodNameId, retCode, retMsg, thirdCode, thirdMsg);
	}

	public MSDKLoginRet(int methodNameId, int retCode, int thirdCode) {
		super(methodNameId, retCode, thirdCode);
	}

	public MSDKLoginRet(int methodNameId, int retCode, int thirdCode, String thirdMsg) {
		super(methodNameId, retCode, thirdCode, thirdMsg);
	}

	@Override
	public String toString() {
		// Only part of the fields is printed. bindList, channelOpenID, seqID, confirmCode,
		// confirmCodeExpireTime, healthGameExt and every inherited result field are missing, so
		// the logged text of a failed login does not show its retCode.
		return "MSDKLoginRet{" +
				"openID='" + openID + '\'' +
				", token='" + token + '\'' +
				", tokenExpire=" + tokenExpire +
				", firstLogin=" + firstLogin +
				", regChannelDis='" + regChannelDis + '\'' +
				", userName='" + userName + '\'' +
				", gender=" + gender +
				", birthdate='" + birthdate + '\'' +
				", pictureUrl='" + pictureUrl + '\'' +
				", pf='" + pf + '\'' +
				", pfKey='" + pfKey + '\'' +
				", realNameAuth=" + realNameAuth +
				", channelID=" + channelID +
				", channel='" + channel + '\'' +
				", channelInfo='" + channelInfo + '\'' +
				'}';
	}
}
