/*
 * Wraps logging and error reporting behind static calls: the four log levels go straight to
 * LogUtils, while errors go either to the MSDK crash reporter or to Bugly. log and reportError are
 * shorter forms that delegate to the info path and the Bugly path.
 */
package com.h3d.x51gameapp.utils;

import com.tencent.bugly.library.Bugly;
import com.tencent.gcloud.msdk.api.crash.MSDKCrash;

/**
 * Bugly日志上报工具
 */
public class X5BuglyLogUtil {

    /**
     * Each constant's description repeats its own name, so H5_COOKIE_ERROR gives
     * "H5_COOKIE_ERROR".
     */
    public enum reportError{
        H5_COOKIE_ERROR("H5_COOKIE_ERROR");

        private final String description;

        // 构造方法
        reportError(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

    }


    public static void logInfo(String tag, String content) {
        LogUtils.info(tag, content);
    }

    public static void logDebug(String tag, String content) {
        LogUtils.debug(tag, content);
    }

    public static void logError(String tag, String content) {
        LogUtils.error(tag, content);
    }

    public static void logWarn(String tag, String content) {
        LogUtils.warn(tag, content);
    }

    public static void reportCrash(String errorType, String errorTitle, String errorContent) {
        // The current time in milliseconds is appended so each call gets its own key, e.g. type
        // "net" becomes "net_" followed by the millis.
        String crash_keyNew = errorType + "_" + System.currentTimeMillis();
        MSDKCrash.reportException(5, crash_keyNew, errorTitle, errorContent, null);
    }

    public static void reportBuglyError(String errorType, String errorTitle, String errorContent) {
        Bugly.postException(8, errorType, errorTitle, errorContent, null);
    }

    // Forms the callers use for the methods above.
    public static void log(String tag, String content) {
        logInfo(tag, content);
    }

    public static void reportError(String errorType, String errorTitle, String errorContent) {
        reportBuglyError(errorType, errorTitle, errorContent);
    }
}
