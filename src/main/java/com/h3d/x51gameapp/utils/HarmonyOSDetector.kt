/*
 * Decides whether the device runs HarmonyOS by reading vendor system properties through reflection
 * and by searching Build fields for a HarmonyOS marker, then derives user, API and OpenHarmony
 * version strings from the same sources. isHarmonyOS is the gate: the user and API version getters
 * and the 5.0 check call it first and return null or false when it says no. Results are held in
 * three nullable fields of the singleton, which clearCache resets. A null field means not yet
 * known, so a lookup that yields null is repeated on every call. isHmsOsAvailable layers a
 * manufacturer check and the HMS availability check on top of the same gate.
 */
package com.h3d.x51gameapp.utils

import android.content.Context
import android.os.Build
import com.huawei.hms.api.HuaweiApiAvailability
import kotlin.jvm.JvmStatic

/**
 * 鸿蒙系统检测工具类
 * 提供华为HarmonyOS系统的检测功能
 */
object HarmonyOSDetector {

    private const val TAG = "HarmonyOSDetector"

    // 鸿蒙系统相关属性
    private const val HARMONY_OS_VERSION = "hw.os.version"
    private const val HARMONY_OS_API_VERSION = "hw_sc.build.os.apiversion"
    private const val HARMONY_OS_USER_VERSION = "hw_sc.build.os.version"
    /**
     * Read only by printAllInfo for the log report; no detection path uses it.
     */
    private const val HARMONY_NEXT_API_VERSION = "ro.build.version.release"
    private const val HARMONY_PRODUCT_SYSTEM_BRAND = "ro.product.system.brand"
    private const val OPENHARMONY_VERSION = "ro.openharmony.version"

    // 缓存检测结果，避免重复检测
    private var cachedIsHarmonyOS: Boolean? = null
    /**
     * Only non-null values short-circuit later calls, since the getters test these fields with
     * ?.let; on a device without the property, the lookup runs again each time.
     */
    private var cachedUserVersion: String? = null
    private var cachedApiVersion: String? = null

    /**
     * 清除缓存的检测结果
     */
    @JvmStatic
    fun clearCache() {
        LogUtils.d(TAG, "清除缓存")
        // Resetting all three together stops the version caches from outliving a changed detection
        // verdict, because the version getters depend on isHarmonyOS.
        cachedIsHarmonyOS = null
        cachedUserVersion = null
        cachedApiVersion = null
    }

    /**
     * 判断当前系统是否为鸿蒙系统
     * 检测策略：多路径检测
     */
    @JvmStatic
    fun isHarmonyOS(): Boolean {
        // 使用缓存结果
        cachedIsHarmonyOS?.let { return it }

        // 多路径检测：任意一种命中即判定为鸿蒙（OR 逻辑）
        val isHarmony = detectHarmonyOSBySystemProperties() || detectHarmonyOSByBuildInfo()

        // 缓存结果
        cachedIsHarmonyOS = isHarmony
        // The build-info path runs only when no property matched, because || short-circuits; the
        // verdict, true or false, is kept until clearCache.
        LogUtils.d(TAG, "最终鸿蒙系统判断结果: $isHarmony")
        return isHarmony
    }

    /**
     * 方法1：通过系统属性检测
     * 检测鸿蒙特有的系统属性
     */
    private fun detectHarmonyOSBySystemProperties(): Boolean {
        // A property counts when it holds any non-empty value; its content is not checked, and
        // getSystemProperty already turns empty strings into null.
        val properties = listOf(
            HARMONY_OS_USER_VERSION,
            HARMONY_OS_API_VERSION,
            HARMONY_OS_VERSION,
            OPENHARMONY_VERSION
        )

        return properties.any { property ->
            getSystemProperty(property)?.isNotEmpty() == true
        }
    }

    /**
     * 方法2：通过Build信息检测
     * 检查Build.FINGERPRINT、Build.DISPLAY等是否包含HarmonyOS标识
     */
    private fun detectHarmonyOSByBuildInfo(): Boolean {
        // Each source is lowercased so that any casing of HarmonyOS matches the lowercase test
        // below; a null field simply fails that test.
        val fingerprint = Build.FINGERPRINT?.lowercase()
        val display = Build.DISPLAY?.lowercase()
        val brand = Build.BRAND?.lowercase()
        val productBrand = getSystemProperty(HARMONY_PRODUCT_SYSTEM_BRAND)?.lowercase()

        return listOf(fingerprint, display, brand, productBrand).any { value ->
            value?.contains("harmonyos") == true
        }
    }

