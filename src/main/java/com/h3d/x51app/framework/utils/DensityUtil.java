package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.h3d.x51app.framework.R;

import java.lang.ref.WeakReference;

/**
 * 屏幕密度工具，获取密度和像素转换密度尺寸
 */
public class DensityUtil {
    public static final String TAG =  "DensityUtil";
    /**
     * Value returned by getDimensionPxOrInvalid and getDimensionDp when the resource id is 0.
     */
    public static final int INVALID_ID = -1;
    /**
     * The device density.
     */
    public static float density = 1.0F;

    /**
     * The default width for UI design.
     */
    public static int designWidth = 1;

    /**
     * The default height for UI design.
     */
    public static int designHeight = 1;

    /**
     * The default density for UI design.
     */
    public static int designDpi = 1;

    /**
     * The screen height.
     */
    public static int screenHeight;

    /**
     * The screen width.
     */
    public static int screenWidth;

    /**
     * The status bar height.
     */
    public static int statusBarHeight;

    /**
     * The top of the visible display frame, -1 until it is read.
     */
    public static int statusBarTop = -1;


    /**
     * The device density dpi.
     */
    public static int densityDpi;

    /**
     * The height of the title bar.
     */
    public static int titleBarHeight;

 
    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For example,
     * 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int getDesignWidth() {
        return designWidth;
    }


    public static int getDesignHeight() {
        return designHeight;
    }


    public static int getDimensionPxOrInvalid(Context context, int resId) {
        // A resource id of 0 returns -1 without reading resources, so context is only read for
        // non-zero ids.
        return resId == 0 ? -1: context.getResources().getDimensionPixelSize(resId);
    }


    public static int getDimensionDp(Context context, int resId) {
        return resId == 0 ? -1 : (int) (DensityUtil.getDimensionPxOrInvalid(context, resId) / density);
    }


    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        if (context == null)
            return null;
        // getRealMetrics reports the full display size, including the areas covered by the status
        // and navigation bars. A null context returns null rather than metrics.
        context = context.getApplicationContext();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }


    /**
     * 获取屏幕宽度的1/7
     */
    public static int getWidthSeventh(Context context) {
        // Integer division drops the remainder: 1080 / 7 = 154. This is 0 until init sets
        // screenWidth.
        return screenWidth / 7; // 均分7份.
    }

    public static int divideByFactor(int a, double divisorRatio) {
        // Truncates toward zero: 10 / 3.0 = 3.33 gives 3. With a divisorRatio of 0, Java's
        // double-to-int cast gives Integer.MAX_VALUE for positive a and 0 for a of 0.
        return (int)(a/divisorRatio);
    }

    /**
     * 除去键盘和输入框之后，屏幕剩余可用的高度
     */
    public static int getAvailableHeight(Context c) {
        // Subtracts 130 dp twice. At density 3 that is 2 × 390 = 780 px, so a 2400 px screen
        // leaves 1620. The result is negative when screenHeight is under 260 dp of pixels, and c
        // is not read.
        int height = screenHeight - dpToPx(130) * 2;
        return height;
    }

    public static String getScreenSizeText() {
        return screenWidth + "x" + screenHeight;
    }


    /**
     * Get the size in pixels corresponding to the given resource ID.
     *
     * @param context The context to process the resource ID.
     * @param resId   The resource ID to process.
     */
    public static int getDimensionPx(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }


    public static int getDesignDpi() {
        return designDpi;
    }


    public static int getStatusBarHeight() {
        return statusBarHeight;
    }


    public static int readStatusBarHeight(android.content.Context context) {
        int statusBarHeight = 0;
        try {
            // Looks up the system status bar dimen by reflection. Any failure along the way is
            // caught and leaves the result at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getStatusBarTop(Activity activity) {
        // -1 means "not read yet". After the first call, the cached top is returned for every
        // activity.
        if(statusBarTop==-1) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarTop = rect.top;
        }
        return statusBarTop;
    }

    public static int getTitleBarHeight() {
        return titleBarHeight;
    }


    /**
     * Initialize panels height for UI design.
     *
     * @param context  The application context.
     * @param activity The context of activity.
     */
    public static void init(Context context, Activity activity) {
        // get() is null here only when activity itself is null, so this acts as the activity null
        // check.
        WeakReference<Activity> mActivityWeakReference = new WeakReference<Activity>(activity);
        if (mActivityWeakReference.get() == null) {
            return;
        }
        Activity mActivity = mActivityWeakReference.get();
        if (context == null) {
            context = mActivity;
        }
        if(context != null) {
            screenHeight = getRealDisplayMetrics(context).heightPixels;
            screenWidth = getRealDisplayMetrics(context).widthPixels;
            // When height is below width at startup, polling keeps re-reading the size until the
            // display reports portrait or square.
            if(screenHeight<screenWidth) { //尝试轮询屏幕像素
                pollScreenSize(context);
            }
        }

        // density comes from the context's resources, while densityDpi below comes from the
        // activity's own display.
        density = context.getResources().getDisplayMetrics().density;

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
        // Stays 0 when the reflective lookup fails.
        statusBarHeight = readStatusBarHeight(context);
        titleBarHeight = context.getResources().getDimensionPixelSize(R.dimen.x5_frmwk_all_views_uniform_title__height);
    }

    public static void pollScreenSize(final Context context) {
        // Re-reads the real size after a delay of 30 and re-posts itself with the same delay for
        // as long as height stays below width. The context stays referenced while it keeps
        // posting.
        HandlerUtil.getInstance().postDelayed(30, new Runnable() {
            @Override
            public void run() {
                screenHeight = getRealDisplayMetrics(context).heightPixels;
                screenWidth = getRealDisplayMetrics(context).widthPixels;
                if (screenHeight < screenWidth)
                    HandlerUtil.getInstance().postDelayed(30, this);
            }
        });
    }


    /**
     * Converts each pixel size of the calling instance to form a density size.
     *
     * @param value The pixel size to be converted.
     */
    public static double pxToDp(double value) {
        // Adds 0.5 but does not truncate, so 30 px at density 3 returns 10.5.
        return value / density + 0.5;
    }


    /**
     * Convert the pixel specification to a density size.
     *
     * @param value The specified dimension value of the specified pixel.
     * @return Density size corresponding to the value of the pixel specification
     */
    public static int pxToDp(float value) {
        // Rounds to nearest: 31 px at density 3 is 10.33 + 0.5, which truncates to 10.
        return (int) (value / density + 0.5f);
    }


    /**
     * Set the design size.
     *
     * @param sizeInDp The design size in density.
     */
    public static void setDesignSize(int sizeInDp) {
        // Width and height get the same value; designDpi is left unchanged.
        designWidth = designHeight = sizeInDp;
    }


    /**
     * Set the design height value.
     *
     * @param heightDp The design height value.
     */
    public static void setDesignHeight(int heightDp) {
        designHeight = heightDp;
    }


    /**
     * Set the design dpi value.
     *
     * @param mDpi The design dpi value which is also the default dpi value.
     */
    public static void setDesignDpi(int mDpi) {
        designDpi = mDpi;
    }


    /**
     * Convert the scale independent pixels of the given space value to pixels.
     *
     * @param context The application context.
     * @param spValue The scale independent pixels specified for the value to be converted to pixels.
     */
    public static float spToPx(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting. The result is not rounded.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    // Forms the callers use for the conversions above.
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int px2dp(float px) {
        return pxToDp(px);
    }

    public static int px2dip(float px) {
        return pxToDp(px);
    }

    public static float getDensity() {
        return density;
    }

    public static void applyDensity(float value) {
        density = value;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
