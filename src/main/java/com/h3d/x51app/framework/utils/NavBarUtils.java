/*
 * Detects whether a software navigation bar is shown and logs diagnostics about it.
 * isVirtualNavBarPresent goes through detectNavigationBar, which accepts a positive answer from
 * checkNavBarSetting and otherwise falls back to hasVirtualNavBarByMetrics. checkNavBarSetting
 * reads the navigation_mode setting, then the qemu.hw.mainkeys property via reflection.
 * hasVirtualNavBarByMetrics measures the gap between real and app display heights minus the status
 * bar. decideByHeightDiff applies a longer rule set (navigation modes 0, 1 and 2 and
 * force_fsg_nav_bar) before the same height gap, and logNavBarDebugInfo uses it.
 * checkNavBarDelayed blocks its caller while detection runs later on the decor view's thread.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 虚拟导航栏检测工具类
 */
public class NavBarUtils {

    public static final String TAG = "NavBarDebug";

    /**
     * 判断虚拟导航栏是否存在（主方法）
     */
    public static boolean isVirtualNavBarPresent(Activity activity) {
        // 使用多种方式综合判断
        return detectNavigationBar(activity);
    }

    /**
     * 通过屏幕尺寸差异判断
     */
    public static boolean hasVirtualNavBarByMetrics(Activity activity) {
        // Any exception from the display or resource lookups yields false rather than propagating.
        try {
            Display display = ((WindowManager)
                    activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            // Only heights are compared and width is ignored; the absolute height gap has the
            // status-bar height subtracted, with a floor of 0.
            DisplayMetrics realMetrics = new DisplayMetrics();
            DisplayMetrics windowMetrics = new DisplayMetrics();

            // 获取真实屏幕尺寸（包含导航栏）
            display.getRealMetrics(realMetrics);

            // 获取应用可用屏幕尺寸（不包含导航栏）
            activity.getWindowManager().getDefaultDisplay().getMetrics(windowMetrics);

            // 计算高度差
            int heightDiff = Math.abs(realMetrics.heightPixels - windowMetrics.heightPixels);

            // 获取状态栏高度
            int statusBarHeight = getStatusBarHeight(activity);

            // 净高度差 = 总高度差 - 状态栏
            int netHeightDiff = Math.max(0, heightDiff - statusBarHeight);

            Log.d(TAG, "尺寸检查: 高度差=" + heightDiff + ", 状态栏=" + statusBarHeight + ", 净高度差=" + netHeightDiff);

            // 阈值设为 0：扣除状态栏后仍有高度差即视为有导航栏
            int threshold = 0;

            // Any gap left after the status bar counts as present, as in decideByHeightDiff. At
            // density 3 a 330 px gap minus a 90 px status bar is 240, which counts as present.
            if (netHeightDiff > threshold) {
                Log.d(TAG, "判断: 有虚拟导航栏 (净高度差" + netHeightDiff + " > " + threshold + ")");
                return true;
            } else {
                Log.d(TAG, "判断: 无虚拟导航栏 (净高度差" + netHeightDiff + " <= " + threshold + ")");
                return false;
            }

        } catch (Exception e) {
            Log.e(TAG, "尺寸检查异常: " + e.getMessage());
            return false;
        }
    }

    /**
     * 检查系统设置
     */
    public static boolean checkNavBarSetting(Activity activity) {
        // Returns true only on a positive signal, so false just means neither source reported "0".
        // An exception while reading the setting returns false at once, and the system property is
        // then never consulted.
        try {
            // 检查导航模式设置
            String navigationMode = Settings.Global.getString(activity.getContentResolver(), "navigation_mode");
            if ("0".equals(navigationMode)) {
                Log.d(TAG, "系统设置: navigation_mode=0 (经典导航键)");
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "检查系统设置异常: " + e.getMessage());
            return false;
        }

        // SystemProperties is a hidden platform class, so it is reached by reflection. A missing
        // class, method or value falls silently through to false, and "0" for qemu.hw.mainkeys
        // counts as a bar.
        try {
            // 检查属性设置
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class);
            String mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
            if ("0".equals(mainKeys)) {
                Log.d(TAG, "系统属性: qemu.hw.mainkeys=0 (显示导航栏)");
                return true;
            }

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 综合检测
     */
    public static boolean detectNavigationBar(Activity activity) {
        // 1. 系统设置检测
        if (checkNavBarSetting(activity)) {
            // Reached when a setting or property reports a bar; the metrics check is then skipped,
            // so it can add a positive answer but never override one.
            Log.d(TAG, "使用系统设置判断结果");
            return true;
        }

        // 2. 尺寸检测
        boolean sizeResult = hasVirtualNavBarByMetrics(activity);
        // Otherwise the height-gap result decides alone.
        Log.d(TAG, "尺寸检查结果: " + sizeResult);
        return sizeResult;
    }

    /**
     * 增强版调试：包含详细尺寸信息
     */
    public static void logNavBarDebugInfo(Activity activity) {
        // logWindowInsets posts a Runnable and logVisibleDisplayFrame waits for the next global
        // layout. When this runs on the UI thread, their lines therefore appear after the end
        // marker, while the other steps log in order.
        Log.d(TAG, "=== 开始导航栏调试 ===");

        // 1. 检查屏幕尺寸
        logScreenSize(activity);

        // 2. 检查系统设置
        logSystemSettings(activity);

        // 3. 检查 WindowInsets
        logWindowInsets(activity);

        // 4. 检查可见显示区域
        logVisibleDisplayFrame(activity);

        // 5. 最终判断（基于高度差）
        boolean decision = decideByHeightDiff(activity);
        Log.d(TAG, "最终判断: " + (decision ? "有虚拟导航栏" : "无虚拟导航栏"));
        Log.d(TAG, "=== 调试结束 ===");
    }

    /**
     * 基于系统设置与高度差的判断逻辑
     */
    public static boolean decideByHeightDiff(Activity activity) {
        // 1. 尝试系统设置判断（作为辅助）
        String navigationMode = Settings.Global.getString(
                activity.getContentResolver(), "navigation_mode");

        // Unlike checkNavBarSetting, "1" and "2" also decide here; a missing or other value falls
        // through.
        if ("0".equals(navigationMode) || "1".equals(navigationMode)) {
            Log.d(TAG, "决策依据: navigation_mode=" + navigationMode + " (经典导航键)");
            return true;
        } else if ("2".equals(navigationMode)) {
            Log.d(TAG, "决策依据: navigation_mode=2 (全面屏手势)");
            return false;
        }

        // 2. 检查手势导航设置
        try {
            // getInt without a default throws SettingNotFoundException when the key is absent or
            // not an integer; the catch lets the size check run. Only the value 1 decides, and any
            // other value falls through.
            int forceFsgNavBar = Settings.Global.getInt(
                    activity.getContentResolver(), "force_fsg_nav_bar");
            if (forceFsgNavBar == 1) {
                Log.d(TAG, "决策依据: force_fsg_nav_bar=1 (启用手势导航)");
                return false;
            }
        } catch (Settings.SettingNotFoundException e) {
            // 设置不存在
        }

        // 3. 尺寸检测
        Display display = ((WindowManager)
                activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        // Unlike hasVirtualNavBarByMetrics, there is no try block here, so a failing display or
        // resource call propagates to the caller.
        DisplayMetrics realMetrics = new DisplayMetrics();
        DisplayMetrics windowMetrics = new DisplayMetrics();

        display.getRealMetrics(realMetrics);
        activity.getWindowManager().getDefaultDisplay().getMetrics(windowMetrics);

        int heightDiff = Math.abs(realMetrics.heightPixels - windowMetrics.heightPixels);
        int statusBarHeight = getStatusBarHeight(activity);
        // navBarHeight only goes into the log line below and does not affect the decision.
        int navBarHeight = getNavBarHeight(activity);

        // 关键：计算净高度差（扣除状态栏）
        int netHeightDiff = Math.max(0, heightDiff - statusBarHeight);

        Log.d(TAG, "尺寸检测: netHeightDiff=" + netHeightDiff + ", systemNavBarHeight=" + navBarHeight);

        // 阈值：0（扣除状态栏后仍有高度差即视为有导航栏）
        int threshold = 0;

        // Strict >: no gap left counts as no bar here.
        if (netHeightDiff > threshold) {
            Log.d(TAG, "决策依据: 净高度差(" + netHeightDiff + "px) > 阈值(" + threshold + "px)");
            return true;
        } else {
            Log.d(TAG, "决策依据: 净高度差(" + netHeightDiff + "px) <= 阈值(" + threshold + "px)");
            return false;
        }
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        // 备用：通过密度计算
        if (result == 0) {
            // Fallback when the resource is missing or zero: 24 dp scaled and truncated, so
            // density 2.75 gives (int) 66.0 = 66 px.
            float density = context.getResources().getDisplayMetrics().density;
            result = (int) (24 * density); // 默认状态栏高度 24dp
        }
        return result;
    }

    // 获取导航栏高度（系统配置值）
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();

        // 尝试多种资源名称
        String[] resourceNames = {
                "navigation_bar_height",
                "navigation_bar_height_landscape",
                "navigation_bar_frame_height",
                "config_navBarFrameHeight",
                "dimen_navigation_bar_height"
        };

        // Keeps the largest positive value among the names that resolve; missing names and failed
        // lookups are skipped, and 0 means none resolved. With 126 px portrait and 105 px
        // landscape, 126 is returned.
        int maxHeight = 0;
        for (String name : resourceNames) {
            int resourceId = resources.getIdentifier(name, "dimen", "android");
            if (resourceId > 0) {
                try {
                    int height = resources.getDimensionPixelSize(resourceId);
                    if (height > maxHeight) {
                        maxHeight = height;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return maxHeight;
    }

    /**
     * 延迟检测（避免视图未初始化完成）
     */
    public static boolean checkNavBarDelayed(Activity activity) {
        // The one-element array is a writable holder the anonymous Runnable can set, and lock
        // pairs the notify in the Runnable with the timed wait below.
        final boolean[] result = {false};
        final Object lock = new Object();

        // The Runnable runs on the decor view's thread after 500 ms, so this must be called from
        // another thread. A UI-thread caller holds that thread in wait, the Runnable cannot run,
        // and false comes back after 1 s.
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    result[0] = isVirtualNavBarPresent(activity);
                    lock.notify();
                }
            }
        }, 500); // 延迟500ms

        synchronized (lock) {
            try {
                // Wakes on notify or after 1000 ms, whichever comes first; on timeout or
                // interrupt, result[0] still holds false unless detection already finished.
                lock.wait(1000); // 最多等待1秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result[0];
    }

    // 记录屏幕尺寸
    public static void logScreenSize(Activity activity) {
        // Logging only; any failure becomes a single error line.
        try {
            Display display = ((WindowManager)
                    activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics realMetrics = new DisplayMetrics();
            DisplayMetrics windowMetrics = new DisplayMetrics();

            display.getRealMetrics(realMetrics);
            activity.getWindowManager().getDefaultDisplay().getMetrics(windowMetrics);

            Point size = new Point();
            display.getSize(size);

            Point realSize = new Point();
            display.getRealSize(realSize);

            Log.d(TAG, "=== 屏幕尺寸信息 ===");
            Log.d(TAG, "getRealMetrics: " + realMetrics.widthPixels + "x" + realMetrics.heightPixels);
            Log.d(TAG, "getMetrics: " + windowMetrics.widthPixels + "x" + windowMetrics.heightPixels);
            Log.d(TAG, "getSize (应用): " + size.x + "x" + size.y);
            Log.d(TAG, "getRealSize (物理): " + realSize.x + "x" + realSize.y);
            Log.d(TAG, "宽度差: " + Math.abs(realMetrics.widthPixels - windowMetrics.widthPixels) + "px");
            Log.d(TAG, "高度差: " + Math.abs(realMetrics.heightPixels - windowMetrics.heightPixels) + "px");

            int  mStatusBarHeight = getStatusBarHeight(activity);
            Log.d(TAG, "状态栏高度: " + mStatusBarHeight + "px");

            // Same net-gap formula as the detection methods: absolute height difference minus the
            // status bar, floored at 0.
            int netHeightDiff = Math.max(0, Math.abs(realMetrics.heightPixels - windowMetrics.heightPixels) - mStatusBarHeight);
            Log.d(TAG, "净高度差: " + netHeightDiff+ "px");
            // In dp: 240 px at density 3 is 80.0.
            Log.d(TAG, "净高度差(dp): " + ((float) netHeightDiff / activity.getResources().getDisplayMetrics().density));
        } catch (Exception e) {
            Log.e(TAG, "获取屏幕尺寸失败: " + e.getMessage());
        }
    }

    // 记录系统设置
    public static void logSystemSettings(Activity activity) {
        // Each optional key has its own try, so a missing one is logged as absent without hiding
        // the rest. navigation_mode is read with getString, so an absent key logs as null.
        try {
            Log.d(TAG, "=== 系统设置 ===");

            // 1. qemu.hw.mainkeys
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getMethod("get", String.class);
                String mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
                Log.d(TAG, "qemu.hw.mainkeys: " + mainKeys);
            } catch (Exception e) {
                Log.d(TAG, "qemu.hw.mainkeys: 无法获取");
            }

            // 2. navigation_mode
            String navMode = Settings.Global.getString(activity.getContentResolver(), "navigation_mode");
            Log.d(TAG, "navigation_mode: " + navMode);

            // 3. hide_gesture_line (全面屏手势隐藏线)
            try {
                // hide_gesture_line is read from Settings.Secure, while the other keys come from
                // Settings.Global.
                int hideGesture = Settings.Secure.getInt(activity.getContentResolver(), "hide_gesture_line");
                Log.d(TAG, "hide_gesture_line: " + hideGesture);
            } catch (Settings.SettingNotFoundException e) {
                Log.d(TAG, "hide_gesture_line: 设置不存在");
            }

            // 4. force_hide_navbar
            try {
                int forceHide = Settings.Global.getInt(activity.getContentResolver(), "force_hide_navbar");
                Log.d(TAG, "force_hide_navbar: " + forceHide);
            } catch (Settings.SettingNotFoundException e) {
                Log.d(TAG, "force_hide_navbar: 设置不存在");
            }
        } catch (Exception e) {
            Log.e(TAG, "检查系统设置失败: " + e.getMessage());
        }
    }

    // 记录可见显示区域
    public static void logVisibleDisplayFrame(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // The listener fires on the next global layout and removes itself only after logging
        // succeeds; after an exception it stays registered and runs again on later layouts.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            Rect visibleDisplayFrame = new Rect();
                            decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame);

                            DisplayMetrics realMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);

                            Log.d(TAG, "=== 可见显示区域 ===");
                            Log.d(TAG, "可见区域: " + visibleDisplayFrame.left + "," + visibleDisplayFrame.top
                                    + " - " + visibleDisplayFrame.right + "," + visibleDisplayFrame.bottom);
                            Log.d(TAG, "可见区域宽度: " + visibleDisplayFrame.width() + "px");
                            Log.d(TAG, "可见区域高度: " + visibleDisplayFrame.height() + "px");
                            Log.d(TAG, "真实屏幕高度: " + realMetrics.heightPixels + "px");
                            // A real height of 2400 with a visible bottom of 2270 logs 130 px
                            // here.
                            Log.d(TAG, "底部差异: " + (realMetrics.heightPixels - visibleDisplayFrame.bottom) + "px");

                            // 移除监听器，避免重复调用
                            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } catch (Exception e) {
                            Log.e(TAG, "获取可见显示区域失败: " + e.getMessage());
                        }
                    }
                }
        );
    }

    // 记录 WindowInsets
    public static void logWindowInsets(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Posted so that getRootWindowInsets runs once the decor view is attached; null insets log
        // nothing.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    WindowInsets insets = decorView.getRootWindowInsets();
                    if (insets != null) {
                        Log.d(TAG, "=== WindowInsets ===");

                        // 底部 insets (不含 IME)
                        Log.d(TAG, "稳定插入底部: " + insets.getStableInsetBottom() + "px");

                        // getSystemGestureInsets and getMandatorySystemGestureInsets exist from
                        // API 29, hence the Q guard.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android 10+ 系统手势导航栏
                            Log.d(TAG, "系统手势插入底部: " + insets.getSystemGestureInsets().bottom + "px");
                            Log.d(TAG, "强制系统手势插入底部: " + insets.getMandatorySystemGestureInsets().bottom + "px");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "获取WindowInsets失败: " + e.getMessage());
                }
            }
        });
    }

}
