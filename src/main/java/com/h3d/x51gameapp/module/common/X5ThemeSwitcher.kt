/*
 * Reads the saved theme choice from the "app_theme" preferences and works out whether dark mode is
 * on. SYSTEM and BATTERY_SAVER defer to the night bits of the context's current configuration. A
 * private path copies an activity's configuration, rewrites its night bits from AppCompat's
 * default night mode and pushes the copy into the activity's Resources. If that throws, the
 * activity is relaunched with fade transitions and the old instance is finished 100 ms later.
 */
package com.h3d.x51gameapp.module.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

/**
 * X5 WebView 主题切换器
 *
 * 读取保存的主题模式，并提供强制更新配置或平滑重建 Activity 的方式来应用主题
 */
object X5ThemeSwitcher {
    
    private const val TAG = "X5ThemeSwitcher"
    
    /**
     * 主题模式
     */
    enum class ThemeMode {
        LIGHT,   // 浅色模式
        DARK,    // 深色模式
        SYSTEM,  // 跟随系统
        BATTERY_SAVER // 省电模式
    }
    
    /**
     * 应用主题
     *
     * @param themeMode 主题模式
     */
    fun applyThemeWithConfigChange(themeMode: ThemeMode) {
    }
    
    /**
     * 强制配置变化：先尝试直接更新 Configuration，
     * 失败时平滑重建 Activity
     */
    private fun forceConfigurationChange(activity: Activity) {
        // updateConfigurationViaReflection rethrows whatever it catches, so any failure reaches
        // this catch and triggers the restart fallback.
        try {
            updateConfigurationViaReflection(activity)
        } catch (e: Exception) {
            Log.e(TAG, "强制配置变更失败 act=$activity", e)
            // 如果更新配置失败，使用平滑重建方式作为降级方案
            smoothRestartActivity(activity)
        }
    }
    
    /**
     * 强制更新 Configuration
     * 
     * 按当前默认夜间模式设置 uiMode，
     * 并强制调用 createConfigurationContext 和 updateConfiguration
     */
    private fun updateConfigurationViaReflection(activity: Activity) {
        try {
            val oldConfig = activity.resources.configuration
            
            // 只修改 uiMode（主题相关）
            val currentMode = AppCompatDelegate.getDefaultNightMode()
            // Only the night bits change and the other uiMode bits stay the same. For example,
            // uiMode 0x11 with MODE_NIGHT_YES becomes (0x11 and 0x30.inv()) or 0x20 = 0x21.
            val uiMode = when (currentMode) {
                AppCompatDelegate.MODE_NIGHT_YES -> {
                    (oldConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_YES
                }
                // MODE_NIGHT_NO works the same way: 0x21 becomes (0x21 and 0x30.inv()) or 0x10 =
                // 0x11.
                AppCompatDelegate.MODE_NIGHT_NO -> {
                    (oldConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    Configuration.UI_MODE_NIGHT_NO
                }
                else -> oldConfig.uiMode
            }
            
            // 创建新的 Configuration（即使字段相同）
            val newConfig = Configuration(oldConfig).apply {
                // The new uiMode is set on a copy, so the object returned by
                // resources.configuration is not edited before updateConfiguration runs.
                this.uiMode = uiMode
            }
            
            // 强制调用 createConfigurationContext
            activity.createConfigurationContext(newConfig)
            
            // 强制更新 Resources
            activity.resources.updateConfiguration(
                newConfig,
                activity.resources.displayMetrics
            )
            
            Log.d(TAG, "? 反射方式强制更新配置成功 $activity")
            
        } catch (e: Exception) {
            Log.e(TAG, "? 反射方式失败 $activity", e)
            // Rethrown so that forceConfigurationChange can fall back to restarting the activity.
            throw e
        }
    }
    
    /**
     * 平滑重建 Activity
     * 作为更新配置失败时的降级方案
     * 
     * 思路：
     * 1. 启动一个新的 Activity 实例（overridePendingTransition 实现淡入淡出过渡）
     * 2. 延迟 100ms 后 finish 当前 Activity
     */
    private fun smoothRestartActivity(activity: Activity) {
        // 启动新的 Activity 实例
        val intent = Intent(activity, activity.javaClass)
        // The intent targets the activity's own class, so the same screen starts again as the root
        // of a cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        // finish 当前 Activity（延迟以确保新 Activity 已显示）
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            // This runs on the main looper 100 ms after startActivity, so the old instance is
            // finished after the new one has been launched.
            activity.finish()
            activity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }, 100)
    }
    
    /**
     * 根据主题模式获取对应的夜间模式配置
     */
    private fun getNightModeFromTheme(themeMode: ThemeMode): Int {
        return when (themeMode) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeMode.BATTERY_SAVER -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
    }
    
    /**
     * 检查系统是否处于深色模式
     */
    private fun isSystemInDarkMode(context: Context): Boolean {
        // Only UI_MODE_NIGHT_YES counts as dark, so UI_MODE_NIGHT_UNDEFINED gives false.
        return (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    
    /**
     * 获取当前主题模式
     */
    fun getCurrentThemeMode(context: Context): ThemeMode {
        val prefs = context.getSharedPreferences("app_theme", Context.MODE_PRIVATE)
        // When nothing has been saved, the default "SYSTEM" is used.
        val saved = prefs.getString("theme_mode", "SYSTEM")
        return try {
            // valueOf is exact and case-sensitive, so a stored "dark" throws
            // IllegalArgumentException and the result becomes SYSTEM.
            ThemeMode.valueOf(saved!!)
        } catch (e: IllegalArgumentException) {
            ThemeMode.SYSTEM
        }
    }
    
    /**
     * 检查是否处于深色模式
     */
    fun isDarkModeEnabled(context: Context): Boolean {
        val currentMode = getCurrentThemeMode(context)
        return when (currentMode) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            // BATTERY_SAVER does not read the battery state here. It uses the same configuration
            // check as SYSTEM.
            ThemeMode.SYSTEM, ThemeMode.BATTERY_SAVER -> isSystemInDarkMode(context)
        }
    }
}
