package com.tencent.start.sdk.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.qimei.sdk.QimeiSDK;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.start.sdk.BuildConfig;
import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.StartHttpRequestInterface;
import com.tencent.start.sdk.analytics.EventReporter;
import com.tencent.start.sdk.connection.CommandSender;
import com.tencent.start.sdk.connection.PersistentConnection;
import com.tencent.start.sdk.envinfo.CGEnvInfo;
import com.tencent.start.sdk.jni.ResponseStatus;
import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.listener.CGAreaSupportedListener;
import com.tencent.start.sdk.listener.CGAuthorizedResultListener;
import com.tencent.start.sdk.listener.CGBlackListListener;
import com.tencent.start.sdk.listener.CGCouponListListener;
import com.tencent.start.sdk.listener.CGGameListResultListener;
import com.tencent.start.sdk.listener.CGGameMaintainStatusListener;
import com.tencent.start.sdk.listener.CGGameRecoverStatusListener;
import com.tencent.start.sdk.listener.CGGameStatusListener;
import com.tencent.start.sdk.listener.CGHttpRequestListener;
import com.tencent.start.sdk.listener.CGInitParam;
import com.tencent.start.sdk.listener.CGInitResultListener;
import com.tencent.start.sdk.listener.CGPayChannelConfigListener;
import com.tencent.start.sdk.listener.CGPopupWindowButtonClickCallbackListener;
import com.tencent.start.sdk.listener.CGPopupWindowListener;
import com.tencent.start.sdk.listener.CGRequestMbUrlListener;
import com.tencent.start.sdk.listener.CGServiceStatusListener;
import com.tencent.start.sdk.listener.CGStartChildProtectListener;
import com.tencent.start.sdk.listener.CGStartFeedbackUrlListener;
import com.tencent.start.sdk.listener.CGStartGameParam;
import com.tencent.start.sdk.listener.CGStartInternalMessageListener;
import com.tencent.start.sdk.listener.CGStartLoginQRCodeListener;
import com.tencent.start.sdk.listener.CGStartMiniProgramQrCodeListener;
import com.tencent.start.sdk.listener.CGStartPersistentConnectionServiceListener;
import com.tencent.start.sdk.listener.CGStartProductListListener;
import com.tencent.start.sdk.listener.CGStartRedirectUrlListener;
import com.tencent.start.sdk.listener.CGStartTempTokenListener;
import com.tencent.start.sdk.listener.CGStartUserConsumeListListener;
import com.tencent.start.sdk.listener.CGStartUserDialogListListener;
import com.tencent.start.sdk.listener.CGStartUserInfoListener;
import com.tencent.start.sdk.listener.CGStartUserPresentActivityTimeListener;
import com.tencent.start.sdk.listener.CGStartUserTimeInfoListener;
import com.tencent.start.sdk.listener.CGStartUserTimeListListener;
import com.tencent.start.sdk.listener.CGStartUserVipInfoListener;
import com.tencent.start.sdk.listener.CGTouristAuthorizedResultListener;
import com.tencent.start.sdk.listener.CGVerifyMbaSigListener;
import com.tencent.start.sdk.listener.CGZoneListResultListener;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.utils.BuglyUtils;
import com.tencent.start.sdk.util.NullChecks;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云游戏服务入口
 */
public class StartSdk {
    /**
     * Set only by init3, before any step that can fail; read later by the Bugly calls, by
     * gameManagerWrapper.init in startGame and by recordLaunchGameId, which skips its preference
     * write while this is still null.
     */
    public Context context;
    //游戏托管类
    @Nullable
    public GameManagerWrapper gameManagerWrapper;
    //本地socket通信类
    @Nullable
    public CommandSender localSocket;
    //长连接托管类
    @Nullable
    public PersistentConnection persistentConnection;
    /**
     * 当前状态
     * 0:未初始化，1:已经初始化，2：已经开始游戏，3：已经停止游戏
     */
    public int state = 0;
    // 支付渠道
    public String payChannel = "mobile_sdk";
    /**
     * 当前SDK的版本号
     */
    public String sdkVersion = "";

    /**
     * 获取云游戏服务实例
     * @return 云游戏实例
     */
    public static StartSdk getInstance() { return StartSdk.SingletonHolder.getInstance();}

    /**
     * 初始化接口
     * @param cgInitParam SDK初始化参数
     * @param cgInitResultListener  SDK初始化结果回调
     */
    public void init3(@NonNull Context context, @NonNull CGInitParam cgInitParam, @NonNull CGInitResultListener cgInitResultListener) {
        // Local outcome code: 0 success, 1 local socket failed, 2 native init failed, 3 native
        // version check failed. The value drives the 25000 report, the success-or-cleanup choice
        // at the end and nothing else.
        int result = 0;
        // Any non-zero state, including 3 after stopGame, counts as already initialised, so a
        // repeated call reports success at once, ignores the new parameters and sends no 25000
        // event; unInit must run first to apply different parameters.
        if (state != 0) {
            // 已经初始化就可以直接返回来
            CGLogger.cglogi("start sdk already init.");
            cgInitResultListener.onSuccess();
            return;
        }

        // Stored before anything can fail, so the context stays set even when init ends with an
        // error and state remains 0.
        this.context = context;
        // The caller's value replaces the "mobile_sdk" default unconditionally, whatever the init
        // parameters hold.
        payChannel = cgInitParam.getPayChannel();
        //设置游戏模块的一些初始化环境变量
        CGEnvInfo.getInstance().init(context, cgInitParam.getEnvType(), cgInitParam.getSupplyId(),
                payChannel, cgInitParam.getAuthInfo(), cgInitParam.getDeviceId(),
                cgInitParam.getDeviceType(), cgInitParam.getSource(), cgInitParam.getClientType(), cgInitParam.getAppVersion());
        // CGEnvInfo is filled first because nativeInitWrapper further down reads its temp
        // directory, and the logger output here already runs with that environment in place.
        CGLogger.cglogi("start sdk init. cgInitParam="+cgInitParam);

        //初始化bugly
        BuglyUtils.putUserData(context, "StartSDKVersion", this.getSdkVersion());
        // The SDK version comes from getSdkVersion, which asks the native layer on first use and
        // caches the answer in sdkVersion, so this call also primes that cache.
        BuglyUtils.putUserData(context, "StartAppVersion", cgInitParam.getAppVersion());
        BuglyUtils.putUserData(context, "StartDeviceId", cgInitParam.getDeviceId());

        // 初始化埋点上报
        BeaconConfig.Builder beaconBuilder = BeaconConfig.builder();
        // envParams is an optional JSON string; when it is empty the Beacon builder keeps its
        // default hosts and no JSON is parsed at all.
        try {

            // 解析初始化参数中的域名相关参数
            if (!TextUtils.isEmpty(cgInitParam.getEnvParams())) {
                // All keys share one try block and get throws JSONException for an absent name, so
                // the first missing key stops the rest; for example, an object without the
                // upload-host key leaves the config host and Qimei domain unset as well, and init
                // simply carries on after logging.
                JSONObject envParamJson = new JSONObject(cgInitParam.getEnvParams());
                String uploadHost = (String) envParamJson.get("key_beacon_upload_host");
                // An empty host counts as absent and never overrides the builder default; the same
                // rule applies to the config host below.
                if (!TextUtils.isEmpty(uploadHost)) {
                    beaconBuilder.setUploadHost(uploadHost);
                }
                String configHost = (String) envParamJson.get("key_beacon_config_host");
                if (!TextUtils.isEmpty(configHost)) {
                    beaconBuilder.setConfigHost(configHost);
                }
                String qimeiHost = (String) envParamJson.get("https://snowflake.qq.com");
                if (!TextUtils.isEmpty(qimeiHost)) {
                    QimeiSDK.getInstance("YOUR_QIMEI_APP_KEY").getStrategy().setReportDomain(qimeiHost + "/ola");
                }
            }
        } catch (JSONException e) {
            CGLogger.cgloge(e.toString());
        }
        // 未提供设备ID时，由SDK自行初始化Qimei
        if (TextUtils.isEmpty(cgInitParam.getDeviceId())) {
            // Beacon is told not to start Qimei, and the SDK starts it here instead with logging
            // enabled only when IS_RELEASE_BUILD is false; with a device ID supplied this block is
            // skipped and the builder flag is left as it was.
            beaconBuilder.setNeedInitQimei(false);
            QimeiSDK.getInstance("YOUR_QIMEI_APP_KEY").setLogAble(!BuildConfig.IS_RELEASE_BUILD);
            QimeiSDK.getInstance("YOUR_QIMEI_APP_KEY").init(context);
        }
        // Beacon logging follows the same release-build rule as Qimei logging and is set before
        // start is called.
        BeaconReport.getInstance().setLogAble(!BuildConfig.IS_RELEASE_BUILD);
        //初始化beacon
        BeaconReport.getInstance().start(context, "YOUR_QIMEI_APP_KEY", beaconBuilder.build());
        //业务相关的日志，由beacon上报
        BeaconReport.getInstance().setAppVersion(cgInitParam.getAppVersion());
        //模块以及相关底层SDK初始化
        RepidaSDK.initSDKBaseInfo(context);

        //初始化本地socket连接，连接Start进程中的模块
        if (localSocket == null) {
            // The socket object persists across calls and is created only when absent, which is
            // the case on first init and after a failed init or unInit set it to null.
            localSocket = new CommandSender();
        }

        // A false result from init is reported with fixed values module 6, code 50001, sub code 0,
        // and the native layer is never initialised on this path.
        if (!localSocket.init()) {
            CGLogger.cgerror(6, 50001, 0, "local socket init failed");
            cgInitResultListener.onError(6, 50001, 0);
            result = 1;
        } else {
            //初始化C层
            String initResultInfo = StartNativeManager.nativeInitWrapper(
                    CGEnvInfo.getInstance().getTempDirectory(),
                    cgInitParam.getClientType(),
                    cgInitParam.getEnvType(),
                    cgInitParam.getEnvParams(),
                    cgInitParam.getHttpSolution());
            // ResponseStatus reads the error code, module and sub code from the JSON string the
            // native layer returns; a non-zero error code means the step failed.
            ResponseStatus startSdkInitStatus = new ResponseStatus(initResultInfo);
            if (startSdkInitStatus.getErrorCode() != 0) {
                CGLogger.cgloge(
                        "init failed. error="+startSdkInitStatus.getErrorCode()+", subCode="+startSdkInitStatus.getSubCode());
                // Unlike the socket failure, the module and codes here come straight from the
                // native reply.
                cgInitResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode());
                result = 2;
            } else {
                //检查start模块的版本是否满足要求.
                String versionInfo = StartNativeManager.nativeCheckVersion();
                // Runs only after native init succeeded, asking the native layer whether the
                // installed start module meets the version this SDK needs.
                ResponseStatus versionCheckStatus = new ResponseStatus(versionInfo);
                if (versionCheckStatus.getErrorCode() != 0) {
                    CGLogger.cgloge(
                            "checkversion failed. error=" + versionCheckStatus.getErrorCode() + ", subCode="+ versionCheckStatus.getSubCode());
                    cgInitResultListener.onError(versionCheckStatus.getModule(), versionCheckStatus.getErrorCode(), versionCheckStatus.getSubCode());
                    result = 3;
                } else {
                    // The only place state becomes 1; every failure path leaves it at 0 so
                    // isInitialized stays false and a later init3 runs the full sequence again.
                    state = 1;
                }
            }
        }

