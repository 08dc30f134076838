/*
 * Bridges Java and the native streaming library in both directions. Static native methods let Java
 * drive sessions, input, settings, authentication and HTTP requests. The @Keep "framework" methods
 * are callbacks the native side invokes to read device and environment data, run HTTP through a
 * pluggable client, and post remote-control events onto the default EventBus. Two static fields
 * carry state across calls: the client set by setHttpRequestInterface and the last seen remote
 * button states used to post only changes. The libraries must load in the static block before any
 * native method is bound.
 */
package com.tencent.start.sdk.jni;

import android.util.Pair;
import android.view.Surface;

import androidx.annotation.Keep;

import com.tencent.start.sdk.StartHttpRequestInterface;
import com.tencent.start.sdk.StartSDK;
import com.tencent.start.sdk.connection.CommandSender;
import com.tencent.start.sdk.connection.PersistentConnection;
import com.tencent.start.sdk.envinfo.CGEnvInfo;
import com.tencent.start.sdk.monitor.ResourceMonitor;

import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class StartNativeManager {
    /**
     * Previous state of each remote input button; frameworkOnRemoteInputEvent compares against it,
     * so incoming arrays must have at most 16 entries or indexing runs past this array.
     */
    public static final boolean[] remoteInputButtons=new boolean[16];
    /**
     * Must be set through setHttpRequestInterface before the native side calls either HTTP
     * callback, since both dereference it without a check.
     */
    public static       StartHttpRequestInterface httpRequestInterface;

    static {
        // Runs once on class initialisation, loading the libraries in this order; a missing
        // library throws UnsatisfiedLinkError and the class cannot be used.
        System.loadLibrary("VideoEngine");
        System.loadLibrary("oboe");
        System.loadLibrary("fdk_aac");
        System.loadLibrary("startlib");
    }

    public StartNativeManager() {
    }

    /**
     * Each native declaration is bound by JNI from its class, name and signature, so renaming,
     * moving or changing the parameters of any of them breaks the link with the loaded libraries.
     */
    public static native String nativeChildProtectJudgeLogin(String userId, String gameId, String extra);

    public static native long nativeTimeNow();

    public static native void nativeForceResetDecoder(int codec, int width, int height);

    public static native void nativeChildProtectReportExecute(String userId, String gameId, String ruleId, String action, String extra);

    public static native boolean nativeEnableMultiChannel(boolean enable, int channelCount);

    public static native void nativeSendStartChannelData(int channel, byte[] data, int length);

    public static native void nativeHookMediaPlayerInvokeImpl();

    public static native void nativeUpdateRenderTargetSize(int width, int height);

    public static native void nativeSendStrategyCenterQueryRequest(int requestType, byte[] data, int length);

    public static native void nativeUpdateCursorPos(int x, int y);

    public static native void nativeEnableInputDebugInformation(boolean enable);

    public static native String nativeDoDetectDecodeAbility();

    public static native int nativeDoDecodePerformanceTest(byte[] data, int length, int codec, int width, int height, int fps);

    public static native void nativeStopDoDecodePerformanceTest();

    public static native String nativeDoDecodePerformanceTestWithSurface(Surface surface, byte[] data, int length, int codec, int width, int height, int fps, int frameCount, int timeout, int flags);

    public static native void nativeDoBandwidthTest();

    public static native void nativeUnInit();

    public static native long nativeGetCurrentTickCount();

    public static native String nativeEncryptFeedbackParams(String params);

    public static native void nativeSendStartMouseWheelEvent(float delta, boolean relative);

    public static native void nativeSendStartMouseKeyEvent(int button, boolean down, int x, int y, boolean relative);

    public static native void nativeSendStartKeyboardKeyEvent(int keyCode, int scanCode, boolean down, int modifiers);

    public static native void nativeSendAudioData(byte[] data, int length);

    public static native void nativeLog(int level, String file, String function, int line, String message);

    public static native void nativeSendStartTouchMoveEvent(int x, int y);

    public static native void nativeSendStartInputTextMessage(byte[] text, int length, boolean commit);

    public static native void nativeSendStartGamepadAxisEvent(String deviceId, int axis, float x, float y);

    public static native void nativeSendStartGamepadKeyEvent(String deviceId, int keyCode, boolean down);

    public static native void nativeSetStartGamepadMaxCount(int maxCount);

    public static native void nativeSendStartMouseMoveEvent(int x, int y, boolean relative);

    public static native void nativeSendStartMouseMoveDelta(int deltaX, int deltaY, boolean relative);

    public static native void nativeSendStartMouseMoveEvent2(int x, int y, int width, int height, boolean relative);

    public static native void nativeSendStartMouseMoveDelta2(int deltaX, int deltaY, int width, int height, boolean relative);

    public static native void nativeSendStartTouchKeyEvent(int pointerId, boolean down, int x, int y);

    public static native int nativeSendStartGamepadInOutEvent(int index, String deviceId, boolean connected, String deviceName);

    public static native void nativeSendStartGamepadTriggerEvent(String deviceId, int trigger, float value);

    public static native void nativeSendStartMultiTouchEvent(byte[] data, int length);

    public static native void nativeSendStartGamepadDirectionEvent(String deviceId, boolean up, boolean down, boolean left, boolean right);

    public static native void nativeSendStartGamepadEvent(String deviceId, boolean[] buttons, float leftTrigger, float rightTrigger, float leftX, float leftY, float rightX, float rightY);

    public static native void nativeSendBandwidthConfig(int minBitrate, int maxBitrate, int startBitrate);

    public static native void nativeSendArchiveSkipAction(int action);

    public static native void nativeSendSwitchGameVideo(int width, int height, int fps);

    public static native void nativeStopGame(int reason);

    public static native void nativeScheduleGame();

    public static native void nativeScheduleGameWithZoneId(String zoneId);

    public static native boolean nativePlayGame();

    public static native int nativeSuspendGame();

    public static native int nativeResumeGame();

    /**
     * Overloaded natives such as this one and nativeGetErrorCodeDesc need the signature-qualified
     * JNI symbol, so both overloads must keep their exact parameter lists.
     */
    public static native int nativeResumeGame(boolean force);

    public static native void nativeLogout();

    public static native void nativeClearUserReconnectInfo();

    @Deprecated
    public static native boolean nativeCheckIfCanReconnect(String gameId, String zoneId);

    public static native boolean nativeSetLocalSettings(String section, String key, String value);

    public static native String nativeGetLocalSettings(String section, String key);

    public static native boolean nativeSetSettings(String gameId, String zoneId, String openId);

    public static native String nativeGetSettings(String gameId, String zoneId);

    public static native String nativeInit(String appId, int deviceType, int netType, String dataDirectory, int logLevel);

    public static native void nativeClearStartCommonHeader();

    public static native boolean nativeStartGame(String gameId, String zoneId, String openId, String token);

    public static native void nativeUpdateVipFlag(int vipFlag);

    public static native boolean nativeSetSurface(Surface surface, int width, int height);

    public static native boolean nativeStartGameWithZoneId(String gameId, String zoneId, String openId, String token, String extra);

    public static native boolean nativeStartGameWithAuthInfo(String gameId, String zoneId, String openId, String token, String authInfo);

    public static native String nativeRequestGameList(String openId, String token, String listType, String page, String extra);

    public static native String nativeGetUrl(String key, int type);

    public static native String nativeGetUserDialogList(String openId);

    public static native String nativeGetStatisticInfo(String key, int type);

    public static native String nativeGetUrlWithAuth(String key, String token, int type);

    public static native String nativeRequestAuthByOpenId(String openId, String token);

    public static native void nativeSetLogFileEnable(boolean enable);

    public static native void nativeSetLogEnable(boolean enable);

    public static native void nativeSetLogLevel(int level);

    public static native String nativeGetZones();

    public static native String nativeQueryCouponList(String openId);

    public static native String nativeHttpGet(String url, int connectTimeout, int readTimeout);

    public static native String nativeHttpPost(String url, String body, int contentType, int connectTimeout, int readTimeout, boolean withAuth);

    public static native String nativeRequestAuthByWXCode(String code, String extra);

    public static native String nativeRequestAuthByQQCode(String code, String extra);

    public static native String nativeRequestAuthByAuthCode(String code);

    public static native String nativeRequestAuthByIdip(String openId, String token, String zoneId, String extra);

    public static native String nativeRequestAuthByPassword(String account, String password, String extra);

    public static native String nativeRequestAuthByTourist(String deviceId, String extra);

    public static native String nativeRequestAuthByStartCode(String code, String extra);

    public static native String nativeRequestAuthByToken(String token);

    public static native String nativeRequestAuthByOpenIdGameId(String openId, String token, String gameId);

    public static native String nativeRequestAuthBy3rdOpenIdGameId(String openId, String gameId, String appid, String token, String extra);

    public static native String nativeRequestMyGameList(String openId, String token, String page, String pageSize, String extra);

    public static native String nativeRequestMyGameInfoByGameIds(String openId, String token, String gameIds, String page, String pageSize, String extra);

    public static native String nativeRequestGameStatus(String gameId);

    public static native String nativeRequestGameZoneList(String gameId, boolean refresh, boolean includeHidden);

    public static native String nativeRequestWindowInfo(String openId, String token, String windowId, String extra);

    public static native String nativeRequestWindowButtonClickCallback(String windowId, String buttonId, int action);

    public static native String nativeRequestMbUrl(String url, String token, String extra);

    public static native String nativeRequestStartLoginQRCode();

    public static native String nativeRequestTempTokenByCode(int type, String code);

    public static native String nativeGetStartUserInfo(String openId, boolean refresh);

    public static native String nativeGetStartUserTimeInfo(String openId);

    public static native String nativeGetStartUserTimeList(String openId);

    public static native String nativeGetStartUserConsumeList(String openId);

    public static native String nativeGetStartUserPresentActivityTime(String openId);

    public static native String nativeGetStartProductList(String openId, String productType);

    public static native String nativeRequestAccountRecall(String openId, int type);

    public static native void nativeReportUserDialogExecute(String openId, String dialogId, int action, String extra);

    public static native String nativeCheckCurrentAreaSupported();

    public static native String nativeCheckZennoRioServiceAvailable(String gameId);

    public static native String nativeGetSDKVersion();

    public static native String nativeGetStartSDKHttpUA();

    public static native String nativeGetStartSDKCommonHeaderEncryptText();

    public static native String nativeGetPayChannelConfig(String zoneId);

    public static native void nativeAddStartCommonHeader(String key, String value);

    public static native void nativeRemoveStartCommonHeader(String key);

    /**
     * EventReporter.reportNative calls this with either a JSON object string or an empty string
     * when there are no parameters.
     */
    public static native void nativeBeaconReport(String eventCode, String params);

    public static native void nativeSendPersistentConnectionServiceData(int type, byte[] data, int length);

    public static native void nativeReportError(int errorCode, int subCode, int module, String message);

    public static native int nativeGetPerformanceRuleId();

    public static native String nativeCheckVersion();

    public static native String nativeGetErrorCodeDesc(int errorCode, int subCode);

    public static native String nativeGetErrorCodeDesc(int errorCode);

    public static native String nativeGetInputState();

    public static native void nativeReportPlayerLoginEvent(String openId, int loginType, String gameId, String zoneId, String roleId, String extra);

    public static native void nativeRecordLaunchGameId(String gameId);

    public static native String nativeGetGameCloudSetting(String gameId, String key, String defaultValue);

    public static native void nativeSyncUserLoginInfo(String loginInfo);

    public static native boolean nativeCheckIfCanReconnectEx(String gameId, String zoneId, String openId);

    public static native boolean nativeStartPersistentConnectionService();

    public static native void nativeStopPersistentConnectionService();

    public static native String nativeGetReportCommonParams();

    public static native boolean nativeCheckH265BlackList();

    public static native String nativeVerifyMbaSig(String data, String signature, String publicKey);

    public static native boolean nativeGetIMEEnabled();

    public static native String nativeGetMiniProgramQrCode(String openId, int size, String gameId, String page, String extra);

    public static native boolean nativeReconnectGame(String gameId, String zoneId);

    /**
     * Straight pass-through to nativeInit with identical arguments and result.
     */
    public static String nativeInitWrapper(String appId, int deviceType, int netType, String dataDirectory, int logLevel) {
        return nativeInit(appId, deviceType, netType, dataDirectory, logLevel);
    }

    public static void setHttpRequestInterface(StartHttpRequestInterface requestInterface) {
        httpRequestInterface = requestInterface;
    }

    @Keep
    public static String frameworkGetUUID() {
        return UUID.randomUUID().toString();
    }

    @Keep
    public static String frameworkGetQIMEI() {
        return CGEnvInfo.getInstance().getDeviceId();
    }

    @Keep
    public static String frameworkGetHttpUserAgent() {
        // Appends the default locale to the environment's user agent. For example, an agent "X"
        // under US English becomes "X Language/en_US".
        StringBuilder new_ua = new StringBuilder();
        new_ua.append(CGEnvInfo.getInstance().getHttpUserAgent());
        new_ua.append(" Language/");
        new_ua.append(Locale.getDefault().toString());
        return new_ua.toString();
    }

    @Keep
    public static void frameworkSendCmdData(String cmdData) {
        CommandSender.sendCmdData(cmdData);
    }

    @Keep
    public static void frameworkSendPersistentConnectionCmdData(int type, String cmd, String data) {
        PersistentConnection.sendCmdData(type, cmd, data);
    }

    @Keep
    public static void frameworkSendPersistentConnectionStatusData(int status, String data) {
        PersistentConnection.sendStatusData(status, data);
    }

    @Keep
    public static String frameworkGetPersistentDirectory() {
        return CGEnvInfo.getInstance().getPersistentDirectory();
    }

    @Keep
    public static String frameworkGetTempDirectory() {
        return CGEnvInfo.getInstance().getTempDirectory();
    }

    @Keep
    public static void frameworkShowSoftInput(boolean show) {
    }

    @Keep
    public static String frameworkHttpRequestGet(String url, String header, int connectTimeout, int readTimeout) {
        // The client returns a Pair whose first element is the response data and second the status
        // code. Both are wrapped into a JSON object such as {"data":"...","code":200} and returned
        // to native code as a string.
        Pair pair = httpRequestInterface.get(url, header, connectTimeout, readTimeout);
        JSONObject object = new JSONObject();
        String result = "{}";
        boolean json_error = false;
        try {
            object.put("data", pair.first);
            object.put("code", pair.second);
        } catch (JSONException e) {
            // Logged through the native logger at level 8 with "?" for file and function, since no
            // source location is passed.
            nativeLog(8, "?", "?", 0, "frameworkHttpRequestGet put jsonexception" + (String)pair.first);
            json_error = true;

        }
        // After a put failure the response is replaced with data "{}" and code -4, so the caller
        // still receives a well-formed object.
        if (json_error == true) {
            try {
                object.put("data", result);
                object.put("code", -4);
            } catch (JSONException ignored) {
                // the partially filled response is returned as is
            }
        }
        return object.toString();
    }

    @Keep
    public static String frameworkHttpRequestPost(String url, String header, String body, String contentType, int connectTimeout, int readTimeout) {
        // Same wrapping as frameworkHttpRequestGet, including the "{}"/-4 fallback, but uses the
        // client's post call with body and content type.
        Pair pair = httpRequestInterface.post(url, header, body, contentType, connectTimeout, readTimeout);
        JSONObject object = new JSONObject();
        String result = "{}";
        boolean json_error = false;
        try {
            object.put("data", pair.first);
            object.put("code", pair.second);
        } catch (JSONException e) {
            nativeLog(8, "?", "?", 0, "frameworkHttpRequestPost put jsonexception" + (String)pair.first);
            json_error = true;
        }
        if (json_error == true) {
            try {
                object.put("data", result);
                object.put("code", -4);
            } catch (JSONException ignored) {
                // the partially filled response is returned as is
            }
        }

        return object.toString();
    }

    @Keep
    public static float frameworkGetCPUUsage() {
        // Both usage figures are read from ResourceMonitor at the moment native code asks.
        return ResourceMonitor.getCpuUsage();
    }

    @Keep
    public static float frameworkGetRamUsage() {
        return ResourceMonitor.getRamUsage();
    }

    @Keep
    public static void frameworkOnRemoteControlEvent(String data) {
        // Wraps the raw string in an event and posts it on the default EventBus; subscribers
        // receive it on the thread their subscription specifies.
        EventBus.getDefault().post(new StartSDK.EventRemoteControl(data));
    }

    @Keep
    public static void frameworkOnRemoteInputEvent(boolean[] buttons) {
        // Only changed buttons produce events. With all stored states false and buttons[2] true,
        // one event (2, true) is posted and stored. An identical next call posts nothing. Indices
        // beyond buttons.length keep their previous state.
        for(int i = 0; i < buttons.length; ++i) {
            if (buttons[i] != remoteInputButtons[i]) {
                EventBus.getDefault().post(new StartSDK.EventRemoteKeyInput(i, buttons[i]));
                remoteInputButtons[i] = buttons[i];
            }
        }
    }

    @Keep
    public static void frameworkOnRemoteInputMouseEvent(int button) {
        // The mouse button code is forwarded unchanged as an EventBus event, with no change
        // tracking.
        EventBus.getDefault().post(new StartSDK.EventRemoteMouseKeyInput(button));
    }

    @Keep
    public static int frameworkGetSIMCardNum() {
        // This and the following getters forward to the CGEnvInfo singleton, so native code sees
        // whatever that object currently reports.
        return CGEnvInfo.getInstance().getSIMCardNum();
    }

    @Keep
    public static boolean frameworkGetMobileUserEnable() {
        return CGEnvInfo.getInstance().isMobileDataUserEnable();
    }

    @Keep
    public static int frameworkGetSubNetType() {
        return CGEnvInfo.getInstance().getSubNetType();
    }

    @Keep
    public static int frameworkGetNetType() {
        return CGEnvInfo.getInstance().getNetType();
    }

    @Keep
    public static long frameworkGetNetWifiFrequency() {
        return CGEnvInfo.getInstance().getNetWifiFrequency();
    }

    @Keep
    public static int frameworkGetDeviceType() {
        return CGEnvInfo.getInstance().getDeviceType();
    }

    @Keep
    public static String frameworkGetPlatformInformation() {
        return CGEnvInfo.getInstance().getPlatformInformation();
    }

    @Keep
    public static String frameworkGetPayChannel() {
        return CGEnvInfo.getInstance().getPayChannel();
    }

    @Keep
    public static void frameworkProcessVibration(int index, short lowFrequency, short highFrequency) {
        // Vibration requests from native code go to CGEnvInfo with the controller index and both
        // motor strengths unchanged.
        CGEnvInfo.getInstance().processVibration(index, lowFrequency, highFrequency);
    }
}
