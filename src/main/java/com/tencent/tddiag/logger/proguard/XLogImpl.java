/*
 * Writes log records through the Xlog library and finds the log files it leaves on disk.
 * initialize must run first: it stores the config, opens the main appender under handle 0 and sets
 * that appender's file size and retention limits. Records for the main appender and for each named
 * sub-instance are filtered by one shared volatile threshold, bounded with RequestUtil.cutTo,
 * extended with formatted throwable text, and passed to Xlog.logWrite3. Sub-instances get their
 * own native handle and are cached in a map keyed by category, guarded by synchronizing on that
 * map. collectLogFiles selects log files, and optionally cache mmap files, whose time falls in a
 * range.
 */
package com.tencent.tddiag.logger.proguard;

import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.tencent.mars.xlog.Xlog;
import com.tencent.tddiag.logger.ITDLog;
import com.tencent.tddiag.logger.TDLog;
import com.tencent.tddiag.logger.TDLogConfig;
import com.tencent.tddiag.logger.TDLogInfo;
import com.tencent.tddiag.logger.impl.ILogInstance;
import com.tencent.tddiag.protocol.LogLevel;
import com.tencent.tddiag.util.AlgorithmUtil;
import com.tencent.tddiag.util.RequestUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class XLogImpl implements ITDLog {
    private static final String TAG = "TDLog.XLogImpl";
    /**
     * Stamped into every record alongside the per-record thread id, so each line can be traced to
     * its process and thread.
     */
    public static final int pid = Process.myPid();
    public static final long mainThreadId = Looper.getMainLooper().getThread().getId();
    /** Allowed names for sub instance categories. */
    public static final Pattern categoryPattern = Pattern.compile("^[A-Za-z_]\\w*$");

    /**
     * Category-to-instance cache. Each read and write synchronizes on this map, including removal
     * from XLogInstance.closeLog.
     */
    public final Map<String, ILogInstance> instances = new ArrayMap<>();

    public TDLogConfig config;
    public Xlog xlog;
    /**
     * Minimum level written by the main appender and by every sub-instance; setColorLevel can
     * lower it below the configured level.
     */
    public volatile int logLevel;

    // Maps levels 2..7 to xlog levels 1..6, anything else to 0.
    public static int toXLogLevel(@LogLevel int level) {
        // TDLog's levels shift down by one: debug 2 becomes 1 and error 5 becomes 4. Verbose 1 and
        // any out-of-range value become 0.
        switch (level) {
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            default:
                return 0;
        }
    }

    @Override
    public void initialize(TDLogConfig config) {
        // Stores the config and threshold before opening the appender, because later logging,
        // flushing and file listing all read these fields.
        this.config = config;
        logLevel = config.getLogLevel();

        xlog = new Xlog();
        xlog.appenderOpen(
                0,
                0,
                config.getCachePath(),
                config.getLogPath(),
                config.getNamePrefix(),
                0,
                config.getPubKey());

        xlog.setConsoleLogOpen(0, config.isConsoleLog());
        xlog.setMaxFileSize(0, config.getMaxFileSize());
        // Days are converted to seconds with long arithmetic; for example, 7 days gives 604800.
        xlog.setMaxAliveTime(0, config.getMaxAliveDay() * 86400L);
        xlog.setMaxAliveFileSize(0, config.getMaxAliveFileSize());
    }

    @Override
    public void log(String tag, int level, String message, Throwable throwable) {
        // A record is kept when its level is at or above the threshold; with a threshold of 3,
        // debug (2) is dropped and info (3) is written.
        if (level >= logLevel) {
            int xlogLevel = toXLogLevel(level);
            long tid = Thread.currentThread().getId();
            String tName = Thread.currentThread().getName();
            // A null message becomes an empty string. Only the message text goes through cutTo;
            // the throwable text added below is not bounded by the 15360 figure.
            message = message != null ? RequestUtil.cutTo(message, 15360) : "";
            if (throwable != null) {
                String throwableStr = ThrowableFormatter.format(throwable);
                // A newline separates message and stack text only when a message exists, so a
                // throwable-only record starts directly with the trace.
                message += (!message.isEmpty() ? "\n" : "") + throwableStr;
            }
            // Tag, thread name and thread id come from the calling thread, and the time argument
            // is 0L; the TDLogInfo overload passes caller-supplied values instead.
            Xlog.logWrite3(
                    0L, // instancePtr
                    xlogLevel,
                    tag,
                    null,
                    null,
                    tName,
                    pid,
                    tid,
                    mainThreadId,
                    0L,
                    message);
        }
    }

    @Override
    public void printDiagnoseLog(String tag, String message, Throwable throwable) {
        // Records without a throwable go out at info (3), and records with one go out at error
        // (5).
        if (throwable == null) {
            log(tag, 3, message, null);
        } else {
            log(tag, 5, message, throwable);
        }
    }

    @Override
    public void log(TDLogInfo info) {
        // Unlike the tag-based overload, this one keeps the thread, sub-tags and timestamp
        // captured in the TDLogInfo, so a record can be written later than it was created.
        if (info.level >= logLevel) {
            int xlogLevel = toXLogLevel(info.level);
            String message = info.message != null ? RequestUtil.cutTo(info.message, 15360) : "";
            if (info.throwable != null) {
                String throwableStr = ThrowableFormatter.format(info.throwable);
                message += (!message.isEmpty() ? "\n" : "") + throwableStr;
            }
            Xlog.logWrite3(
                    0L, // instancePtr
                    xlogLevel,
                    info.tag,
                    info.subTag,
                    info.thirdTag,
                    info.tName,
                    pid,
                    info.tid,
                    mainThreadId,
                    info.timeMillis,
                    message);
        }
    }

    @Override
    public void flushLog() {
        // Flushes the main appender first, then each cached sub-instance while holding the map
        // lock.
        xlog.appenderFlush(0, true);
        synchronized (instances) {
            for (ILogInstance instance : instances.values()) {
                instance.flushLog();
            }
        }
    }

    @Override
    public void closeLog() {
        xlog.appenderClose();
        synchronized (instances) {
            // The values are copied first, because each sub-instance's closeLog removes itself
            // from the map and would otherwise alter the collection being iterated. The nested
            // lock is re-entrant on the same thread.
            List<ILogInstance> instanceList = new ArrayList<>(instances.values());
            for (ILogInstance instance : instanceList) {
                instance.closeLog();
            }
        }
    }

    @Override
    public void setColorLevel(int level) {
        // The threshold can only drop below the configured level: with a configured level of 4,
        // passing 2 gives 2, while passing 5 still gives 4.
        logLevel = Math.min(config.getLogLevel(), level);
        // printLog will check log level too
        TDLog.i(TAG, String.format("setColorLevel level=%s curLogLevel=%s", level, logLevel));
    }

    @Override
    public List<File> getLogFiles(long startTimeSecond, long endTimeSecond) {
        // Leaves out the cache mmap files; the three-argument overload can include them.
        return collectLogFiles(startTimeSecond, endTimeSecond, null, false);
    }

    @Override
    public List<File> getLogFiles(long startTimeSecond, long endTimeSecond, boolean containImmediate) {
        return collectLogFiles(startTimeSecond, endTimeSecond, null, containImmediate);
    }

    @Override
    public ILogInstance getSubInstance(String category, boolean consoleLog, int aliveMaxDay, long aliveMaxSize) {
        synchronized (instances) {
            // A cached instance is returned before validation, so repeat calls with the same
            // category reuse one native handle and ignore the new parameters.
            ILogInstance instance = instances.get(category);
            if (instance != null) {
                return instance;
            }
            // A category must start with a letter or underscore, followed by word characters:
            // net_1 passes, while 1net, a-b and null are rejected.
            if (category == null || !categoryPattern.matcher(category).matches()) {
                log(TAG, 5, "illegal category: " + category, null);
                return null;
            }
            Xlog.XLogConfig xlogConfig = buildXlogConfig(category, config);
            long handle = xlog.newXlogInstance(xlogConfig);
            // A handle of 0 means Xlog could not create the instance; nothing is cached, so a
            // later call tries again.
            if (handle == 0L) {
                log(TAG, 5, "newXlogInstance failed", null);
                return null;
            }
            xlog.setConsoleLogOpen(handle, consoleLog);
            xlog.setMaxFileSize(handle, config.getMaxFileSize());
            // A non-positive argument falls back to the configured value, so 0 days and 0 bytes
            // mean the defaults from the config.
            if (aliveMaxDay <= 0) {
                aliveMaxDay = config.getMaxAliveDay();
            }
            xlog.setMaxAliveTime(handle, aliveMaxDay * 86400L);
            if (aliveMaxSize <= 0) {
                aliveMaxSize = config.getMaxAliveFileSize();
            }
            xlog.setMaxAliveFileSize(handle, aliveMaxSize);
            // Keeps the name prefix because closeLog releases the native instance by prefix rather
            // than by handle.
            instance = new XLogInstance(handle, category, xlogConfig.nameprefix);
            instances.put(category, instance);
            return instance;
        }
    }

    /**
     * Inner class, so each sub-instance reads the outer threshold, Xlog object and instance map
     * directly.
     */
    public class XLogInstance implements ILogInstance {

        public final long handle;
        public final String category;
        public final String nameprefix;

        public XLogInstance(long handle, String category, String nameprefix) {
            this.handle = handle;
            this.category = category;
            this.nameprefix = nameprefix;
        }

        @Override
        public void log(String tag, int level, String message, Throwable throwable) {
            // Compared against the outer threshold, so setColorLevel also changes what every
            // sub-instance writes.
            if (level >= XLogImpl.this.logLevel) {
                int xlogLevel = toXLogLevel(level);
                long tid = Thread.currentThread().getId();
                String tName = Thread.currentThread().getName();
                message = message != null ? RequestUtil.cutTo(message, 15360) : "";
                if (throwable != null) {
                    String throwableStr = ThrowableFormatter.format(throwable);
                    message += (!message.isEmpty() ? "\n" : "") + throwableStr;
                }
                // Writes through this instance's handle instead of the main appender's 0L, so
                // records go to the category's own directory.
                Xlog.logWrite3(
                        handle,
                        xlogLevel,
                        tag,
                        null,
                        null,
                        tName,
                        pid,
                        tid,
                        mainThreadId,
                        0L,
                        message);
            }
        }

        @Override
        public void log(TDLogInfo info) {
            if (info.level >= XLogImpl.this.logLevel) {
                int xlogLevel = toXLogLevel(info.level);
                String message = info.message != null ? RequestUtil.cutTo(info.message, 15360) : "";
                if (info.throwable != null) {
                    String throwableStr = ThrowableFormatter.format(info.throwable);
                    message += (!message.isEmpty() ? "\n" : "") + throwableStr;
                }
                Xlog.logWrite3(
                        handle,
                        xlogLevel,
                        info.tag,
                        info.subTag,
                        info.thirdTag,
                        info.tName,
                        pid,
                        info.tid,
                        mainThreadId,
                        info.timeMillis,
                        message);
            }
        }

        @Override
        public void flushLog() {
            xlog.appenderFlush(handle, true);
        }

        @Override
        public void closeLog() {
            // Releases the native side first, then drops the cache entry.
            xlog.releaseXlogInstance(nameprefix);
            synchronized (instances) {
                //noinspection SuspiciousMethodCalls
                if (instances.get(category) == this) {
                    // Removed only while the entry still points to this object, so a newer
                    // instance created for the same category stays cached.
                    instances.remove(category);
                }
            }
        }
    }

    public static Xlog.XLogConfig buildXlogConfig(String category, TDLogConfig config) {
        Xlog.XLogConfig xlogConfig = new Xlog.XLogConfig();
        xlogConfig.level = 0;
        xlogConfig.mode = 0;
        String logDir = config.getLogPath();
        // Appends the category as a subdirectory without doubling the separator: /data/logs/ and
        // /data/logs both give /data/logs/net for category net.
        xlogConfig.logdir = logDir.endsWith("/") ? (logDir + category) : (logDir + "/" + category);
        xlogConfig.cachedir = config.getCachePath();
        xlogConfig.cachedays = 0;
        // A null public key becomes an empty string in the native config.
        xlogConfig.pubkey = Objects.toString(config.getPubKey(), "");
        xlogConfig.nameprefix = buildNamePrefix(category, config.getNamePrefix());
        return xlogConfig;
    }

    public static String buildNamePrefix(String category, String suffix) {
        // Joins as category@suffix, so net with app gives net@app; an empty or null suffix gives
        // null.
        return TextUtils.isEmpty(suffix) ? null : (category + "@" + suffix);
    }

    @Override
    public String getPubKey() {
        return config.getPubKey();
    }

    /**
     * Searches the top directory and, when searchSubDirs is set, one level of subdirectories.
     * Files are matched by the hour stamp in their name, not by file timestamps.
     */
    public final List<File> listLogFilesInRange(File dir, long startTimeSecond, long endTimeSecond, String namePrefix, boolean searchSubDirs) {
        File[] files = dir.listFiles();
        // An unreadable or empty directory yields an immutable empty list rather than null.
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        ArrayList<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                if (searchSubDirs) {
                    // Recurses with searchSubDirs false, so only one level of nesting is scanned.
                    // With the null prefix that collectLogFiles passes, buildNamePrefix returns
                    // null, and files in subdirectories are not filtered by prefix.
                    list.addAll(listLogFilesInRange(
                            file, startTimeSecond, endTimeSecond, buildNamePrefix(file.getName(), namePrefix), false));
                }
            } else if (file.isFile()) {
                String name = file.getName();
                boolean isFileNameMatch = false;
                int index = name.lastIndexOf(".xlog");
                // The part before the last .xlog must be non-empty, so a file named only .xlog is
                // skipped.
                if (index > 0) {
                    // file name: <prefix>_<yyyyMMddHH>...xlog
                    name = name.substring(0, index);
                    String[] strings = name.split("_");
                    // At least two underscore-separated pieces are needed; a non-empty prefix must
                    // be followed by an underscore, so a prefix such as net does not match a file
                    // starting with network_.
                    if (strings.length >= 2
                            && (TextUtils.isEmpty(namePrefix) || name.startsWith(namePrefix + "_"))) {
                        //create date
                        Date startTime = null;
                        // Starts with the second piece and moves on until a ten-digit piece is
                        // found: for app_main_<ten digits>.xlog it skips main and takes the third
                        // piece. If no piece matches, the last one is tried.
                        String string2Parse = strings[1];
                        // The prefix may itself contain '_', so the stamp is the first ten-digit piece.
                        for (int i = 2; i < strings.length && !string2Parse.matches("\\d{10}"); i++) {
                            string2Parse = strings[i];
                        }
                        try {
                            // A failed parse is logged and leaves startTime null, so the file is
                            // excluded.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
                            startTime = sdf.parse(string2Parse);
                        } catch (Exception e) {
                            TDLog.e(TAG, "string2Date fail.", e);
                        }
                        if (startTime != null) {
                            //+1 hour : file's end time
                            Calendar cl = Calendar.getInstance();
                            cl.setTime(startTime);
                            cl.add(Calendar.HOUR, 1);
                            Date endTime = cl.getTime();

                            // A file covers one hour from its stamp and is kept when that hour
                            // overlaps the query range. A query ending exactly at the file's start
                            // second does not match, because both comparisons are strict.
                            isFileNameMatch = startTimeSecond < endTime.getTime() / 1000L
                                    && endTimeSecond > startTime.getTime() / 1000L;
                        }
                    }
                }
                TDLog.i(TAG, String.format("isFileNameMatch fileName=%s match=%s", file.getName(), isFileNameMatch));
                if (isFileNameMatch) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    public final List<File> listMmapFiles(File dir, long startTimeSecond, long endTimeSecond, String namePrefix) {
        // A null prefix leaves the bare .mmap3 suffix, so every mmap file in the cache directory
        // is a candidate.
        String suffix = Objects.toString(namePrefix, "") + ".mmap3";
        File[] files = dir.listFiles((__, name) -> name.endsWith(suffix));
        if (files == null || files.length == 0) {
            return Collections.emptyList();
        }
        ArrayList<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                long modifyTimeMilli = file.lastModified();
                long modifyTimeSecond = modifyTimeMilli / 1000L;
                // Cache files are selected by last-modified second within the half-open range from
                // start up to, but not including, end, rather than by overlap.
                if (startTimeSecond <= modifyTimeSecond && modifyTimeSecond < endTimeSecond) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * Both bounds are epoch seconds; they are formatted only for the log line below.
     */
    public List<File> collectLogFiles(long startTimeSecond, long endTimeSecond, String namePrefix, boolean containImmediate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(1000L * startTimeSecond);
        String strStartTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(calendar.getTime());
        calendar.setTimeInMillis(1000L * endTimeSecond);
        String strEndTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(calendar.getTime());
        TDLog.i(TAG, String.format("getLogFiles time: [%s - %s] process: [%s]", strStartTime, strEndTime, null));

        ArrayList<File> resultList = new ArrayList<>();

        File logDir = new File(config.getLogPath());
        if (logDir.isDirectory()) {
            // Log files from the log directory and its direct subdirectories, which hold the
            // sub-instance directories built by buildXlogConfig.
            resultList.addAll(listLogFilesInRange(logDir, startTimeSecond, endTimeSecond, null, true));
        }
        if (containImmediate) {
            File cacheDir = new File(config.getCachePath());
            if (cacheDir.isDirectory()) {
                // mmap files are included only on request, and only from the top level of the
                // cache directory.
                resultList.addAll(listMmapFiles(cacheDir, startTimeSecond, endTimeSecond, null));
            }
        }
        // When files were found and a public key is set, an MD5 hex digest of that key is written
        // to a text file in the cache directory.
        if (!resultList.isEmpty() && !TextUtils.isEmpty(config.getPubKey())) {
            File txtFile = new File(config.getCachePath(), "tdoslog_pubkey_hash.txt");
            try (FileWriter writer = new FileWriter(txtFile)) {
                String str = getPubKey();
                String hex = AlgorithmUtil.toHexString(AlgorithmUtil.getMd5(str));
                writer.write(hex);
                // Added only after the digest is written; an IOException is logged and the file
                // list is returned without it.
                resultList.add(txtFile);
            } catch (IOException e) {
                TDLog.i(TAG, "add pub key fail", e);
            }
        }
        return resultList;
    }
}
