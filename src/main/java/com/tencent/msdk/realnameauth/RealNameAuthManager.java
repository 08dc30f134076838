/*
 * Runs one real-name verification flow for a game account and reports its result to a
 * RealNameAuthListener on the main thread. StartRealNameAuth stores the account data and posts
 * MSG_START; the handler then parses extInfo and, by showType, shows the high-risk image dialog,
 * opens an H5 page, starts the native view or reports success. Results from the image dialog, from
 * the web page's close message and from the parsing fallbacks all go through onRealNameAuthNotify,
 * which posts MSG_CALLBACK. The state lives on a lazily created singleton, so each
 * StartRealNameAuth call replaces the listener and account fields of the previous one.
 */
package com.tencent.msdk.realnameauth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.msdk.realnameauth.model.CloudParameters;
import com.tencent.msdk.realnameauth.tool.PluginUtil;
import com.tencent.msdk.sdkwrapper.realname.RealNameWrapper;
import com.tencent.msdk.webviewx.api.MSDKWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthManager {
	public static final int FLAG_SUCCEED = 0; // success flag
	public static final int FLAG_NETWORK_ERROR = -1; // network error
	public static final int FLAG_MSDK_SERVER_ERROR = -2; // msdk server error
	public static final int FLAG_IMAGEDIALOG_INIT_FAIL = -3; // image dialog init fail
	public static final int FLAG_CLOSE_BY_USER = -3; //close by user

	public static final int MSG_START = 1; // start net auth msg
	public static final int MSG_CALLBACK = 2; // auth auth callback msg

	public Activity activity = null; // activity
	/**
	 * volatile, together with the double-checked lock in getInstance, so no thread sees a partly
	 * built instance.
	 */
	public static volatile RealNameAuthManager instance; // real name
	public RealNameAuthListener realNameAuthListener; // auth listener
	public String extInfo;
	public int platform;
	public String openid;
	public String accesstoken;
	public String nickName;
	/**
	 * Set when a web page button is tapped; it gates the reportData calls on close and is reset
	 * after each close.
	 */
	public boolean clickButton = false;

	public static RealNameAuthManager getInstance() {
		if (null == instance) {
			synchronized (RealNameAuthManager.class) {
				if (null == instance)
					instance = new RealNameAuthManager();
			}
		}

		return instance;
	}

	/**
	 * Parsed from extInfo's serial_number and appended only to the H5 page URL.
	 */
	public String mSerialNumber = ""; // from ext_info

	public Handler mainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (null == msg) {
				return;
			}

			if (msg.what == MSG_CALLBACK) {
				int flag = msg.arg1;
				String desc = "";
				if (msg.obj != null && msg.obj instanceof String) {
					desc = (String) msg.obj;
				}
				if (realNameAuthListener != null) {
					realNameAuthListener.onRealNameAuthFinished(flag, desc);
				}
			} else if (msg.what == MSG_START) {
				startRealNameProcessInMainThread();
			} else {
				PluginUtil.logError("unknown message");
			}
		}
	};

	/**
	 * A missing frame config or an empty URL skips the page and reports FLAG_SUCCEED; otherwise
	 * the page opens with webWebEventLisenter receiving its button and close events.
	 */
	private void h5RealNameAuth(final CloudParameters parameters) {
		//h5地址不能空
		if (null == parameters.webveiwFrameRet || TextUtils.isEmpty(parameters.webveiwFrameRet.openurl)) {
			onRealNameAuthNotify(FLAG_SUCCEED, "");
			return;
		}

		String encodeUrl = PluginUtil.getEncodeUrl(parameters.webveiwFrameRet.openurl, platform, openid, accesstoken, nickName) + "&serial_number=" + mSerialNumber;
		MSDKWeb.init(activity);
		MSDKWeb.openWebWithConfig(encodeUrl, parameters.webveiwFrameRet, webWebEventLisenter);
		RealNameWrapper.reportData(5);
	}

	/**
	 * Only a tap on the image (FLAG_SUCCEED) continues to the H5 page; any other dialog flag is
	 * passed to the listener unchanged.
	 */
	private void highRiskAuth(final CloudParameters parameters) {
		ImageDialog dialog = new ImageDialog(activity, parameters, new ImageDialog.EventCallback() {
			@Override
			public void callback(int flag, String desc) {
				PluginUtil.logDebug("image dialog event flag:" + flag + ", desc:" + desc);
				if (flag == FLAG_SUCCEED) {
					if (null == parameters.webveiwFrameRet || TextUtils.isEmpty(parameters.webveiwFrameRet.openurl)) {
						onRealNameAuthNotify(FLAG_SUCCEED, "");
						return;
					}
					String encodeUrl = PluginUtil.getEncodeUrl(
							parameters.webveiwFrameRet.openurl, platform, openid, accesstoken, nickName);
					MSDKWeb.init(activity);
					MSDKWeb.openWebWithConfig(encodeUrl, parameters.webveiwFrameRet, webWebEventLisenter);
					RealNameWrapper.reportData(5);
					return;
				}
				onRealNameAuthNotify(flag, desc);
			}
		});
		dialog.show();
	}

	private void oldRealNameAuth() {
		RealNameWrapper.startRealNameNativeView();
	}

	/**
	 * An empty message means the page closed without a result: only the button report is made and
	 * the listener is not told. Otherwise the JSON's flag and desc are forwarded. optInt defaults
	 * to 0, so a message without a flag counts as success, and unparsable JSON is swallowed
	 * without notifying.
	 */
	public void OnWebRealNameAuthNotify(final String closeMsg) {
		//用户主动关闭
		if (TextUtils.isEmpty(closeMsg)) {
			if(clickButton) {
				RealNameWrapper.reportData(6);
			}

			clickButton = false;

			return;
		}

		try {
			JSONObject object = new JSONObject(closeMsg);

			int flag = object.optInt("flag");
			String descStr = object.optString("desc");
			if(clickButton) {
				if(flag == 0) {
					RealNameWrapper.reportData(7);
				} else {
					RealNameWrapper.reportData(8);
				}
					
				clickButton = false;
			}

			onRealNameAuthNotify(flag, descStr);
		} catch (Exception e) {
			e.printStackTrace();
		}  
	}

	public void onRealNameAuthNotify(int flag, String desc) {
		if (mainHandler != null) {
			Message message = mainHandler.obtainMessage();
			message.what = MSG_CALLBACK;
			message.arg1 = flag;
			message.obj = desc;
			mainHandler.sendMessage(message);
		}
	}


	/**
	 * Each button sets a close message before closing the page: button 0 clears it, which leads to
	 * the silent user-close path; button 1 gives flag -3 and button 2 gives flag 0, but both keep
	 * a message that is already set.
	 */
	public MSDKWeb.WebEventLisenter webWebEventLisenter = new MSDKWeb.WebEventLisenter() {
		@Override
		public void OnClose(String closeMsg) {
			OnWebRealNameAuthNotify(closeMsg);
			return;
		}

		@Override
		public void OnClick(int buttonType) {
			clickButton = true;
			switch(buttonType) {
			case 0:
				MSDKWeb.setCloseMsg("");
				MSDKWeb.closeWeb();
			break;
			case 1:
				if(TextUtils.isEmpty(MSDKWeb.getCloseMsg())) {
					MSDKWeb.setCloseMsg("{\"flag\":-3,\"desc\":\"real name auth user cancel\"}");
				}

				MSDKWeb.closeWeb();
				break;
			case 2:
				if(TextUtils.isEmpty(MSDKWeb.getCloseMsg())) {
					MSDKWeb.setCloseMsg("{\"flag\":0}");
				}

				MSDKWeb.closeWeb();
				break;
			default:
				MSDKWeb.closeWeb();
			}
		}
	};

	/**
	 * Can be called from any thread; the work is posted to the main looper, where the fields set
	 * here are read.
	 */
	public void StartRealNameAuth(Activity activity, final int platform, final String openid, final String accesstoken,
			final String nickName, final String extInfo, RealNameAuthListener realNameAuthListener) {
		PluginUtil.logDebug("StartRealNameAuth");
		this.realNameAuthListener = realNameAuthListener;
		this.activity = activity;
		this.clickButton = false;
		this.platform = platform;
		this.openid = openid;
		this.accesstoken = accesstoken;
		this.nickName = nickName;
		this.extInfo = extInfo;

		// send message to main thread
		if (mainHandler != null) {
			Message message = mainHandler.obtainMessage();
			message.what = MSG_START;
			mainHandler.sendMessage(message);
		}
	}

	/**
	 * serial_number and prajnaExt are required: getString throws JSONException if either is
	 * missing, and that case, like any unknown showType, ends in FLAG_SUCCEED.
	 */
	private void startRealNameProcessInMainThread() {
		PluginUtil.logDebug("startRealNameProcess");

		// real name auth callback
		try {
			PluginUtil.logDebug("startRealNameProcessInMainThread exinfo :" + extInfo);
			final JSONObject obj = new JSONObject(extInfo);
			mSerialNumber = obj.getString("serial_number");
			String prajnaStr = obj.getString("prajnaExt");
			CloudParameters parameters = new CloudParameters();
			parameters.parseJsonOnlyBody(prajnaStr);

			// real name auth type: 1 high risk image, 2 h5 page, 3 native view
			if (parameters.showType == 1) {
				highRiskAuth(parameters);
			} else if (parameters.showType == 2) {
				h5RealNameAuth(parameters);
			} else if (parameters.showType == 3) {
				oldRealNameAuth();
			} else {
				onRealNameAuthNotify(FLAG_SUCCEED, "");
			}

		} catch (JSONException e) {
			onRealNameAuthNotify(FLAG_SUCCEED, "");
		}
	}
}
