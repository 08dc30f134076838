/*
 * A static logging front end that tags each message with the source file, method and line of its
 * caller and hands it to a pluggable `LogFormatter`. Until `setLogFormatter` installs one, every
 * `d`/`i`/`w`/`e` call does nothing. Each call captures the current stack, finds the first
 * `StartLog` frame with `getCallerStackTraceElement` and uses the frame after it. The message is
 * sent as "<tag>msg" with a numeric level.
 */
package com.tencent.start.common.utils;

import androidx.annotation.NonNull;

/**
 * 日志接口.
 */
public final class StartLog {

    /**
     * Receives each log entry; `className` carries the caller's source file name, or "?" when
     * unknown.
     */
    public interface LogFormatter {
        void log(int level, @NonNull String className, @NonNull String method, int line, @NonNull String msg);
    }

    /**
     * Installed sink; null turns all logging into no-ops.
     */
    private static LogFormatter logFormatter;

    /**
     * Level codes passed as the first formatter argument, doubling from 1 (debug) to 16 (fatal).
     */
    private static int REPORT_LOG_DEBUG    = 1;
    private static int REPORT_LOG_INFO     = 2;
    private static int REPORT_LOG_WARNING  = 4;
    private static int REPORT_LOG_ERROR    = 8;
    private static int REPORT_LOG_FATAL    = 16;

    private StartLog() {

    }

    public static void d(String tag, String msg) {
        if (logFormatter != null) {
            // The stack is captured here, so the scan in `getCallerStackTraceElement` sees this
            // method as the first `StartLog` frame.
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);
            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                logFormatter.log(REPORT_LOG_DEBUG, sfn, smn, line, "<" + tag + ">" + msg);
            } else {
                logFormatter.log(REPORT_LOG_DEBUG, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (logFormatter != null) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);

            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                logFormatter.log(REPORT_LOG_INFO, sfn, smn, line, "<" + tag + ">" + msg);
            } else {
                logFormatter.log(REPORT_LOG_INFO, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (logFormatter != null) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);

            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                logFormatter.log(REPORT_LOG_WARNING, sfn, smn, line, "<" + tag + ">" + msg);
            } else {
                logFormatter.log(REPORT_LOG_WARNING, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    public static void w(String tag, String msg, Throwable t) {
        if (logFormatter != null) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);

            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                // The throwable contributes only its `toString()`, wrapped in angle brackets, not
                // its stack trace.
                logFormatter.log(REPORT_LOG_WARNING, sfn, smn, line, "<" + tag + ">" + msg + "<" + t.toString() + ">");
            } else {
                logFormatter.log(REPORT_LOG_WARNING, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    public static void e(String tag, String msg) {
        if (logFormatter != null) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);

            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                logFormatter.log(REPORT_LOG_ERROR, sfn, smn, line, "<" + tag + ">" + msg);
            } else {
                logFormatter.log(REPORT_LOG_ERROR, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        if (logFormatter != null) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            StackTraceElement caller = getCallerStackTraceElement(ste);

            if (caller != null) {
                String sfn = caller.getFileName() != null ? caller.getFileName() : "?";
                String smn = caller.getMethodName();
                int line = caller.getLineNumber();
                logFormatter.log(REPORT_LOG_ERROR, sfn, smn, line, "<" + tag + ">" + msg + "<" + t.toString() + ">");
            } else {
                logFormatter.log(REPORT_LOG_ERROR, "?", "?", 0, "<" + tag + ">" + msg);
            }
        }
    }

    /**
     * Scans from the top of the stack for the first frame whose class is `StartLog`; the next,
     * deeper frame is the caller. For example, [Thread.getStackTrace, StartLog.e,
     * CompatUtil.getNotchHeight] yields CompatUtil.getNotchHeight. It returns null when no
     * `StartLog` frame exists or that frame is the last one.
     */
    private static StackTraceElement getCallerStackTraceElement(StackTraceElement[] ste) {
        StackTraceElement caller = null;
        if (ste != null) {
            for (int i = 0; i < ste.length; ++i) {
                if (ste[i].getClassName().equals(StartLog.class.getName())) {
                    if (i != ste.length - 1) {
                        caller = ste[i + 1];
                    }
                    break;
                }
            }
        }
        return caller;
    }

    /**
     * Not synchronized; the new formatter applies to the calls that read the field after it is
     * set.
     */
    public static void setLogFormatter(LogFormatter formatter) {
        logFormatter = formatter;
    }
}
