/*
 * Works out the height of a display cutout ("notch") and lays an Activity window out around it or
 * around the status bar. `fitNotch` switches the window to immersive mode, asks `hasNotch` whether
 * a cutout exists, then tries the platform cutout mode, then manufacturer-specific hooks, and last
 * resizes an optional filler view. `getNotchHeight` and `hasNotch` share the static `notchHeight`
 * cache and try sources in the same order: the API 29 `Display` cutout, the API 28 `WindowInsets`
 * cutout read by reflection, then checks keyed on `Build.MANUFACTURER`. `getStatusBarHeight`,
 * `getNavigationBarHeight` and `getFilletRadius` read framework dimensions or convert dp to
 * pixels.
 */
package com.tencent.start.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 刘海屏适配工具类.
 */
public final class CompatUtil {

    /**
     * Cached cutout height in pixels; -1 means not looked up yet. Once set, later `getNotchHeight`
     * calls return it unchanged, so the value keeps the rotation it was read in. A stored 0 is
     * also a valid cached answer, while `hasNotch` trusts only values above 0.
     */
    private static int notchHeight = -1;

    /**
     * Sets the view's height to the larger of status bar and notch height, so a notch taller than
     * the bar is still covered. For example, a 72 px bar and a 96 px notch give 96. The view must
     * already have layout params.
     */
    public static void fillStatusBar(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        int notchHeight = getNotchHeight(activity);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = Math.max(notchHeight, statusBarHeight);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 适配刘海屏.
     *
     * @param activity activity
     */
    public static void fitNotch(Activity activity) {
        // Passes a null view, so the final filler-view resize step in the two-argument overload is
        // skipped.
        fitNotch(activity, null);
    }

    /**
     * 获取刘海屏的圆角大小，默认为24dp.
     *
     * @return 刘海屏的圆角大小
     */
    public static int getFilletRadius(Activity activity) {
        // Converts 24 dp to pixels, rounded to nearest. At density 3.0 this gives 24*3 + 0.5 =
        // 72.5, truncated to 72.
        return (int) (24f * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Reads the framework `navigation_bar_height` dimension and returns 0 when that resource id is
     * not found.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resId > 0) {
            height = resources.getDimensionPixelSize(resId);
        }
        return height;
    }

    /**
     * 获取刘海屏高度.
     *
     * @return 刘海屏高度
     */
    public static int getNotchHeight(Activity activity) {
        // Any value other than -1, including a cached 0, ends the lookup here.
        if (notchHeight != -1) {
            return notchHeight;
        }

        // A missing notch returns 0 without writing the cache, so the detection runs again on the
        // next call.
        if (!hasNotch(activity)) {
            return 0;
        }

        // On API 29 the cutout comes from the default `Display`; that helper also fills the cache
        // when it finds one.
        if (Build.VERSION.SDK_INT >= 29) {
            // 安卓 Q
            int notchHeightAndroidQ = getNotchHeightAndroidQ(activity);
            // A result of 0 or -1 does not end the lookup; it falls through to the manufacturer
            // checks below.
            if (notchHeightAndroidQ > 0) {
                return notchHeightAndroidQ;
            }
        } else if (Build.VERSION.SDK_INT >= 28) {
            // 安卓 PIE
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            // `getRootWindowInsets` is null until the decor view is attached, so an early call
            // goes straight to the manufacturer checks.
            if (windowInsets != null) {
                try {
                    // On API 28 `DisplayCutout` is reached through reflection on `WindowInsets`.
                    // Any failure here is caught below and the manufacturer checks run instead.
                    Method getDisplayCutout = WindowInsets.class.getDeclaredMethod("getDisplayCutout");
                    Object displayCutout = getDisplayCutout.invoke(windowInsets);
                    if (displayCutout != null) {
                        Class<?> displayCutoutCls = displayCutout.getClass();
                        Rect safeInsets = new Rect();
                        // Reads the four safe insets so the one on the cutout's edge can be chosen
                        // by rotation.
                        int top = (int) displayCutoutCls.getDeclaredMethod("getSafeInsetTop").invoke(displayCutout);
                        int bottom = (int) displayCutoutCls.getDeclaredMethod("getSafeInsetBottom").invoke(displayCutout);
                        int left = (int) displayCutoutCls.getDeclaredMethod("getSafeInsetLeft").invoke(displayCutout);
                        int right = (int) displayCutoutCls.getDeclaredMethod("getSafeInsetRight").invoke(displayCutout);
                        safeInsets.set(left, top, right, bottom);

                        List boundingRects = (List)displayCutoutCls.getDeclaredMethod("getBoundingRects").invoke(displayCutout);
                        // Only a non-empty list of bounding rects counts as a real cutout;
                        // otherwise the lookup falls through.
                        if (boundingRects != null && !boundingRects.isEmpty()) {
                            // 获取默认旋转角度(竖屏)的高度
                            notchHeight = top;
                            WindowManager windowManager = activity.getWindowManager();
                            if (windowManager != null) {
                                // Picks the safe inset on the edge that is physically on top for
                                // the current rotation: 0 gives top, 90 gives left, 180 gives
                                // bottom and 270 gives right. If no display is available, the top
                                // inset set above is kept.
                                Display display = windowManager.getDefaultDisplay();
                                if (display != null) {
                                    // 按屏幕旋转方向获取刘海的高度
                                    switch (display.getRotation()) {
                                        case Surface.ROTATION_0:
                                            notchHeight = top;
                                            break;
                                        case Surface.ROTATION_90:
                                            notchHeight = left;
                                            break;
                                        case Surface.ROTATION_180:
                                            notchHeight = bottom;
                                            break;
                                        case Surface.ROTATION_270:
                                            notchHeight = right;
                                            break;
                                    }
                                }
                            }
                            // Returns the cached value even when the chosen inset is 0.
                            return notchHeight;
                        }
                    }
                } catch (Exception e) {
                    // Reflection errors are logged and swallowed so the manufacturer checks below
                    // still run.
                    StartLog.e("CompatUtil", "Error when getNotchHeight with getDisplayCutout", e);
                }
            }
        }

        // 如果上面的方式都不能获取到高度，则通过机型进行获取
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer name is upper-cased and matched by substring. Only the listed names get
        // a fallback; any other device returns 0.
        if (manufacturer.toUpperCase().contains("HUAWEI")) {
            // 委托华为接口获取高度
            int[] ret = new int[] { 0, 0 };
            try {
                ClassLoader cl = activity.getWindow().getContext().getClassLoader();
                Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("getNotchSize");
                // Invokes a static vendor method; for a static `Method.invoke` the receiver
                // argument is ignored. Element 1 of the returned array is taken as the height.
                ret = (int[]) get.invoke(hwNotchSizeUtil);
                notchHeight = ret[1];
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when getNotchHeight with HUAWEI", e);
            }
            return ret[1];
        } else if (manufacturer.toUpperCase().contains("XIAOMI")) {
            try {
                // Tries a framework `notch_height` dimension first and falls back to the status
                // bar height when it is absent.
                int resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                if (resourceId <= 0) {
                    resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                }
                if (resourceId > 0) {
                    notchHeight = activity.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when getNotchHeight with XIAOMI", e);
            }
            // If no resource was found, the cache is still -1, and this maps it to 0.
            return notchHeight > 0 ? notchHeight : 0;
        } else if (manufacturer.toUpperCase().contains("OPPO")
                || manufacturer.toUpperCase().contains("VIVO")
                || manufacturer.toUpperCase().contains("SAMSUNG")) {
            try {
                // For this group of manufacturers the status bar height stands in for the notch
                // height.
                int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    notchHeight = activity.getResources().getDimensionPixelSize(resourceId);
                }
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when getNotchHeight with OPPO VIVO SAMSUNG", e);
            }
            return notchHeight > 0 ? notchHeight : 0;
        } else {
            return 0;
        }
    }

    /**
     * Reads the cutout of the default display, picking the safe inset on the physically upper edge
     * for the current rotation. It writes that inset to the static cache and returns it only when
     * the cutout has bounding rects. Otherwise, or when the activity, window manager, display or
     * cutout is null, it returns -1. `hasNotch` and `getNotchHeight` both call it, and both treat
     * only results above 0 as success.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static int getNotchHeightAndroidQ(Activity activity) {
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    DisplayCutout displayCutout = display.getCutout();
                    if (displayCutout != null) {
                        int notchHeight = -1;
                        // 按屏幕旋转方向获取刘海的高度
                        switch (display.getRotation()) {
                            case Surface.ROTATION_0:
                                notchHeight = displayCutout.getSafeInsetTop();
                                break;
                            case Surface.ROTATION_90:
                                notchHeight = displayCutout.getSafeInsetLeft();
                                break;
                            case Surface.ROTATION_180:
                                notchHeight = displayCutout.getSafeInsetBottom();
                                break;
                            case Surface.ROTATION_270:
                                notchHeight = displayCutout.getSafeInsetRight();
                                break;
                        }
                        // 存在刘海
                        if (!displayCutout.getBoundingRects().isEmpty()) {
                            CompatUtil.notchHeight = notchHeight;
                            return notchHeight;
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 获取状态栏的高度.
     *
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // Same lookup as the navigation bar height, but for the framework `status_bar_height`
        // dimension; 0 if it is missing.
        Resources resources = activity.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resId > 0) {
            height = resources.getDimensionPixelSize(resId);
        }
        return height;
    }

    /**
     * 判断是否有刘海屏.
     *
     * @return true:有刘海 false:无刘海
     */
    private static boolean hasNotch(Activity activity) {
        // A positive cached height short-circuits detection; 0 and -1 both force a fresh check.
        if (notchHeight > 0) {
            // 已经获取过刘海屏高度了
            return true;
        }

        // On API 29 this call also caches the height as a side effect, and that cached value is
        // what `getNotchHeight` returns on later calls.
        if (Build.VERSION.SDK_INT >= 29) {
            // 安卓 Q
            int notchHeightAndroidQ = getNotchHeightAndroidQ(activity);
            if (notchHeightAndroidQ > 0) {
                return true;
            }
        } else if (Build.VERSION.SDK_INT >= 28) {
            // 安卓 Pie
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                try {
                    Method getDisplayCutout = WindowInsets.class.getDeclaredMethod("getDisplayCutout");
                    // As in `getNotchHeight`, `DisplayCutout` is reached by reflection, and any
                    // failure is logged before the manufacturer checks run.
                    Object displayCutout = getDisplayCutout.invoke(windowInsets);
                    if (displayCutout != null) {
                        List boundingRects = (List)displayCutout.getClass().getDeclaredMethod("getBoundingRects").invoke(displayCutout);
                        if (boundingRects != null && !boundingRects.isEmpty()) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    StartLog.e("CompatUtil", "Error when hasNotch with getDisplayCutout", e);
                }
            }
        }

        // 上面通过系统API都不能获取到刘海屏高度，则通过机型进行识别
        String manufacturer = Build.MANUFACTURER;
        // Each manufacturer branch asks a device-specific source. Errors are logged and read as no
        // notch.
        if (manufacturer.toUpperCase().contains("HUAWEI")) {
            // 委托华为判断是否有刘海
            boolean ret = false;
            try {
                ClassLoader cl = activity.getWindow().getContext().getClassLoader();
                Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                // Static vendor method called reflectively; the class object passed as receiver is
                // ignored.
                ret = (boolean) get.invoke(hwNotchSizeUtil);
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when hasNotch with HUAWEI", e);
            }
            return ret;
        } else if (manufacturer.toUpperCase().contains("XIAOMI")) {
            // 委托小米判断是否有刘海
            boolean ret = false;
            try {
                // Reads a system property through the hidden `SystemProperties.get` by reflection.
                // Only the exact value "1" counts as a notch.
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                Method get = systemProperties.getMethod("get", String.class);
                ret = ((String)get.invoke(systemProperties, "ro.miui.notch")).equals("1");
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when hasNotch with XIAOMI", e);
            }
            return ret;
        } else if (manufacturer.toUpperCase().contains("OPPO")) {
            // 委托OPPO判断是否有刘海
            try {
                // Asks the package manager for a manufacturer system feature. An exception falls
                // through to the final `return false`.
                return activity.getWindow().getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when hasNotch with OPPO", e);
            }
        } else if (manufacturer.toUpperCase().contains("VIVO")) {
            // 委托VIVO判断是否有刘海
            boolean ret = false;
            try {
                ClassLoader cl = activity.getWindow().getContext().getClassLoader();
                Class<?> ftFeature = cl.loadClass("android.util.FtFeature");
                Method get = ftFeature.getMethod("isFeatureSupport", int.class);
                // Calls a static vendor feature query with a fixed feature id and returns its
                // boolean.
                ret = (boolean) get.invoke(ftFeature, 0x20);
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when hasNotch with VIVO", e);
            }
            return ret;
        } else if (manufacturer.toUpperCase().contains("SAMSUNG")) {
            try {
                Resources resources = activity.getWindow().getContext().getResources();
                // A non-empty framework cutout spec string is taken as a notch; a missing resource
                // falls through to false.
                int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
                if (resourceId > 0) {
                    String spec = resources.getString(resourceId);
                    return !spec.isEmpty();
                }
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when hasNotch with SAMSUNG", e);
            }
        }
        return false;
    }

    /**
     * 状态栏透明.
     *
     * @param activity activity
     */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();

        // A translucent status bar flag would block `setStatusBarColor`, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Lets content lay out behind the status bar while the bar itself stays visible.
        window.getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        // The window only draws its own status bar colour while this flag is set, so it must be
        // present for the transparent colour to apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 适配刘海屏.
     *
     * @param activity activity
     * @param view     机型未单独适配时用于填充刘海高度的view，可为null
     */
    public static void fitNotch(Activity activity, View view) {
        // Immersive flags are applied first and on every call, even on devices without a notch.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_FULLSCREEN |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        boolean hasNotch = hasNotch(activity);

        // Without a notch, no cutout mode is set and the filler view is left untouched.
        if (!hasNotch) {
            return;
        }

        // 安卓api
        if (Build.VERSION.SDK_INT >= 28) {
            // Sets `layoutInDisplayCutoutMode` to short-edges through reflection and reapplies the
            // attributes so the window picks it up. On success it returns at once, so on API 28
            // the view is never resized.
            try {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                Class clazz = layoutParams.getClass();
                Field field = clazz.getDeclaredField("layoutInDisplayCutoutMode");
                field.setInt(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                activity.getWindow().setAttributes(layoutParams);
                return;
            } catch (Exception e) {
                // A reflection failure falls through to the manufacturer-specific hooks.
                StartLog.e("CompatUtil", "Error when fitNotch with layoutInDisplayCutoutMode", e);
            }
        }

        // 如果上面的方式都不生效，则通过机型进行适配
        String manufacturer = Build.MANUFACTURER;
        // Each matched manufacturer branch returns whether or not its hook succeeded, so the
        // filler view is only used for devices not listed here.
        if (manufacturer.toUpperCase().contains("HUAWEI")) {
            // 委托华为适配刘海屏
            try {
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                // Wraps the current window attributes in a vendor extension class and adds a fixed
                // vendor flag through it.
                Class clazz = Class.forName("com.huawei.android.view.LayoutParamsEx");
                Constructor constructor = clazz.getConstructor(WindowManager.LayoutParams.class);
                Object layoutParamsExObj = constructor.newInstance(layoutParams);
                Method method = clazz.getMethod("addHwFlags", int.class);
                method.invoke(layoutParamsExObj, 0x00010000);
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when fitNotch with HUAWEI", e);
            }
            return;
        } else if (manufacturer.toUpperCase().contains("XIAOMI")) {
            // 委托小米适配刘海屏
            try {
                // Invokes a vendor `Window.addExtraFlags` method reflectively with a fixed flag
                // value.
                Method method = activity.getWindow().getClass().getMethod("addExtraFlags", int.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(activity.getWindow(), 0x00000700);
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when fitNotch with XIAOMI", e);
            }
            return;
        } else if (manufacturer.toUpperCase().contains("SAMSUNG")) {
            // 委托三星适配刘海屏
            try {
                // Sets the cutout mode through the public field and reapplies the attributes.
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                Field field = layoutParams.getClass().getField("layoutInDisplayCutoutMode");
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.setInt(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                activity.getWindow().setAttributes(layoutParams);
            } catch (Exception e) {
                StartLog.e("CompatUtil", "Error when fitNotch with SAMSUNG", e);
            }
            return;
        }

        // Fallback for other devices: stretches the given view to the notch height, which is 0
        // when none can be found.
        if (view != null) {
            int notchHeight = getNotchHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = notchHeight;
            view.setLayoutParams(layoutParams);
            StartLog.i("CompatUtil", "Fill Activity " + activity + " notchHeight " + notchHeight);
        }
    }
}
