/*
 * Runs WeChat sign-in and WeChat permission grants for the SDK's login plugin through the WeChat
 * open SDK. login and channelPermissionAuth check that the shared API handle exists and that the
 * app is installed. They then register a response handler under key 3 of WeChatAgentActivity's
 * shared message queue and send a SendAuth request. When WeChat answers, the handler turns the
 * response into a result sent through IT.onPluginRetCallback. Method ID 137 gets plain MSDKRet
 * results on callback 102, and other method IDs get login results on 101 or plugin info on 109.
 * logout answers at once on callback 108, and qrLogin passes its arguments to QRLogin.
 */
package com.tencent.gcloud.msdk.login;

import android.util.Base64;

import com.tencent.gcloud.msdk.WeChatAgentActivity;
import com.tencent.gcloud.msdk.api.MSDKBaseParams;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginParams;
import com.tencent.gcloud.msdk.api.login.MSDKLoginPluginInfo;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.core.login.LoginInterface;
import com.tencent.gcloud.msdk.core.login.TokenRefreshInterface;
import com.tencent.gcloud.msdk.qrcode.QRLogin;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendTdiAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * wechat Login
 *
 */
public class WeChatLogin implements LoginInterface, TokenRefreshInterface {
	/**
	 * Config key read by isTokenAutoRefreshEnabled.
	 */
	private static final String WECHAT_AUTO_REFRESH_ENABLE = "WECHAT_AUTO_REFRESH_ENABLE";
	/**
	 * Fallback passed to IT.getConfig together with the key above.
	 */
	private static final boolean WECHAT_DEFAULT_TOKEN_REFRESH_ENABLE = true;

	private List<String> mWXPermissionList = new ArrayList<String>();

	/**
	 * Copied from the static WeChatAgentActivity.mWXApi in the constructor. If it is still null,
	 * login reports 17/13 on callback 101 and channelPermissionAuth reports 17/13 on callback 102.
	 */
	private IWXAPI mIWXApi = null;
	private int mMethodID = -1;

	public WeChatLogin(final String seqID) {

		MSDKLog.d("[ " + seqID + " ] WeChatLogin Login initialize start ");

		if (mIWXApi == null) {
			// The environment is set up first because the static mWXApi handle is read on the next
			// line.
			WeChatAgentActivity.initialWXEnv(MSDKPlatform.getActivity());
			mIWXApi = WeChatAgentActivity.mWXApi;
		}
	}

