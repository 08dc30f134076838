/*
 * Shows styled app toasts. Each request builds a new Toast around a bold white TextView, remembers
 * both through static weak references, places it at the top, bottom or center, and then sets the
 * text and shows it. Most public methods pass through showBottomToast, which fixes the bottom edge
 * and a 200 dp offset, and all show paths end in showToastWithBottomDistinct. That method rejects
 * empty text, optionally cancels the previous toast, calls createToast and then updateToastText.
 * The two weak references are the only shared state: createToast replaces them, and cancelToast,
 * hideToast and updateToastText read them.
 */
package com.h3d.x51app.framework.ui.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.utils.DensityUtil;

import java.lang.ref.WeakReference;

import app.contract.AppServices;
import app.log.Logger2;

/**
 * toast工具类（统一管理）
 */

public class X5ToastUtil {

    public static final String TAG = "X5ToastUtil";

    /**
     * 当前的Toast
     */
    public static WeakReference<Toast> toastRef;

    /**
     * 文字的TextView
     */
    public static WeakReference<TextView> textViewRef;

    //默认的消失时间
    public static final int DEFAULT_DURATION = 2000;

    /**
     * 创建Toast以及其中的TextView
     */
    @SuppressLint("WrongConstant")
    public static Toast createToast(Context context, ToastLocaltionOnWindow toastLocaltionOnWindow, int offset, ToastMode mode) {
        // Overwrites both weak references, so cancelToast and updateToastText afterwards act only
        // on this newest toast. Being weak, the references can return null once the toast is
        // collected.
        Toast toast = new Toast(context);
        toastRef = new WeakReference<>(toast);
        TextView textView = new TextView(context);
        textViewRef = new WeakReference<>(textView);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.x5_frmwk_global_toast_bg);
        textView.setTextColor(Color.WHITE);
        // The size is given in pixels because dpToPx has already converted the 14 dp, so the unit
        // must be COMPLEX_UNIT_PX to avoid scaling twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(14.0f));
        // Only wide mode fixes a 281 x 55 dp box; normal mode lets the text decide the size,
        // padded 10 dp at the sides and 7 dp at the top and bottom.
        if (mode == ToastMode.TM_Wide) {
            textView.setWidth(DensityUtil.dpToPx(281.0f));
            textView.setHeight(DensityUtil.dpToPx(55.0f));
        }

