package com.h3d.x51app.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the app shows them.
 */
public class DateTimeUtil {

    /** Its callers catch ParseException; formatTime(pattern, millis) is the form without it. */
    public static String formatTime(long millis, String pattern) throws ParseException {
        return formatTime(pattern, millis);
    }

    public static String formatMillis(long millis, String pattern) throws ParseException {
        return formatTime(millis, pattern);
    }

    /** Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    public static String formatHms(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A duration as hours and minutes in Chinese, e.g. 5400000 ms gives "1小时30分钟". */
    public static String formatDurationCn(long millis) {
        long minutes = millis / 60000;
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** A duration as days, hours and minutes in Chinese, e.g. 90000000 ms gives "1天1小时0分钟". */
    public static String formatDurationDhm(long millis) {
        long minutes = millis / 60000;
        return minutes / 1440 + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分钟";
    }

    /** The time pages last came up at, for day checks against the clock. */
    public static long now = System.currentTimeMillis();

    public static void refreshNow() {
        now = System.currentTimeMillis();
    }

    public static String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
