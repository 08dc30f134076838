// Stand-in for the diagnostics SDK (its core is absent): the app's log as the SDK reads and steers it.
package com.tencent.tddiag.protocol;

import java.io.File;
import java.util.List;

public interface LoggerAdapter {
    void printDiagnoseLog(String tag, String msg, Throwable tr);

    void setColorLevel(@LogLevel int level);

    void flushLog();

    /** The log files written between the two times (seconds), cache files too when asked. */
    List<File> getLogFiles(long startTimeSecond, long endTimeSecond, boolean includeCache);

    /** The key the logs are encrypted with, reported with an upload; null when they are plain. */
    String getPubKey();
}