    /**
     * 获取鸿蒙用户版本号
     */
    @JvmStatic
    fun getHarmonyOSUserVersion(): String? {
        // 使用缓存结果
        cachedUserVersion?.let { return it }

        var userVersion: String?
        try {
            // Non-HarmonyOS devices return null here without writing the cache, so this check
            // repeats on later calls; it stays cheap once isHarmonyOS has cached its verdict.
            val isOH = isHarmonyOS()
            if (!isOH) {
                LogUtils.d(TAG, "不是鸿蒙系统，getHarmonyOSUserVersion()返回null")
                return null
            }

            // 优先从系统属性获取版本号
            userVersion = getSystemProperty(HARMONY_OS_USER_VERSION)
            // Fallback order is hw_sc.build.os.version, then hw.os.version, then a version parsed
            // from FINGERPRINT or DISPLAY; the first non-null value wins.
            if (userVersion == null) {
                userVersion = getSystemProperty(HARMONY_OS_VERSION)
            }
            if (userVersion == null) {
                userVersion = extractVersionFromBuild()
            }
        } catch (e: Exception) {
            LogUtils.d(TAG, "获取用户版本异常: ${e.message}")
            userVersion = null
        }

        // A null result leaves the cache empty, so the full lookup runs again next time.
        cachedUserVersion = userVersion
        return userVersion
    }

    /**
     * 获取鸿蒙API版本号
     */
    @JvmStatic
    fun getHarmonyOSApiVersion(): String? {
        // 使用缓存结果
        cachedApiVersion?.let { return it }

        val apiVersion = try {
            val isOH = isHarmonyOS()
            if (!isOH) {
                LogUtils.d(TAG, "不是鸿蒙系统，getHarmonyOSApiVersion()返回null")
                // This return exits the whole function from inside the try expression, so
                // cachedApiVersion is not written for non-HarmonyOS devices.
                return null
            }

            getSystemProperty(HARMONY_OS_API_VERSION)
        } catch (e: Exception) {
            LogUtils.d(TAG, "获取API版本异常: ${e.message}")
            null
        }

        cachedApiVersion = apiVersion
        return apiVersion
    }

    /**
     * 获取OpenHarmony版本号（鸿蒙的开源底座）
     */
    @JvmStatic
    fun getOpenHarmonyVersion(): String? {
        // Unlike the other getters, this one neither consults isHarmonyOS nor caches. It reads the
        // property on every call and can return a value on any device that sets it.
        return try {
            val version = getSystemProperty(OPENHARMONY_VERSION)
            LogUtils.d(TAG, "OpenHarmony版本: ${version ?: "null"}")
            version
        } catch (e: Exception) {
            LogUtils.d(TAG, "获取OH版本异常: ${e.message}")
            null
        }
    }

    /**
     * 获取系统属性
     */
    private fun getSystemProperty(propertyName: String): String? {
        return try {
            // SystemProperties is not part of the public SDK, so it is reached by reflection; a
            // missing class or method, or an access failure, is caught below and reported as null.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getDeclaredMethod("get", String::class.java)
            get.isAccessible = true
            // get is static, hence the null receiver; a non-String result and an empty string both
            // become null, so callers treat null as not set.
            val value = get.invoke(null, propertyName) as? String
            value?.takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            LogUtils.d(TAG, "获取系统属性失败: $propertyName, 错误: ${e.message}")
            null
        }
    }

