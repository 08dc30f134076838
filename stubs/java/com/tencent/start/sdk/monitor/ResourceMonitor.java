// Stand-in for the cloud-game SDK's resource monitor (com.tencent.start.sdk.monitor.ResourceMonitor),
// missing from the tree: the process's CPU and memory use, read while a game runs.
package com.tencent.start.sdk.monitor;

import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

public class ResourceMonitor {
    private static boolean running;
    private static long startCpuMs;
    private static long startWallMs;

    public static synchronized void start(Context context) {
        running = true;
        startCpuMs = Process.getElapsedCpuTime();
        startWallMs = SystemClock.elapsedRealtime();
    }

    public static synchronized void stop() {
        running = false;
    }

    /** Share of one core used since start, 0 when not running. */
    public static synchronized float getCpuUsage() {
        long wall = SystemClock.elapsedRealtime() - startWallMs;
        if (!running || wall <= 0) {
            return 0f;
        }
        return (Process.getElapsedCpuTime() - startCpuMs) * 1f / wall;
    }

    /** Share of the heap limit in use. */
    public static float getRamUsage() {
        Runtime rt = Runtime.getRuntime();
        return (rt.totalMemory() - rt.freeMemory()) * 1f / rt.maxMemory();
    }
}
