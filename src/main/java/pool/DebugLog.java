/*
 * Debug logging that is switched off: the logDebug overloads and flush do nothing, and only
 * truncate shortens long strings.
 */
package pool;

public final class DebugLog {
    public static final boolean ENABLED = false;

    public static final int MAX_LENGTH = 127;

    public static void logDebug(String format) {
    }

    public static void logDebug(String format, Object o1) {
    }

    public static void logDebug(String format, Object o1, Object o2) {
    }

    public static void logDebug(String format, Object o1, Object o2, Object o3) {
    }

    public static void flush() {
    }

    public static String truncate(String format) {
        if (format.length() > MAX_LENGTH) {
            // A 200-character input returns its first 126 characters, one fewer than MAX_LENGTH.
            return format.substring(0, MAX_LENGTH - 1);
        } else {
            return format;
        }
    }
}