    /**
     * 从Build信息中提取版本号（通用方法）
     * FINGERPRINT不包含HarmonyOS时直接返回null
     */
    private fun extractVersionFromBuild(): String? {
        // 尝试从FINGERPRINT提取
        val fingerprint = Build.FINGERPRINT
        // If FINGERPRINT exists but lacks the marker, the method returns null at once and DISPLAY
        // is never examined. DISPLAY is reached only when FINGERPRINT is null or holds the marker
        // without a parsable version.
        if (fingerprint != null) {
            LogUtils.d(TAG, "检查FINGERPRINT: $fingerprint")
            if (!fingerprint.contains("HarmonyOS", ignoreCase = true)) {
                return null
            }
            // Example: a fingerprint containing HarmonyOS/4.2.0 gives group 1 as 4.2.0; at least
            // major.minor is required, so HarmonyOS/4 does not match.
            val fingerprintPattern = Regex("HarmonyOS/([0-9]+\\.[0-9]+(\\.[0-9]+)*)", RegexOption.IGNORE_CASE)
            val fingerprintMatch = fingerprintPattern.find(fingerprint)
            if (fingerprintMatch != null) {
                val version = fingerprintMatch.groupValues[1]
                LogUtils.d(TAG, "从FINGERPRINT解析版本: $version")
                return version
            }
        }

        // 尝试从DISPLAY提取
        val display = Build.DISPLAY
        if (display != null) {
            LogUtils.d(TAG, "检查DISPLAY: $display")
            if (!display.contains("HarmonyOS", ignoreCase = true)) {
                return null
            }
            // Here the separator is whitespace or hyphens: HarmonyOS 3.0.0 yields 3.0.0 and
            // HarmonyOS-3.0 yields 3.0.
            val displayPattern = Regex("HarmonyOS[\\s-]+([0-9]+\\.[0-9]+(\\.[0-9]+)*)", RegexOption.IGNORE_CASE)
            val displayMatch = displayPattern.find(display)
            if (displayMatch != null) {
                val version = displayMatch.groupValues[1]
                LogUtils.d(TAG, "从DISPLAY解析版本: $version")
                return version
            }
        }

        return null
    }

    /**
     * 从Build.DISPLAY中解析鸿蒙版本号
     */
    fun getHarmonyOSVersion(): String? {
        if (!isHarmonyOS()) {
            return null
        }

        // Example: DISPLAY HarmonyOS 4.2.0 build becomes " 4.2.0 build", then 4.2.0 build, then
        // 4.2.0. The replace is case-sensitive; when the marker is absent, DISPLAY is returned up
        // to its first space.
        val display = Build.DISPLAY

        // 去掉"HarmonyOS"后取第一个空格前的部分
        return display?.replace("HarmonyOS", "")
            ?.trim()
            ?.substringBefore(" ")
    }

    /**
     * 判断鸿蒙版本是否为5.0及以上
     * 检查主版本是否>=5
     */
    @JvmStatic
    fun isHarmonyOSVersionAbove5(): Boolean {
        if (!isHarmonyOS()) {
            LogUtils.d(TAG, "不是鸿蒙系统，返回false")
            return false
        }

        // The decision uses the user version only, not the API version or the DISPLAY-parsed
        // value.
        val userVersion = getHarmonyOSUserVersion()
        if (userVersion.isNullOrEmpty()) {
            LogUtils.d(TAG, "无法获取鸿蒙版本信息，返回false")
            return false
        }

        // 解析主版本号
        val majorVersion = userVersion.split(".").firstOrNull()?.toIntOrNull() ?: 0
        // Example: 5.0.1 gives major 5 and true, while 4.2.0 gives false; a first segment that is
        // not an integer becomes 0 and so gives false.
        val isAbove5 = majorVersion >= 5

        LogUtils.d(TAG, "版本检测: userVersion=$userVersion, major=$majorVersion, is5Plus=$isAbove5")
        return isAbove5
    }

