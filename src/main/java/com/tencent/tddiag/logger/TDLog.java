/*
 * Routes every static logging, flush, close and sub-instance call to one shared backend held in a
 * volatile field. That field starts as a placeholder that drops records, and initialize swaps in
 * an XLogImpl only after its own initialize has returned without throwing. Calls made before
 * initialize, or after a failed initialize, reach the placeholder. The placeholder reports its
 * state once to the Android log on the first record it receives.
 */
package com.tencent.tddiag.logger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.tencent.tddiag.logger.impl.ILogInstance;
import com.tencent.tddiag.logger.proguard.XLogImpl;

import java.io.File;
import java.util.List;

public class TDLog {
    private static final String TAG = "TDLog";
    /**
     * Volatile, so a backend stored by initialize on one thread is seen by loggers on other
     * threads. It is replaced at most once, by a backend that has already been set up.
     */
    private static volatile ITDLog logImpl = new NoOpImpl();

    public static void initialize(Context context, TDLogConfig config) {
        try {
            // The new backend is stored only after its initialize returns, so an exception there
            // leaves the previous backend in place.
            ITDLog impl = new XLogImpl();
            impl.initialize(config);
            logImpl = impl;
        } catch (Throwable e) {
            boolean debuggable = false;
            try {
                // A null context or a failing lookup lands in the empty catch and leaves
                // debuggable false, so the failure is only printed.
                debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Throwable ignore) {
            }
            if (debuggable) {
                // Debuggable builds fail fast: runtime exceptions are rethrown as they are, and
                // checked exceptions or Errors are wrapped in a RuntimeException.
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
            e.printStackTrace();
        }
    }

    // Levels: 1 verbose, 2 debug, 3 info, 4 warning, 5 error.
    public static void d(String tag, String message) {
        // Level 2 becomes Xlog level 1 through XLogImpl.toXLogLevel, and it is dropped when it is
        // below the backend's current threshold.
        if (logImpl != null) logImpl.log(tag, 2, message, null);
    }

    public static void d(String tag, String message, Throwable throwable) {
        if (logImpl != null) logImpl.log(tag, 2, message, throwable);
    }

    public static void i(String tag, String message) {
        if (logImpl != null) logImpl.log(tag, 3, message, null);
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (logImpl != null) logImpl.log(tag, 3, message, throwable);
    }

    public static void w(String tag, String message) {
        if (logImpl != null) logImpl.log(tag, 4, message, null);
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (logImpl != null) logImpl.log(tag, 4, message, throwable);
    }

    public static void e(String tag, String message) {
        if (logImpl != null) logImpl.log(tag, 5, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (logImpl != null) logImpl.log(tag, 5, message, throwable);
    }

    public static void v(String tag, String message) {
        // Level 1 falls into the default branch of XLogImpl.toXLogLevel and is written with Xlog
        // level 0.
        if (logImpl != null) logImpl.log(tag, 1, message, null);
    }

    public static void v(String tag, String message, Throwable throwable) {
        if (logImpl != null) logImpl.log(tag, 1, message, throwable);
    }

    public static void log(TDLogInfo info) {
        if (logImpl != null) logImpl.log(info);
    }

    public static void flushLog() {
        if (logImpl != null) logImpl.flushLog();
    }

    public static void closeLog() {
        if (logImpl != null) logImpl.closeLog();
    }

    public static ITDLog getLogImpl() {
        return logImpl;
    }

    /**
     * Returns null only when no backend is set; XLogImpl can also return null for an illegal
     * category or a failed native instance.
     */
    public static ILogInstance getSubInstance(String category, boolean consoleLog, int aliveDay, long aliveSize) {
        if (logImpl != null) {
            return logImpl.getSubInstance(category, consoleLog, aliveDay, aliveSize);
        }
        return null;
    }

    /**
     * Placeholder backend: writes nothing, lists no files, and its constructor is reachable only
     * from TDLog.
     */
    public static class NoOpImpl implements ITDLog {
        /**
         * Cleared on the first record, so the warning in printMessage appears once per
         * placeholder.
         */
        private boolean first = true;

        private NoOpImpl() {
        }

        @Override
        public void initialize(TDLogConfig config) {
        }

        @Override
        public void log(String tag, int level, String message, Throwable throwable) {
            printMessage();
        }

        @Override
        public void printDiagnoseLog(String tag, String message, Throwable throwable) {
            printMessage();
        }

        @Override
        public void log(TDLogInfo info) {
            printMessage();
        }

        @Override
        public void flushLog() {
        }

        @Override
        public void closeLog() {
        }

        @Override
        public void setColorLevel(int level) {
        }

        @Override
        public List<File> getLogFiles(long startTimeSecond, long endTimeSecond) {
            return null;
        }

        @Override
        public ILogInstance getSubInstance(String category, boolean consoleLog, int aliveMaxDay, long aliveMaxSize) {
            // Returns itself, so callers of a sub-instance keep getting the same silent behaviour.
            return this;
        }

        private void printMessage() {
            if (first) {
                first = false;
                Log.e("NoOp", "LogImpl not available");
            }
        }
    }
}
