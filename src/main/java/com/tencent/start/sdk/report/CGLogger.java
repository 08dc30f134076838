/*
 * Sends log lines tagged with the caller's location to native code, and reports error events. The
 * error, warning, info and fatal methods each search the current thread's stack with
 * getCallerStackTraceElement to find the first frame outside this class. They then pass the level,
 * file, method and line to logReport, which is the single path to StartNativeManager.nativeLog.
 * cgerror logs at error level through cgloge and then also sends an EVENT_ERROR_CODE event through
 * EventReporter.
 */
package com.tencent.start.sdk.report;

import com.tencent.start.sdk.analytics.EventReporter;
import com.tencent.start.sdk.jni.StartNativeManager;

import java.util.HashMap;
import java.util.Map;

public class CGLogger {
    /**
     * The levels are distinct bits (1, 2, 4, 8, 16 and 32) and are passed unchanged as the first
     * argument of nativeLog.
     */
    public static final int REPORT_LOG_TRACE   = 1 << 0;
    public static final int REPORT_LOG_INFO    = 1 << 1;
    public static final int REPORT_LOG_WARNING = 1 << 2;
    public static final int REPORT_LOG_ERROR   = 1 << 3;
    public static final int REPORT_LOG_FATAL   = 1 << 4;
    public static final int REPORT_LOG_DEBUG   = 1 << 5;

    /**
     * cgerror logs through cgloge before reporting. cgerror's own frame also belongs to this
     * class, so the location recorded is cgerror's caller, not cgerror.
     */
    public static void cgerror(int cgcomponentId, int cgerrcode, int extraCode,
                               String str) {
        cgloge(str);
        // Every value in the event map is a string. For example, cgerror(3, 100, 7, msg) gives
        // module "6", sub_module "3", code "100", sub_code "7" and message msg.
        Map<String, String> map = new HashMap<>();
        map.put("module", String.valueOf(6));
        map.put("sub_module", String.valueOf(cgcomponentId));
        map.put("code", String.valueOf(cgerrcode));
        map.put("sub_code", String.valueOf(extraCode));
        map.put("message", str);
        EventReporter.reportNative("EVENT_ERROR_CODE", map);
    }

    public static void cgloge(String str) {
        StackTraceElement stackTraceElement = getCallerStackTraceElement(Thread.currentThread().getStackTrace());
        if (stackTraceElement != null) {
            // A frame may have no file name, and "?" stands in for it. When no caller frame is
            // found at all, the else branch sends "?" for both file and method and 0 for the line.
            String filename = stackTraceElement.getFileName() != null ? stackTraceElement.getFileName() : "?";
            String method = stackTraceElement.getMethodName();
            int line = stackTraceElement.getLineNumber();
            logReport(REPORT_LOG_ERROR, filename, method, line, str);
        } else {
            logReport(REPORT_LOG_ERROR, "?", "?", 0, str);
        }
    }

    public static void cglogw(String str) {
        StackTraceElement stackTraceElement = getCallerStackTraceElement(Thread.currentThread().getStackTrace());
        if (stackTraceElement != null) {
            String filename = stackTraceElement.getFileName() != null ? stackTraceElement.getFileName() : "?";
            String method = stackTraceElement.getMethodName();
            int line = stackTraceElement.getLineNumber();
            logReport(REPORT_LOG_WARNING, filename, method, line, str);
        } else {
            logReport(REPORT_LOG_WARNING, "?", "?", 0, str);
        }
    }

    public static void cglogd(String str) {
    }

    public static void cglogi(String str) {
        StackTraceElement stackTraceElement = getCallerStackTraceElement(Thread.currentThread().getStackTrace());
        if (stackTraceElement != null) {
            String filename = stackTraceElement.getFileName() != null ? stackTraceElement.getFileName() : "?";
            String method = stackTraceElement.getMethodName();
            int line = stackTraceElement.getLineNumber();
            logReport(REPORT_LOG_INFO, filename, method, line, str);
        } else {
            logReport(REPORT_LOG_INFO, "?", "?", 0, str);
        }
    }

    public static void cglogf(String str) {
        StackTraceElement stackTraceElement = getCallerStackTraceElement(Thread.currentThread().getStackTrace());
        if (stackTraceElement != null) {
            String filename = stackTraceElement.getFileName() != null ? stackTraceElement.getFileName() : "?";
            String method = stackTraceElement.getMethodName();
            int line = stackTraceElement.getLineNumber();
            logReport(REPORT_LOG_FATAL, filename, method, line, str);
        } else {
            logReport(REPORT_LOG_FATAL, "?", "?", 0, str);
        }
    }

    /**
     * Returns the frame right after the first run of frames of this class, which is whoever called
     * the logging method. Returns null for a null array, when no frame belongs to this class, or when
     * that run ends at the last frame, since there is then no i + 1 to read.
     */
    public static StackTraceElement getCallerStackTraceElement(StackTraceElement[] array) {
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                // With frame 0 outside this class, frame 1 getCallerStackTraceElement, frame 2
                // cglogi and frame 3 the app's method, i = 1 is passed over because frame 2 is
                // also this class, and i = 2 returns frame 3. The i != length - 1 test keeps
                // array[i + 1] in range.
                if (array[i].getClassName().equals(CGLogger.class.getName()) && i != array.length - 1
                        && !array[i + 1].getClassName().equals(CGLogger.class.getName())) {
                    return array[i + 1];
                }
            }
        }
        return null;
    }

    /**
     * Every level method ends here, and the values go to native code unchanged.
     */
    public static void logReport(int logLevel, String filename, String methodname, int line, String str) {
        StartNativeManager.nativeLog(logLevel, filename, methodname, line, str);
    }
}
