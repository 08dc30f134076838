/*
 * Sends log messages to Android logcat. The two-argument write forms fill in the instance tag,
 * which falls back to "MobileBase" when none is given. The constructor calls open, so the logger
 * is available at once, and close only clears the availability flag.
 */
package com.tencent.mobilebase.android.log;

import java.util.Map;

public class LogcatLogger extends Logger {

    public final static String DEFAULT_LOG_TAG = "MobileBase";

    public String logcatTag;

    /**
     * A null tag becomes "MobileBase", which gives the name "Logcat-MobileBase".
     */
    public LogcatLogger(String tag) {
        super();
        if (tag == null) {
            tag = DEFAULT_LOG_TAG;
        }
        this.logcatTag = tag;
        this.setName("Logcat-" + tag);
        open();
    }

    @Override
    public boolean close() {
        available = false;
        return true;
    }

    @Override
    public boolean flush() {
        return true;
    }

    public String getLogcatTag() {
        return logcatTag;
    }

    @Override
    public boolean open() {
        available = true;
        return true;
    }

    /**
     * A null tag is ignored and the current tag is kept.
     */
    public void setLogcatTag(String logcatTag) {
        if (logcatTag != null)
            this.logcatTag = logcatTag;
    }

    @Override
    public boolean write(int logLevel, String logTag, String logMsg, Map<String, String> extended) {
        // Returns false without logging when the logger is closed, the level is below the
        // threshold, or the tag or message is null.
        if (!this.isAvailable() || !this.shouldLog(logLevel) || logTag == null || logMsg == null) {
            return false;
        }
        switch (logLevel) {
            case Logger.LOG_LEVEL_VERBOSE:
                android.util.Log.v(logTag, logMsg);
                break;
            case Logger.LOG_LEVEL_DEBUG:
                android.util.Log.d(logTag, logMsg);
                break;
            case Logger.LOG_LEVEL_INFO:
                android.util.Log.i(logTag, logMsg);
                break;
            case Logger.LOG_LEVEL_WARN:
                android.util.Log.w(logTag, logMsg);
                break;
            case Logger.LOG_LEVEL_ERROR:
                android.util.Log.e(logTag, logMsg);
                break;
            // Levels outside 1 to 5 are not logged and report false.
            default:
                return false;
        }
        return true;
    }

    /**
     * Overridden so this form uses logcatTag; the base version passes a null tag, which the
     * four-argument write rejects.
     */
    @Override
    public boolean write(int logLevel, String logMsg) {
        return this.write(logLevel, this.logcatTag, logMsg);
    }

    @Override
    public boolean write(int logLevel, String logMsg, Map<String, String> extended) {
        return this.write(logLevel, this.logcatTag, logMsg, extended);
    }

}
