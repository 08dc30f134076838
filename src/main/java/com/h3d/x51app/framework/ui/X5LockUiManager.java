/*
 * Keeps one shared full-screen loading dialog on the base activity taken from SingletonUISwitcher,
 * and tells registered listeners when it is shown, switched to its bare transparent view, or
 * hidden. show records the time and cancels any pending hide. hide will not close the dialog
 * before it has been up for minShowTime; it reposts the shared hideTask for the time that is left.
 * showDelayed shows the dialog now and posts hideTask after the requested delay plus showDelay.
 * Every scheduled hide goes through HandlerUtil, and show, hide and the posted task all read and
 * write the same lastShowTime.
 */
package com.h3d.x51app.framework.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.h3d.x51app.framework.R;
import app.log.Logger2;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import app.backstack.SingletonUISwitcher;

import java.util.ArrayList;
import java.util.List;

public class X5LockUiManager {

    /**
     * Holds the single instance. It stays null until getInstance finds a SingletonUISwitcher, and
     * reset clears it and builds it again.
     */
    private static volatile X5LockUiManager sInstance;

    private final String TAG = "X5LockUiManagerNew";

    private Loading loadingDialog;

    private boolean loading = false;

    private final int showDelay = 200;//延迟隐藏时追加的时间，以及loading显示最少时间
    /**
     * Minimum time in milliseconds that the dialog stays up once shown. showDelay (200) is added
     * only to the delay that showDelayed posts.
     */
    private final int minShowTime = 500;
    /**
     * Stays zero until the first show, and hide skips the minimum-time check while it is zero, so
     * a hide before any show closes at once.
     */
    private long lastShowTime; //上次显示的时间
    /**
     * Listeners are called in the order they were added. A duplicate entry is called once per
     * entry, and removeListener drops only the first match.
     */
    private List<LockUiListener> listeners = new ArrayList<>();
    /**
     * The base activity is captured once and the dialog is created on it, while isActivityAlive
     * looks the activity up again on each call.
     */
    private Context activity;
    /**
     * One shared Runnable lets removeCallbacks cancel any hide posted earlier by showDelayed or by
     * a deferred hide.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Returns null while SingletonUISwitcher.getInstance() is null; creation is retried on the next
     * call.
     */
    public static synchronized X5LockUiManager getInstance() {
        if (sInstance == null) {
            synchronized (X5AlertDialogManager.class) {
                if (sInstance == null) {
                    if (SingletonUISwitcher.getInstance() != null) {
                        sInstance = new X5LockUiManager();
                    }
                }
            }
        }
        return sInstance;
    }

    private X5LockUiManager() {
        // Needs the switcher's base activity now; the Loading dialog stays tied to that context
        // until reset builds a new instance.
        activity = SingletonUISwitcher.getInstance().getBaseActivity();
        loadingDialog = new Loading(activity);
        init();
    }

    private void init() {
        Logger2.debug(TAG, "(init) ");
        initHook();
    }

    public void addListener(LockUiListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LockUiListener listener) {
        listeners.remove(listener);
    }


    /**
     * Only hides the progress container of the dialog's content; it does not open or close the
     * dialog itself. It then calls onTrans on each non-null listener.
     */
    public void showTrans() {
        if (loadingDialog != null) {
            loadingDialog.showTransView();
        }
        for (LockUiListener listener : listeners) {
            if (listener != null) {
                listener.onTrans();
            }
        }
    }