        //上报初始化的结果
        EventReporter.reportCommonEvent(25000, result, "start sdk init", result == 0?"success":"fail");
        // Logged after the 25000 report, which carries the result code as its sub code and
        // "success" only for 0.
        CGLogger.cglogi("start sdk init.result="+result+", this="+this.toString()+
                            ", start sdk version="+getSdkVersion()+", pay channle="+payChannel);
        // On success the listener hears onSuccess after the report; on failure it already got
        // onError inside the branch that failed, so here only the socket is torn down and nulled,
        // letting the next init3 build a fresh CommandSender.
        if (result == 0) { //初始化成功
            cgInitResultListener.onSuccess();
        } else {
            if (localSocket != null) {
                localSocket.disconnect();
                localSocket.release();
                localSocket = null;
            }
        }
    }

    /**
     * 使用QQ登录态进行登录
     * @param qqOpenId OpenId
     * @param qqCode QQ登录态
     * @param authorizedResultListener 登录结果回调
     */
    public void authByQQCode(@NonNull String qqOpenId, @NonNull String qqCode, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Blocks on the native request and receives one JSON string that holds both the status
        // and, on success, the account fields read below.
        String authResponse = StartNativeManager.nativeRequestAuthByQQCode(qqOpenId, qqCode);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        // On a non-zero code the native module, code, sub code and extra string go to the listener
        // unchanged and no fields are parsed.
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                // The same reply string is parsed again as a full object; get throws JSONException
                // for an absent key and getInt for a value that cannot be read as a number, and
                // both end in the catch.
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                // The user ID is attached to Bugly crash data before the listener runs, so
                // anything reported from inside the callback already carries it.
                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50003, 0, "auth result parse failed.e=" + e);
                // The 25002 event below uses the native error code, which is 0 on this path, so
                // the report records this call as a success although the listener receives
                // onError.
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25002, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 强制使用start登录态进行登录
     * @param startOpenId OpenId
     * @param startCode start登录态
     * @param authorizedResultListener 登录结果回调
     */
    public void authByStartCode(@NonNull String startOpenId, @NonNull String startCode, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Same flow as authByQQCode through the start-code native call, except that parse failures
        // use 50030 and no event is reported afterwards.
        String authResponse = StartNativeManager.nativeRequestAuthByStartCode(startOpenId, startCode);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                // The parsed user ID, not the startOpenId argument, is what goes to Bugly and to
                // the listener.
                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50030, 0, "token info parse failed.e=" + e);
                authorizedResultListener.onError(6, 50030, 0, "");
            }
        }
    }

    /**
     * 使用微信登录态进行登录
     * @param wxAppId 微信AppId
     * @param wxCode 微信登录态
     * @param authorizedResultListener 登录结果回调
     */
    public void authByWXCode(@NonNull String wxAppId, @NonNull String wxCode, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Matches authByQQCode apart from the native call, which takes the WeChat app ID; both
        // share the 25002 event code.
        String authResponse = StartNativeManager.nativeRequestAuthByWXCode(wxAppId, wxCode);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50003, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25002, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用微信或QQ登录态进行登录
     * @param openId OpenId
     * @param code 微信或QQ登录态
     * @param authorizedResultListener 登录结果回调
     */
    public void authByOpenId(@NonNull String openId, @NonNull String code, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Same reply layout as the other logins; this method and the game-ID and third-party
        // variants report under 25001 instead of 25002.
        String authResponse = StartNativeManager.nativeRequestAuthByOpenId(openId, code);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                // Named retOpenId so the value from the reply does not shadow the openId
                // parameter; the listener receives the reply's value.
                String retOpenId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, retOpenId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50002, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25001, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用OpenId和游戏ID进行登录
     * @param openId OpenId
     * @param code 登录态
     * @param gameId 游戏ID
     * @param authorizedResultListener 登录结果回调
     */
    public void authByOpenIdGameId(@NonNull String openId, @NonNull String code, @NonNull String gameId, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Adds the game ID to the native request; parsing, error codes and the 25001 event match
        // authByOpenId.
        String authResponse = StartNativeManager.nativeRequestAuthByOpenIdGameId(openId, code, gameId);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String retOpenId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, retOpenId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50002, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25001, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用游客授权码进行登录
     * @param code 游客授权码
     * @param bindStartCode 待绑定StartCode值
     * @param authorizedResultListener 登录结果回调
     */
    public void authByTourist(@NonNull String code, @NonNull String bindStartCode, @NonNull CGTouristAuthorizedResultListener authorizedResultListener) {
        // Uses the tourist listener, whose onError takes no extra string and whose onSuccess omits
        // vipFlag; vipFlag is still read below, so a reply without it fails with 50009.
        String authResponse = StartNativeManager.nativeRequestAuthByTourist(code, bindStartCode);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                // Argument order differs from the other login callbacks: openId first, then
                // userId, token, userType and openType.
                authorizedResultListener.onSuccess(openId, userId, startToken, userType, openType);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50009, 0, "token info parse failed.e=" + e);
                authorizedResultListener.onError(6, 50009, 0);
            }
        }
    }

    /**
     * 使用第三方OpenId登录
     * @param openId 第三方OpenId
     * @param channel 渠道
     * @param appId 第三方AppId
     * @param token 第三方token
     * @param flag 渠道标识
     * @param authorizedResultListener 登录结果回调
     */
    public void authBy3rdOpenIdGameId(@NonNull String openId, @NonNull String channel, @NonNull String appId,
                                      @NonNull String token, @NonNull String flag, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // All five third-party values go to the native call in the order given; the reply is read
        // like the other logins and reported under 25001.
        String authResponse = StartNativeManager.nativeRequestAuthBy3rdOpenIdGameId(openId, channel, appId, token, flag);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String retOpenId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, retOpenId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50002, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25001, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用用户名和密码登录
     * @param userId 用户名
     * @param pwd 密码
     * @param code 验证码
     * @param authorizedResultListener 登录结果回调
     */
    public void authByPassword(@NonNull String userId, @NonNull String pwd, @NonNull String code, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // The parsed ID is kept in retUserId so it does not shadow the userId parameter; parse
        // failures use 50023 and the event code is 25009.
        String authResponse = StartNativeManager.nativeRequestAuthByPassword(userId, pwd, code);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String retUserId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", retUserId);
                authorizedResultListener.onSuccess(retUserId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50023, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50023, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25009, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用授权码登录
     * @param authcode 授权码
     * @param authorizedResultListener 登录结果回调
     */
    public void authByAuthCode(@NonNull String authcode, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Same reply layout, error handling and 25002 event as authByQQCode, with only the
        // authorisation code sent.
        String authResponse = StartNativeManager.nativeRequestAuthByAuthCode(authcode);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50003, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25002, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 登录IDIP
     * @param userId 用户ID
     * @param appId AppID
     * @param areaId 区域ID
     * @param accessToken 认证Token
     * @param authorizedResultListener 登录结果回调
     */
    public void authByIdip(@NonNull String userId, @NonNull String appId, @NonNull String areaId, @NonNull String accessToken, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // Four IDIP values go to the native call; the reply shape and error codes match
        // authByQQCode but the event code is 25003.
        String authResponse = StartNativeManager.nativeRequestAuthByIdip(userId, appId, areaId, accessToken);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userIdi = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userIdi);
                authorizedResultListener.onSuccess(userIdi, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50003, 0, "auth result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50002, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25003, startSdkInitStatus.getErrorCode(), "start auth", startSdkInitStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 请求tmptoken
     * @param type 登录方式
     * @param tmptokenParams 参数
     * @param tempTokenListener 请求回调
     */
    public void requestTempToken(int type, @NonNull String tmptokenParams, @NonNull CGStartTempTokenListener tempTokenListener) {
        // type selects the login method on the native side and tmptokenParams is passed through as
        // given; the outcome is reported under 25008 after either branch.
        String response = StartNativeManager.nativeRequestTempTokenByCode(type, tmptokenParams);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            tempTokenListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // tempToken must be a string and expire a number or numeric text; either one
                // absent gives 50022.
                String tempToken = (String)jsonObject.get("tempToken");
                int expire = jsonObject.getInt("expire");
                tempTokenListener.onSuccess(tempToken, expire);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50022, 0, "temptoken result parse failed.e=" + e);
                tempTokenListener.onError(6, 50022, 0);
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25008, responseStatus.getErrorCode(), "temp token", responseStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 使用Token登录
     * @param token 授权码
     * @param authorizedResultListener 登录结果回调
     */
    public void authByToken(@NonNull String token, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // No event is reported for this login path; parse failures use 50009 with an empty extra
        // string.
        String authResponse = StartNativeManager.nativeRequestAuthByToken(token);
        ResponseStatus startSdkInitStatus = new ResponseStatus(authResponse);
        if (startSdkInitStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(startSdkInitStatus.getModule(), startSdkInitStatus.getErrorCode(), startSdkInitStatus.getSubCode(), startSdkInitStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId);
                authorizedResultListener.onSuccess(userId, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50009, 0, "token info parse failed.e=" + e);
                authorizedResultListener.onError(6, 50009, 0, "");
            }
        }
    }

    /**
     * 使用账号回流登录
     * @param userId 用户ID
     * @param recallType 回流类型
     * @param authorizedResultListener 登录结果回调
     */
    public void requestAccountRecall(@NonNull String userId, int recallType, @NonNull CGAuthorizedResultListener authorizedResultListener) {
        // recallType is forwarded unchanged; success yields the same six account values as a
        // normal login, and the outcome is reported under 25010.
        String authResponse = StartNativeManager.nativeRequestAccountRecall(userId, recallType);
        ResponseStatus responseStatus = new ResponseStatus(authResponse);
        if (responseStatus.getErrorCode() != 0) {
            authorizedResultListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode(), responseStatus.getExtra());
        } else {
            //将授权信息保存到本地内存中
            try {
                JSONObject jsonObject = new JSONObject(authResponse);
                String userId1 = (String)jsonObject.get("userId");
                String startToken = (String)jsonObject.get("startToken");
                int userType = jsonObject.getInt("userType");
                int openType = jsonObject.getInt("openType");
                int vipFlag = jsonObject.getInt("vipFlag");
                String openId = (String)jsonObject.get("openId");


                BuglyUtils.putUserData(context, "StartUserId", userId1);
                authorizedResultListener.onSuccess(userId1, startToken, userType, openType, vipFlag, openId);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50032, 0, "recall result parse failed.e=" + e);
                authorizedResultListener.onError(6, 50032, 0, "");
            }
        }

        //上报事件
        EventReporter.reportCommonEvent(25010, responseStatus.getErrorCode(), "start account recall", responseStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 请求Mb链接
     * @param msUrlListener 请求结果回调
     */
    public void requestMbUrl(@NonNull String openId, @NonNull String accessToken, @NonNull String visitType, @NonNull CGRequestMbUrlListener msUrlListener) {
        // Only the url field is read from a successful reply, and a reply without it gives 50035;
        // no event is reported.
        String response = StartNativeManager.nativeRequestMbUrl(openId, accessToken, visitType);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            msUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String url = (String)jsonObject.get("url");
                msUrlListener.onSuccess(url);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50035, 0, "request mba url parse failed.e=" + e);
                msUrlListener.onError(6, 50035, 0);
            }
        }
    }

    /**
     * 验证Mba签名
     * @param msSigListener 验证签名结果回调
     */
    public void verifyMbaSig(@NonNull String userId, @NonNull String accessToken, @NonNull String sig,
                                      @NonNull CGVerifyMbaSigListener msSigListener) {
        // A zero error code is enough for success, so nothing is parsed and there is no local
        // error code.
        String response = StartNativeManager.nativeVerifyMbaSig(userId, accessToken, sig);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            msSigListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            msSigListener.onSuccess();
        }
    }

    /**
     * 生成start场景内参二维码
     * @param openId 用户ID
     * @param silence 是否沉默模式
     * @param requestDataBlock 透传数据
     * @param path 拉起的内部路径
     * @param launchScene 拉起START场景
     * @param listener 生成二维码结果回调
     */
    public void getMiniProgramQrCode(@NonNull String openId, int silence, @NonNull String requestDataBlock,
                                                   @NonNull String path, @NonNull String launchScene, CGStartMiniProgramQrCodeListener listener) {
        // silence is forwarded as an int; the listener receives the expiry and the QR payload
        // string exactly as the reply holds them.
        String response = StartNativeManager.nativeGetMiniProgramQrCode(openId, silence, requestDataBlock, path, launchScene);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            listener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getInt accepts a number or numeric text, while getString turns any value into
                // text; a missing field of either kind gives 50020.
                int miniProgramExpire = jsonObject.getInt("mini_program_expire");
                String miniProgramQr = jsonObject.getString("mini_program_qr");
                listener.onSuccess(miniProgramExpire, miniProgramQr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50020, 0, "get mini program qr code failed. e="+e);
                listener.onError(6, 50020, 0);
            }
        }
    }

    /**
     * 获取用户信息
     * @param userId 用户ID
     * @param startUserInfoListener 获取用户信息结果回调
     */
    public void getUserInfo(@NonNull String userId, @NonNull CGStartUserInfoListener startUserInfoListener) {
        // false asks the shared native call for basic user info; getUserVipInfo makes the same
        // call with true.
        String response = StartNativeManager.nativeGetStartUserInfo(userId,false);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserInfoListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // userInfo is handed on as an unparsed string, so the reply must store it as a
                // string value rather than a nested object.
                String userInfoStr = (String)jsonObject.get("userInfo");
                startUserInfoListener.onSuccess(userInfoStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50008, 0, "user info parse failed.e=" + e);
                startUserInfoListener.onError(6, 50008, 0);
            }
        }
    }



    /**
     * 获取用户的VIP信息
     * @param userId 用户ID
     * @param startUserVipInfoListener 获取用户VIP信息结果回调
     */
    public void getUserVipInfo(@NonNull String userId, @NonNull CGStartUserVipInfoListener startUserVipInfoListener)
    {
        // Same native request as getUserInfo with the VIP flag set; both use 50008 for parse
        // failures.
        String response = StartNativeManager.nativeGetStartUserInfo(userId,true);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserVipInfoListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String userInfoStr = (String)jsonObject.get("userInfo");
                startUserVipInfoListener.onSuccess(userInfoStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50008, 0, "user vip info parse failed.e=" + e);
                startUserVipInfoListener.onError(6, 50008, 0);
            }
        }
    }

    /**
     * 获取用户时长列表
     * @param userId 用户ID
     * @param startUserTimeListListener 获取列表结果回调
     */
    public void getUserTimeList(@NonNull String userId, @NonNull CGStartUserTimeListListener startUserTimeListListener)
    {
        // userTimeList is passed on as a raw string; a reply without it gives 50011.
        String response = StartNativeManager.nativeGetStartUserTimeList(userId);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserTimeListListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String userInfoStr = (String)jsonObject.get("userTimeList");
                startUserTimeListListener.onSuccess(userInfoStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50011, 0, "user remain time info parse failed.e=" + e);
                startUserTimeListListener.onError(6, 50011, 0);
            }
        }
    }



    /**
     * 获取用户时长信息
     * @param userId 用户ID
     * @param startUserTimeInfoListener 获取时长信息结果回调
     */
    public void getUserTimeInfo(@NonNull String userId, @NonNull CGStartUserTimeInfoListener startUserTimeInfoListener) {
        // userTimeInfo is passed on as a raw string; a reply without it gives 50015.
        String response = StartNativeManager.nativeGetStartUserTimeInfo(userId);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserTimeInfoListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String userInfoStr = (String)jsonObject.get("userTimeInfo");
                startUserTimeInfoListener.onSuccess(userInfoStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50015, 0, "user remain time info parse failed.e=" + e);
                startUserTimeInfoListener.onError(6, 50015, 0);
            }
        }
    }

    /**
     * 获取用户消费的游戏列表
     * @param userId 用户ID
     * @param startUserConsumeListListener 获取消费列表回调
     */
    public void getUserConsumeList(@NonNull String userId, @NonNull CGStartUserConsumeListListener startUserConsumeListListener)
    {
        // userConsumeList is passed on as a raw string; a reply without it gives 50016.
        String response = StartNativeManager.nativeGetStartUserConsumeList(userId);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserConsumeListListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String userInfoStr = (String)jsonObject.get("userConsumeList");
                startUserConsumeListListener.onSuccess(userInfoStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50016, 0, "user consume list parse failed.e=" + e);
                startUserConsumeListListener.onError(6, 50016, 0);
            }
        }
    }


    /**
     * 获取用户的赠送时长的活动时间信息
     * @param userId 用户ID
     * @param startUserPresentActivityTimeListener 获取赠送时长活动信息回调
     */
    public void getUserPresentActivityTime(@NonNull String userId, @NonNull CGStartUserPresentActivityTimeListener startUserPresentActivityTimeListener) {

        // Three fields are required: activityCode as a number, picUrl and tips as text; any one
        // absent gives 50017.
        String response = StartNativeManager.nativeGetStartUserPresentActivityTime(userId);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            startUserPresentActivityTimeListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        }else{
            try {
                JSONObject jsonObject = new JSONObject(response);
                int activityCode = jsonObject.getInt("activityCode");
                String picUrl = jsonObject.getString("picUrl");
                String tips = jsonObject.getString("tips");
                startUserPresentActivityTimeListener.onSuccess(activityCode, picUrl, tips);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50017, 0, "user consume list parse failed.e=" + e);
                startUserPresentActivityTimeListener.onError(6, 50017, 0);
            }
        }
    }


    /**
     * 查询游戏列表
     * @param openId 用户ID
     * @param token 用户token
     * @param devId 设备ID
     * @param supplyId 供应商ID
     * @param gameIdList 游戏ID列表
     * @param gameListResultListener 游戏列表查询结果回调
     */
    public void requestMyGameList(@NonNull String openId, @NonNull String token, @NonNull String devId, @NonNull String supplyId, @Nullable List<String> gameIdList, @NonNull CGGameListResultListener gameListResultListener) { //游戏列表查询
        // The ID list is serialised to a JSON array string for the native call, so a null list
        // becomes [].
        JSONArray jsonArray = new JSONArray(gameIdList);
        String response = StartNativeManager.nativeRequestMyGameList(openId, token, devId, supplyId, jsonArray.toString());
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            gameListResultListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // gameList is returned as a raw string for the caller to parse; 50005 if it is
                // absent.
                String gameListStr = (String)jsonObject.get("gameList");
                gameListResultListener.onSuccess(gameListStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50005, 0, "game list parse failed.e=" + e);
                gameListResultListener.onError(6, 50005, 0);
            }
        }
    }

    /**
     * Older form without a token; the native boolean goes straight to onSuccess and onError is
     * never called.
     */
    @Deprecated
    public void checkCanReconnect(@NonNull String openId, @NonNull String gameId, @NonNull CGGameRecoverStatusListener cgGameRecoverStatusListener) {
        boolean result = StartNativeManager.nativeCheckIfCanReconnect(openId, gameId);
        cgGameRecoverStatusListener.onSuccess(result);
    }

    /**
     * 检查是否可以重连
     * @param openId 用户ID
     * @param token 用户token
     * @param gameId 游戏ID
     * @param cgGameRecoverStatusListener 检查重连结果回调
     */
    public void checkCanReconnectEx(@NonNull String openId, @NonNull String token, @NonNull String gameId, @NonNull CGGameRecoverStatusListener cgGameRecoverStatusListener) {
        // The listener only ever receives onSuccess with the native boolean, so false is the sole
        // negative outcome and there is no error callback.
        boolean result = StartNativeManager.nativeCheckIfCanReconnectEx(openId, token, gameId);
        cgGameRecoverStatusListener.onSuccess(result);
    }

    /**
     * 检查云游戏服务状态
     * @param supplyId 供应商ID
     * @param cgServiceStatusListener 检查服务状态结果回调
     */
    public void checkZennoRioService(@Nullable String supplyId, @NonNull CGServiceStatusListener cgServiceStatusListener) {
        // supplyId may be null and is forwarded as is to the native availability check.
        String result = StartNativeManager.nativeCheckZennoRioServiceAvailable(supplyId);
        ResponseStatus responseStatus = new ResponseStatus(result);

        if (responseStatus.getErrorCode() != 0) {
            cgServiceStatusListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            // 服务检测正确，返回服务检测结果并上报
            try {
                // serviceStatus is itself a JSON string inside the reply and is parsed a second
                // time; all nine of its fields must be present or the call fails with 50006.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject serviceStatus = new JSONObject(jsonObject.getString("serviceStatus"));
                boolean isServiceAvailable = serviceStatus.getBoolean("global_enabled");
                int service_real_status = serviceStatus.getInt("global_real_status");
                long service_online_time = serviceStatus.getLong("global_online_time");
                long service_offline_time = serviceStatus.getLong("global_offline_time");
                boolean isGameAvailable = serviceStatus.getBoolean("game_enabled");
                int game_real_status = serviceStatus.getInt("game_real_status");
                long game_online_time = serviceStatus.getLong("game_online_time");
                long game_offline_time = serviceStatus.getLong("game_offline_time");
                long current_time = serviceStatus.getLong("server_time");
                // The listener receives the values in a fixed order: global flag, status, online
                // and offline times, then the game's flag, status, online and offline times, then
                // server time.
                cgServiceStatusListener.onSuccess(isServiceAvailable, service_real_status, service_online_time, service_offline_time,
                        isGameAvailable, game_real_status, game_online_time, game_offline_time, current_time);
                // Reporting needs both flags: global_enabled true with game_enabled false gives
                // sub code 0 and "not available", and only true with true gives 1.
                int isAvailable =  isServiceAvailable && isGameAvailable ? 1 : 0; //1表示服务可用，0表示服务不可用
                String availableStr = isServiceAvailable && isGameAvailable ? "available" : "not available";
                EventReporter.reportCommonEvent(25007, isAvailable, "start cloud game service status", availableStr);
            } catch (JSONException e) {
                // Whichever branch ran, the 25006 event follows with the native error code; 25007
                // is sent only when parsing succeeded.
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50006, 0, "game service parse failed.e=" + e);
                cgServiceStatusListener.onError(6, 50006, 0);
            }
        }
        //上报事件
        EventReporter.reportCommonEvent(25006, responseStatus.getErrorCode(), "start check cloud game service", responseStatus.getErrorCode() == 0?"success":"fail");
    }

    /**
     * 获取游戏维护状态
     * @param gameIdList 游戏ID列表
     * @param gameMaintainStatusListener 获取维护状态回调
     */
    public void getGameMaintainStatus(@Nullable List<String> gameIdList, @NonNull CGGameMaintainStatusListener gameMaintainStatusListener) {
        // The request body is an object, so with a null list it stays {} and the native side
        // receives no game_ids key.
        JSONObject jsonObject = new JSONObject();

        if (gameIdList != null) {
            // For example a list of "g1" and "g2" becomes {"game_ids":["g1","g2"]}.
            JSONArray jsonArray = new JSONArray(gameIdList);
            try {
                jsonObject.put("game_ids", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String result = StartNativeManager.nativeRequestGameStatus(jsonObject.toString());
        ResponseStatus responseStatus = new ResponseStatus(result);
        if (responseStatus.getErrorCode() != 0) {
            // Like the other queries, a native error is passed to the listener.
            gameMaintainStatusListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
            return;
        }

        try {
            // gameStatus arrives as a JSON string that wraps a data object holding a game array
            // and a global object, so it is parsed again before reading those.
            JSONObject recResult = new JSONObject(result);
            String gameStatus = (String)recResult.get("gameStatus");
            JSONObject gameObj = new JSONObject(gameStatus);
            JSONObject dataObj = gameObj.getJSONObject("data");
            JSONArray gameList = dataObj.getJSONArray("game");

            // The listener gets a newly built camelCase object rather than the native layout.
            JSONObject resultObj = new JSONObject();
            // get game list status
            JSONArray gameStatusList = new JSONArray();
            // Each game entry maps game_id, real_status, online_time and offline_time; real_status
            // must be numeric, the others are read as text.
            for (int i = 0; i < gameList.length(); i++) {
                JSONObject game = gameList.getJSONObject(i);

                JSONObject eachGame = new JSONObject();
                eachGame.put("gameId", game.getString("game_id"));
                eachGame.put("gameStatus", game.getInt("real_status"));
                eachGame.put("onlineTime", game.getString("online_time"));
                eachGame.put("offlineTime", game.getString("offline_time"));

                gameStatusList.put(eachGame);
            }
            resultObj.put("data", gameStatusList);
            // get service status
            JSONObject global = dataObj.getJSONObject("global");
            // All global fields go through getString, so a boolean or numeric value reaches the
            // listener as text, e.g. true becomes "true"; mts is exposed as serverTime.
            resultObj.put("serviceAvailable", global.getString("enable"));
            resultObj.put("serviceStatus", global.getString("real_status"));
            resultObj.put("serviceOnlineTime", global.getString("online_time"));
            resultObj.put("serviceOfflineTime", global.getString("offline_time"));
            resultObj.put("serverTime", global.getString("mts"));

            // notify upper layer
            gameMaintainStatusListener.onSuccess(resultObj.toString());
        } catch (JSONException e) {
            BuglyUtils.postCatchedException(e);
        }
    }

    /**
     * 查询区域支持状态
     * @param cgAreaSupportedListener 查询区域支持结果回调
     */
    public void checkAreaSupported(@NonNull CGAreaSupportedListener cgAreaSupportedListener) { //区域支持检测
        // The result string holds the status and, on success, an availableStatus field.
        String result = StartNativeManager.nativeCheckCurrentAreaSupported();
        ResponseStatus responseStatus = new ResponseStatus(result);
        if (responseStatus.getErrorCode() != 0) {
            cgAreaSupportedListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                //区域检测正确，返回区域检测结果
                JSONObject jsonObject = new JSONObject(result);

                // availableStatus is a nested JSON string whose boolean available field decides
                // the answer.
                JSONObject areaObject = new JSONObject(jsonObject.getString("availableStatus"));
                boolean isAreaAvailable = areaObject.getBoolean("available");
                int isAvailable =  isAreaAvailable ? 1 : 0; //1表示服务可用，0表示服务不可用
                String  availableStr = isAreaAvailable ? "available" : "not available";
                // The 25005 event goes out before the listener is called, with sub code 1 for
                // available and 0 otherwise; 25004 follows after either branch.
                EventReporter.reportCommonEvent(25005, isAvailable, "start area status", availableStr);
                cgAreaSupportedListener.onSuccess(isAreaAvailable);

            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50007, 0, "area supported parse failed.e=" + e);
                cgAreaSupportedListener.onError(6, 50007, 0);
            }
        }
        //上报事件
        EventReporter.reportCommonEvent(25004, responseStatus.getErrorCode(), "start area check", responseStatus.getErrorCode() == 0?"success":"fail");
    }

    /*
     * 黑名单检查
     */
    public void checkHardware(@NonNull Context context, @NonNull CGBlackListListener cgBlackListListener) {
        // Before a successful init3 the check is skipped and the listener is never called.
        if (state == 0) {
            CGLogger.cgloge("check hardware when invalid sdk state.");
            return;
        }
        // The performance test uses the context passed here, not the one stored by init3.
        PerformanceTester.runPerformanceTest(context, cgBlackListListener);
    }

    /**
     * Returns false before init or when no local socket exists; otherwise returns true after
     * either resuming a running session or asking a new wrapper to reconnect or start.
     */
    public boolean startGame(@NonNull CGStartGameParam cgStartGameParam, @NonNull CGGameStatusListener gameStatusListener) { // 开始游戏
        // state 0 covers both a never-initialised SDK and one after unInit.
        if (state == 0) {
            CGLogger.cgloge("start game when state is error.");
            return false;
        }
        CGLogger.cglogi("start game enter. gameManagerWrapper="+gameManagerWrapper+", state="+state);
        // The game ID is published to the event looper before any other step, so it changes even
        // when this call later returns false.
        StartEventLooper.gameId = cgStartGameParam.getGameId();
        // Only a wrapper in state 2 counts as a running game; after stopGame (state 3) this block
        // is skipped and a new wrapper replaces the old one without the 10002 notice.
        if (gameManagerWrapper != null && state == 2) { //游戏已经启动
            //首先告诉之前的监听器，游戏被抢占
            CGGameStatusListener onGameStatus  = gameManagerWrapper.getStatusListener();
            if (onGameStatus != null) {
                JSONObject result = new JSONObject();
                try {
                    // The previous listener gets status 10002 with the current state, e.g.
                    // {"state":2}, before its wrapper is either reused or stopped.
                    result.put("state", state);
                    onGameStatus.onGameStatus(10002, result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Asks whether the existing cloud instance for this user, token and game can be
            // resumed.
            boolean canReconnect = StartNativeManager.nativeCheckIfCanReconnectEx(cgStartGameParam.getUserId(), cgStartGameParam.getToken(), cgStartGameParam.getGameId());
            if (canReconnect) { //如果可以重连
                gameManagerWrapper.setStatusListener(gameStatusListener); //重新添加监听器
                // Resuming keeps the same wrapper, swaps in the new listener and leaves state at
                // 2.
                gameManagerWrapper.resume(); //开启游戏数据传输
                return true;
            }
            //如果不能重连，就需要重新创建instance
            stopGame(0);
        }

        // Reached on a first start, after stopGame, or when a running game could not be resumed,
        // in which case stopGame(0) above has already set state to 3.
        gameManagerWrapper = new GameManagerWrapper(gameStatusListener);
        // This check runs after the field was replaced, so on this path the new wrapper stays in
        // gameManagerWrapper, unregistered and uninitialised, and state is not changed.
        if (localSocket == null) {
            CGLogger.cgloge("start local socket is null obj.");
            return false;
        }
        // The wrapper is registered with the socket first and then initialised with the context
        // saved by init3.
        localSocket.addGameManager(gameManagerWrapper);
        gameManagerWrapper.init(context);

        BuglyUtils.putUserData(context, "StartGameId", cgStartGameParam.getGameId());
        // Checked for the new wrapper: a resumable instance is reconnected by user and game ID,
        // otherwise a new one is started with the full parameters.
        boolean canReconnect = StartNativeManager.nativeCheckIfCanReconnectEx(cgStartGameParam.getUserId(), cgStartGameParam.getToken(), cgStartGameParam.getGameId());
        if (canReconnect) {
            //如果可以恢复实例
            CGLogger.cglogi("reconnect game instance.");
            gameManagerWrapper.reconnectGame(cgStartGameParam.getUserId(), cgStartGameParam.getGameId());
        } else {
            //如果不能恢复实例
            CGLogger.cglogi("create new game instance.");
            gameManagerWrapper.startGame(cgStartGameParam);
        }
        // state is set to 2 whichever of the two wrapper calls was made; their own outcome is not
        // inspected here.
        state = 2;
        return true;
    }

    //调度游戏
    public void scheduleGame(@NonNull CGGameStatusListener gameStatusListener) {
        // With no wrapper, before startGame or after unInit, the call is ignored and the listener
        // hears nothing.
        if (gameManagerWrapper == null) {
            return;
        }

        // The new listener replaces the previous one before scheduling, so status from scheduling
        // goes to this caller.
        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.scheduleGame();
    }

    /**
     * Zone-specific variant with the same null rule and listener swap.
     */
    public void scheduleGame(@NonNull String zoneId, @NonNull CGGameStatusListener gameStatusListener) {
        if (gameManagerWrapper == null) {
            return;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.scheduleGameWithZoneId(zoneId);
    }

    //带宽测试
    public void doBandwidthTest(@NonNull CGGameStatusListener gameStatusListener) {
        // Ignored without a wrapper; the listener is swapped in before the test starts.
        if (gameManagerWrapper == null) {
            return;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.doBandwidthTest();
    }

    /**
     * Forwarded only while a wrapper exists; rate passes through unchanged.
     */
    public void sendBandwidthConfig(int netDown, int netUp, int rate) {
        if (gameManagerWrapper != null) {
            gameManagerWrapper.sendBandwidthConfig(netUp, netDown, rate);
        }
    }

    /**
     * Returns an empty string rather than null when no wrapper exists, so callers can use the
     * value directly.
     */
    public String getLatestSceneMsg() {
        return gameManagerWrapper == null ? "" : gameManagerWrapper.getSceneChangeMessage();
    }

    /**
     * Same empty-string fallback as getLatestSceneMsg.
     */
    public String getLatestStartPlatformMsg() {
        return gameManagerWrapper == null ? "" : gameManagerWrapper.getPlatformSceneMessage();
    }

    //同步登录态
    public void syncUserLoginInfo(String loginInfo) {
        // Goes straight to the native layer with no state check.
        StartNativeManager.nativeSyncUserLoginInfo(loginInfo);
    }





    //startGame之后调用playGame开始播放游戏画面
    public void playGame(@NonNull CGGameStatusListener gameStatusListener) { // 播放云游戏画面
        // Without a wrapper this returns without notifying the listener, unlike
        // playGameWithGameView, which sends status 36.
        NullChecks.checkNotNull(gameManagerWrapper, "playGame when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            return;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.playGame();
    }


    //绑定游戏视图
    public void playGameWithGameView(@NonNull StartGameView startGameView, @NonNull CGGameStatusListener gameStatusListener) {
        // Status 36 with an empty payload is the signal used across the view methods when no game
        // wrapper exists.
        NullChecks.checkNotNull(gameManagerWrapper, "playGameWithGameView when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            CGLogger.cgloge("play Game With GameView. game instance invalid.");
            gameStatusListener.onGameStatus(36, "");
            return;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.playGameView(startGameView);
    }


    //停止游戏
    public void stopGame(int reason) {   // 结束游戏
        // Does nothing before init; otherwise state ends at 3 even when there was no wrapper to
        // stop.
        if (state == 0) {
            CGLogger.cgloge("stop game when state is error.");
            return;
        }

        NullChecks.checkNotNull(gameManagerWrapper, "stopGame when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            // The wrapper is stopped but stays in the field, so later calls such as resumeGame
            // still reach it until startGame or unInit replaces it.
            gameManagerWrapper.stopManually(reason);
            CGLogger.cglogi("stop game finish!!!!!!!!!!!!");
        }
        state = 3;
    }


    //使用当前View展示游戏图像
    public void showGameOnSurface(@NonNull SurfaceView surfaceView, @NonNull CGGameStatusListener gameStatusListener) { // 显示云游戏画面
        // The wrapper is checked before state; either failure sends status 36 with an empty
        // payload, and only when both pass is the listener swapped and the SurfaceView bound.
        NullChecks.checkNotNull(gameManagerWrapper, "showGame when gameManagerWrapper is null");

        if (gameManagerWrapper == null) {
            CGLogger.cgloge("show game. game instance invalid.");
            gameStatusListener.onGameStatus(36, "");
            return;
        }

        if (state == 0) {
            CGLogger.cgloge("show game. sdk state is error. state="+state);
            gameStatusListener.onGameStatus(36, "");
            return ;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.playWithSurfaceView(surfaceView);
    }

    //使用当前textureView展示游戏图像
    public void showGameOnTexture(@NonNull TextureView textureView, @NonNull CGGameStatusListener gameStatusListener) {
        // Same checks and status 36 signal as showGameOnSurface, binding a TextureView instead.
        NullChecks.checkNotNull(gameManagerWrapper, "showGame when gameManagerWrapper is null");

        if (gameManagerWrapper == null) {
            CGLogger.cgloge("show game. game instance invalid.");
            gameStatusListener.onGameStatus(36, "");
            return;
        }

        if (state == 0) {
            CGLogger.cgloge("show game. sdk state is error. state="+state);
            gameStatusListener.onGameStatus(36, "");
            return ;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.playWithTextureView(textureView);
    }

    //使用StartGameView展示游戏图像
    public void showGameOnGameView(@NonNull StartGameView startGameView, @NonNull CGGameStatusListener gameStatusListener) {
        // Same checks again; this path calls updateGameView, whereas playGameWithGameView calls
        // playGameView and has no state check.
        NullChecks.checkNotNull(gameManagerWrapper, "showGame when gameManagerWrapper is null");

        if (gameManagerWrapper == null) {
            CGLogger.cgloge("show game. game instance invalid.");
            gameStatusListener.onGameStatus(36, "");
            return;
        }

        if (state == 0) {
            CGLogger.cgloge("show game. sdk state is error. state="+state);
            gameStatusListener.onGameStatus(36, "");
            return ;
        }

        gameManagerWrapper.setStatusListener(gameStatusListener);
        gameManagerWrapper.updateGameView(startGameView);
    }


    /**
     * Native hook with no state or wrapper check.
     */
    public void hookMediaPlayer() { // HOOK MediaPlayer 对应框架层

        StartNativeManager.nativeHookMediaPlayerInvokeImpl();
    }

    /**
     * This and the other view and input toggles below are forwarded only while a wrapper exists
     * and are otherwise ignored.
     */
    public void signalTouchAsLeftClick(boolean enableLeftClick) {
        NullChecks.checkNotNull(gameManagerWrapper, "signalTouchAsLeftClick when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.setTouchAsLeftClick(enableLeftClick);
        }
    }

    public void signalViewZoom(boolean enableZoom) {
        NullChecks.checkNotNull(gameManagerWrapper, "signalViewZoom when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.enableViewZoom(enableZoom);
        }
    }

    /**
     * Every reading is logged before it is returned.
     */
    public long getCurrentTickCount() {
        long result = StartNativeManager.nativeGetCurrentTickCount();
        CGLogger.cglogi("getCurrentTickCount current="+result);
        return result;
    }

    /**
     * Not logged, unlike getCurrentTickCount.
     */
    public long getTimeNow() {
        return StartNativeManager.nativeTimeNow();
    }





    /**
     * Returns false without a wrapper, otherwise the wrapper's own result.
     */
    public boolean enableMultiChannel(boolean enable, int mode) {
        NullChecks.checkNotNull(gameManagerWrapper, "enableMultiChannel when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            return false;
        }
        return gameManagerWrapper.enableMultiChannel(enable, mode);
    }



    /**
     * Ignored without a wrapper; resumeGame reverses it.
     */
    public void suspendGame() { // 暂停游戏
        NullChecks.checkNotNull(gameManagerWrapper, "suspendGame when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.suspendGame();
        }
    }

    /**
     * Equivalent to resumeGame(false).
     */
    public void resumeGame() { // 恢复游戏
        resumeGame(false);
    }

    /**
     * The flag goes to the wrapper's one-argument resume; startGame's resume path uses the
     * no-argument overload instead.
     */
    public void resumeGame(boolean hasHitPauseInterfaceGame) { // 恢复游戏
        NullChecks.checkNotNull(gameManagerWrapper, "resumeGame when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.resume(hasHitPauseInterfaceGame);
        }
    }

    public void restoreView() { // 恢复视图到缩放前状态
        NullChecks.checkNotNull(gameManagerWrapper, "restoreView when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            return;
        }
        gameManagerWrapper.restoreView();
    }

    /**
     * The three values go to the wrapper unchanged; their meaning is defined there.
     */
    public void zoomView(int zoomLevel, int flag, float direction) {    // 视图缩放操作
        NullChecks.checkNotNull(gameManagerWrapper, "zoomView when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.zoomView(zoomLevel, flag, direction);
        }
    }



    /**
     * zoomMoveBegin, zoomMoveView and zoomMoveEnd form one drag sequence and are meant to be
     * called in that order; each is ignored without a wrapper.
     */
    public void zoomMoveBegin(int x, int y) { // 视图放大移动操作（开始）
        NullChecks.checkNotNull(gameManagerWrapper, "zoomMoveBegin when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.zoomMoveBegin(x, y);
        }
    }

    public void zoomMoveView(int x, int y) { // 视图放大移动操作（移动）
        NullChecks.checkNotNull(gameManagerWrapper, "zoomMoveView when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.zoomMoveView(x, y);
        }
    }


    public void zoomMoveEnd() { // 视图放大移动操作（结束）
        NullChecks.checkNotNull(gameManagerWrapper, "zoomMoveEnd when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.zoomMoveEnd();
        }
    }


    public void scaleView(float scale) { // 视图从新设置操作
        NullChecks.checkNotNull(gameManagerWrapper, "scaleView when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.scaleView(scale);
        }
    }


    /**
     * This and forceResetDecoder act only through the current wrapper and return silently when
     * there is none.
     */
    public void requestChangeVideoSettings() { // RequestChangeVideoSettings
        NullChecks.checkNotNull(gameManagerWrapper, "requestChangeVideoSettings when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            return;
        }

        gameManagerWrapper.requestChangeVideoSettings();
    }

    public void forceResetDecoder() { // 请求重置解码器
        NullChecks.checkNotNull(gameManagerWrapper, "forceResetDecoder when gameManagerWrapper is null");
        if (gameManagerWrapper == null) {
            return;
        }
        gameManagerWrapper.forceResetDecoder();
    }


    /**
     * The cursor settings here and below are forwarded as given, with size as width then height.
     */
    public void setAlwaysShowCursor(boolean show) { //设置虚拟光标是否一直显示
        NullChecks.checkNotNull(gameManagerWrapper, "setAlwaysShowCursor when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.setAlwaysShowCursor(show);
        }
    }


    public void setCursorImageSize (int width, int height) {  //设置光标图片大小
        NullChecks.checkNotNull(gameManagerWrapper, "setCursorImageSize when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.setCursorImageSize(width,height);
        }
    }

    public void setCustomCursorImage(Drawable cusorImage) { //设置光标图片
        NullChecks.checkNotNull(gameManagerWrapper, "setCustomCursorImage when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.setCustomCursorImage(cusorImage);
        }
    }


    /**
     * Maps to the wrapper's enableCursor.
     */
    public void setVirtualCursorEnabled(boolean enable) {
        NullChecks.checkNotNull(gameManagerWrapper, "setVirtualCursorEnabled when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.enableCursor(enable);
        }
    }



    public void setClickMoveEnabled(boolean enable) {
        NullChecks.checkNotNull(gameManagerWrapper, "setClickMoveEnabled when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.setClickMoveEnabled(enable);
        }
    }


    /**
     * Lazy cache: the native version is fetched on first use and kept, but an empty native result
     * is not kept, so the next call asks again.
     */
    public String getSdkVersion() {
        if (TextUtils.isEmpty(sdkVersion)) {
            sdkVersion = StartNativeManager.nativeGetSDKVersion();
        }
        return sdkVersion;
    }

    /**
     * True in states 1, 2 and 3.
     */
    public boolean isInitialized() {
        return state != 0;
    }

    /**
     * Native logout only; the wrapper, socket and state are left unchanged.
     */
    public void logout() {
        StartNativeManager.nativeLogout();
    }

    /**
     * Pushes the VIP flag to the native layer without a state check.
     */
    public void updateVipFlag(int vipFlag) {
        StartNativeManager.nativeUpdateVipFlag(vipFlag);
    }

    /**
     * state drops to 0 first, so state-gated calls made during teardown already treat the SDK as
     * uninitialised.
     */
    public void unInit() {
        CGLogger.cglogi("start sdk unInit.");
        state = 0;
        // Native teardown comes before the wrapper is stopped and the socket closed.
        StartNativeManager.nativeUnInit();
        if (gameManagerWrapper != null) {
            gameManagerWrapper.stopManually(0);
            if (localSocket != null) {
                // The wrapper is unregistered from the socket before both references are dropped.
                localSocket.removeGameManager(gameManagerWrapper);
            }
            gameManagerWrapper = null;
        }
        // The persistent connection is not touched here; disconnectPersistentConnection closes it
        // separately.
        if (localSocket != null) {
            localSocket.disconnect();
            localSocket.release();
            localSocket = null;
        }
        CGLogger.cglogi("start sdk unInit success.");
    }


    /**
     * Dropped while state is 0; otherwise forwarded with its level, module and source location.
     */
    public void writeNativeLog(int level, String module, String file, int line, String func) {
        if (state == 0) {
            return;
        }
        StartNativeManager.nativeLog(level, module, file, line, func);
    }

    /**
     * Same state gate as writeNativeLog.
     */
    public void reportError(int error1, int error2, int errorType, String desc) {
        if (state == 0) {
            return;
        }
        StartNativeManager.nativeReportError(error1, error2, errorType, desc);
    }


    /**
     * An empty event name is dropped; the params map goes to EventReporter as given.
     */
    public void reportEvent(String eventName, Map<String, String> params) {
        if (eventName.isEmpty()) {
            return;
        }
        EventReporter.reportNative(eventName, params);
    }

    /**
     * Unlike reportEvent this has no gate at all.
     */
    public void reportStatistic(int eventCode, int subCode, String msg, String desc) {
        EventReporter.reportCommonEvent(eventCode, subCode, msg, desc);
    }

    /**
     * Calls addExtraInfo keyed by eventCode rather than sending an event.
     */
    public void reportSimpleEvent(String eventCode, String desc) {
        EventReporter.addExtraInfo(eventCode, desc);
    }


    /**
     * An empty openId selects the unauthenticated request; any other value sends the URL together
     * with that openId.
     */
    public void requestRedirectUrl(@NonNull String redirectUrl, @NonNull String openId, int type, CGStartRedirectUrlListener cgStartRedirectUrlListener) {
        String response;
        if (openId.isEmpty()) {
            response = StartNativeManager.nativeGetUrl(redirectUrl, type);
        } else {
            response = StartNativeManager.nativeGetUrlWithAuth(redirectUrl, openId, type);
        }

        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            cgStartRedirectUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String url = (String)jsonObject.get("url");
                // expire is read as a string field and converted with Integer.parseInt, e.g.
                // "3600" becomes 3600.
                String expire = (String)jsonObject.get("expire");
                CGLogger.cglogi("get start redirectUrl = " + url);
                cgStartRedirectUrlListener.onSuccess(url, Integer.parseInt(expire));
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50014, 0, "get url with auth failed.e=" + e);
                cgStartRedirectUrlListener.onError(6, 50014, 0);
            }
        }

    }


    /**
     * Returns the native common report fields as a JSON string, which buildReportParams merges
     * into caller data.
     */
    public String getReportCommonParams() {
        return StartNativeManager.nativeGetReportCommonParams();
    }
    /**
     * Merges the common report fields into the caller's JSON, keeping the caller's value wherever
     * both define a key.
     */
    public String buildReportParams(@Nullable String params) {
        String superParams = getReportCommonParams();
        try {
            JSONObject jsonObject;
            if (params != null) {
                jsonObject = new JSONObject(params);
            } else {
                jsonObject = new JSONObject();
            }
            // If either string is not valid JSON the catch leaves params as the caller gave it,
            // which may be null.
            JSONObject superObject = new JSONObject(superParams);
            // 存在不覆盖
            Iterator<String> it = superObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Caller keys win: params {"a":"1"} with common {"a":"2","b":"3"} gives
                // {"a":"1","b":"3"}.
                if (!jsonObject.has(key)) {
                    // getString turns each common value into text, so a common number 5 is copied
                    // as "5".
                    jsonObject.put(key,superObject.getString(key));
                }
            }
            // With null params and valid common fields the result is still an object, at least {}.
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    public void requestFeedbackUrlWithoutAuth(@NonNull String url, @Nullable String params, int type, @NonNull CGStartFeedbackUrlListener cgStartFeedbackUrlListener) { // 获取游戏反馈url（未登录）
        // The reply's feedbackEncryptedParams value is appended straight after the page's question
        // mark below.
        String encryptedFeedbackParams = StartNativeManager.nativeEncryptFeedbackParams(url);
        // 加密参数
        ResponseStatus responseStatus = new ResponseStatus(encryptedFeedbackParams);

        // A native failure ends the call here with the native codes.
        if(responseStatus.getErrorCode() != 0) {
            cgStartFeedbackUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
            return;
        }
        String feedbackEncryptedParas;
        try {
            JSONObject jsonObject = new JSONObject(encryptedFeedbackParams);
            // A reply without feedbackEncryptedParams gives 50012 and stops before any URL is
            // built.
            feedbackEncryptedParas = (String)jsonObject.get("feedbackEncryptedParams");
        } catch (JSONException e) {
            BuglyUtils.postCatchedException(e);
            CGLogger.cgerror(6, 50012, 0, "feedback encrypted param parse failed.e=" + e);
            cgStartFeedbackUrlListener.onError(6, 50012, 0);
            return;
        }

        // params is merged with the common report fields before it is encoded.
        params = buildReportParams(params);
        // Url拼接加密后的参数
        String feedbackUrl = "https://h5.aisee.qq.com/index?"; // 默认接口
        // The page is chosen by substring: feedback_send is tested first, so a url containing both
        // markers gets the submit page; anything else keeps the index page.
        if (url.contains("feedback_send")) {
            feedbackUrl = "https://h5.aisee.qq.com/submit?";
        } else if (url.contains("feedback_list")) {
            feedbackUrl = "https://h5.aisee.qq.com/user-feedbacks?";
        }
        // The result is page + encrypted params + "&custom=" + JSON. The JSON is URL-encoded,
        // as in the signed-in variant.
        feedbackUrl += feedbackEncryptedParas;
        // For example, encrypted text k=v with merged params {} gives submit?k=v&custom=%7B%7D;
        // when merged params is null or empty, no custom part is added.
        if (params != null && !params.isEmpty()) {
            try {
                // If encoding throws, the assignment never completes and the URL is sent without a
                // custom part.
                feedbackUrl += "&custom=" + URLEncoder.encode(params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                CGLogger.cglogi("requestFeedbackUrl error: " + e.getMessage());
            }
        }
        // The assembled URL goes through the unauthenticated native request; only the reply's url
        // field is returned, and its absence gives 50024.
        String response = StartNativeManager.nativeGetUrl(feedbackUrl, type);
        responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            cgStartFeedbackUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String url1 = (String)jsonObject.get("url");
                CGLogger.cglogi("get feedback url=" + url1);
                cgStartFeedbackUrlListener.onSuccess(url1);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50024, 0, "get url without auth failed.e=" + e);
                cgStartFeedbackUrlListener.onError(6, 50024, 0);
            }
        }
    }

    /**
     * Same steps as requestFeedbackUrlWithoutAuth, with one difference: the final request
     * carries openId. A reply without "url" gives 50013.
     */
    public void requestFeedbackUrlWithAuth(@NonNull String openId, @NonNull String url, @Nullable String params, int type, @NonNull CGStartFeedbackUrlListener cgStartFeedbackUrlListener) { // 获取游戏反馈url（已登录）
        // Shares the encryption step, 50012 handling, parameter merge and page choice with
        // requestFeedbackUrlWithoutAuth.
        String encryptedFeedbackParams = StartNativeManager.nativeEncryptFeedbackParams(url);
        // 加密参数
        ResponseStatus responseStatus = new ResponseStatus(encryptedFeedbackParams);
        if(responseStatus.getErrorCode() != 0) {
            cgStartFeedbackUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
            return;
        }

        String feedbackEncryptedParas;
        try {
            JSONObject jsonObject = new JSONObject(encryptedFeedbackParams);
            feedbackEncryptedParas = (String)jsonObject.get("feedbackEncryptedParams");
        } catch (JSONException e) {
            BuglyUtils.postCatchedException(e);
            CGLogger.cgerror(6, 50012, 0, "feedback encrypted param parse failed.e=" + e);
            cgStartFeedbackUrlListener.onError(6, 50012, 0);
            return;
        }

        params = buildReportParams(params);

        // Url拼接加密后的参数
        String feedbackUrl = "https://h5.aisee.qq.com/index?"; // 默认接口
        if (url.contains("feedback_send")) {
            feedbackUrl = "https://h5.aisee.qq.com/submit?";
        } else if (url.contains("feedback_list")) {
            feedbackUrl = "https://h5.aisee.qq.com/user-feedbacks?";
        }

        feedbackUrl += feedbackEncryptedParas;
        if (params != null && !params.isEmpty()) {
            // Starting from an empty string means an encoding failure still appends "&custom="
            // with no value, unlike the variant without auth, which omits the part.
            String encode = "";
            try {
                encode = URLEncoder.encode(params, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                CGLogger.cglogi("requestFeedbackUrl error: " + e.getMessage());
            }
            feedbackUrl += "&custom=" + encode;
        }

        // The openId travels with the authenticated native request; the url field comes back as in
        // the other variant.
        String response = StartNativeManager.nativeGetUrlWithAuth(feedbackUrl, openId, type);
        responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            cgStartFeedbackUrlListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String url1 = (String)jsonObject.get("url");
                CGLogger.cglogi("get feedback url=" + url1);
                cgStartFeedbackUrlListener.onSuccess(url1);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50013, 0, "get url with auth failed.e=" + e);
                cgStartFeedbackUrlListener.onError(6, 50013, 0);
            }
        }
    }


    /**
     * The byte count sent is always the full array length.
     */
    public void sendChannelData(int channelId, byte[] data) { //发送频道信息
        StartNativeManager.nativeSendStartChannelData(channelId, data, data.length);
    }

    public void enableInputDebugInfo(boolean enable) {
        StartNativeManager.nativeEnableInputDebugInformation(enable);
    }


    /**
     * The ID is saved under lastLaunchGameId in preferences only once init3 has stored a context;
     * the native record is made either way.
     */
    public void recordLaunchGameId(String gid) { // 记录当前最后一次启动的游戏ID
        if (context != null) {
            PreferenceUtils.putString(context, "lastLaunchGameId", gid);
        }
        StartNativeManager.nativeRecordLaunchGameId(gid);
    }

    /**
     * Native call only, with no state or wrapper check.
     */
    public void clearReconnectInfo() {  // 清除断线重连信息
        StartNativeManager.nativeClearUserReconnectInfo();
    }


    /**
     * Ignored without a wrapper.
     */
    public void sendArchiveSkipAction(int archiveId) {    // 通知云端存档剧情拖动信息
        NullChecks.checkNotNull(gameManagerWrapper, "sendArchiveSkipAction when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.sendArchiveSkipAction(archiveId);
        }
    }


    /**
     * Bypasses the wrapper and needs no session; len is passed as given rather than taken from
     * data.length as in sendChannelData.
     */
    public void sendAudioData(byte[] data, int len) {

        StartNativeManager.nativeSendAudioData(data, len);
    }


    /**
     * Stops the wrapper's audio recorder; openMicrophone starts it again.
     */
    public void closeMicrophone() { // 关闭麦克风
        NullChecks.checkNotNull(gameManagerWrapper, "closeMicrophone when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            gameManagerWrapper.stopAudioRecorder();
        }
    }


    /**
     * Returns the wrapper's start result, or false when no wrapper exists.
     */
    public boolean openMicrophone() { // 开启麦克风
        NullChecks.checkNotNull(gameManagerWrapper, "openMicrophone when gameManagerWrapper is null");
        if (gameManagerWrapper != null) {
            return gameManagerWrapper.startAudioRecorder();
        }
        return false;
    }


    /**
     * length is passed separately from the array, as in sendAudioData.
     */
    public void sendStrategyCenterQuery(int moduleId, byte[] reportData, int length) {

        StartNativeManager.nativeSendStrategyCenterQueryRequest(moduleId, reportData, length);
    }


    /**
     * Any earlier connection is disconnected and released before a new one replaces it, so only
     * one is held at a time.
     */
    public void connectPersistentConnection(CGStartPersistentConnectionServiceListener cgStartPersistentConnectionServiceListener) {
        if (persistentConnection != null) {
            persistentConnection.disconnect();
            persistentConnection.release();
        }

        persistentConnection = new PersistentConnection(cgStartPersistentConnectionServiceListener);
        // The listener is handed to the new connection, and connect is called right after
        // construction.
        persistentConnection.connect();
    }


    /**
     * A second call finds null and does nothing.
     */
    public void disconnectPersistentConnection() {
        if (persistentConnection != null) {
            persistentConnection.disconnect();
            persistentConnection.release();
            persistentConnection = null;
        }
    }


    /**
     * Dropped when no connection is open.
     */
    public void sendPersistentData(int channelId, byte[] data, int len) {
        if (persistentConnection != null) {
            persistentConnection.sendData(channelId,data,len);
        }
    }


    /**
     * Dropped when no connection is open, like sendPersistentData.
     */
    public void sendPersistentMessage(String msg) {
        if (persistentConnection != null) {
            persistentConnection.sendMessage(msg);
        }
    }

    /**
     * Same flow as requestMyGameList through the general game-list native call; a null ID list
     * becomes [] and a missing gameList gives 50005.
     */
    public void requestGameList(@NonNull String openId, @NonNull String token, @NonNull String devId, @NonNull String supplyId, @Nullable List<String> gameIdList, @NonNull CGGameListResultListener gameListResultListener){
        JSONArray jsonArray = new JSONArray(gameIdList);
        String response = StartNativeManager.nativeRequestGameList(openId, token, devId, supplyId, jsonArray.toString());
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            gameListResultListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String gameListStr = (String)jsonObject.get("gameList");
                gameListResultListener.onSuccess(gameListStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50005, 0, "game list parse failed.e=" + e);
                gameListResultListener.onError(6, 50005, 0);
            }
        }
    }

    /**
     * Both lists are serialised to JSON arrays, and the native call takes the fields array first;
     * gameInfos comes back as a raw string, with 50005 on a parse failure.
     */
    public void requestGameInfoByIds(@NonNull String openId, @NonNull String token, @NonNull String devId, @NonNull String supplyId,
                                       @Nullable List<String> gameIdList,@Nullable List<String> fields,
                                       @NonNull CGGameListResultListener gameListResultListener){
        JSONArray jsonArray = new JSONArray(gameIdList);
        JSONArray fieldsJson = new JSONArray(fields);

        String response = StartNativeManager.nativeRequestMyGameInfoByGameIds(fieldsJson.toString(), openId, token, devId, supplyId, jsonArray.toString());
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            gameListResultListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String gameListStr = (String)jsonObject.get("gameInfos");
                gameListResultListener.onSuccess(gameListStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50005, 0, "game info parse failed.e=" + e);
                gameListResultListener.onError(6, 50005, 0);
            }
        }
    }

    /**
     * The two flags choose whether line info and restriction data are requested; zoneList comes
     * back as a raw string, 50010 if absent.
     */
    public void requestZoneList(@NonNull String gameId, boolean needLineInfo, boolean needRestriction, @NonNull CGZoneListResultListener zoneListResultListener){
        String response = StartNativeManager.nativeRequestGameZoneList(gameId, needLineInfo, needRestriction);
        ResponseStatus responseStatus = new ResponseStatus(response);
        if (responseStatus.getErrorCode() != 0) {
            zoneListResultListener.onError(responseStatus.getModule(), responseStatus.getErrorCode(), responseStatus.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String zoneListStr = (String)jsonObject.get("zoneList");
                zoneListResultListener.onSuccess(zoneListStr);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50010, 0, "zone list parse failed.e=" + e);
                zoneListResultListener.onError(6, 50010, 0);
            }
        }
    }


    /**
     * Stored in the shared environment info rather than in this class.
     */
    public void enableVibration2(boolean enable) {
        CGEnvInfo.getInstance().enableVibration(enable);
    }

    /**
     * pay_need 0 maps to false and any other number to true, e.g. 2 gives true.
     */
    public void getPayChannelConfig(@NonNull String userId, @NonNull CGPayChannelConfigListener listener) {
        String response = StartNativeManager.nativeGetPayChannelConfig(userId);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            listener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int payNeed = jsonObject.getInt("pay_need");
                listener.onSuccess(payNeed == 0 ? false : true);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50026, 0, "parse pay channel config failed. e=" + e);
                listener.onError(6, 50026, 0);
            }
        }
    }

    /**
     * product_list is read as text and returned unparsed; 50019 if absent.
     */
    public void getStartProductList(@NonNull String startOpenId, @NonNull String source, CGStartProductListListener listener) {
        String response = StartNativeManager.nativeGetStartProductList(startOpenId, source);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            listener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String productList = jsonObject.getString("product_list");
                listener.onSuccess(productList);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50019, 0, "get start product failed. e=" + e);
                listener.onError(6, 50019, 0);
            }
        }
    }
    /**
     * need_pull_mails counts as true only when it equals 1, so 2 gives false; all four fields are
     * required.
     */
    public void getInternalMessageStatistic(@NonNull String openId, int intType, CGStartInternalMessageListener listener) {
        String response = StartNativeManager.nativeGetStatisticInfo(openId, intType);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            listener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int latestMailIdx = jsonObject.getInt("latest_mail_idx");
                int unReadCnt = jsonObject.getInt("unread_cnt");
                int totalCnt = jsonObject.getInt("total_cnt");
                int needPullMail = jsonObject.getInt("need_pull_mails");

                listener.onSuccess(latestMailIdx, unReadCnt, totalCnt, needPullMail == 1 ? true : false);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50019, 0, "get start product failed. e=" + e);
                listener.onError(6, 50019, 0);
            }
        }
    }


    /**
     * action 1 means an instruction must be shown; any other value, such as 0 or 2, calls onOK and
     * reads nothing more.
     */
    public void checkChildProtect(@NonNull String openId, @NonNull String supplyId, @NonNull String deviceId, CGStartChildProtectListener listener) {
        String response = StartNativeManager.nativeChildProtectJudgeLogin(openId, supplyId, deviceId);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            listener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            // 解析返回参数
            try {
                JSONObject jsonObject = new JSONObject(response);
                // 是否需要执行防沉迷指令
                int action = jsonObject.getInt("action");
                boolean needDo = action == 1;
                if (!needDo) {
                    listener.onOK();
                } else {
                    // 会有多个参数
                    int type = jsonObject.getInt("type");
                    String title = jsonObject.getString("title");
                    String msg = jsonObject.getString("msg");
                    String url = jsonObject.getString("url");
                    int modal = jsonObject.getInt("modal");
                    String ruleName = jsonObject.getString("rule_name");
                    String traceId = jsonObject.getString("trace_id");

                    listener.onProtectInstruction(type, title, msg, url, modal, ruleName, traceId);
                }
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50018, 0, "get child protect failed. e=" + e);
                listener.onError(6, 50018, 0);
            }
        }
    }

    /**
     * Forwards the report to the native layer and gives nothing back to the caller.
     */
    public void reportChildProtectExecute(@NonNull String openId, @NonNull String userAction, @NonNull String traceId, @NonNull String ruleName, @NonNull String supplyId) {
        StartNativeManager.nativeChildProtectReportExecute(openId, userAction, traceId, ruleName, supplyId);
    }


    /**
     * openIdOrZone carries an open ID or a zone, as the caller chooses; only the result string is
     * read from the reply, 50033 if absent.
     */
    public void requestPopupWindow(@NonNull String action,@NonNull String windowID,
                                   @NonNull String openIdOrZone, @NonNull String extra,
                                   @NonNull CGPopupWindowListener cgPopupWindowListener) {
        String response = StartNativeManager.nativeRequestWindowInfo(action, windowID,openIdOrZone,extra);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            cgPopupWindowListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            // 解析返回参数
            try {
                JSONObject jsonObject = new JSONObject(response);
                String result = jsonObject.getString("result");
                cgPopupWindowListener.onSuccess(result);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50033, 0, "parse popup window failed. e=" + e);
                cgPopupWindowListener.onError(6, 50033, 0);
            }
        }

    }


    /**
     * Only the status is checked; a zero error code calls onSuccess with no data.
     */
    public void requestPopupButtonCallback(@NonNull String action,@NonNull String windowID,
                                               int buttonId, @NonNull CGPopupWindowButtonClickCallbackListener cgPopupWindowButtonClickCallbackListener) {
        String response = StartNativeManager.nativeRequestWindowButtonClickCallback(action, windowID,buttonId);
        ResponseStatus status = new ResponseStatus(response);
        if (status.getErrorCode() != 0) {
            cgPopupWindowButtonClickCallbackListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            cgPopupWindowButtonClickCallbackListener.onSuccess();
        }

    }



    /**
     * The raw native reply is logged before parsing; the coupon list is the result field, 50034 if
     * absent.
     */
    public void queryCouponList(@NonNull String openId, @NonNull CGCouponListListener cgCouponListListener) {
        String response = StartNativeManager.nativeQueryCouponList(openId);
        CGLogger.cglogi("queryCouponListCallback response: " + response);
        ResponseStatus status = new ResponseStatus(response);

        if (status.getErrorCode() != 0) {
            cgCouponListListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String couponList = jsonObject.getString("result");
                cgCouponListListener.onSuccess(couponList);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50034, 0, "parse queryCouponList failed. e=" + e);
                cgCouponListListener.onError(6, 50034, 0);
            }
        }
    }






    /**
     * The payload is nested three deep: start_login_qr is a JSON string holding data, which is
     * another JSON string with the five values handed to the listener.
     */
    public void requestLoginQRCode(@NonNull CGStartLoginQRCodeListener cgStartLoginQRCodeListener) {
        String response = StartNativeManager.nativeRequestStartLoginQRCode();
        ResponseStatus status = new ResponseStatus(response);

        if (status.getErrorCode() != 0) {
            cgStartLoginQRCodeListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String qrcode_data = jsonObject.getString("start_login_qr");
                JSONObject jsonObject_qrcode = new JSONObject(qrcode_data);
                String data = jsonObject_qrcode.getString("data");
                JSONObject jsonObject_data = new JSONObject(data);
                String codeUrl = jsonObject_data.getString("qrcode_url");
                String stateUrl = jsonObject_data.getString("state_url");
                String key = jsonObject_data.getString("key");
                // expired and loop_seconds must be numeric; the other three are read as text.
                int expired = jsonObject_data.getInt("expired");
                 int loopSec = jsonObject_data.getInt("loop_seconds");
                cgStartLoginQRCodeListener.onSuccess(codeUrl, stateUrl, key, expired, loopSec);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50029, 0, "parse http get response failed. e=" + e);
                cgStartLoginQRCodeListener.onError(6, 50029, 0);
            }
        }
    }







    /**
     * identity, cmd and segnum are forwarded unchanged; the response field is returned as text,
     * 50027 if absent.
     */
    public void httpGet(@NonNull String identity,int cmd,int segnum,@NonNull CGHttpRequestListener cgHttpRequestListener) {
        String response = StartNativeManager.nativeHttpGet(identity, cmd, segnum);
        ResponseStatus status = new ResponseStatus(response);

        if (status.getErrorCode() != 0) {
            cgHttpRequestListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responseInfo = jsonObject.getString("response");
                cgHttpRequestListener.onSuccess(responseInfo);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50027, 0, "parse http get response failed. e=" + e);
                cgHttpRequestListener.onError(6, 50027, 0);
            }
        }
    }


    /**
     * params may be null and goes to the native POST as given along with timeout, retry count,
     * command and HTTPS flag; 50028 if the response field is absent.
     */
    public void httpPost(@NonNull String url, @Nullable String params, int timeoutMs, int retryTimes,
                         int cmd, boolean isHttps, @NonNull CGHttpRequestListener cgHttpRequestListener) {

        String response = StartNativeManager.nativeHttpPost(url, params, timeoutMs, retryTimes, cmd, isHttps);
        ResponseStatus status = new ResponseStatus(response);

        if (status.getErrorCode() != 0) {
            cgHttpRequestListener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String responseInfo = jsonObject.getString("response");
                cgHttpRequestListener.onSuccess(responseInfo);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50028, 0, "parse http get response failed. e=" + e);
                cgHttpRequestListener.onError(6, 50028, 0);
            }
        }
    }


    /**
     * The dialog list is the reply's data field, returned as text; 50031 if absent.
     */
    public void getUserDialogList(String openId, CGStartUserDialogListListener listener) {
        String response = StartNativeManager.nativeGetUserDialogList(openId);
        ResponseStatus status = new ResponseStatus(response);

        if (status.getErrorCode() != 0) {
            listener.onError(status.getModule(), status.getErrorCode(), status.getSubCode());
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String dialogList = jsonObject.getString("data");
                listener.onSuccess(dialogList);
            } catch (JSONException e) {
                BuglyUtils.postCatchedException(e);
                CGLogger.cgerror(6, 50031, 0, "parse user dialog list failed. e=" + e);
                listener.onError(6, 50031, 0);
            }
        }
    }

    /**
     * Forwards the user's action on a dialog to the native layer and returns nothing.
     */
    public void reportUserDialogExecute(String openId, String dialogId, int action, String extra) {
        StartNativeManager.nativeReportUserDialogExecute(openId, dialogId, action, extra);
    }

    /**
     * Forwarded without a state check.
     */
    public void reportPlayerLoginEvent(String openId, int loginType, String gameId, String zoneId, String roleId, String extra) {
        StartNativeManager.nativeReportPlayerLoginEvent(openId, loginType, gameId, zoneId, roleId, extra);
    }


    /**
     * Static, so the HTTP interface can be installed on the native manager before getInstance or
     * init3 runs.
     */
    public static void setHttpRequestInterface(StartHttpRequestInterface httpInterface) {
        StartNativeManager.setHttpRequestInterface(httpInterface);
    }


    /**
     * Holds the single instance; INSTANCE is created when this nested class is first initialised,
     * which getInstance triggers.
     */
    public static class SingletonHolder {
        public static StartSdk INSTANCE = new StartSdk();

        public static StartSdk getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

}
