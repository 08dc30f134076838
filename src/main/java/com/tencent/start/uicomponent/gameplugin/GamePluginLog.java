/*
 * Static helpers that forward messages to StartLog under the shared GamePlugin tag, at info, warn,
 * debug or error level. The Concat variants and debug join their two strings with no separator
 * before logging, so callers must supply any spacing themselves.
 */
package com.tencent.start.uicomponent.gameplugin;

import com.tencent.start.common.utils.StartLog;

/**
 * Wraps StartLog with the "GamePlugin" tag.
 */
public class GamePluginLog {

    public static final String TAG = "GamePlugin";

    public static void info(String msg) {
        StartLog.i(TAG, msg);
    }

    public static void infoConcat(String msg, String throwable) {
        StartLog.i(TAG, msg + throwable);
    }

    public static void logInfo(String panel) {
        StartLog.i(TAG, panel);
    }

    public static void notice(String notice) {
        StartLog.i(TAG, notice);
    }

    public static void warn(String msg) {
        StartLog.w(TAG, msg);
    }

    public static void debug(String pluginApk, String path) {
        StartLog.d(TAG, pluginApk + path);
    }

    /**
     * Hands the throwable to StartLog itself, unlike warnConcat, which only appends text.
     */
    public static void warn(String m, Throwable t) {
        StartLog.w(TAG, m, t);
    }

    public static void warnConcat(String m, String t) {
        StartLog.w(TAG, m + t);
    }

    public static void error(String msg, Throwable t) {
        StartLog.e(TAG, msg, t);
    }

    public static void error(String msg) {
        StartLog.e(TAG, msg);
    }

}
