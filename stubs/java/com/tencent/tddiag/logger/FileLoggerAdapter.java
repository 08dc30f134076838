// Stand-in for the diagnostics SDK's logger (its xlog-based TDLog is left out of the build): writes
// the diagnostics log to logcat and to one plain file a day under files/tddiag_log, which an
// upload packs.
package com.tencent.tddiag.logger;

import android.content.Context;
import android.util.Log;

import com.tencent.tddiag.protocol.LoggerAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileLoggerAdapter implements LoggerAdapter {
    private final File dir;
    private int colorLevel = Log.INFO;

    public FileLoggerAdapter(Context context) {
        dir = new File(context.getFilesDir(), "tddiag_log");
    }

    @Override
    public synchronized void printDiagnoseLog(String tag, String msg, Throwable tr) {
        Log.println(colorLevel, tag, msg + (tr == null ? "" : "\n" + Log.getStackTraceString(tr)));
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        Date now = new Date();
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + " " + msg);
            if (tr != null) tr.printStackTrace(out);
        } catch (IOException e) {
            Log.e("tddiag.log", "write failed", e);
        }
    }

    @Override
    public void setColorLevel(int level) {
        colorLevel = level;
    }

    @Override
    public void flushLog() {
    }

    @Override
    public List<File> getLogFiles(long startTimeSecond, long endTimeSecond, boolean includeCache) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) return result;
        for (File f : files) {
            long modified = f.lastModified() / 1000;
            // a day's file holds lines from its first write up to its last modification
            if (modified >= startTimeSecond && modified - 24 * 3600 <= endTimeSecond) result.add(f);
        }
        return result;
    }

    @Override
    public String getPubKey() {
        return null;
    }
}
