/*
 * Exposes device identity strings and screen dimensions for a held Context. Build and Android ID
 * strings are read lazily on first access and then cached. Every screen dimension is recomputed on
 * each call from DeviceUtil.getScreenSize, so it follows the current display metrics. The
 * landscape and portrait values only reorder the same two numbers by min and max. The unit
 * conversions read the density at call time.
 */
package com.tencent.start.uicomponent.connectivity

import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlin.math.max
import kotlin.math.min

/**
 * 采集设备信息的类
 */
internal class DeviceInfo(val context: Context) {

    /**
     * An empty string doubles as the not-yet-read marker, so a device whose ID reads as null or
     * fails to read is retried on every access. A null result is stored as empty, and any value is
     * lowercased.
     */
    var androidId: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                try {
                    field = (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "").lowercase()
                } catch (e: Throwable) {
                    // 获取失败时保持为空
                }
            }
            return field
        }

    /**
     * Same lazy pattern as the other Build fields below: the first non-empty read is cached for
     * the life of this instance.
     */
    var brand: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.BRAND
            }
            return field
        }

    var model: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.MODEL
            }
            return field
        }

    var board: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.BOARD
            }
            return field
        }

    var hardware: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.HARDWARE
            }
            return field
        }

    var release: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.VERSION.RELEASE
            }
            return field
        }

    var incremental: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.VERSION.INCREMENTAL
            }
            return field
        }

    var sdkVersion: String = ""
        private set
        get() {
            if (field.isEmpty()) {
                field = Build.VERSION.SDK_INT.toString()
            }
            return field
        }

    val screenHeight: Int
        get() {
            return DeviceUtil.getScreenSize(context).second
        }

    val landscapeHeight: Int
        get() {
            // The shorter side of the current width/height pair, e.g. 1080 for either 1080x2340 or
            // 2340x1080; landscapeWidth and portraitHeight take the longer side instead.
            return min(DeviceUtil.getScreenSize(context).first, DeviceUtil.getScreenSize(context).second)
        }

    val landscapeWidth: Int
        get() {
            return max(DeviceUtil.getScreenSize(context).first, DeviceUtil.getScreenSize(context).second)
        }

    val portraitHeight: Int
        get() {
            return max(DeviceUtil.getScreenSize(context).first, DeviceUtil.getScreenSize(context).second)
        }

    val portraitWidth: Int
        get() {
            return min(DeviceUtil.getScreenSize(context).first, DeviceUtil.getScreenSize(context).second)
        }

    val screenWidth: Int
        get() {
            return DeviceUtil.getScreenSize(context).first
        }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun pxToDp(pxValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest value for positive input: 100 px at
        // density 2.75 gives 36.36 + 0.5, which truncates to 36.
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dpToPx(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5).toInt()
    }
}
