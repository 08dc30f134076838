package com.h3d.x51gameapp.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.net.toUri
import com.h3d.x51app.framework.utils.DeviceInfo2
import com.tencent.gcloud.msdk.api.tools.MSDKTools
import java.util.Locale

/**
 * 应用安装检测工具（支持标准安装检测 + TIM 替代 QQ 登录）
 */
object X5AppInstallDetector {
    // 统一 TAG
    private val TAG = "X5AppInstallDetector"

    // ---------------------------- 包名常量 ----------------------------
    const val TARGET_APP_PACKAGE = "com.tencent.qqxwandroid" // 目标应用
    const val QQ_PACKAGE_NAME = "com.tencent.mobileqq"       // QQ
    const val WECHAT_PACKAGE_NAME = "com.tencent.mm"         // 微信
    const val TIM_PACKAGE_NAME = "com.tencent.tim"           // TIM
    const val HUAWEI_MARKET_PACKAGE = "com.huawei.appmarket"  // 华为应用商店
    const val XIAOMI_MARKET_PACKAGE = "com.xiaomi.market"    // 小米应用商店
    const val OPPO_MARKET_PACKAGE = "com.oppo.market"        // OPPO应用商店
    const val VIVO_MARKET_PACKAGE = "com.bbk.appstore"       // VIVO应用商店
    const val HONOR_MARKET_PACKAGE = "com.hihonor.appmarket"  // 荣耀应用商店

    fun getTAG(): String = TAG

// 获取当前手机品牌
private fun getCurrentBrand(): String = DeviceInfo2.getDeviceBrand()

// 品牌与商店映射（主流安卓厂商）
private val brandMarketMap = mapOf(
    "huawei" to HUAWEI_MARKET_PACKAGE,
    "honor" to HONOR_MARKET_PACKAGE,
    "xiaomi" to XIAOMI_MARKET_PACKAGE,
    "redmi" to XIAOMI_MARKET_PACKAGE,
    "oppo" to OPPO_MARKET_PACKAGE,
    "realme" to OPPO_MARKET_PACKAGE,
    "oneplus" to OPPO_MARKET_PACKAGE,
    "vivo" to VIVO_MARKET_PACKAGE,
    "iqoo" to VIVO_MARKET_PACKAGE
)

    /**
     * Fallback order when the brand's own store is missing or the brand is unmapped; for example,
     * an unmapped brand with both the Xiaomi and VIVO stores installed gets the Xiaomi store,
     * because it comes earlier here.
     */
    private val marketPriority = listOf(
        HUAWEI_MARKET_PACKAGE,    // 1. 华为
        XIAOMI_MARKET_PACKAGE,    // 2. 小米
        OPPO_MARKET_PACKAGE,      // 3. OPPO
        VIVO_MARKET_PACKAGE,      // 4. VIVO
        HONOR_MARKET_PACKAGE      // 5. 荣耀
    )

    fun openAppStoreSmart(context: Context,
                   ): Boolean {
        // Null means none of the known stores is installed, so nothing is launched and the caller
        // gets false.
        val targetPackage = getAvailableMarket(context)
        if (targetPackage == null) return false
        LogUtils.d("X5VersionUpdateManager", "targetPackage: $targetPackage")
        // The details page is always for TARGET_APP_PACKAGE; the chosen store only decides which
        // app handles it.
        return openSpecificStore(context,TARGET_APP_PACKAGE,targetPackage)
    }
    /**
     * 根据品牌、市场安装情况，智能选择可用的市场
     */
    fun getAvailableMarket(  context: Context): String? {
        // 1. 优先匹配当前品牌的市场
        val brandMarket = brandMarketMap[DeviceInfo2.getDeviceBrand().lowercase(Locale.ROOT)]
        // The brand is lowercased with Locale.ROOT before lookup, as the keys are lowercase. A
        // brand matching no key goes straight to the priority list.
        if (brandMarket != null && isAppInstalled(context, brandMarket)) return brandMarket

        // 2. 按优先级遍历常见市场，返回第一个安装的
        return marketPriority.firstOrNull { isAppInstalled(context, it) }
    }


