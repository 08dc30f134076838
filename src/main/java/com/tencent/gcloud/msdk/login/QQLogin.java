/*
 * Connects the QQ SDK to the plugin's login, scan-code login and sensitive-info interfaces. The
 * constructor passes the current sensitive-info state to the SDK, registers for later changes, and
 * creates the shared Tencent instance when an activity exists. login and qrLogin each register an
 * activity-result handler under key 1, build a fresh QQLoginListener and start the SDK login. The
 * result goes through Tencent.onActivityResultData to doReceiveData, which stores the token and
 * hands it to fillParamsWithAccessToken for the callback. The isQrcodeLogin flag, set by whichever
 * login call ran last, decides the login type written into the result.
 */
package com.tencent.gcloud.msdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.tencent.connect.common.Constants;
import com.tencent.gcloud.msdk.QQAgent;
import com.tencent.gcloud.msdk.QQLifeCycleObserver;
import com.tencent.gcloud.msdk.api.MSDKBaseParams;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.gcloud.msdk.api.login.MSDKLoginParams;
import com.tencent.gcloud.msdk.api.login.MSDKLoginPluginInfo;
import com.tencent.gcloud.msdk.api.login.MSDKLoginRet;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitive;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitiveInterface;
import com.tencent.gcloud.msdk.core.interfaces.IActivityEventHandler;
import com.tencent.gcloud.msdk.core.login.LoginInterface;
import com.tencent.gcloud.msdk.core.login.QRCodeLoginInterface;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin implements LoginInterface, MSDKSensitiveInterface, QRCodeLoginInterface {
    public String fileProviderName = ".QQSDKFileProvider";
    /**
     * Application context taken in the constructor; it is set only when an activity existed at
     * construction, which is also the only case where mTencent is created.
     */
    private Context mCurCtx = null;
    /**
     * Created at most once, in the constructor. If no activity existed then, it stays null and
     * every login or qrLogin call fails at once with the QQ_APP_ID configuration result.
     */
    private Tencent mTencent = null;
    private final String MSDK_QQ_LOGIN_REPORT_TYPE = "QQLogin";
    private List<String> mQQPermissionList = new ArrayList<>();
    /**
     * Replaced on every login and qrLogin call. The activity-result handler reads this field only
     * when the result arrives, so the result goes to the listener of the latest call.
     */
    private QQLoginListener mQQLoginListener = null;
    /**
     * Set to false by login and to true by qrLogin before their checks, and read in
     * fillParamsWithAccessToken, so the reported login type follows the most recent call.
     */
    private boolean isQrcodeLogin = false;

    public QQLogin(String pluginName) {
        MSDKLog.d("[ " + pluginName + " ]  QQ Login initialize start ");
        // 初始化qq sdk log
        QQAgent.setQQSdkLog();
        // 传递之前的敏感信息授权状态
        this.setCouldCollectSensitiveInfo(MSDKSensitive.getCouldCollectSensitiveInfo());
        // 传递之前设置的敏感参数
        this.setSensitiveInfo(MSDKSensitive.getSensitiveInfo());
        // qq 插件注册敏感信息通知
        MSDKSensitive.RegistSensitiveObserver(this);

        // Without an activity there is no context to build the SDK object from. mTencent then
        // stays null, and only an error is logged here.
        if (MSDKPlatform.getActivity() != null) {
            this.mCurCtx = MSDKPlatform.getActivity().getApplicationContext();
            if (mTencent == null) {
                // 初始化 tencent
                String authorities = IT.getAppName(mCurCtx) + ".QQSDKFileprovider";
                MSDKLog.d("qqSdkProviderAuthorities = " + authorities);
                mTencent = Tencent.createInstance(QQAgent.getQQAppId(this.mCurCtx), this.mCurCtx, authorities);
            }
        } else {
            MSDKLog.e("[ " + pluginName + "] must execute MSDKPlatform.initialize() first !!!");
        }
        IT.reportPlugin("5.34.000", "QQ", "3.5.14", pluginName, null);
    }

    /**
     * Builds the success result. pluginData holds openid, access_token and pay_token as JSON, and
     * extraJson holds the scan or normal login type. A JSONException is only logged, and the
     * result is still sent with whatever fields were set, so each call sends exactly one callback.
     */
    private void fillParamsWithAccessToken(int methodID, String seqID, String token, String openID, String payToken) {
        // 返回账号信息
        MSDKLoginPluginInfo pluginResult = new MSDKLoginPluginInfo(methodID);
        pluginResult.channel = "QQ";
        pluginResult.channelID = 2;
        pluginResult.channelOpenID = openID;
        // 游戏后台核心信息
        JSONObject jsonData = new JSONObject();
        // 渠道参数
        JSONObject extraData = new JSONObject();
        try {
            jsonData.put("openid", openID);
            jsonData.put("access_token", token);
            jsonData.put("pay_token", payToken);
            pluginResult.pluginData = jsonData.toString();
            if (this.isQrcodeLogin) {
                extraData.put(MSDKLogin.MSDK_LOGIN_TYPE, MSDKLogin.MSDK_SCAN_LOGIN);
            } else {
                extraData.put(MSDKLogin.MSDK_LOGIN_TYPE, MSDKLogin.MSDK_NORMAL_LOGIN);
            }
            pluginResult.extraJson = extraData.toString();
        } catch (JSONException e) {
            MSDKLog.e("[ " + seqID + " ] QQ login json op error : " + e.getMessage());
        }

        MSDKLog.d("[ " + seqID + " ] QQ login, methodID : " + methodID + ", pluginResult : " + pluginResult.toString());
        IT.onPluginRetCallback(109, pluginResult, seqID);
    }

    /**
     * Installs, under key 1 of the shared QQLifeCycleObserver queue, a handler that forwards the
     * QQ activity result to mQQLoginListener. It must be in place before mTencent.login launches
     * the QQ flow.
     */
    private void setQQLoginCallback(final String seqID) {
        MSDKLog.d("[ " + seqID + " ] setQQLoginCallback is start");
        QQLifeCycleObserver.mQQMessageQueue.put(1, new IActivityEventHandler() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                MSDKLog.d("[ " + seqID + " ] setQQLoginCallback onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);
                // Only results with request code 11101 are handled. Any other result leaves this
                // handler registered under key 1; a matching result or onDestroy removes it.
                if (requestCode == 11101) {
                    QQLifeCycleObserver.mQQMessageQueue.delete(1);
                    Tencent.onActivityResultData(requestCode, resultCode, data, mQQLoginListener);
                }
            }

            @Override
            public void onDestroy() {
                MSDKLog.d("[ " + seqID + " ] setQQLoginCallback onDestroy");
                // On destroy the handler removes itself only when mTencent exists.
                if (mTencent != null) {
                    QQLifeCycleObserver.mQQMessageQueue.delete(1);
                }
            }
        });

    }

    @Override
    public void login(MSDKLoginParams loginParams) {
        MSDKLog.d("[ " + loginParams.seqID + " ] methodID : " + loginParams.methodID + ", login with permissions : " + loginParams.permissions + ", extra : " + loginParams.extraJson);
        // Cleared before the null checks, so a flag left by an earlier qrLogin cannot mark this
        // result as a scan login.
        this.isQrcodeLogin = false;
        if (mTencent == null) {
            MSDKLog.e("[ " + loginParams.seqID + " ] mTencent is null, initialize failed");

            // Failure path: the error result goes to observer 101 and the method returns before
            // any handler or listener is installed.
            MSDKLoginRet ret = new MSDKLoginRet(loginParams.methodID, 17, 13, "make sure QQ_APP_ID in 'assets/MSDKConfig.ini'");
            IT.onPluginRetCallback(101, ret, loginParams.seqID);
            return;
        }

        Activity activity = MSDKPlatform.getActivity();
        if (activity == null) {
            MSDKLog.e("[ " + loginParams.seqID + "] must execute MSDKPlatform.initialize() first !!!");

            MSDKLoginRet ret = new MSDKLoginRet(loginParams.methodID, 17, 17, "current activity is null");
            IT.onPluginRetCallback(101, ret, loginParams.seqID);
            return;
        }

        String qqSdkPermissionString = loginParams.permissions;
        // When IT.isEmpty reports the requested permissions empty, the scope falls back to
        // get_simple_userinfo.
        if (IT.isEmpty(qqSdkPermissionString)) {
            qqSdkPermissionString = "get_simple_userinfo";
        }
        MSDKLog.d("[ " + loginParams.seqID + " ] QQLogin with QQ permissions : " + qqSdkPermissionString);

        //给 QQ 权限的回调添加回调
        this.setQQLoginCallback(loginParams.seqID);
        // Assigning the listener after the handler is registered is enough, because the handler
        // reads this field lazily.
        mQQLoginListener = null;
        mQQLoginListener = new QQLoginListener(1, loginParams.seqID, loginParams.methodID, 101);
        // Clears any previous openid and token in the SDK before the new login. doReceiveData sets
        // them again from the response.
        mTencent.setOpenId("");
        mTencent.setAccessToken("", "0");

        MSDKLog.d("[ " + loginParams.seqID + " ] Tencent qq login is start ");
        //清除扫码登录标记
        if (activity.getIntent() != null) {
            // Removes the KEY_FORCE_QR_LOGIN extra that qrLogin puts on the same activity intent,
            // so a later normal login does not carry it.
            activity.getIntent().removeExtra("KEY_FORCE_QR_LOGIN");
        }
        Map<String, Object> loginParamsMap = new HashMap<String, Object>();
        // The SDK is asked to restore landscape only when the activity requests sensor landscape.
        // KEY_QRCODE is false here, while qrLogin passes true.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            loginParamsMap.put(Constants.KEY_RESTORE_LANDSCAPE, true);
        }
        loginParamsMap.put(Constants.KEY_SCOPE, qqSdkPermissionString);
        loginParamsMap.put(Constants.KEY_QRCODE, false);
        MSDKLog.d("[ " + loginParams.seqID + " ] Tencent qq login params " + loginParamsMap.toString());
        mTencent.login(activity, mQQLoginListener, loginParamsMap);

        //上报数据
        IT.reportLog(MSDK_QQ_LOGIN_REPORT_TYPE, loginParams.seqID, "{\"method\":\"login\"}");
    }

    @Override
    public boolean isQRCodeLoginPluginEnabled(String seqID) {
        MSDKLog.d("[ " + seqID + " ] isQRCodeLoginPluginEnabled");
        // Always reports the scan-code login plugin as enabled.
        return true;
    }

    @Override
    public void logout(MSDKBaseParams baseParams) {
        // The logout result and the report are sent whether or not mTencent was ever created.
        if (mTencent != null) {
            mTencent.logout(mCurCtx);
        }
        MSDKLog.d("[ " + baseParams.seqID + " ] logout success");

        MSDKRet ret = new MSDKRet(117, 0);
        IT.onPluginRetCallback(108, ret, baseParams.seqID);

        //上报数据
        IT.reportLog(MSDK_QQ_LOGIN_REPORT_TYPE, baseParams.seqID, "{\"method\":\"logout\"}");
    }

    public void qrLogin(MSDKLoginParams loginParams) {
        MSDKLog.d("[ " + loginParams.seqID + " ] methodID : " + loginParams.methodID + ", login with permissions : " + loginParams.permissions + ", extra : " + loginParams.extraJson);
        // Mirrors login, except that it sets the scan flag, puts KEY_FORCE_QR_LOGIN on the
        // activity intent and uses the SDK login overload with the scope string and true.
        this.isQrcodeLogin = true;
        if (mTencent == null) {
            MSDKLog.e("[ " + loginParams.seqID + " ] mTencent is null, initialize failed");

            MSDKLoginRet ret = new MSDKLoginRet(loginParams.methodID, 17, 13, "make sure QQ_APP_ID in 'assets/MSDKConfig.ini'");
            IT.onPluginRetCallback(101, ret, loginParams.seqID);
            return;
        }

        Activity activity = MSDKPlatform.getActivity();

        if (activity == null) {
            MSDKLog.e("[ " + loginParams.seqID + "] must execute MSDKPlatform.initialize() first !!!");

            MSDKLoginRet ret = new MSDKLoginRet(loginParams.methodID, 17, 17, "current activity is null");
            IT.onPluginRetCallback(101, ret, loginParams.seqID);
            return;
        }

        String qqSdkPermissionString = loginParams.permissions;
        if (IT.isEmpty(qqSdkPermissionString)) {
            qqSdkPermissionString = "get_simple_userinfo";
        }
        MSDKLog.d("[ " + loginParams.seqID + " ] QQ qrLogin with QQ permissions : " + qqSdkPermissionString);

        //给 QQ 权限的回调添加回调
        this.setQQLoginCallback(loginParams.seqID);
        mQQLoginListener = null;
        mQQLoginListener = new QQLoginListener(1, loginParams.seqID, loginParams.methodID, 101);
        mTencent.setOpenId("");
        mTencent.setAccessToken("", "0");

        MSDKLog.d("[ " + loginParams.seqID + " ] Tencent qq qrLogin is start ");
        //设置扫码登录标记
        if (activity.getIntent() != null) {
            activity.getIntent().putExtra("KEY_FORCE_QR_LOGIN", true);
        }
        mTencent.login(activity, qqSdkPermissionString, mQQLoginListener, true);

        //上报数据
        IT.reportLog(MSDK_QQ_LOGIN_REPORT_TYPE, loginParams.seqID, "{\"method\":\"qrLogin\"}");
    }

    /**
     * Listener for both login paths; both callers create it with token type 1 and observer ID 101.
     * seqID, methodID and observerID come from QQAgent.QQListener.
     */
    public class QQLoginListener extends QQAgent.QQListener {

        @Override
        public void doReceiveData(JSONObject jsonData) {
            MSDKLog.d("[ " + seqID + " ] doReceiveData");
            try {
                // All four keys are required: getString throws on any missing key, and the catch
                // then sends a 9999 error result to observerID instead of a login result.
                String expires = jsonData.getString("expires_in");
                String token = jsonData.getString("access_token");
                String openID = jsonData.getString("openid");
                String payToken = jsonData.getString("pay_token");
                // The SDK session is updated only when token, expiry and openid are all non-empty,
                // but fillParamsWithAccessToken runs either way. For example, an empty
                // access_token leaves the empty token set in login, yet a result is still sent.
                if (IT.isNonEmpty(token) && IT.isNonEmpty(expires) && IT.isNonEmpty(openID)) {
                    mTencent.setAccessToken(token, expires);
                    mTencent.setOpenId(openID);
                }
                MSDKLog.d("[ " + seqID + " ] expires : " + expires + ", openid : " + openID);
                fillParamsWithAccessToken(methodID, seqID, token, openID, payToken);
            } catch (Exception e) {
                MSDKLog.e("[ " + seqID + " ] get key from json error, message : " + e.getMessage());

                MSDKLoginRet ret = new MSDKLoginRet(methodID, 9999, "QQ login error when get key from doReceiveData jsonData", 11, e.getMessage());
                IT.onPluginRetCallback(observerID, ret, seqID);
            }
        }

        private QQLoginListener(int tokenType, String seqID, int methodID, int observerID) {
            super(tokenType, seqID, methodID, observerID);
        }
    }

    @Override
    public void setCouldCollectSensitiveInfo(boolean couldCollect) {
        MSDKLog.d("QQLogin setCouldCollectSensitiveInfo:" + couldCollect);
        // When collection is allowed, the SDK receives the device model from IT.getModel;
        // otherwise it receives the string disable.
        Tencent.setIsPermissionGranted(couldCollect, couldCollect ? IT.getModel() : "disable");
    }

    @Override
    public void setSensitiveInfo(String jsonString) {
        MSDKLog.d("QQLogin setSensitiveInfo: " + jsonString);
        // Empty input is logged and ignored. Malformed JSON is caught below and only logged.
        if (!IT.isNonEmpty(jsonString)) {
            MSDKLog.d("SensitiveInfo is empty!");
            return;
        }
        try {
            JSONObject sensitiveJson = new JSONObject(jsonString);

            // Only the Model key is used. Its value replaces the model given to the SDK, but only
            // while the global grant allows collection.
            if (sensitiveJson.has("Model")) {
                String model = sensitiveJson.getString("Model");
                // Reads the global grant from MSDKSensitive rather than a parameter, so a model
                // set while collection is off is passed as disable.
                boolean couldCollect = MSDKSensitive.getCouldCollectSensitiveInfo();
                MSDKLog.d("couldCollect: " + couldCollect + ", Set Model to QQ: " + model);
                Tencent.setIsPermissionGranted(couldCollect, couldCollect ? model : "disable");
            }
        } catch (JSONException e) {
            MSDKLog.e("QQLogin setSensitiveInfo error: " + e.getMessage());
        }
    }

}
