/*
 * Wraps android.util.Log for one tag and prefixes messages with bracketed context strings. The
 * constructor caches the lowest level that Log.isLoggable allows for the tag. Verbose and debug
 * calls below that level are dropped, while info, warn, error and wtf always reach Log. Each
 * message goes through format, which fills in the arguments and adds the prefix.
 */
package log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

import androidx.annotation.Keep;

/**
 * 统一的日志工具，统一打印日志出口，区别对待各种日志等级，针对痕迹与避免 Bug 的日志添加上下文信息和统一前缀 tag
 *
 */
@Keep
public class TaggedLogger {
    public final String tag;
    public final GmsLogger logHelper;

    @Keep
    @NonNull
    public String getTag() {
        return tag;
    }

    public final String prefix;

    public final int logLevel;

    @Keep
    public TaggedLogger(@NonNull String tag, @NonNull String... args) {
        // With args "a","b" the prefix is "[a,b] "; with no args it is empty.
        prefix = args.length == 0 ? "" : concatWithTags(args);

        this.tag = tag;
        this.logHelper = new GmsLogger(this.tag);
        // 取第一个可输出的日志等级，全部不可输出时为 Log.ASSERT + 1
        int minLevel = Log.VERBOSE;
        // If only INFO and above are loggable, VERBOSE and DEBUG fail and the loop stops at INFO.
        // The result is cached, so later changes to the tag's log property are not seen.
        while (minLevel <= Log.ASSERT && !Log.isLoggable(this.tag, minLevel)) {
            ++minLevel;
        }
        logLevel = minLevel;
    }

    @NonNull
    private static String concatWithTags(@NonNull String[] args) {
        String concatenatedArgs;
        StringBuilder str = new StringBuilder();
        for (String arg : args) {
            if (str.length() > 0) {
                str.append(',');
            }
            str.append(arg);
        }
        // Brackets wrap the comma-joined arguments, with the opening one inserted at index 0, and
        // a trailing space separates the prefix from the message.
        str.append(']');
        str.insert(0, '[');

        str.append(' ');
        concatenatedArgs = str.toString();
        return concatenatedArgs;
    }

    @Keep
    public boolean isLoggable(int logLevel) {
        // True when the requested level is at or above the cached minimum; with ASSERT + 1 every
        // level is refused.
        return this.logLevel <= logLevel;
    }

    @Keep
    public void logVerbose(@NonNull String fmt, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(fmt, args));
        }
    }

    @Keep
    public void logDebug(@NonNull String fmt, @Nullable Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, format(fmt, args));
        }
    }

    @Keep
    public void logInfo(@NonNull String fmt, @Nullable Object... args) {
        Log.i(tag, format(fmt, args));
    }

    @Keep
    public void logWarn(@NonNull String fmt, @Nullable Object... args) {
        Log.w(tag, format(fmt, args));
    }

    @Keep
    public void logError(@NonNull String fmt, @Nullable Object... args) {
        Log.e(tag, format(fmt, args));
    }

    @Keep
    public void logWtf(@NonNull Throwable ex) {
        Log.wtf(tag, ex);
    }

    /**
     * 打印 what a terrible failure 的日志 !!!
     */
    @Keep
    public void logWtf(@NonNull String fmt, @NonNull Throwable ex, @Nullable Object... args) {
        Log.wtf(tag, format(fmt, args), ex);
    }

    @Keep
    public void logVerbose(@NonNull String fmt, @NonNull Throwable ex, @Nullable Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(fmt, args), ex);
        }
    }

    @Keep
    public void logError(@NonNull String fmt, @NonNull Throwable ex, @Nullable Object... args) {
        Log.e(tag, format(fmt, args), ex);
    }

    /**
     * 按参数格式化日志内容并拼接前缀
     */
    @Keep
    @NonNull
    public String format(@NonNull String fmt, @Nullable Object... args) {
        // Without arguments fmt is used unformatted, so a '%' in a plain message causes no format
        // error; Locale.US keeps number output independent of the device locale.
        if ((null != args) && (args.length > 0)) {
            fmt = String.format(Locale.US, fmt, args);
        }
        return prefix + fmt;
    }
}
