/*
 * Sends every log message to native code through RepidaJniApi, joining the tag and message with
 * "|". The level passed rises from 0 for v through d, i and w to 4 for e.
 */
package com.tencent.repidalib;

import com.tencent.repidalib.jni.RepidaJniApi;

public class RepidaLog {

    private static final boolean enableAndroidLog = false;

    public static void d(String tag, String msg) {
        RepidaJniApi.nativePrintLog(1, tag + "|" + msg);
    }

    public static void e(String tag, String msg) {
        RepidaJniApi.nativePrintLog(4, tag + "|" + msg);
    }

    public static void w(String tag, String msg) {
        RepidaJniApi.nativePrintLog(3, tag + "|" + msg);
    }

    public static void i(String tag, String msg) {
        RepidaJniApi.nativePrintLog(2, tag + "|" + msg);
    }

    /**
     * Appends only the throwable's message, not its stack trace, and needs tr to be non-null.
     */
    public static void e(String tag, String msg, Throwable tr) {
        RepidaJniApi.nativePrintLog(4, tag + "|" + msg + "|" + tr.getMessage());
    }

    public static void v(String tag, String msg) {
        RepidaJniApi.nativePrintLog(0, tag + "|" + msg);
    }
}
