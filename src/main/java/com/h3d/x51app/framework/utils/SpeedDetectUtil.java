/*
 * Debug timing helpers that log elapsed milliseconds for anchor tasks (shared with base cards),
 * fragment display and protobuf work. Each begin stores one clock reading as both start and last.
 * Each end logs last, the time since the previous begin or end, and total, the time since begin,
 * then moves last to now. All state is static and shared, so spans of one kind must not overlap or
 * their readings mix.
 */
package com.h3d.x51app.framework.utils;

import android.os.Debug;
import android.os.SystemClock;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;

public class SpeedDetectUtil {
    public static final String TAG = "X5SpeedDetectUtil";
    public static final String ANCHOR_TASK_TAG = "anchortask";
    public static final String BASE_CARD_TAG = "debugBaseCard";
    public static final String ANCHOR_TASK_DEBUG_TAG = "debugAnchorTask";
    public static final String FRAGMENT_DISPLAY_TAG = "TAG_FRAGMENT_DISPLAY_SPEED";
    public static final String PROTOBUF_TAG = "TAG_PROTBUF_SPEED";
    /**
     * Base-card calls reuse these anchor fields, so beginning a base card restarts any running
     * anchor task, and the reverse.
     */
    public static long anchorStartTime;
    public static long anchorLastTime;

    public static long fragmentStartTime;
    public static long fragmentLastTime;

    public static long protobufStartTime;
    public static long protobufLastTime;
    /**
     * When true, only the calling thread's CPU time counts, so a begin and its end must run on the
     * same thread, and time spent waiting is excluded.
     */
    public static boolean useThreadCpuTime = true;

    /**
     * Per-name lists of every recorded lap and total; the shown code only adds to them.
     */
    public static HashMap<String,ArrayList<Long>> fragmentLastCosts = new HashMap<>();
    public static HashMap<String,ArrayList<Long>> fragmentTotalCosts = new HashMap<>();

    public static final void beginAnchorTask(String name) {
        anchorLastTime = anchorStartTime = currentTime();
        Logger2.logDebug(ANCHOR_TASK_TAG, "debugAnchorTask begin - " + name);
    }

    public static final void endAnchorTask(String name) {
        long now = currentTime();
        // For example, a begin at 100 followed by ends at 130 and 150 logs last 30 total 30, then
        // last 20 total 50.
        long total = now - anchorStartTime;
        long last = now - anchorLastTime;
        Logger2.logDebug(ANCHOR_TASK_TAG, "debugAnchorTask -" + name + " last:" + last + " | total:" + total);
        anchorLastTime = now;
    }

    public static final void beginBaseCard(String name) {
        anchorLastTime = anchorStartTime = currentTime();
        Logger2.logDebug(TAG, "debugBaseCard begin - " + name);
    }

    public static final void endBaseCard(String name) {
        long now = currentTime();
        long total = now - anchorStartTime;
        long last = now - anchorLastTime;
        Logger2.logDebug(TAG, "debugBaseCard -" + name + " last:" + last + " | total:" + total);
        anchorLastTime = now;
    }

    public static final void beginFragmentDisplay(String name) {
        fragmentLastTime = fragmentStartTime = currentTime();
        Logger2.logDebug(TAG, FRAGMENT_DISPLAY_TAG + " begin - " + name);
    }

    // 当前线程CPU时间(毫秒)，或开机以来的时间
    public static long currentTime() {
        // Thread CPU nanoseconds are divided by 1,000,000, so both sources give milliseconds.
        return useThreadCpuTime ? Debug.threadCpuTimeNanos() / 1000000L : SystemClock.elapsedRealtime();
    }

    public static final void beginProtobuf(String name) {
        protobufLastTime = protobufStartTime = currentTime();
        Logger2.logDebug(TAG, PROTOBUF_TAG + " begin - " + name);
    }

    public static final void endProtobuf(String name) {
        long now = currentTime();
        long total = now - protobufStartTime;
        long last = now - protobufLastTime;
        Logger2.logDebug(TAG, PROTOBUF_TAG + " -" + name + " last:" + last + " | total:" + total);
        protobufLastTime = now;
    }

    public static final void endFragmentDisplay(String name){
        endFragmentDisplayWithStats(name,false);
    }

    public static final void endFragmentDisplayWithStats(String name,boolean hasStats) {
        long now = currentTime();
        long last = now - fragmentLastTime;
        long total = now - fragmentStartTime;
        Logger2.logDebug(TAG, FRAGMENT_DISPLAY_TAG + " -" + name + " last:" + last + " | total:" + total);

        if(hasStats){
            ArrayList<Long> oldLastData = fragmentLastCosts.get(name);
            ArrayList<Long> oldTotalData = fragmentTotalCosts.get(name);
            if(oldLastData == null){
               oldLastData = new ArrayList<>();
            }
            if(oldTotalData == null){
                oldTotalData = new ArrayList<>();
            }
            oldLastData.add(last);
            oldTotalData.add(total);
            // Putting the lists back matters for lists created above; for existing lists it
            // rewrites the same entry.
            fragmentLastCosts.put(name,oldLastData);
            fragmentTotalCosts.put(name,oldTotalData);

            // Averages are logged on every call from the 11th sample on, over all samples with
            // integer division; laps of 3, 4 and 4 would average 3.
            if(oldTotalData.size() > 10){
                long lastSum = 0;
                for(Long lastCost : oldLastData){
                    lastSum+=lastCost;
                }
                long avgLast = lastSum / oldLastData.size();

                long totalSum = 0;
                for(Long totalCost : oldTotalData){
                    totalSum+=totalCost;
                }
                long avgTotal = totalSum / oldTotalData.size();
                Logger2.logDebug(TAG, FRAGMENT_DISPLAY_TAG + " -" + name + " avg:" + avgLast + " avgTotal:" + avgTotal + " for count:"+oldTotalData.size());
            }
        }

        // fragmentStartTime is left unchanged, so later ends keep measuring total from the same
        // begin.
        fragmentLastTime = now;

    }
}
