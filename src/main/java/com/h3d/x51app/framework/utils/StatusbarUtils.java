/*
 * Per-activity helper for the status bar, the navigation bar and immersive system UI. getInstance
 * keeps one object per Activity in a static map, and on first creation applies the StatusBarHelper
 * immersive and light-mode setup. The map holds the activity until removeInstance or
 * clearInstances is called. Showing and hiding work by replacing the decor view's whole system UI
 * flag set. setFullScreen goes through getCurrentInstance, so it acts on the switcher's current
 * activity. Height lookups are cached in instance fields, and the listener set by
 * listenNavigationBarInsets writes the navigation bar state that the getters and hasNavigationBar
 * read back.
 */
package com.h3d.x51app.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.h3d.x51app.framework.ui.IX5BaseActivity;

import app.backstack.SingletonUISwitcher;

import app.log.Logger2;

import statusbar.StatusBarHelper;

import java.util.HashMap;

public class StatusbarUtils {
    public static final String TAG = "StatusbarUtils";
    public Activity activity;
    public Window window;
    /**
     * Set by initStatusBarType to one of the TYPE_ constants from the ROM checks; it is static, so
     * all instances share the latest result.
     */
    public static int statusBarType;
    public final static int TYPE_MIUI = 1;
    public final static int TYPE_FLYME = 2;
    public final static int TYPE_DEFAULT = 0;
    /**
     * Cached pixel height; 0 means it has not been found yet.
     */
    public int statusBarHeight = 0;
    /**
     * These three fields are written only by the insets listener and stay false or 0 until it
     * runs.
     */
    public boolean mIsHasNavigationBar;
    public int mLastInsetBottom;
    public int mNavigationBarHeight;
    /**
     * Keyed by Activity with strong references, so each entry keeps its activity reachable until
     * it is removed.
     */
    public static final HashMap<Activity, StatusbarUtils> instances = new HashMap<Activity, StatusbarUtils>();

    public StatusbarUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * method: getInstance 初始化操作（setup）方法
     */
    public static StatusbarUtils getInstance(Activity activity) {
        // Returns the cached object when present; on a miss it creates one, binds the activity's
        // window and runs the one-time immersive setup before storing it.
        StatusbarUtils su = instances.get(activity);
        Logger2.logDebug(TAG, "create StatusbarUtils:" + su);
        if (su == null) {
            synchronized (StatusbarUtils.class) {
                su = new StatusbarUtils(activity);
                su.window = activity.getWindow();
                // Runs again for each new instance and overwrites the shared static type.
                initStatusBarType();
                Logger2.logDebug(TAG, "system version :" + Build.VERSION.SDK_INT);

                if (isStatusBarSupported()) {
                    StatusBarHelper.initImmersive(activity);
                    StatusBarHelper.setStatusBarLightMode(activity, true);
                }
            }
            instances.put(activity, su);
            Logger2.logDebug(TAG, "create StatusbarUtils over:" + su);
        }
        return su;
    }

    public static StatusbarUtils getCurrentInstance() {
        // Prefers the switcher's current activity when it is an Activity; otherwise it returns,
        // creating if needed, the instance for the base activity.
        IX5BaseActivity currentX5BaseActivity = SingletonUISwitcher.getInstance().getCurrentActivity();
        if (currentX5BaseActivity instanceof Activity) {
            Logger2.logDebug(TAG, "create StatusbarUtils with activity: " + currentX5BaseActivity);
            StatusbarUtils su = getInstance((Activity) currentX5BaseActivity);
            return su;
        }
        return getInstance(SingletonUISwitcher.getInstance().getBaseActivity());
    }

    public static void initStatusBarType() {
        if (RomUtil.isMiui()) {
            //miui
            statusBarType = TYPE_MIUI;
        } else if (RomUtil.hasSmartBar()) {
            //flyme
            statusBarType = TYPE_FLYME;
        } else {
            statusBarType = TYPE_DEFAULT;
        }
    }

    /**
     * method: isStatusBarSupported 判断是否支持沉浸状态栏
     */
    public static boolean isStatusBarSupported() {
        return true;
    }