	/**
	 * 设置微信渠道回调
	 */
	private void setWXClientCallback(final String seqID, final int methodID) {
		MSDKLog.d("[ " + seqID + " ] setWXClientCallback");
		// Registers the handler for the next WeChat answer under key 3, the slot that both onReq
		// and onResp delete. seqID and methodID are captured so that the answer is reported
		// against the request that registered it.
		WeChatAgentActivity.mWeChatMessagesQueue.put(3,
				new IWXAPIEventHandler() {

					@Override
					// 向微信拉起发送消息，调用微信客户端界面完成后就会回调
					public void onReq(BaseReq req) {
						MSDKLog.d("[ " + seqID + " ] IWXAPIEventHandler onReq");

						// A request coming from WeChat only clears the slot and produces no
						// callback.
						WeChatAgentActivity.mWeChatMessagesQueue
								.delete(3);
					}

					@Override
					// 调用微信主界面完成后，微信客户端返回结果
					public void onResp(BaseResp baseResp) {
						MSDKLog.d("[ " + seqID + " ] IWXAPIEventHandler onResp");

                        // Callback 102 matches the one channelPermissionAuth uses for its early
                        // errors, and callback 101 matches the one login uses.
                        int wxLoginCallbackId = 101;
                        if (methodID == 137) {
                            wxLoginCallbackId = 102;
                        }

						// A null response is reported as 9999 with third-party code -1. The method
						// returns before the queue entry is deleted, so key 3 still holds this
						// handler.
						if (baseResp == null) {  // 非正常情况
							MSDKLog.e("[ " + seqID + "] baseResp is null");
                            if (methodID == 137) {
                                IT.onPluginRetCallback(
                                        wxLoginCallbackId,
                                        new MSDKRet(methodID, 9999, -1, "baseResp is null"),
                                        seqID
                                );
                            } else {
								IT.onPluginRetCallback(
										wxLoginCallbackId,
										new MSDKLoginRet(methodID,
												9999, -1, "baseResp is null"),
										seqID
								);
							}

							return ;
						}

						// Cleared here, after the null check, so that each non-null answer is
						// handled once.
						WeChatAgentActivity.mWeChatMessagesQueue
								.delete(3);

						// Denied maps to result 26 and cancel maps to 2. ERR_OK goes on to read
						// the payload, and every other code becomes 9999 carrying WeChat's errCode
						// and errStr.
						switch (baseResp.errCode) {
						case BaseResp.ErrCode.ERR_AUTH_DENIED: // 验证被拒绝或者点击拒绝授权时收到登陆回调
							MSDKLog.d("[ " + seqID + " ] WeChat login denied!");
                            if (methodID == 137) {
                                IT.onPluginRetCallback(
                                        wxLoginCallbackId,
                                        new MSDKRet(methodID, 26, baseResp.errCode,
                                                "wechat response error : " +  baseResp.errStr),
                                        seqID
                                );
                            } else {
								IT.onPluginRetCallback(
										wxLoginCallbackId,
										new MSDKLoginRet(methodID, 26, baseResp.errCode,
												"wechat response error : " + baseResp.errStr), seqID);
							}

							return;
						case BaseResp.ErrCode.ERR_USER_CANCEL: // 验证被取消或者点击取消时收到的登录回调
							MSDKLog.d("[ " + seqID + " ] WeChat login cancel!");
                            if (methodID == 137) {
                                IT.onPluginRetCallback(
                                        wxLoginCallbackId,
                                        new MSDKRet(methodID, 2),
                                        seqID
                                );
                            } else {
								IT.onPluginRetCallback(
										wxLoginCallbackId,
										new MSDKLoginRet(methodID, 2),
										seqID
								);
							}

							return;
						case BaseResp.ErrCode.ERR_OK: // 验证通过时收到登陆回调
							MSDKLog.d("[ " + seqID + " ] WeChat login success!");

							JSONObject dataJson = new JSONObject();
							JSONObject extraInfoJson = new JSONObject();
							try {
								// Checks which response class arrived because each class carries
								// its credentials differently. SendTdiAuth carries a byte buffer,
								// and SendAuth carries a code string.
								if (baseResp instanceof SendTdiAuth.Resp) {
									MSDKLog.d("[ " + seqID + " ] WeChat SendTdiAuth.Resp!");

									// A null or zero-length buffer ends with an MSDKRet of 9999 on
									// the chosen callback, even when the login path would
									// otherwise use MSDKLoginRet.
									if (((SendTdiAuth.Resp) baseResp).tdiAuthBuffer == null ||
											((SendTdiAuth.Resp) baseResp).tdiAuthBuffer.length == 0) {
										MSDKLog.d("tdiAuthBuffer is invalid!");

										MSDKRet errorRet = new MSDKRet(methodID, 9999);
										errorRet.retMsg = "tdiAuthBuffer is invalid!";
										errorRet.thirdCode = baseResp.errCode;
										errorRet.thirdMsg = "SendTdiAuthResp.code is empty";

										IT.onPluginRetCallback(wxLoginCallbackId, errorRet, seqID);
										return ;
									}

									// Base64.DEFAULT pads the output and ends it with a newline;
									// for example, the three bytes 1, 2, 3 encode to "AQID"
									// followed by a line break.
									dataJson.put("tdiAuthBuffer",
											Base64.encodeToString(((SendTdiAuth.Resp) baseResp).tdiAuthBuffer, Base64.DEFAULT));

									if (methodID == 137) {
										MSDKLog.d("SendTdiAuth.Resp new");

										// Method 137 receives the JSON in extraJson without any
										// channel fields.
										MSDKRet permissionRet = new MSDKRet(methodID, 0);
										permissionRet.extraJson = dataJson.toString();
										IT.onPluginRetCallback(wxLoginCallbackId, permissionRet, seqID);
									} else { // 旧逻辑，走登录流程回调
										MSDKLog.d("SendTdiAuth.Resp old");

										// On the login path the buffer JSON goes into channelInfo,
										// with channel "WeChat", channelID 1 and the openId from
										// the response.
										MSDKLoginRet authRet = new MSDKLoginRet(methodID, 0);
										authRet.channel = "WeChat";
										authRet.channelID = 1;
										authRet.channelOpenID = baseResp.openId;
										authRet.channelInfo = dataJson.toString();
										IT.onPluginRetCallback(wxLoginCallbackId, authRet, seqID);
									}
								} else if (baseResp instanceof SendAuth.Resp) {
									MSDKLog.d("[ " + seqID + " ] WeChat SendAuth.Resp!");
									// For example, a code "abc" yields the pluginData
									// {"code":"abc","login_type":0}.
									dataJson.put("code", ((SendAuth.Resp) baseResp).code);
									dataJson.put("login_type", 0);

                                    // The permission path returns the code JSON straight to
                                    // callback 102 and skips the plugin info built below.
                                    if (methodID == 137) {
                                        MSDKRet permissionRet = new MSDKRet(methodID, 0);
                                        permissionRet.extraJson = dataJson.toString();
                                        IT.onPluginRetCallback(wxLoginCallbackId, permissionRet, seqID);
                                        return;
                                    }

                                    // For any other methodID, a successful SendAuth answer goes to
                                    // callback 109, carrying the code as JSON with login_type
                                    // 0.
                                    MSDKLoginPluginInfo pluginInfo = new MSDKLoginPluginInfo(methodID);
									pluginInfo.channel = "WeChat";
									pluginInfo.channelID = 1;
									pluginInfo.channelOpenID = baseResp.openId;
									pluginInfo.pluginData = dataJson.toString();
									// extraJson holds only the login-type marker, set to
									// MSDKLogin.MSDK_NORMAL_LOGIN.
									extraInfoJson.put(MSDKLogin.MSDK_LOGIN_TYPE, MSDKLogin.MSDK_NORMAL_LOGIN);
									pluginInfo.extraJson = extraInfoJson.toString();

									IT.onPluginRetCallback(109, pluginInfo, seqID);
								} else {
									// A success code with neither response class is still reported
									// as a 9999 failure.
									MSDKLog.e("[ " + seqID + " ] login build request error : no auth");
                                    if (methodID == 137) {
                                        IT.onPluginRetCallback(
                                                wxLoginCallbackId,
                                                new MSDKRet(methodID, 9999, baseResp.errCode,
                                                        "wechat response error auth: " + baseResp.errStr),
                                                seqID
                                        );
                                    } else {
										IT.onPluginRetCallback(
												wxLoginCallbackId,
												new MSDKLoginRet(methodID,
														9999, baseResp.errCode, "wechat response error auth: " + baseResp.errStr), seqID);
									}
								}
							} catch (Exception e) {
								// Catches failures from the JSON puts and from the callbacks
								// inside the try, and reports them as 9999 with WeChat's errCode
								// and errStr.
								MSDKLog.e("[ " + seqID + " ] login build request error : "
										+ e.getMessage());
                                if (methodID == 137) {
                                    IT.onPluginRetCallback(
                                            wxLoginCallbackId,
                                            new MSDKRet(methodID, 9999, baseResp.errCode,
                                                    "wechat response error : " + baseResp.errStr),
                                            seqID
                                    );
                                } else {
									IT.onPluginRetCallback(
											wxLoginCallbackId,
											new MSDKLoginRet(methodID, 9999, baseResp.errCode,
													"wechat response error : " + baseResp.errStr), seqID);
								}
							}

							return;
						default:
							MSDKLog.d("[ " + seqID + " ] WeChat login errorcode : "
									+ baseResp.errCode);
                            if (methodID == 137) {
                                IT.onPluginRetCallback(
                                        wxLoginCallbackId,
                                        new MSDKRet(methodID, 9999, baseResp.errCode,
                                                "wechat response error : " + baseResp.errStr),
                                        seqID
                                );
                            } else {
								IT.onPluginRetCallback(
										wxLoginCallbackId,
										new MSDKLoginRet(methodID, 9999, baseResp.errCode,
												"wechat response error : " + baseResp.errStr),
										seqID
								);
							}

							return;
						}
					}

				});

	}

