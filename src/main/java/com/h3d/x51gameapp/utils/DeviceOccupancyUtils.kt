/*
 * Reports device usage as display strings: memory, internal and external storage, the active
 * network type, and upload and download speed for one app uid. The storage functions share one
 * helper that multiplies filesystem block counts by block size and formats each figure. The speed
 * function reads the per-uid traffic counters through the two byte getters. It keeps the previous
 * counters and timestamp in the object's fields, so each call measures against the call before it.
 * These fields are held once for the whole object, not per uid.
 */
package com.h3d.x51gameapp.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import java.io.File

/**
 * 设备占用工具类
 * 提供获取内存、存储空间、网络流量和网络类型等设备占用信息的功能
 */
object DeviceOccupancyUtils {

    /**
     * Starts at 0, like lastRxBytes and lastTime, so the first speed call measures all bytes
     * counted so far over the time since the epoch. Only later calls give a rate for the gap
     * between calls.
     */
    private var lastTxBytes = 0L // 上次记录的总发送字节数
    private var lastRxBytes = 0L // 上次记录的总接收字节数
    private var lastTime = 0L    // 上次计算的时间戳

    /**
     * 内存信息数据类
     */
    data class MemoryInfo(val used: String, val free: String, val total: String)

    /**
     * 存储空间信息数据类
     */
    data class StorageInfo(val used: String, val free: String, val total: String)

    /**
     * 计算实时网络速度
     * @param uid 应用 UID
     * @return Pair<上传速度(KB/s), 下载速度(KB/s)>
     */
     fun calculateRealTimeSpeed(uid:Int): Pair<Float, Float> {
        /**
         * Time and both counters are read together so the byte difference matches the time
         * difference.
         */
        val currentTime = System.currentTimeMillis()
        val currentTx = getTotalUploadBytes(uid)
        val currentRx = getTotalDownloadBytes(uid)

        // 计算时间差（秒）
        val diffTime = (currentTime - lastTime) / 1000.0f

        // 计算字节差
        val diffTx = currentTx - lastTxBytes
        /**
         * Example: 204800 bytes sent in 2000 ms gives diffTime 2.0, then 204800 / 1024 = 200 KB,
         * then 200 / 2.0 = 100 KB/s.
         */
        val diffRx = currentRx - lastRxBytes

        // 计算速度（KB/s）
        val uploadSpeed = if (diffTime > 0) (diffTx / 1024.0f) / diffTime else 0f
        /**
         * A zero or negative gap, such as two calls in the same millisecond, yields 0 instead of
         * dividing by zero.
         */
        val downloadSpeed = if (diffTime > 0) (diffRx / 1024.0f) / diffTime else 0f

        // 更新上次的值
        lastTxBytes = currentTx
        lastRxBytes = currentRx
        /**
         * The fields are only updated after both speeds are computed from the old values.
         */
        lastTime = currentTime

        return Pair(uploadSpeed, downloadSpeed)
    }

    /**
     * 格式化字节数为可读字符串
     * @param bytes 字节数
     * @return 格式化后的字符串（如 "16.5 MB", "1.2 GB"）
     */
    fun formatBytes(bytes: Long): String {
        // Each branch divides by the unit that the bound below it names. For example, 1536 bytes
        // gives "1.5 KB", and 1023 bytes stays "1023 B". String.format uses the default locale, so
        // the decimal separator can differ.
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> String.format("%.1f KB", bytes / 1024f)
            bytes < 1024 * 1024 * 1024 -> String.format("%.1f MB", bytes / (1024f * 1024f))
            else -> String.format("%.1f GB", bytes / (1024f * 1024f * 1024f))
        }
    }

    /**
     * 获取当前网络类型
     * @param context 上下文
     * @return 网络类型字符串（如 "Wi-Fi", "移动数据", "无网络"）
     */
    fun getCurrentNetworkType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        // Both a missing active network and missing capabilities report the same "无网络" text.
        if (network == null) return "无网络"

        val capabilities = connectivityManager.getNetworkCapabilities(network)
        if (capabilities == null) return "无网络"

        return when {
            // Wi-Fi is tested first, so a network that has both transports reports "Wi-Fi".
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动数据"
            else -> "其他网络"
        }
    }

    /**
     * 获取外部存储空间信息
     * @param context 上下文
     * @return StorageInfo 包含已用、可用和总空间
     */
    fun getExternalStorageInfo(context: Context): StorageInfo {
        val state = Environment.getExternalStorageState()
        // Any state other than mounted, including read-only mounts, returns "--" for all three
        // fields.
        return if (state == Environment.MEDIA_MOUNTED) {
            val externalDir = Environment.getExternalStorageDirectory()
            getStorageInfo(context, externalDir)
        } else {
            StorageInfo("--", "--", "--")
        }
    }

    /**
     * 获取内部存储空间信息
     * @param context 上下文
     * @return StorageInfo 包含已用、可用和总空间
     */
    fun getInternalStorageInfo(context: Context): StorageInfo {
        // Goes through the same block arithmetic as external storage, with no mount check.
        val internalDir = Environment.getDataDirectory()
        return getStorageInfo(context, internalDir)
    }

    /**
     * 获取内存信息
     * @param context 上下文
     * @return MemoryInfo 包含已用、可用和总内存
     */
    fun getMemoryInfo(context: Context): MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        // availMem is the memory the system reports as available, so used is total minus that
        // figure rather than a count of allocated pages.
        val total = memoryInfo.totalMem
        val free = memoryInfo.availMem
        val used = total - free

        return MemoryInfo(
            used = Formatter.formatFileSize(context, used),
            free = Formatter.formatFileSize(context, free),
            total = Formatter.formatFileSize(context, total)
        )
    }

    /**
     * 获取指定路径的存储空间信息
     * @param context 上下文
     * @param path 路径
     * @return StorageInfo 包含已用、可用和总空间
     */
    private fun getStorageInfo(context: Context, path: File): StorageInfo {
        // Block counts are multiplied as Long values. For example, 1000 blocks × 4096 bytes gives
        // 4,096,000 bytes.
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong

        val total = totalBlocks * blockSize
        val available = availableBlocks * blockSize
        // Free is the available space, so used counts reserved blocks and used + free equals
        // total.
        val used = total - available

        return StorageInfo(
            used = Formatter.formatFileSize(context, used),
            free = Formatter.formatFileSize(context, available),
            total = Formatter.formatFileSize(context, total)
        )
    }

    fun getTotalDownloadBytes(uid:Int): Long {
        return try {
            val rxBytes = TrafficStats.getUidRxBytes(uid)
            // TrafficStats returns UNSUPPORTED, which is -1, when it cannot count for the uid.
            // That value and any other negative value become 0, as does any exception, so callers
            // never receive a negative count.
            if (rxBytes == TrafficStats.UNSUPPORTED.toLong() || rxBytes < 0) 0 else rxBytes
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getTotalUploadBytes(uid:Int): Long {
        return try {
            // Same handling as the download counter, applied to bytes sent.
            val txBytes = TrafficStats.getUidTxBytes(uid)
            if (txBytes == TrafficStats.UNSUPPORTED.toLong() || txBytes < 0) 0 else txBytes
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
