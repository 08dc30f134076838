/*
 * Maps a three-way ThemeMode to an AppCompat night mode, applies it as the app-wide default and
 * recreates the given activity so it picks up the change. isDarkMode separately reads the night
 * bits of the current resource configuration.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

public class PictureThemeSwitcher {
    public enum ThemeMode {
        LIGHT,  // 浅色模式
        DARK,   // 深色模式
        SYSTEM // 跟随系统
    }

    /**
     * 设置应用主题模式
     * @param themeMode 主题模式（LIGHT/DARK/SYSTEM）
     */
    public static void applyToPictureSelector(ThemeMode themeMode, Activity activity) {
        AppCompatDelegate.setDefaultNightMode(getNightMode(themeMode));
        if(activity != null) {
            // With a null activity only the default changes; already-open screens keep their look
            // until recreated.
            activity.recreate();
        }
    }

    /**
     * 获取夜间模式标识
     */
    private static int getNightMode(ThemeMode themeMode) {
        switch (themeMode) {
            case LIGHT:
                return AppCompatDelegate.MODE_NIGHT_NO;
            case DARK:
                return AppCompatDelegate.MODE_NIGHT_YES;
            case SYSTEM:
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            default:
                // Any unlisted value falls back to following the system.
                return AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        }
    }

    /**
     * 判断当前是否处于深色模式
     */
    public static boolean isDarkMode(Context context) {
        // The mask keeps only the night bits, so an undefined night state counts as not dark.
        int nightModeFlags = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }
}