    /**
     * 打印所有检测信息（用于调试和完整验证）
     */
    @JvmStatic
    fun printAllInfo() {
        LogUtils.d(TAG, "\n╔════════════════════════════════════════════════════════════════╗")
        LogUtils.d(TAG, "║           鸿蒙系统检测 - 完整信息报告                          ║")
        LogUtils.d(TAG, "╚════════════════════════════════════════════════════════════════╝")

        // 系统属性
        LogUtils.d(TAG, "【系统属性】")
        val properties = listOf(
            HARMONY_OS_USER_VERSION,
            HARMONY_OS_API_VERSION,
            HARMONY_NEXT_API_VERSION,
            HARMONY_OS_VERSION,
            OPENHARMONY_VERSION,
            HARMONY_PRODUCT_SYSTEM_BRAND
        )
        // Properties that are unset or empty are skipped rather than logged as null.
        properties.forEach { property ->
            val value = getSystemProperty(property)
            if (value != null) {
                LogUtils.d(TAG, "  $property = $value")
            }
        }

        // Build信息
        LogUtils.d(TAG, "【Build信息】")
        LogUtils.d(TAG, "  BRAND: ${Build.BRAND}")
        LogUtils.d(TAG, "  MANUFACTURER: ${Build.MANUFACTURER}")
        LogUtils.d(TAG, "  DISPLAY: ${Build.DISPLAY}")
        LogUtils.d(TAG, "  FINGERPRINT: ${Build.FINGERPRINT}")
        LogUtils.d(TAG, "  VERSION.SDK_INT: ${Build.VERSION.SDK_INT}")
        LogUtils.d(TAG, "  VERSION.RELEASE: ${Build.VERSION.RELEASE}")
        LogUtils.d(TAG, "  VERSION.INCREMENTAL: ${Build.VERSION.INCREMENTAL}")

        // 检测结果
        LogUtils.d(TAG, "【检测结果】")
        // These calls go through the normal getters, so printing the report also fills the caches.
        LogUtils.d(TAG, "  isHarmonyOS(): ${isHarmonyOS()}")
        LogUtils.d(TAG, "  getHarmonyOSUserVersion(): ${getHarmonyOSUserVersion() ?: "null"}")
        LogUtils.d(TAG, "  getHarmonyOSApiVersion(): ${getHarmonyOSApiVersion() ?: "null"}")
        LogUtils.d(TAG, "  getOpenHarmonyVersion(): ${getOpenHarmonyVersion() ?: "null"}")
        LogUtils.d(TAG, "  isHarmonyOSVersionAbove5(): ${isHarmonyOSVersionAbove5()}")

        LogUtils.d(TAG, "════════════════════════════════════════════════════════════════\n")
    }

