/*
 * Base class for log sinks. It defines five levels in ascending severity, a threshold filter and
 * an availability flag. Every write overload funnels into the abstract four-argument write. It
 * also provides static helpers for formatting strings, building date formatters and encoding
 * strings as UTF-8.
 */
package com.tencent.mobilebase.android.log;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public abstract class Logger {

    public static final String TAG = "MobileBase-Logger";

    public static final int LOG_LEVEL_VERBOSE = 1;

    public static final int LOG_LEVEL_DEBUG = 2;

    public static final int LOG_LEVEL_INFO = 3;

    public static final int LOG_LEVEL_WARN = 4;

    public static final int LOG_LEVEL_ERROR = 5;

    
    /**
     * Minimum level that shouldLog accepts; the VERBOSE default lets every defined level through.
     */
    public int logLevel = LOG_LEVEL_VERBOSE;

    
    public String name;

    
    /**
     * Volatile because open and close change it while writers read it.
     */
    public volatile boolean available = false;
    
    
    /**
     * A null format gives "". With no args, s is returned unformatted, so any "%" stays literal. A
     * format error is logged and also gives "".
     */
    public static String formatLog(String s, Object... args) {
        if (s == null)
            return "";
        if (args == null || args.length == 0)
            return s;

        try {
            return String.format(Locale.US, s, args);
        } catch (Exception e) {
            android.util.Log.e(TAG, "Exception occurred when formatting string.", e);
            return "";
        }
    }

    
    /**
     * Returns null if the pattern is invalid.
     */
    public static SimpleDateFormat getDateFormatter(String s) {
        try {
            return new SimpleDateFormat(s, Locale.getDefault());
        } catch (Throwable t) {
            android.util.Log.w(TAG, "Exception occurred when getting a date formatter.", t);
        }
        return null;
    }

    
    /**
     * Returns null for null input.
     */
    public static byte[] getStringBytes(String s) {
        if (s != null) {
            try {
                return s.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                android.util.Log.e(TAG, "Exception occurred when getting bytes of string.", e);
            }
        }
        return null;
    }
    
    
    public abstract boolean close();

    
    public abstract boolean flush();
    
    
    public int getLogLevel() {
        return logLevel;
    }
    
    
    public String getName() {
        return name;
    }
    
    
    public boolean isAvailable() {
        return available;
    }
    
    
    public abstract boolean open();

    
    /**
     * A value of zero or less resets to VERBOSE, e.g. 0 becomes 1; values above 5 make shouldLog
     * reject every defined level.
     */
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel <= 0 ? LOG_LEVEL_VERBOSE : logLevel;
    }

    
    public void setName(String name) {
        this.name = name;
    }

    
    /**
     * E.g. with a threshold of WARN (4), INFO (3) gives false and ERROR (5) gives true.
     */
    public boolean shouldLog(int logLevel) {
        return logLevel >= this.logLevel;
    }

    
    public boolean write(int logLevel, String logTag, String logMsg) {
        return this.write(logLevel, logTag, logMsg, null);
    }

    
    public boolean write(int logLevel, String logMsg) {
        return this.write(logLevel, null, logMsg);
    }

    
    public boolean write(int logLevel, String logMsg, Map<String, String> extended) {
        return this.write(logLevel, null, logMsg, extended);
    }

    
    public abstract boolean write(int logLevel, String logTag, String logMsg, Map<String, String> extended);
}
