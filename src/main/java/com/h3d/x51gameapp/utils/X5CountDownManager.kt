/*
 * Runs many countdowns, keyed by string id in a ConcurrentHashMap, off one main-thread Handler
 * tick. registerCountdown turns a server wall-clock end time into an elapsedRealtime deadline,
 * reports once at once, and starts the tick. updateRunnable then calls onTick with the remaining
 * milliseconds, or onFinish followed by removal, every UPDATE_INTERVAL. It stops itself when the
 * map empties, and stop restarts it if items remain. Tick callbacks run on the main thread; the
 * first report from registerCountdown runs on the caller's thread.
 */
package com.h3d.x51gameapp.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

// 倒计时管理器单例
@SuppressLint("StaticFieldLeak")
class X5CountDownManager private constructor() {
    // 倒计时项
    data class CountDownItem(
        val endTimeMs: Long, // 结束时间戳（毫秒）
        val callback: CountDownCallback // 回调接口
    )

    // 倒计时回调
    interface CountDownCallback {
        fun onTick(remainingMs: Long) // 更新剩余时间（毫秒）
        fun onFinish(itemId: String) // 倒计时结束
    }

    /**
     * Bound to the main looper, so tick callbacks reach the UI thread whichever thread registered
     * the item.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps updateRunnable from being posted twice; it is written only in startIfNeeded and stop,
     * both synchronized.
     */
    @Volatile
    private var isRunning = false

    // 使用线程安全的ConcurrentHashMap存储倒计时
    private val countdownMap = ConcurrentHashMap<String, CountDownItem>()

    // 每隔 UPDATE_INTERVAL 刷新所有倒计时
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (!isRunning || countdownMap.isEmpty()) {
                stop()
                return
            }

            val nowRealtime = SystemClock.elapsedRealtime()
            // ConcurrentHashMap iterators are weakly consistent, so callbacks may register or
            // unregister items during this loop without ConcurrentModificationException.
            val iterator = countdownMap.entries.iterator()

            // 遍历所有倒计时项，更新状态
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val itemId = entry.key
                val item = entry.value
                // For example, endTimeMs 50000 at realtime 48500 leaves 1500 and gives onTick; at
                // 50000 or later the item finishes.
                val remainingMs = item.endTimeMs - nowRealtime

                // onFinish fires before removal. Removal by key and value keeps an item that
                // onFinish registered again under the same id.
                if (remainingMs <= 0) {
                    // 倒计时结束
                    item.callback.onFinish(itemId)
                    countdownMap.remove(itemId, item)
                } else {
                    // 更新剩余时间
                    item.callback.onTick(remainingMs)
                }
            }

            // 如果还有倒计时项，继续下一次更新
            if (countdownMap.isNotEmpty()) {
                // 使用 UPDATE_INTERVAL 统一管理
                handler.postDelayed(this, UPDATE_INTERVAL)
            } else {
                stop()
            }
        }
    }

    // 启动计时器
    @Synchronized
    private fun startIfNeeded() {
        if (!isRunning) {
            isRunning = true
            // The first tick runs as soon as the main looper reaches it; later ticks are
            // UPDATE_INTERVAL apart.
            handler.post(updateRunnable)
        }
    }

    // 停止计时器
    @Synchronized
    private fun stop() {
        isRunning = false
        handler.removeCallbacks(updateRunnable)
        // If items arrived after the tick saw the map empty, the tick restarts at once rather than
        // leaving them without updates.
        if (countdownMap.isNotEmpty()) startIfNeeded()
    }

    /**
     * 外部主动销毁的方法
     */
    fun destroy() {
        // stop runs before clear, so with items present it reposts the tick; that tick then finds
        // the map empty and stops.
        stop()
        countdownMap.clear()
    }

    /**
     * 注册倒计时
     * @param itemId 唯一标识（如ID、类型ID+ID）
     * @param serverEndTime 服务器返回的结束时间（毫秒）
     * @param callback 倒计时回调
     */
    fun registerCountdown(itemId: String, serverEndTime: Long, callback: CountDownCallback) {
        try {
            // 参数校验
            require(itemId.isNotBlank() && serverEndTime > 0)
        } catch (e: Exception) {
            // A failed check is only printed; execution continues and the item is still stored.
            e.printStackTrace()
        }

        val nowRealtime = SystemClock.elapsedRealtime()
        val nowSystem = System.currentTimeMillis()

        // serverEndTime 是绝对时间戳，不是相对时长
        // 计算剩余时间：服务器结束时间 - 当前系统时间 = 剩余毫秒数
        val remainingSystem = serverEndTime - nowSystem

        // 转换为基于 realtime 的结束时间，用于定时器计算
        val endTimeMs = nowRealtime + remainingSystem
        // For example, serverEndTime 1000060000 at currentTimeMillis 1000000000 leaves 60000; at
        // realtime 5000, endTimeMs becomes 65000, so remainingMs equals remainingSystem.
        val remainingMs = endTimeMs - nowRealtime

        // 存入倒计时项
        val item = CountDownItem(endTimeMs, callback)
        // Replaces any countdown under the same id, and the old callback gets no further calls.
        countdownMap[itemId] = item

        // 立即更新一次剩余时间
        if (remainingMs > 0) {
            callback.onTick(remainingMs)
            startIfNeeded()
        } else {
            callback.onFinish(itemId)
            // An end time already past finishes at once on the caller's thread and never reaches
            // the tick.
            countdownMap.remove(itemId, item)
        }
    }

    /**
     * 注销倒计时
     * @param itemId 唯一标识
     */
    fun unregisterCountdown(itemId: String) {
        // Removes by key alone, unlike the tick, which removes by key and value.
        countdownMap.remove(itemId)
        // 如果没有倒计时项了，停止计时器
        if (countdownMap.isEmpty()) {
            stop()
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: X5CountDownManager? = null

        // 刷新间隔 1000ms (1秒)
        private const val UPDATE_INTERVAL = 1000L

        @JvmStatic
        fun getInstance(): X5CountDownManager {
            // Double-checked locking on the @Volatile INSTANCE, so concurrent first calls create a
            // single manager.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: X5CountDownManager().also { INSTANCE = it }
            }
        }
    }
}