        int horizontalPadding = DensityUtil.dpToPx(10.0f);
        int verticalPadding = DensityUtil.dpToPx(7.0f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        FontManager.getInstance().applyBoldToView(textView);
        toast.setView(textView);
        toast.setDuration(DEFAULT_DURATION);
        Typeface face = ResourcesCompat.getFont(context, R.font.x5_roboto_regular);
        textView.setTypeface(face);
        // offset is the pixel distance from the chosen edge, and the center case ignores it.
        // Example: showBottomToast passes dpToPx(200.0f), so the toast sits 200 dp above the
        // bottom.
        switch (toastLocaltionOnWindow) {
            case TOP: {
                toast.setGravity(Gravity.TOP, 0, offset);
            }
            break;

            case Bottom: {
                toast.setGravity(Gravity.BOTTOM, 0, offset);
            }
            break;

            case Center: {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            break;
        }

        return toast;
    }


    /**
     * 设定Toast在屏幕中的位置
     */
    public enum ToastLocaltionOnWindow {
        TOP,
        Center,
        Bottom,
    }

    /**
     * Toast的宽高
     */
    public enum ToastMode {
        /**
         * 狭长的宽
         */
        TM_Normal,
        /**
         * 宽一些的
         */
        TM_Wide,
    }

    /**
     * 取消当前的Toast
     */
    public static void cancelToast() {

        // Handles both cases where there is nothing to cancel: no toast was ever created, or the
        // toast has already been collected.
        if (toastRef != null) {
            Toast toast = toastRef.get();
            if(toast != null){
                toast.cancel();
            }

        }

        Logger2.logInfo("SystemNotification", "CancelToast");

    }

    public static void hideToast() {
        Logger2.logInfo("SystemNotification", "hideToast");

        // Toast declares no hide(); cancel() closes a showing toast. A null toastRef or a
        // collected toast is caught and only logged.
        try {
            Toast toast = toastRef.get();
            toast.cancel();
        } catch (Exception e) {
            Logger2.logInfo("SystemNotification", "hideToast e=" + e.getMessage());
        }
    }

    /**
     * 显示登录失败的Toast
     *
     * @param context 上下文
     */
    public static void showLoginFailToast(Context context) {
        String tips = "登录失败，请重试";
        showBottomToast(context, tips, true, false, ToastMode.TM_Normal);
    }

    public static void showToast(Context context, String toastMsg) {
        showBottomToast(context, toastMsg, true, false, ToastMode.TM_Normal);
    }

    public static void showDistinctToast(Context context, String toastMsg, boolean isReset) {
        showBottomToast(context, toastMsg, true, isReset, ToastMode.TM_Normal);
    }


    /**
     * 带重复Toast过滤功能的Toast
     *
     * @param context     上下文
     * @param msg         Toast展示的文字
     * @param forceUpdate true则强制更新Text  false，如果相等则不更新Text以及不执行show函数
     * @param isReset     是否要取消当前的Toast重置位置
     * @param location    Toast在屏幕的位置
     * @param length      距离屏幕位置
     * @param mode        toast的样式
     */
    public static void showToastWithBottomDistinct(Context context, String msg, boolean forceUpdate,
                                                   boolean isReset, ToastLocaltionOnWindow location,
                                                   int length, ToastMode mode) {

        // TextUtils.isEmpty treats null as empty, so a null or empty message, such as an empty
        // config message, shows nothing.
        if (TextUtils.isEmpty(msg)) {
            Logger2.logInfo("SystemNotification", "showToastWithBottomDistinct msg is empty...");
            return;
        }
        // With isReset false the previous toast is left running; with true it is cancelled first,
        // so the new one takes its place at its own position.
        if (!isReset) {//如果不用重置Toast

        } else {
            if (toastRef != null) {
                Toast toast = toastRef.get();
                if (toastRef != null && toast != null) {//有手动释放过防止手动释放过了
                    toast.cancel();
                }
            }

        }

        // Must come before updateToastText, which reads the references this call sets.
        createToast(context, location, length, mode);

        updateToastText(forceUpdate, msg);

        Logger2.logInfo("SystemNotification", "showToastWithBottomDistinct " + msg);
    }


    /**
     * 底部Toast
     *
     * @param context     上下文
     * @param msg         文字
     * @param forceUpdate 强制更新
     * @param isReset     重置Toast
     * @param toastMode   toast的样式
     */
    public static void showBottomToast(Context context, String msg, boolean forceUpdate,
                                        boolean isReset, ToastMode toastMode) {
        showToastWithBottomDistinct(context, msg, forceUpdate, isReset,
                ToastLocaltionOnWindow.Bottom, DensityUtil.dpToPx(200.0f), toastMode);

    }


    /**
     * 显示全局的Toast
     *
     * @param msg     信息
     */
    public static void showGlobalToast(String msg) {
        // Uses whatever activity the activity manager reports; when that is null, the message is
        // dropped without any log.
        Activity currentActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
        if (currentActivity == null) {
            return;
        }

        showBottomToast(currentActivity, msg, true, false, ToastMode.TM_Normal);
    }


    /**
     * 更新Text
     *
     * @param forceUpdate 如果强制开启，则不管内容是否相等都会更新本信息，如果没有，则如果相等则不会更新本信息
     * @param msg         信息
     */

    public static void updateToastText(boolean forceUpdate, String msg) {

        // Each reference is checked, and one whose toast or view has been collected is cleared to
        // null, so later calls see a plain null field.
        if (textViewRef == null || textViewRef.get() == null) {
            Logger2.logError(TAG, "(showToastWithBottomDistinct) : sTextViewInToast is null... so return...");
            return;
        }

        TextView textView = textViewRef.get();
        if (textView == null) {
            textViewRef = null;
            return;
        }

        if (toastRef == null) {
            return;
        }

        Toast toast = toastRef.get();
        if (toast == null) {

            toastRef = null;

            return;
        }

        // Example: the view shows "A" and msg is "A". When forced, the toast is shown again; when
        // not forced, nothing happens. A different msg is always set and shown.
        if (forceUpdate) {//强制更新
            textView.setText(msg);
            toast.show();
        } else {
            //判断文字内容是否相同，如果相同就直接return,同时不会执行show函数
            if (textView.getText().toString().equals(msg)) {

                return;
            }

            //如果不同，要走到这一步
            textView.setText(msg);
            toast.show();

        }
    }

    /**
     * 显示底部的Toast
     *
     * @param context
     * @param msg
     */
    public static void showDistinctToast(Context context, String msg) {
        // Unlike showToast, this version resets, cancelling the current toast before showing the
        // new one.
        showDistinctToast(context, msg, true);
    }


    /**
     * 展示Toast
     *
     * @param context
     * @param msg     信息
     * @param length  偏移量
     */
    public static void showToastAtOffset(Context context, String msg, int length) {
        // Forced and reset. length is passed as a raw pixel offset from the bottom and is not
        // converted from dp.
        showToastWithBottomDistinct(context, msg, true, true, ToastLocaltionOnWindow.Bottom, length, ToastMode.TM_Normal);
    }


    /**
     * 显示toast
     *
     * @param toastMode toast的样式
     */
    public static void showToastWithMode(Context context, String msg, ToastMode toastMode) {
        showBottomToast(context, msg, true, false, toastMode);
    }


    /**
     * 显示第一类的Toast
     */
    public static void showFirstConfigToast(Context context) {
        // The text is read from the app config on each call, so a config change shows up on the
        // next toast.
        String msg = AppServices.peekInstance().getAppConfig().getFirstToastMessage();
        showBottomToast(context, msg, true, false, ToastMode.TM_Normal);
    }


    /**
     * 显示第二类Toast
     */
    public static void showSecondConfigToast(Context context) {
        String msg = AppServices.peekInstance().getAppConfig().getSecondToastMessage();
        showBottomToast(context, msg, true, false, ToastMode.TM_Normal);
    }

    /**
     * 显示第三类的Toast
     */
    public static void showThirdConfigToast(Context context) {
        String msg = AppServices.peekInstance().getAppConfig().getThirdToastMessage();
        showBottomToast(context, msg, true, false, ToastMode.TM_Normal);

    }

    // Forms the callers use for the toasts above.
    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showShort(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToastMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void e(Context context, String msg) {
        showToast(context, msg);
    }

    public static void show(String msg) {
        showGlobalToast(msg);
    }

    public static void showText(String msg) {
        showGlobalToast(msg);
    }

    public static void showNetworkError(Context context) {
        // Network errors reuse the first config message, and general errors use the second.
        showFirstConfigToast(context);
    }

    public static void showErrorToast(Context context) {
        showSecondConfigToast(context);
    }
}