	@Override
	public boolean isTokenAutoRefreshEnabled(String seqID) {
		MSDKLog.d("[ " + seqID + " ] isTokenAutoRefreshEnabled");
		// Returns the configured value of WECHAT_AUTO_REFRESH_ENABLE, passing true as the
		// fallback.
		return IT.getConfig(WECHAT_AUTO_REFRESH_ENABLE, WECHAT_DEFAULT_TOKEN_REFRESH_ENABLE);
	}

	@Override
	public void login(MSDKLoginParams loginParams) {
		MSDKLog.d("[ " + loginParams.seqID + " ] loginType : " + loginParams.methodID
				+ "subChannel : " + loginParams.subChannel + " login with permissions : " + loginParams.permissions
				+ ", extra : " + loginParams.extraJson);

		// Every early exit here reports on callback 101 with an MSDKLoginRet and sends no request.
		if (mIWXApi == null) {
			IT.onPluginRetCallback(101,
					new MSDKLoginRet(loginParams.methodID, 17, 13,
							"make sure WECHAT_APP_ID in 'assets/MSDKConfig.ini'"), loginParams.seqID);
			return;
		}

		// Reports result 15 when the WeChat app is absent, before any handler is registered.
		if (!mIWXApi.isWXAppInstalled()) {
			IT.onPluginRetCallback(101,
					new MSDKLoginRet(loginParams.methodID, 15), loginParams.seqID);
			return;
		}

		// The handler must be in place before sendReq, because the answer is delivered through the
		// queue slot.
		setWXClientCallback(loginParams.seqID, loginParams.methodID);

		// Extends the scopes in place on loginParams. "snsapi_base" becomes
		// "snsapi_base,snsapi_userinfo,snsapi_friend", a list that contains
		// "snsapi_channels_livestream" is left unchanged, and an empty list gets the two default
		// scopes.
		if (IT.isNonEmpty(loginParams.permissions)) {
			if (!loginParams.permissions.contains("snsapi_channels_livestream")) {
				loginParams.permissions += (",snsapi_userinfo,snsapi_friend");
			}
		} else {
			loginParams.permissions = "snsapi_userinfo,snsapi_friend";
		}

		MSDKLog.d("[ " + loginParams.seqID + " ] login with permission : "
				+ loginParams.permissions);

		if (mIWXApi != null) {
			// send oauth request
			final SendAuth.Req req = new SendAuth.Req();
			req.scope = loginParams.permissions;
			// This state value tells a sign-in request apart from the permission request, which
			// uses "WeChatChannelPermissionAuth".
			req.state = "WeChatLogin";
			mIWXApi.sendReq(req);

			// Builds {"method":"sendReq","methodID":N} for reporting. If a put throws, loginInfo
			// stays null and null is what gets reported.
			JSONObject statInfo = new JSONObject();
			String loginInfo = null;
			try {
				statInfo.put("method", "sendReq");
				statInfo.put("methodID", loginParams.methodID);
				loginInfo = statInfo.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			IT.reportLog("WeChatLogin", loginParams.seqID, loginInfo);
		} else {
			MSDKLog.e("[ " + loginParams.seqID + " ] mIWXApi is null, please init");

			IT.onPluginRetCallback(101,
					new MSDKLoginRet(loginParams.methodID, 17, 17,
							"mIWXApi is null, please init"), loginParams.seqID);
		}
	}

	@Override
	public void logout(MSDKBaseParams logoutParams) {
        MSDKLog.d("[ " +  logoutParams.seqID + " ] logout success");

        // Reports success with method ID 117 on callback 108 without calling WeChat or changing
        // any field of this object.
        IT.onPluginRetCallback(
                108,
                new MSDKRet(117, 0),
                logoutParams.seqID
        );

		IT.reportLog("WeChatLogin", logoutParams.seqID, "{\"method\":\"logout\"}");
	}

    public void qrLogin(final String seqID, String sig, String random, long timestamp, String extra, String extraScope){
        MSDKLog.d("[ " +  seqID + " ] qrLogin"
                + " sig : " + sig
                + ", random : " + random
                + ", timestamp : " + timestamp
                + ", extra : " + extra
                + ", extraScope : " + extraScope);

        // The timestamp is turned into text by string concatenation. The arguments go to
        // showQRCode in the order random, timestamp, sig, extraScope, and extra is only logged.
        QRLogin.getInstance(seqID).showQRCode(random, "" + timestamp, sig, extraScope);
        IT.reportLog("WeChatLogin", seqID, "{\"method\":\"qrLogin\"}");
    }


	/**
	 * Follows the same checks as login but reports on callback 102 with MSDKRet. The requested
	 * permissions are sent exactly as given, with no default scopes added.
	 */
	public void channelPermissionAuth(MSDKLoginParams loginParams) {
		MSDKLog.d("[ " + loginParams.seqID + " ] channelPermissionAuthType : " + loginParams.methodID
				+ "subChannel : " + loginParams.subChannel + " channelPermissionAuth with permissions : " + loginParams.permissions
				+ ", extra : " + loginParams.extraJson);

		if (mIWXApi == null) {
			IT.onPluginRetCallback(102,
					new MSDKRet(loginParams.methodID, 17, 13,
							"make sure WECHAT_APP_ID in 'assets/MSDKConfig.ini'"), loginParams.seqID);
			return;
		}

		if (!mIWXApi.isWXAppInstalled()) {
			IT.onPluginRetCallback(102,
					new MSDKRet(loginParams.methodID, 15), loginParams.seqID);
			return;
		}

		setWXClientCallback(loginParams.seqID, loginParams.methodID);

		MSDKLog.d("[ " + loginParams.seqID + " ] videoChannelAth with permission : "
				+ loginParams.permissions);

		if (mIWXApi != null) {
			// send oauth request
			final SendAuth.Req req = new SendAuth.Req();
			// The scope may be null or empty here, since nothing above fills it in.
			req.scope = loginParams.permissions;
			req.state = "WeChatChannelPermissionAuth";
			mIWXApi.sendReq(req);

			JSONObject statInfo = new JSONObject();
			String channelPermissionInfo = null;
			try {
				statInfo.put("method", "sendReq");
				statInfo.put("methodID", loginParams.methodID);
				channelPermissionInfo = statInfo.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Same stat JSON as in login; on a JSONException a null string is reported.
			IT.reportLog("WeChatLogin", loginParams.seqID, channelPermissionInfo);
		} else {
			MSDKLog.e("[ " + loginParams.seqID + " ] mIWXApi is null, please init");

			IT.onPluginRetCallback(102,
					new MSDKRet(loginParams.methodID, 17, 17,
							"mIWXApi is null, please init"), loginParams.seqID);
		}
	}

}
