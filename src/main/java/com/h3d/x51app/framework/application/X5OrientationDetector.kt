/*
 * Tracks the app's screen orientation. init registers component callbacks on the Application, so
 * each configuration change goes through checkOrientationChange. That method notifies listeners
 * only when the orientation value differs from the last one recorded. The listener list is shared
 * state guarded by the object's monitor. A listener added before the first change is told 0, the
 * starting value.
 */
package com.h3d.x51app.framework.application

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.log.Logger2

/**
 * 手机横竖屏方向 检测器
 */
object X5OrientationDetector {

    private val TAG = "OrientationDetector"

    private val listeners = mutableListOf<OrientationChangeListener>()
    private var lastOrientation = 0 // 记录最后一次的方向

    fun init(application: Application) {
        application.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
                checkOrientationChange(newConfig)
            }

            override fun onLowMemory() {}

            override fun onTrimMemory(level: Int) {}
        })
    }

    internal fun checkOrientationChange(newConfig: Configuration) {
        val newOrientation = newConfig.orientation
        if (newOrientation != lastOrientation) {
            lastOrientation = newOrientation
            notifyListeners(newOrientation)
        }
    }

    @Synchronized
    private fun notifyListeners(newOrientation: Int) {
        // This loops over a copy, so a listener can add or remove listeners during notification
        // without a concurrent modification error. If one listener throws, the error is logged and
        // the remaining listeners still run.
        listeners.toList().forEach {
            try {
                it.onOrientationChanged(newOrientation)
            } catch (e: Exception) {
                Logger2.d(TAG, "OrientationDetector Error notifying listener")
            }
        }
    }

    @Synchronized
    fun addListener(listener: OrientationChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            // 初始状态立即通知当前方向
            listener.onOrientationChanged(lastOrientation)
        }
    }

    @Synchronized
    fun removeListener(listener: OrientationChangeListener) {
        listeners.remove(listener)
    }

    interface OrientationChangeListener {
        fun onOrientationChanged(newOrientation: Int)
    }
}