    /**
     * 详细检测过程（调试用）
     */
    private fun detectHarmonyOS(): Boolean {
        // The steps run in order and stop at the first hit; any exception in the body yields
        // false.
        return try {
            LogUtils.d(TAG, "\n╔════════════════════════════════════════════════════════════════╗")
            LogUtils.d(TAG, "║           鸿蒙系统检测 - 详细过程                              ║")
            LogUtils.d(TAG, "╚════════════════════════════════════════════════════════════════╝")

            // 步骤1：检查鸿蒙特有系统属性
            LogUtils.d(TAG, "【步骤1】检查鸿蒙特有系统属性...")
            val userVersion = getSystemProperty(HARMONY_OS_USER_VERSION)
            val apiVersion = getSystemProperty(HARMONY_OS_API_VERSION)
            val ohVersion = getSystemProperty(HARMONY_OS_VERSION)
            val ohOpenVersion = getSystemProperty(OPENHARMONY_VERSION)

            LogUtils.d(TAG, "  hw_sc.build.os.version   : $userVersion")
            LogUtils.d(TAG, "  hw_sc.build.os.apiversion: $apiVersion")
            LogUtils.d(TAG, "  hw.os.version            : $ohVersion")
            LogUtils.d(TAG, "  ro.openharmony.version   : $ohOpenVersion")

            // These are the same four properties that detectHarmonyOSBySystemProperties checks,
            // with any non-empty value counting as a hit.
            if (!userVersion.isNullOrEmpty() || !apiVersion.isNullOrEmpty() ||
                !ohVersion.isNullOrEmpty() || !ohOpenVersion.isNullOrEmpty()) {
                LogUtils.d(TAG, "? 找到鸿蒙特有属性，确认是鸿蒙系统")
                return true
            }
            LogUtils.d(TAG, "? 未找到鸿蒙特有属性")

            // 步骤2：检查Build.FINGERPRINT
            LogUtils.d(TAG, "【步骤2】检查Build.FINGERPRINT...")
            val fingerprint = Build.FINGERPRINT
            LogUtils.d(TAG, "  FINGERPRINT: $fingerprint")
            if (fingerprint?.contains("HarmonyOS", ignoreCase = true) == true) {
                LogUtils.d(TAG, "? FINGERPRINT包含'HarmonyOS'，确认是鸿蒙系统")
                return true
            }
            LogUtils.d(TAG, "? FINGERPRINT不包含'HarmonyOS'")

            // 步骤3：检查系统品牌
            LogUtils.d(TAG, "【步骤3】检查系统品牌...")
            val systemBrand = getSystemProperty(HARMONY_PRODUCT_SYSTEM_BRAND)
            LogUtils.d(TAG, "  ro.product.system.brand: $systemBrand")
            // This test is stricter than detectHarmonyOSByBuildInfo: the brand must equal
            // HarmonyOS ignoring case, not merely contain it.
            if (systemBrand?.equals("HarmonyOS", ignoreCase = true) == true) {
                LogUtils.d(TAG, "? 系统品牌是'HarmonyOS'，确认是鸿蒙系统")
                return true
            }
            LogUtils.d(TAG, "? 系统品牌不是'HarmonyOS'")

            // 步骤4：尝试从Build信息中解析版本号
            LogUtils.d(TAG, "【步骤4】尝试从Build信息解析版本号...")
            // Step 2 has already failed, so FINGERPRINT is null or lacks the marker.
            // extractVersionFromBuild can succeed here only through DISPLAY, and only when
            // FINGERPRINT is null.
            val parsedVersion = extractVersionFromBuild()
            LogUtils.d(TAG, "  解析结果: ${parsedVersion ?: "null"}")
            if (!parsedVersion.isNullOrEmpty()) {
                LogUtils.d(TAG, "? 解析到鸿蒙版本号，确认是鸿蒙系统")
                return true
            }
            LogUtils.d(TAG, "? 无法从Build信息解析")

            // 步骤5：检查DISPLAY中是否包含OpenHarmony
            LogUtils.d(TAG, "【步骤5】检查OpenHarmony标识...")
            val display = Build.DISPLAY
            LogUtils.d(TAG, "  DISPLAY: $display")
            // Only this path looks for OpenHarmony in DISPLAY; the lowercase harmonyos test in
            // isHarmonyOS does not match that word on its own.
            if (display?.contains("OpenHarmony", ignoreCase = true) == true) {
                LogUtils.d(TAG, "? DISPLAY包含'OpenHarmony'，确认是鸿蒙系统")
                return true
            }
            LogUtils.d(TAG, "? DISPLAY不包含'OpenHarmony'")

            // 最终判断
            LogUtils.d(TAG, "【最终结论】")
            LogUtils.d(TAG, "?? 未找到任何鸿蒙系统标识，当前设备不是鸿蒙系统")
            LogUtils.d(TAG, "  提示：如果设备确实是鸿蒙系统，请检查：")
            LogUtils.d(TAG, "  1. 设置 > 关于手机 > 系统版本 是否显示'HarmonyOS'")
            LogUtils.d(TAG, "  2. 系统是否已升级到鸿蒙版本")
            LogUtils.d(TAG, "  3. 该机型是否支持鸿蒙系统")

            false
        } catch (e: Exception) {
            LogUtils.d(TAG, "检测异常: ${e.message}")
            false
        }
    }

    /**
     * 检测HMS核心服务是否可用
     */
    fun isHmsAvailable(context: Context): Boolean {
        // Only a status of 0 from HuaweiApiAvailability counts as available; every other code
        // gives false.
        return HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0
    }

    /**
     * 组合检测：华为手机+鸿蒙特征
     */
    fun isHmsOsAvailable(context: Context): Boolean {
        // All three checks must pass, in this order: Build.MANUFACTURER contains huawei in any
        // case, then the HMS query, then the cached HarmonyOS verdict.
        val lowerBrand = Build.MANUFACTURER.lowercase()
        if (lowerBrand.contains("huawei")) {
            if (isHmsAvailable(context)) {
                if (isHarmonyOS()){
                    LogUtils.d("qq登录", "(manualLogin) 鸿蒙系统，鸿蒙服务可用")
                    return true
                }
                return false
            }
            LogUtils.d("qq登录", "(manualLogin) QQ和TIM均未安装鸿蒙服务不可用")
        }
        LogUtils.d("qq登录", "(manualLogin) 其他品牌")
        return false
    }
}