    /**
     * 打开应用商店
     */
    private fun openSpecificStore(context: Context, appPackageName: String, storePackage: String): Boolean {
        // Every failure path ends in false, so callers only ever see a Boolean and never an
        // exception.
        return try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = "market://details?id=$appPackageName".toUri()
                setPackage(storePackage)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // resolveActivity gives null when the pinned store has no activity for this link,
            // which turns into false instead of an ActivityNotFoundException.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                LogUtils.d("X5VersionUpdateManager", "无法解析 $storePackage 的Intent")
                false
            }
        } catch (e: Exception) {
            LogUtils.d("X5VersionUpdateManager", "打开 $storePackage 失败: ${e.message}")
            false
        }
    }
    /**
     * 是否为渠道商
     */
    fun isChannelBrandDevice(): Boolean {
        // Reads DeviceInfo2's brand, while the login checks below read Build.MANUFACTURER; only
        // these six exact names match, so realme, oneplus and iqoo return false even though
        // brandMarketMap maps them.
        val brand: String = getCurrentBrand().lowercase(Locale.ROOT)
        LogUtils.d("X5VersionUpdateManager", "当前手机品牌: $brand")
        return when (brand) {
            "huawei", "xiaomi", "oppo", "vivo", "honor", "redmi" -> true
            else -> false
        }
    }
    /**
     * 检测 QQ 是否安装
     */
    @JvmStatic
    fun isQQInstalled(): Boolean {
        // Goes through the one-argument overload, so MSDKTools answers, not PackageManager; the
        // WeChat and TIM checks below work the same way.
        return isAppInstalled(QQ_PACKAGE_NAME)
    }

    /**
     * 检测微信是否安装
     */
    fun isWeChatInstalled(): Boolean {
        return isAppInstalled(WECHAT_PACKAGE_NAME)
    }

    /**
     * 检测 TIM 是否安装
     */
    fun isTIMInstalled(): Boolean {
        return isAppInstalled(TIM_PACKAGE_NAME)
    }

    /**
     * 统一应用安装检测方法（使用 PackageManager API）
     * @param context 上下文
     * @param packageName 要检测的包名
     * @return true 表示应用已安装
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching the
            // next line means it is installed; the returned info is discarded, and other
            // exceptions propagate.
            context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_ACTIVITIES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    fun isAppInstalled( packageName: String): Boolean {
        return MSDKTools.isAppInstalled(  packageName)
    }

    /**
     * 是否可使用 QQ 登录
     * 条件：
     *   - 已安装 QQ
     *   - 或当前设备为华为/荣耀，且已安装 TIM（使用 TIM 替代 QQ 登录）
     */
    fun isQQLoginAvailable(): Boolean {

        val qqInstall = isQQInstalled()
        if (qqInstall){
            return true
        }
        // Reached only when QQ is absent; the match is by substring after lowercasing, so a
        // manufacturer of "HUAWEI" becomes "huawei" and counts.
        val brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // 条件：华为/荣耀设备 && 未安装QQ && 已安装TIM
        if (brand.contains("huawei") || brand.contains("honor")) {
            val timInstalled = isTIMInstalled()
            if (timInstalled) {
                LogUtils.d("qq登录", "(manualLogin) 鸿蒙或华为/荣耀设备，使用TIM替代QQ登录")
                return true
            } else {
                LogUtils.d("qq登录", "(manualLogin) QQ和TIM均未安装，将使用二维码登录")
                return false
            }
        }
        // Other manufacturers without QQ get false with no log line, even if TIM is installed.
        return false
    }

    /**
     * 判断设备是否为华为/荣耀
     */
    fun isHuaweiOrHonorDevice(): Boolean {
        // Same substring test as isQQLoginAvailable, on Build.MANUFACTURER rather than
        // DeviceInfo2's brand.
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        return manufacturer.contains("huawei") || manufacturer.contains("honor")
    }
}
