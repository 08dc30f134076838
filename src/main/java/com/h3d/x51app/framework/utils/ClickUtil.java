package com.h3d.x51app.framework.utils;

import android.os.SystemClock;

/**
 * Drops repeat clicks: a click within the interval of the last accepted one is fast.
 */
public class ClickUtil {

    public static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime;

    public static boolean isFastClick() {
        return !isIntervalElapsed(MIN_CLICK_INTERVAL);
    }

    /** True (and the click is accepted) when intervalMillis have passed since the last accepted click. */
    public static synchronized boolean isIntervalElapsed(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
