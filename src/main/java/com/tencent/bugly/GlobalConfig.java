/*
 * Holds process-wide static settings for the monitoring SDK: one shared UserMeta filled by the
 * setters (app ID, key, version, device and user identifiers), a pair of launch timestamps, and
 * flags for standalone mode and sub-process config fetching. Most setters ignore empty input and
 * return a boolean telling whether the value was accepted or changed. loadConfig first hands the
 * shared UserMeta to the ConfigFetcher singleton and binds it to the monitor thread's looper, then
 * asks it to load. The launch time is stamped once, either explicitly through markAppLaunch or
 * lazily on the first getAppLaunchTime call.
 */
package com.tencent.bugly;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.bugly.common.meta.UserMeta;
import com.tencent.bugly.common.privacy.PrivacyInformation;
import com.tencent.bugly.common.sp.SharedPreferencesProvider;
import com.tencent.bugly.common.thread.ThreadManager;
import com.tencent.bugly.common.utils.ContextUtil;
import com.tencent.bugly.common.utils.ProcessUtil;
import com.tencent.rmonitor.base.config.ConfigFetcher;
import com.tencent.rmonitor.base.config.IConfigLoader;
import com.tencent.rmonitor.common.logger.Logger;

/**
 * 公共配置
 */
public class GlobalConfig {

    public static final String UNKNOWN = "Unknown";
    public static final String DEBUG = "Debug";
    public static final String GRAY = "Gray";
    public static final String RELEASE = "Release";
    private static final String TAG = "RMonitor_meta";
    /**
     * Every setter below writes into this single instance, and getUserMeta returns this same
     * object each time.
     */
    private static final UserMeta userMeta = new UserMeta();

    private static boolean inStandaloneMode;

    /**
     * Consulted only for processes other than the main one; see isDisableFetchConfigFromServer.
     */
    private static boolean enableSubProcessFetchConfigFromServer = false;

    /**
     * App启动时间，App层调用{@link #markAppLaunch()}赋值
     */
    private static volatile long appLaunchTime = 0;
    /**
     * App启动时的elapsedRealtime，App层调用{@link #markAppLaunch()}赋值
     */
    private static volatile long appLaunchElapsedRealtime = 0;

    /**
     * 子进程是否允许从后台拉取配置
     */
    public static void enableSubProcessFetchConfigFromServer(boolean enableSubProcessFetchConfigFromServer) {
        GlobalConfig.enableSubProcessFetchConfigFromServer = enableSubProcessFetchConfigFromServer;

        Logger.INSTANCE.i(TAG,
                "enable sub process fetch config from server: " + enableSubProcessFetchConfigFromServer);

    }

    /**
     * App启动时间，未打标时会先调用{@link #markAppLaunch()}
     *
     * @return 应用启动时间戳
     */
    public static long getAppLaunchTime() {
        // Marking first means the first read stamps the current time if the app never marked
        // launch, so the result is not 0 once this returns.
        markAppLaunch();

        return appLaunchTime;
    }

    /**
     * Measures milliseconds since launch on the elapsedRealtime clock, so wall-clock changes do
     * not affect it; for example, marked at 5000 and now 12000 gives 7000.
     */
    public static long getAppRunDuration() {
        long elapsed = 0;

        // Before markAppLaunch runs, the duration stays 0 instead of the whole elapsed time since
        // boot.
        if (appLaunchElapsedRealtime != 0) {
            elapsed = SystemClock.elapsedRealtime() - appLaunchElapsedRealtime;
        }

        // A negative difference is clamped to 0.
        return elapsed >= 0 ? elapsed : 0;
    }

    /**
     * 公共数据的SharedPreferences，无全局Context时返回null
     */
    public static SharedPreferences getSharedPreferences() {
        // Callers must handle a null result while no global Context is set.
        Context context = ContextUtil.getGlobalContext();

        if (context == null) {
            return null;
        }

        return SharedPreferencesProvider.getInstance()
            .getSharedPreferences(context, "BUGLY_COMMON_VALUES", true);
    }

    public static UserMeta getUserMeta() {
        return userMeta;
    }

    /**
     * 初始化配置拉取
     */
    public static void initConfigFetcher(String from) {
        UserMeta userMeta = getUserMeta();
        ConfigFetcher configFetcher = ConfigFetcher.getInstance();
        configFetcher.setUserMeta(userMeta);
        // The user metadata is set on the fetcher before its thread is initialised, and loadConfig
        // relies on this call running before it requests a load.
        configFetcher.initConfigThread(ThreadManager.getMonitorThreadLooper());

        Logger.INSTANCE.d(TAG, "init ConfigFetcher, from: " + from + ", userMeta: " + userMeta);
    }