    public void show() {

        Logger2.info(TAG, "loading显示");
        // Stamped first so that a hide arriving too soon is deferred. For example, show at 1000 ms
        // and hide at 1200 ms reposts hideTask to run 300 ms later.
        lastShowTime = System.currentTimeMillis();
        // Cancels a pending hide so it cannot close the dialog this call is opening or keeping
        // open.
        HandlerUtil.getInstance().removeCallbacks(hideTask);
        try {
            if (loadingDialog != null) {
                // Opens the dialog only if it is not already up and the activity is alive.
                // Listeners below are notified either way.
                if (!loadingDialog.isShowing() && isActivityAlive()) {
                    loadingDialog.show();
                }
            }
            for (LockUiListener listener : listeners) {
                if (listener != null) {
                    listener.onShow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the activity the switcher holds now, not the stored activity field. It is false when
     * that activity is null, destroyed or finishing.
     */
    public boolean isActivityAlive() {
        X5BaseActivity mActivity = SingletonUISwitcher.getInstance().getBaseActivity();
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return false;
        }
        return true;
    }

    //显示一段时间后再隐藏
    public void showDelayed(long delayMs) {
        show();
        HandlerUtil.getInstance().removeCallbacks(hideTask);
        // The delay is delayMs plus showDelay. For example, delayMs 300 posts hideTask 500 ms out;
        // minShowTime has passed by then, so hide dismisses at once.
        HandlerUtil.getInstance().postDelayed(delayMs + showDelay, hideTask);
    }

    public void hide() {
        Logger2.info(TAG, "loading隐藏");
        long cutTime = System.currentTimeMillis();
        long cutSjc = cutTime - lastShowTime;
        // Too early, so the hide is deferred rather than dropped. Shown at 1000 ms and hidden at
        // 1100 ms gives cutSjc 100, and hideTask is reposted for 400 ms.
        if (lastShowTime > 0 && cutSjc < minShowTime) {
            HandlerUtil.getInstance().removeCallbacks(hideTask);
            HandlerUtil.getInstance().postDelayed(minShowTime - cutSjc, hideTask);
            return;
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Listeners hear onHide only when the dialog is actually dismissed, not when the hide
            // was deferred.
            for (LockUiListener listener : listeners) {
                listener.onHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading = false;
        resetState(false);
    }

    public boolean isShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    /**
     * Builds a new instance against the switcher's current base activity, with an empty listener
     * list. If no switcher exists, sInstance stays null.
     */
    public static void reset() {
        sInstance = null;
        X5LockUiManager.getInstance();
    }

    public void release() {

    }

    private void initHook() {
    }

    public void resetState(boolean isDealy) {
        loading = false;
        if (loadingDialog != null) {
            loadingDialog.setIAnimationViewType(false);
        }
    }


    /**
     * A full-screen dialog that cannot be cancelled. It holds the inflated lock layout with a
     * centred Lottie progress view.
     */
    public static class Loading extends Dialog {
        private LottieAnimationView progressBar;
        private LayoutInflater mLayoutInflater = null;
        private View lockUiView = null;
        FrameLayout frameLayout;
        LinearLayout rl_all_loading;

        public Loading(Context context) {
            // The window is sized from DensityUtil's screen dimensions and the decor padding is
            // removed. Cancel and touch-outside are turned off so that only code closes the
            // dialog.
            super(context, R.style.x5_frmwk_translate_dialog);
            this.mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            createLockView();
            this.setContentView(lockUiView);
            Window window = this.getWindow();
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置为居中
            View v = window.getDecorView();
            v.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = DensityUtil.screenWidth;
            lp.height = DensityUtil.screenHeight;
            lp.alpha = 1.0f;
            lp.dimAmount = 1.0f;
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onStart() {
            super.onStart();
        }

        private void createLockView() {
            lockUiView = mLayoutInflater.inflate(R.layout.x5_frmwk_lockui_layout, null, false);
            hideView();
            progressBar = lockUiView.findViewById(R.id.rl_all_loading_progress);
            frameLayout = lockUiView.findViewById(R.id.fl_progress_parent);
            rl_all_loading = lockUiView.findViewById(R.id.rl_all_loading);
            setViewGravity(Gravity.CENTER);
            this.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key keeps the dialog open when back is pressed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        /**
         * Leaves an empty full-screen overlay with the progress container removed from layout.
         * Nothing in this class makes that container visible again.
         */
        public void showTransView() {
            lockUiView.setVisibility(View.VISIBLE);
            View progressContainer = lockUiView.findViewById(R.id.fl_progress_parent);
            progressContainer.setVisibility(View.GONE);
        }

        public void setIAnimationViewType(boolean isLoading) {
            setViewGravity(Gravity.CENTER);
        }

        public void setLottieAnimationView(String name) {
            if (progressBar != null) {
                progressBar.playAnimation();
            }
        }

        /**
         * Converts the dp value and sets it as the bottom margin. The layout params are cast to
         * LinearLayout.LayoutParams, so the container must sit in a LinearLayout.
         */
        public void setViewMargin(int margin) {
            if (frameLayout != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                params.bottomMargin = DensityUtil.dpToPx(margin);
                frameLayout.setLayoutParams(params);
            }
        }

        public void setViewGravity(int center) {
            if (rl_all_loading != null) {
                rl_all_loading.setGravity(center);
            }
        }

        @Override
        public void onBackPressed() {
            dismiss();
        }

        public void hideView() {
            dismiss();
        }


    }


    /**
     * onTrans comes from showTrans, and onShow from show even when the dialog was already up.
     * onHide comes only after a real dismiss.
     */
    public interface LockUiListener {
        void onTrans();

        void onShow();

        void onHide();
    }

    public void lock() {
        show();
    }
}