    /**
     * The visibility argument is not read: the same full immersive set always replaces whatever
     * flags the decor view had.
     */
    public static void applyImmersiveFlags(Window window, int visibility) {
        // 沉浸式
        int visible_flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(visible_flag);
    }

    /**
     * method: removeInstance 从map中移除activity以及其对应的StatusbarUtils实例.
     */
    public static void removeInstance(Activity activity) {
        instances.remove(activity);
    }

    public static void clearInstances() {
        instances.clear();
    }

    public final void setStatusBarIconDark(boolean statusBarIconDark) {
        try {
            // getDeclaredMethod finds only methods declared on the window's own runtime class.
            // Where none exists it throws, and the exception is logged and ignored.
            window.getClass().getDeclaredMethod("setStatusBarIconDark", boolean.class)
                    .invoke(window, statusBarIconDark);
        } catch (Exception e) {
            Logger2.logInfo(TAG, "statusBarIconDark,e=" + e);
        }
    }

    /**
     * method: setStatusbarTopPadding 状态栏设置高度
     */
    public void setStatusbarTopPadding(View statusBarView, int topPadding, boolean extTopPadding) {
        if (isStatusBarSupported()) {
            Logger2.logDebug(TAG, "setStatusbarTopPadding_topPadding:" + topPadding);
            // Example: existing top padding 10 and topPadding 60 give 70 when extending and 60
            // otherwise. Both branches reset left, right and bottom padding to 0.
            if (extTopPadding) {
                int paddingTop = statusBarView.getPaddingTop();
                topPadding += paddingTop;
                statusBarView.setPadding(0, topPadding, 0, 0);
            } else {
                statusBarView.setPadding(0, topPadding, 0, 0);
            }
        }
    }

    public void applyStatusBarPadding(ViewGroup root, boolean add) {
        if (isStatusBarSupported()) {
            // The local shadows the field; getStatusBarHeight fills the cached field on first
            // success.
            int statusBarHeight = getStatusBarHeight();
            setStatusbarTopPadding(root, statusBarHeight, add);
        }
    }