    /**
     * 是否关闭了从服务器拉取配置
     */
    public static boolean isDisableFetchConfigFromServer() {
        // The main process always fetches; other processes fetch only after
        // enableSubProcessFetchConfigFromServer(true).
        if (ProcessUtil.isMainProcess(ContextUtil.getGlobalContext())) {
            return false;
        }
        return !enableSubProcessFetchConfigFromServer;
    }

    public static boolean isInStandaloneMode() {
        return inStandaloneMode;
    }

    /**
     * 加载并拉取配置
     */
    public static void loadConfig(String from, IConfigLoader.LoadReason reason) {
        //初始化配置文件拉取
        GlobalConfig.initConfigFetcher(from);

        //立即更新配置
        ConfigFetcher.getInstance().loadConfig(reason);
    }

    /**
     * App启动打标
     */
    public static void markAppLaunch() {
        // Only the first call stamps the values; later calls change nothing, so the launch time
        // stays fixed for the process. Both clocks are read together, so the launch time and the
        // run duration share one starting point.
        if (appLaunchTime == 0) {
            appLaunchTime = System.currentTimeMillis();
            appLaunchElapsedRealtime = SystemClock.elapsedRealtime();

            Logger.INSTANCE.w(TAG, "markAppLaunch");
        }
    }

    /**
     * 【配置】可调用此接口设置AppID
     */
    public static boolean setAppID(String appID) {
        //APP ID为空时不设置
        if (TextUtils.isEmpty(appID)) {
            return false;
        }

        userMeta.appId = appID;

        Logger.INSTANCE.d(TAG, "setAppID, appID: " + appID);

        return true;
    }

    /**
     * 【配置】可调用此接口设置APPKEY
     */
    public static boolean setAppKey(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        userMeta.appKey = appKey;

        // The key is masked in the log, unlike the other setters' values.
        Logger.INSTANCE.d(TAG, "setAppKey, appKey: ***");

        return true;
    }

    /**
     * 【配置】可调用此接口设置App版本编译信息
     *
     * @param appVersionMode App版本信息 ["Unknown", "Debug", "Gray", "Release"]
     */
    public static boolean setAppVersionMode(String appVersionMode) {
        if (TextUtils.isEmpty(appVersionMode)) {
            return false;
        }

        // Matching is exact and case-sensitive, so "release" leaves the mode unchanged and returns
        // false, though it is still logged below.
        String[] validModes = new String[] {UNKNOWN, DEBUG, GRAY, RELEASE};
        boolean validMode = false;
        for (String validMode1 : validModes) {
            if (TextUtils.equals(validMode1, appVersionMode)) {
                userMeta.setAppVersionMode(appVersionMode);
                validMode = true;
                break;
            }
        }

        Logger.INSTANCE.d(TAG, "setAppVersionMode, appVersionMode: " + appVersionMode);

        return validMode;
    }

    /**
     * 设置设备唯一标志
     */
    public static boolean setDeviceID(String deviceID) {
        if (TextUtils.isEmpty(deviceID)) {
            return false;
        }

        // Repeating the current ID returns false, so callers can tell a no-op from a change.
        if (TextUtils.equals(deviceID, userMeta.getUserSetUniqueID())) {
            return false;
        }

        userMeta.setUniqueID(deviceID);

        Logger.INSTANCE.d(TAG, "setDeviceID, deviceID: " + deviceID);

        return true;
    }

    /**
     * 设置设备Model
     */
    public static boolean setDeviceModel(String deviceModel) {
        if (TextUtils.isEmpty(deviceModel)) {
            return false;
        }

        if (TextUtils.equals(deviceModel, userMeta.getModel())) {
            return false;
        }

        userMeta.setModel(deviceModel);

        // The model is also pushed to PrivacyInformation, so both stores hold the same value.
        PrivacyInformation.getInstance().setModel(deviceModel);

        Logger.INSTANCE.d(TAG, "setDeviceModel, deviceModel: " + deviceModel);

        return true;
    }

    /**
     * 【配置】可调用此接口设置APP当前的版本
     */
    public static void setProductVersion(String appVersion) {
        if (TextUtils.isEmpty(appVersion)) {
            return;
        }
        // Unlike the other setters, this one reports nothing and does not check for a repeated
        // value.
        userMeta.appVersion = (appVersion);

        Logger.INSTANCE.d(TAG, "setProductVersion, productVersion: " + appVersion);

    }

    /**
     * 【配置】可调用此接口设置userId
     */
    public static boolean setUserID(String userID) {
        // Null is treated as an empty string, so the user ID can be cleared; passing null when it
        // is already "" returns false.
        if (userID == null) {
            userID = "";
        }

        if (TextUtils.equals(userID, userMeta.uin)) {
            return false;
        }

        userMeta.uin = (userID);

        Logger.INSTANCE.d(TAG, "setUserID, userID: " + userID);

        return true;
    }

    public static void updateStandaloneMode(boolean standaloneMode) {
        // Only stored here; isInStandaloneMode reads it back.
        inStandaloneMode = standaloneMode;
    }

}
