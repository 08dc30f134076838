/*
 * Estimates server time from one request round trip: startSync marks the send moment, onServerTime
 * stores the server's offset from elapsedRealtime, and getCurrentTime applies that offset once
 * set, else falls back to the device wall clock.
 */
package app.popup;

import android.os.SystemClock;

/**
 * 获取服务器校准后的时间
 */
public class TimeUtils {

    // 是否校准成功
    public static boolean timeSynced = false;
    // 时间差
    public static long timeOffset = 0;
    // 是否同步中
    public static boolean syncing = false;
    // 开始同步时间: elapsedRealtime
    public static long syncStartTime = 0L;
    // 结束同步时间: elapsedRealtime
    public static long syncReceiveTime = 0L;

    public static void startSync() {
        syncStartTime = SystemClock.elapsedRealtime();
        syncing = true;
    }
    // 处理校准结果
    public static void onServerTime(long serverTime) {
        if (syncing) {
            // 想详细了解算法计算公式的可以参考NTP中的公式
          syncReceiveTime = SystemClock.elapsedRealtime();
            // The server time is matched to the round-trip midpoint, e.g. start 1000, receive 1200
            // and server 5000 give an offset of 3900.
            timeOffset = serverTime - (syncStartTime + syncReceiveTime) / 2;
            timeSynced = true;
        }
        syncing = false;
    }

    public static long getCurrentTime() {
        if (timeSynced) {
            // 必须要使用不受系统时间频繁的调整与尺度的影响的 elapsedRealtime()
            return SystemClock.elapsedRealtime() + timeOffset;
        } else {
            return System.currentTimeMillis();
        }
    }

}
