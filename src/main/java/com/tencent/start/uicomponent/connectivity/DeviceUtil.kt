/*
 * Classifies the device as phone, pad or TV and reads a few system facts: total memory, Build
 * constants, system properties and attached input devices. getDeviceType combines three signals in
 * order. The UiModeManager result is kept only when it says TV; otherwise the physical diagonal
 * decides, and two system properties can still force TV. System properties are reached by
 * reflection on the hidden SystemProperties class. Errors in detectDeviceType, getSystemProperty
 * and the Build dump are caught and logged or printed, leaving a default result.
 */
package com.tencent.start.uicomponent.connectivity

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.InputDevice
import android.view.WindowManager
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.alert.isGameController
import com.tencent.start.uicomponent.alert.isKeyboard
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Modifier
import kotlin.math.pow
import kotlin.math.sqrt

internal object DeviceUtil {
    const val TYPE_UNKNOWN = 0
    const val TYPE_CAR = 1
    const val TYPE_DESKTOP = 2
    const val TYPE_PHONE = 3
    const val TYPE_PAD = 4
    const val TYPE_WEARABLE = 5
    const val TYPE_TV = 6
    const val TYPE_WATCH = 7

    /**
     * Reflects over the named class's public static final fields and writes one "name: value" line
     * per field, with array elements space-separated after the name. Any error is logged and the
     * text gathered so far is returned.
     */
    private fun dumpClassFields(className: String): String {
        val info = StringBuilder()
        try {
            Class.forName(className)
                .declaredFields
                .filterTo(ArrayList()) { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) && Modifier.isFinal(it.modifiers) }
                .forEach {
                    // The argument is ignored for static fields; Field.get reads the class-level
                    // value.
                    val value = it.get(it.name)
                    if (value.javaClass.isArray) {
                        info.append("${it.name}:")
                        (value as Array<*>).forEach {
                            info.append(" $it")
                        }
                    } else {
                        info.append("${it.name}: $value")
                    }
                    info.appendLine()
                }
        } catch (e: Throwable) {
            StartLog.e("DeviceUtil", "Error when enumClassField $className", e)
        }
        return info.toString()
    }

    /**
     * 通过UiModeManager方法检测设备的类型
     * 先看模式类型, 再看是不是pad, 最后看是不是手机
     * @param context Context
     * @return Int device type
     */
    private fun detectDeviceType(context: Context): Int {
        // Order matters: desk and TV modes win first. Next, a screen layout of large or bigger
        // means pad, even on devices with telephony. Only then does a radio type other than none
        // mean phone. Everything else, including any thrown error, yields TYPE_UNKNOWN.
        try {
            (context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).apply {
                when (currentModeType) {
                    Configuration.UI_MODE_TYPE_DESK -> {
                        return TYPE_DESKTOP
                    }
                    Configuration.UI_MODE_TYPE_TELEVISION -> {
                        return TYPE_TV
                    }
                }
            }
            val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return TYPE_PAD
            }
            (context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.apply {
                if (phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    return TYPE_PHONE
                }
            }
        } catch (e: Throwable) {
            StartLog.e("DeviceUtil", "Error when getDeviceType ${e.message}", e)
        }
        return TYPE_UNKNOWN
    }

    private fun detectDeviceTypeBySize(context: Context): Int {
        val wm : WindowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay

        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        // Pixels divided by dpi gives inches per axis, so this value is the physical diagonal in
        // inches. For example, 1080/400 and 2340/400 give 2.7 and 5.85, a diagonal of about 6.44,
        // which is classed as phone.
        val diagonalPx = sqrt((displayMetrics.widthPixels / displayMetrics.xdpi * 1.0f).pow(2.0f) +
                (displayMetrics.heightPixels / displayMetrics.ydpi * 1.0f).pow(2.0f))

        // 手机小于6.5寸  pad 6.5~20寸  其余电视
        return when {
            diagonalPx < 6.5f -> TYPE_PHONE
            diagonalPx in 6.5f..20.0f -> TYPE_PAD
            else -> TYPE_TV
        }
    }

    /**
     * 获取屏幕大小
     * @return Pair<Int, Int> 屏幕宽度/高度
     */
    fun getScreenSize(context: Context): Pair<Int, Int> {
        // Width and height follow the current orientation and the metrics of the given context, so
        // callers get the pair swapped after a rotation.
        val displayMetrics = context.resources.displayMetrics
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun isEmulator(): Boolean {
        return false
    }

    fun isPhone(context: Context): Boolean {
        return getDeviceType(context) == TYPE_PHONE
    }

    fun isTv(context: Context): Boolean {
        return getDeviceType(context) == TYPE_TV
    }

    fun isWatch(context: Context): Boolean {
        return getDeviceType(context) == TYPE_WATCH
    }

    /**
     * 获取设备内存, 单位 bytes
     */
    fun getTotalMemory(): Long {
        // Takes the second whitespace-separated token of the first line of /proc/meminfo as
        // kilobytes and multiplies it by 1024. An empty file gives 0 and an IOException gives -1.
        return try {
            var totalMemorySize = 0L
            BufferedReader(FileReader("/proc/meminfo"), 8192).apply {
                val load = readLine()
                load?.let {
                    val arrayOfString = load.split("\\s+".toRegex()).toTypedArray()
                    totalMemorySize = Integer.parseInt(arrayOfString[1]).toLong() * 1024
                }
                close()
            }
            totalMemorySize
        } catch (e: IOException) {
            -1
        }
    }

    fun getBuildInfo(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(dumpClassFields("android.os.Build"))
        stringBuilder.appendLine()
        stringBuilder.append(dumpClassFields("android.os.Build\$VERSION"))
        stringBuilder.appendLine()
        return stringBuilder.toString()
    }

    /**
     * A TV answer from the UI mode is final; any other answer is replaced by the size-based class,
     * which the two properties can then override to TV. Because ro.build.characteristics falls
     * back to "tv", a device where that property is unset or unreadable is also reported as TV.
     */
    fun getDeviceType(context: Context): Int {
        // 检测设备类型
        var ret = detectDeviceType(context)
        if (ret != TYPE_TV) {
            ret = detectDeviceTypeBySize(context)
            if (ret != TYPE_TV &&
                (getSystemProperty("service.adb.tcp.port", "") == "5555" ||
                        getSystemProperty("ro.build.characteristics", "tv") == "tv")) {
                ret = TYPE_TV
            }
        }
        return ret
    }

    fun getSystemProperty(key: String, defaultValue: String): String? {
        var value = defaultValue
        try {
            // SystemProperties is not public API, so it is looked up by name. invoke receives the
            // class as the receiver, which a static method ignores. Any exception leaves
            // defaultValue as the result.
            val c = Class.forName("android.os.SystemProperties")
            //获取方法 name 方法名 parameterTypes 方法参数类型数组
            val get = c.getMethod("get", String::class.java, String::class.java)
            //方法调用 obj 调用该方法的实例 args 方法的参数
            value = get.invoke(c, key, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /** Attached external input devices. */
    private fun devices() = InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it) }

    /**
     * Each call re-enumerates input devices, so the list reflects controllers attached at that
     * moment. devices() drops ids for which getDevice returns null because the device vanished
     * after enumeration.
     */
    fun getGameControllers(): List<InputDevice> = devices().filter { it.isGameController() }

    fun getGameControllerIds(): List<Int> = getGameControllers().map { it.id }

    fun getPhysicalKeyboard(): List<InputDevice> = devices().filter { it.isKeyboard() }
}
