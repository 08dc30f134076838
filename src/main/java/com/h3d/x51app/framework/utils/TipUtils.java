/*
 * Shows one text tip at a time over an Activity, either added to its content area or as a panel
 * through its window manager, and removes it again. The static tipView holds the current tip
 * weakly. windowManager is set by showWindowTip and cleared by removeWindowTip, and whether it is
 * set selects the removal path. Each show first removes the existing tip; permission tips use the
 * content form, and plain tips go to a global toast.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;

import java.lang.ref.WeakReference;

public class TipUtils {
    public static final int TIP_TEXT_SIZE = 18;
    /**
     * Manager the current window tip was added through; removeContentTip does nothing while it is
     * set.
     */
    public static WindowManager windowManager;
    /**
     * Weak, so the tip stays alive only through the window or view tree it is attached to.
     */
    public static WeakReference<TextView> tipView;

    public static void removeContentTip() {
        // A stored manager means the tip belongs to removeWindowTip, so this path leaves it alone.
        if (windowManager != null) {
            return;
        }
        if (tipView == null || tipView.get() == null) {
            return;
        }
        if (tipView.get().getParent() != null) {
            ((ViewGroup)tipView.get().getParent()).removeView(tipView.get());
        }
        // Reset to an empty reference rather than null; the get() checks treat both alike.
        tipView = new WeakReference<>(null);
    }

    /**
     * Removes the view only when it is attached, through the manager if one is known and from its
     * parent otherwise. Both the reference and the
     * manager are cleared afterwards in every case where a tip existed.
     */
    public static void removeWindowTip() {
        if (tipView == null || tipView.get() == null) {
            return;
        }
        if (tipView.get().getParent() != null) {
            if (windowManager != null) {
                windowManager.removeView(tipView.get());
            } else if (tipView.get().getParent() instanceof ViewGroup) {
                ((ViewGroup)tipView.get().getParent()).removeView(tipView.get());
            }
        }
        tipView = new WeakReference<>(null);
        windowManager = null;
    }

    public static void showContentTip(Activity activity, String text) {
        // Showing a new tip replaces the previous one, which this method removes through the
        // window path when a manager is stored and through the content path otherwise.
        if (tipView != null && tipView.get() != null) {
            if (windowManager != null) {
                removeWindowTip();
            } else {
                removeContentTip();
            }
        }
        if (activity == null) {
            return;
        }
        TextView text_opinion = new TextView(activity);
        // Set before the alpha change below, which acts on this background drawable.
        text_opinion.setBackgroundResource(R.drawable.x5_permissinon_promp_text_bg);
        text_opinion.setGravity(Gravity.CENTER);
        text_opinion.setText(text);
        text_opinion.setTextSize(TIP_TEXT_SIZE);
        // 180 of 255 leaves the background about 71% opaque.
        text_opinion.getBackground().setAlpha(180);//数值为0-255
        text_opinion.setTextColor(Color.WHITE);
        // Padding is 15 dp left and right and 20 dp top and bottom, converted to pixels for this
        // screen.
        text_opinion.setPadding(DensityUtil.dpToPx(15),DensityUtil.dpToPx(20),DensityUtil.dpToPx(15),DensityUtil.dpToPx(20));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        String lowDeviceModel = DeviceInfo2.getBrand().toLowerCase();
        String lowerCaseModel = DeviceInfo2.getModel().toLowerCase();
        // 顶部留出状态栏高度
        int TOP_MARGIN = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
        layoutParams.setMargins(DensityUtil.dpToPx(0),TOP_MARGIN, DensityUtil.dpToPx(0), 0);
        // A null window ends here before anything is stored, so tipView stays as the removal above
        // left it.
        if (activity.getWindow() == null) {
            return;
        }
        // The tip is layered over the existing content, and the window, not tipView, keeps it
        // alive.
        activity.getWindow().addContentView(text_opinion, layoutParams);
        tipView = new WeakReference<>(text_opinion);
    }

    public static void showWindowTip(Activity activity, String text) {
        if (tipView != null && tipView.get() != null) {
            // Uses the window path only; a content tip is still detached from its parent because
            // no manager is stored.
            removeWindowTip();
        }
        if (activity == null) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setBackgroundResource(R.drawable.x5_permissinon_promp_text_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(TIP_TEXT_SIZE);
        textView.getBackground().setAlpha(180);//数值为0-255
        textView.setTextColor(Color.WHITE);
        textView.setPadding(DensityUtil.dpToPx(15),DensityUtil.dpToPx(20),DensityUtil.dpToPx(15),DensityUtil.dpToPx(20));
        String lowDeviceModel = DeviceInfo2.getBrand().toLowerCase();
        String lowerCaseModel = DeviceInfo2.getModel().toLowerCase();
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager windowManagerTemp = window.getWindowManager();
        if (windowManagerTemp != null) {
            // Stored before addView so removeWindowTip can later detach the tip through the same
            // manager.
            windowManager = windowManagerTemp;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Width spans DensityUtil.screenWidth and height wraps the text; verticalMargin, a
            // fraction of the window height, shifts it away from centre.
            params.width = DensityUtil.screenWidth;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.verticalMargin = -0.4f;
            params.gravity = Gravity.CENTER;
            params.format = PixelFormat.RGBA_8888;
            windowManagerTemp.addView(textView, params);
        }
        // Stored even when no manager was found, leaving a detached view that removeWindowTip
        // later just forgets.
        tipView = new WeakReference<>(textView);

    }

    // Forms the callers use: a permission tip is a content tip; a plain tip shows as a toast.
    public static void showPermissionTip(Activity activity, String text) {
        showContentTip(activity, text);
    }

    public static void showTip(String text) {
        X5ToastUtil.showGlobalToast(text);
    }
}