    public void listenNavigationBarInsets(final Activity activity) {
        if (activity == null) return;
        // Read once here; every later inset is compared with this fixed value.
        final int navBarHeight = getSystemNavigationBarHeight(activity);
        Log.i(TAG, "原生键盘显示= " + "高度获取" + navBarHeight);

        // Replaces any insets listener that was set on the decor view before.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener((view, windowInsets) -> {
            int bottomInset = windowInsets != null ? windowInsets.getSystemWindowInsetBottom() : 0;

            // Needs an exact match: a larger inset, such as a keyboard, or a smaller one reads as
            // no navigation bar.
            boolean isShowing = windowInsets != null && bottomInset == navBarHeight;
            mIsHasNavigationBar = isShowing;
            Log.i(TAG, "原生键盘显示=" + "高度1" + "mIsHasNavigationBar=" + hasNavigationBar() + ("isShowing==" + isShowing));

            // Example with navBarHeight 126: an inset of 126 sets the last inset to 126 and, if
            // not yet set, the navigation height to 126. An inset of 0 sets the last inset to 0.
            // An inset of 900 leaves both unchanged.
            if (bottomInset <= navBarHeight) {
                mLastInsetBottom = bottomInset;
                // Recorded only once, from the first positive inset within the limit.
                if (mNavigationBarHeight <= 0 && bottomInset > 0) {
                    mNavigationBarHeight = bottomInset;
                }
            }


            Log.i(TAG, "原生键盘显示=" + navBarHeight + "====" + mNavigationBarHeight + "高度1" + "mIsHasNavigationBar=" + hasNavigationBar() + ("isShowing==" + isShowing));

            // Passing the insets on to the view keeps its default handling.
            return view.onApplyWindowInsets(windowInsets);
        });
    }

    /**
     * method: showStatusBar 显示状态栏
     */
    @SuppressLint("InlinedApi")
    public void showStatusBar() {
        int visible_flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isStatusBarSupported()) {
            // isStatusBarSupported always returns true, so this set is used; because it replaces
            // the whole set, any hide flags are cleared.
            visible_flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        getActivity().getWindow().getDecorView().setSystemUiVisibility(visible_flag);
    }

    /**
     * method: clearStatusFlag 清除窗口的FLAG_NOT_FOCUSABLE标记
     */
    public void clearStatusFlag(Window window) {
        if (window == null) return;
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * method: setStatusFlag 设置窗口的FLAG_NOT_FOCUSABLE标记
     */
    public void setStatusFlag(Window window) {
        if (window == null) return;
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public final Activity getActivity() {
        return activity;
    }

    public int getLastInsetBottom() {
        return mLastInsetBottom;
    }

    public int getNavigationBarHeight() {
        return mNavigationBarHeight;
    }

    /**
     * 从系统资源读取导航栏高度，未找到时返回0
     */
    public int getSystemNavigationBarHeight(Context activity) {
        int navigationBarHeight = 0;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // An identifier of 0 means the resource does not exist, and 0 is returned.
        if (id > 0) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    public int getStatusBarHeight() {
        // A nonzero value is kept for good. If both sources yield 0, the lookup runs again on the
        // next call.
        if (statusBarHeight != 0) {
            Logger2.logDebug(TAG, "状态栏高度" + statusBarHeight);
            return statusBarHeight;
        }
        try {
            Rect rect = new Rect();
            // The top of the visible frame is tried first; the platform dimension resource is used
            // only when that top is 0 or less.
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = getActivity().getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger2.logDebug(TAG, " 状态栏高度" + statusBarHeight);
        return statusBarHeight;
    }

    //===========================沉浸式
    public void setLightStatusBar(Window window) {
        if (window == null) return;

        View decorView = window.getDecorView();
        // 隐藏导航栏，系统UI变化时重新应用沉浸式flag
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            applyImmersiveFlags(window, visibility);
        });
    }

    public void setLightNavigationBar(Window window) {
        // Requires a non-null window.
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * method: hideStatusBar 隐藏状态栏
     */
    @SuppressLint("InlinedApi")
    public void hideStatusBar() {
        // With IMMERSIVE_STICKY, bars revealed by a swipe are shown only briefly and keep the
        // hidden state.
        int hide_flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getActivity().getWindow().getDecorView().setSystemUiVisibility(hide_flag);
    }

    public boolean isFullScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks out every bit except FULLSCREEN, so other flags do not affect the result.
        return (flag & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
    }

    public boolean hasNavigationBar() {
        return mIsHasNavigationBar;
    }

    public void setFullScreen(Activity activity, boolean mIsFullScreen, boolean isLandscape) {
        if (activity == null) {
            return;
        }
        // The orientation is requested first, on every API level.
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // On API 30 and above, the insets controller also hides or shows both bars. If the
        // controller is null, only the flag change applies.
        if (Build.VERSION.SDK_INT > 29) {
            WindowInsetsControllerCompat windowController = ViewCompat.getWindowInsetsController(activity.getWindow().getDecorView());
            if (mIsFullScreen) {
                // Acts on the instance for getCurrentInstance's activity, which may differ from
                // both the activity passed in and this object.
                StatusbarUtils mStatusBarUtil = StatusbarUtils.getCurrentInstance();
                mStatusBarUtil.hideStatusBar();
                if (windowController != null) {
                    windowController.hide(WindowInsetsCompat.Type.statusBars());
                    windowController.hide(WindowInsetsCompat.Type.navigationBars());
                }
            } else {
                StatusbarUtils mStatusBarUtil = StatusbarUtils.getCurrentInstance();
                mStatusBarUtil.showStatusBar();
                if (windowController != null) {
                    windowController.show(WindowInsetsCompat.Type.statusBars());
                    windowController.show(WindowInsetsCompat.Type.navigationBars());
                }
            }
        } else {
            if (mIsFullScreen) {
                StatusbarUtils mStatusBarUtil = StatusbarUtils.getCurrentInstance();
                mStatusBarUtil.hideStatusBar();
            } else {
                StatusbarUtils mStatusBarUtil = StatusbarUtils.getCurrentInstance();
                mStatusBarUtil.showStatusBar();
            }
        }
    }
}
