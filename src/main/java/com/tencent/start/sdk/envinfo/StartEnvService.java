/*
 * Runs as an Android service that samples its own process's CPU and memory share about once a
 * second and hands the latest values to bound clients. onCreate starts a MonitorThread, which
 * calls updateUsage in a loop. updateUsage parses the output of top into the volatile cpuUsage and
 * memUsage fields, which an EnvBinder returned from onBind reads. The loop ends once
 * ActivityManager no longer lists this service class as running. Further helpers read jiffy
 * counters straight from /proc.
 */
package com.tencent.start.sdk.envinfo;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.utils.BuglyUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class StartEnvService extends Service {

    /**
     * Captured at construction, so every sample targets the service's own process.
     */
    public int pid = android.os.Process.myPid();
    public int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Volatile because the monitor thread writes these while binder calls read them from other
     * threads.
     */
    volatile public float cpuUsage = 0;
    volatile public float memUsage = 0;
    /**
     * The loop condition is checked again after each one-second sleep, so the thread exits within
     * about a second of the service leaving the running-services list. An interrupt is reported
     * and the loop continues.
     */
    public class MonitorThread extends Thread {

        @Override
        public void run() {
            while (isServiceRunning(StartEnvService.this)) {
                try {
                    updateUsage();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    BuglyUtils.postCatchedException(e);
                }
            }

            CGLogger.cglogd("StartEnvDebugThread exit.");
        }
    }

    /**
     * Returns whatever the last sample left, which is 0 for both values before the first
     * successful sample.
     */
    public class EnvBinder extends Binder {
        public float getCpuUsage() {
            return cpuUsage;
        }
        public float getMemUsage() {
            return memUsage;
        }
    }

    public MonitorThread monitorThread;

    public static boolean isServiceRunning(StartEnvService serviceClass) {
        return serviceClass.checkServiceRunning();
    }

    /**
     * Scans every running service for a fixed class name. A missing ActivityManager, a null list
     * or any exception all count as not running.
     */
    private boolean checkServiceRunning() {
        try {
            final ActivityManager activityManager = (ActivityManager) this
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return false;
            }
            final List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                    .getRunningServices(Integer.MAX_VALUE);

            if (serviceList == null) {
                return false;
            }
            final String serviceShortName = "com.tencent.start.sdk.envinfo.StartEnvService";

            for (final ActivityManager.RunningServiceInfo info : serviceList) {
                if (serviceShortName.equals(info.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new EnvBinder();
    }

    @Override
    public void onCreate() {
        // The thread is not joined or stopped here and ends on its own through the running check.
        monitorThread = new MonitorThread();
        monitorThread.start();

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // Tells the system not to recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    /**
     * The first line of /proc/stat looks like "cpu  4705 150 ..." with two spaces, so splitting on
     * one space puts an empty string at index 1 and the counters at 2..8. These are user, nice,
     * system, idle, iowait, irq and softirq, summed in jiffies. Returns 0 on a read failure or a
     * short line.
     */
    private long getTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
            return Long.parseLong(cpuInfos[2])
                    + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                    + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
                    + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
        } catch (IOException e) {
            CGLogger.cgloge("getTotalCpuTime IOException" + e.toString());
        } catch (ArrayIndexOutOfBoundsException e) {
            CGLogger.cglogi("getTotalCpuTime ArrayIndexOutOfBoundsException" + e.toString());
        }
        return 0;
    }

    /**
     * Sums utime, stime, cutime and cstime, the 14th to 17th fields of the process stat line
     * (indices 13..16 after splitting on spaces). Returns 0 when the file is unreadable or the
     * line too short.
     */
    private long getProcessCpuTime(int pid2) {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/" + pid2 + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
            return Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14])
                    + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
        } catch (IOException e) {
            CGLogger.cgloge("getProcessCpuTime IOException" + e.toString());
        } catch (ArrayIndexOutOfBoundsException e) {
            CGLogger.cgloge("getProcessCpuTime ArrayIndexOutOfBoundsException" + e.toString());
        }
        return 0;
    }

    private float calculateCpuUsage() {
        float usage = 0;
        long cpuTime1 = getTotalCpuTime();
        long processCpuTime1 = getProcessCpuTime(pid);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            BuglyUtils.postCatchedException(e);
        }
        long cpuTime2 = getTotalCpuTime();
        long processCpuTime2 = getProcessCpuTime(pid);
        long cpuTimeDiff = cpuTime1 - cpuTime2;
        if (cpuTimeDiff == 0) {
            return 0;
        }
        usage = 100 * (processCpuTime1 - processCpuTime2) / cpuTimeDiff;
        return usage;
    }

    /**
     * Runs "top -n 1 -p <pid>" once. The first output line containing PID, CPU and MEM becomes the
     * header, and each later line containing the pid string becomes the value row, with the last
     * such line winning. Header and value tokens are then paired by position. The child process is
     * destroyed in finally, even on failure.
     */
    public void updateUsage() {
        String pidStr = String.valueOf(pid);
        String pidInfo = "top -n 1 -p " + pid;
        Runtime r = Runtime.getRuntime();
        Process p = null;
        try{
            p = r.exec(pidInfo);
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String cpuLine;
            String[] titleArrs = null;
            String[] valueArrs = null;
            while ((cpuLine = in.readLine()) != null) {
                if (titleArrs == null) {
                    if (cpuLine.contains("PID") && cpuLine.contains("CPU") && cpuLine.contains("MEM")) {
                        String titls1 = cpuLine.substring(cpuLine.indexOf("PID")).trim();
                        // Splitting also on "[%" and "] %" breaks a header token such as "S[%CPU]
                        // %MEM" into S, CPU and MEM, so each name lines up with one value column.
                        titleArrs = titls1.split("\\s+|\\[%|]\\s+%");
                    }
                } else {
                    int index = cpuLine.indexOf(pidStr);
                    if (index != -1) {
                        // Cutting from the pid's first occurrence makes the row start at the PID
                        // column, like the header.
                        String valuestr = cpuLine.substring(index).trim();
                        valueArrs = valuestr.split("\\s+");
                    }
                }
            }
            in.close();
            if (titleArrs != null && valueArrs != null) {
                for (int i = 0; i < titleArrs.length && i < valueArrs.length; i++) {
                    // For example, top reporting 25.0 on an 8-core device stores 3.125, while
                    // memUsage keeps top's percentage unchanged.
                    if (titleArrs[i].contains("CPU")) {
                        //此时获取的cpu数据，是当前进程在单个CPU核心上占用的百分比，对应到整体CPU使用率要除以CPU核心数
                        cpuUsage = Float.valueOf(valueArrs[i]) / cpuCount;  //cpu
                    } else if (titleArrs[i].contains("MEM")) {
                        memUsage = Float.valueOf(valueArrs[i]);  //%mem
                    }
                }
            }
        } catch (IOException e) {
            BuglyUtils.postCatchedException(e);
            CGLogger.cglogd("e=" + e.toString());
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
    }
}
