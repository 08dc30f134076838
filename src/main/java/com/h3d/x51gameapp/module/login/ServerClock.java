/*
 * Estimates server time without trusting the device clock for elapsed time. syncServerTime records
 * a server second count together with the current SystemClock.elapsedRealtime. Both getters add
 * the monotonic time elapsed since that anchor, so later wall-clock changes do not shift the
 * result. A sync with 0 falls back to local wall-clock seconds. Each sync also stores
 * clockOffsetSeconds, the local time minus the server time.
 */
package com.h3d.x51gameapp.module.login;

import android.os.SystemClock;

public class ServerClock {

    public static volatile ServerClock instance = null;
    public int clockOffsetSeconds = 0;
    public long elapsedRealtimeBase = 0;
    public int serverTimeSeconds = 0;
    public static ServerClock getInstance() {
        if (instance == null) {
            synchronized (ServerClock.class) {
                if (instance == null) {
                    // The clock is synced with 0 before being published to the volatile field, so
                    // no caller ever sees an unsynced instance.
                    ServerClock clock = new ServerClock();
                    clock.syncServerTime(0);
                    instance = clock;
                }
            }
        }
        return instance;
    }

    public int getServerTimeSeconds() {
        long curTime = SystemClock.elapsedRealtime();
        long deltaMillis = curTime - elapsedRealtimeBase;
        // Elapsed milliseconds are truncated to whole seconds. For example, after
        // syncServerTime(1000) and 2500 ms, this returns 1002.
        return serverTimeSeconds + (int) (deltaMillis / 1000);
    }

    public long getServerTimeMillis() {
        long curTime = SystemClock.elapsedRealtime();
        long deltaMillis = curTime - elapsedRealtimeBase;
        // The server base is widened to long before multiplying, and sub-second elapsed time is
        // kept. The same case as above gives 1002500.
        return (long) serverTimeSeconds * 1000 + deltaMillis;
    }

    public int getClockOffsetSeconds() {
        return clockOffsetSeconds;
    }

    public void syncServerTime(int timeSeconds) {
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
        // 0 means no server value was given. The local wall clock in seconds is used instead, so
        // the offset computed next is about 0.
        if (timeSeconds != 0) {
            serverTimeSeconds = timeSeconds;
        } else {
            serverTimeSeconds = (int) (System.currentTimeMillis() / 1000);
        }
        updateClockOffset();
    }

    /**
     * This must run right after an anchor is set, so the local and server readings are taken at
     * almost the same moment. For example, with a local time of 1005 s and a server time of 1000
     * s, the offset is 5, and it is positive when the local clock runs ahead.
     */
    public void updateClockOffset() {
        long curLocalTime = System.currentTimeMillis();
        long currentServerTimeSeconds = getServerTimeSeconds();
        clockOffsetSeconds = (int) (curLocalTime / 1000 - currentServerTimeSeconds);
    }
}
