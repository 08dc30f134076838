/*
 * Shows and hides one reused, non-cancelable, full-screen loading dialog with a Lottie animation
 * that blocks the UI. The constructor builds the Loading dialog once and centers its layout
 * through resetLayout. showLoading records when the dialog appeared. hideLoading then delays
 * dismissal until the dialog has been visible for at least 500 ms by reposting the shared
 * hideRunnable. When StatusbarUtils reports the current activity as full screen, each show
 * registers a listener that sends a "nativeShowLoading" event to Flutter once the dialog appears.
 */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.h3d.x51app.framework.utils.AppUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;

/**
 * UI加载锁管理类
 */
public class X5FlutterLockUiManager {

    private final String TAG = "X5LockUiManager";
    private boolean isLocked = false;
    private Activity activity;
    private Loading loading;
    // 延迟隐藏的时长
    private final int SHOW_DELAY_MS = 200;
    /**
     * Minimum time the dialog stays visible. hideLoading reposts itself for this value minus the
     * elapsed time, but its threshold check uses the literal 500, which equals this value.
     */
    private final int HIDE_DELAY_MS = 500;
    /**
     * Stays 0 until the first showLoading. showTransparentLoading does not set it, so hiding after
     * only a transparent show dismisses at once.
     */
    private long lastShowTimeMillis;
    private boolean isFlutterLoading = false;

    public X5FlutterLockUiManager(Activity activity) {
        this.activity = activity;
        // The dialog must exist before resetLayout runs, otherwise resetLayout would skip the
        // gravity and animation setup.
        loading = new Loading(activity);
        resetLayout(false);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        LogUtils.log(TAG, "(init) ");
        onInit();
    }

    /**
     * 显示透明的加载视图
     */
    public void showTransparentLoading() {
        Log.i(TAG, "loading显示2 by flutter");
        // Decided again on every call, so each show reflects whether the current activity is full
        // screen at that moment.
        isFlutterLoading = StatusbarUtils.getCurrentInstance().isFullScreen(AppUtils.getCurrentActivity());
        if (loading != null) {
            loading.updateWindow();
            if (isFlutterLoading) {
                // The listener replaces any earlier one but is never cleared. A later show in the
                // non-full-screen branch therefore still fires the listener set by an earlier
                // full-screen show.
                loading.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        FlutterChannelHandler.getInstance().notifyFlutterEvent("nativeShowLoading");
                    }
                });
                loading.showTransView();
            } else {
                loading.showTransView();
            }
        }
    }

    public void showLoading() {
        Log.i(TAG, "loading显示 by flutter");
        isFlutterLoading = StatusbarUtils.getCurrentInstance().isFullScreen(AppUtils.getCurrentActivity());
        lastShowTimeMillis = System.currentTimeMillis();
        // Repeated calls while the dialog is showing only refresh lastShowTimeMillis and do not
        // show it again.
        if (activity != null && !activity.isFinishing() && loading != null && !loading.isShowing()) {
            loading.updateWindow();
            // showTransView sets this container to GONE on the shared dialog, so a normal show has
            // to make the animation visible again.
            loading.frameLayout.setVisibility(View.VISIBLE);
            if (isFlutterLoading) {
                loading.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        FlutterChannelHandler.getInstance().notifyFlutterEvent("nativeShowLoading");
                    }
                });
                loading.show();
            } else {
                loading.show();
            }
        }
    }

    /**
     * Shows the dialog and schedules an automatic hide. For example, a delay of 1000 posts the
     * hide at 1200 ms. Removing the pending runnable first leaves only one scheduled hide.
     */
    public void showLoadingFor(long delayInMills) {
        showLoading();
        HandlerUtil.getInstance().removeCallbacks(hideRunnable);
        HandlerUtil.getInstance().postDelayed(delayInMills + SHOW_DELAY_MS, hideRunnable);
    }

    /**
     * A single shared instance, so removeCallbacks can cancel a hide that is already pending
     * before a new one is posted.
     */
    private final Runnable hideRunnable = new Runnable() {
        public void run() {
            hideLoading();
        }
    };

    public void hideLoading() {
        Log.i(TAG, "loading隐藏 by flutter");
        long currentTimeMillis = System.currentTimeMillis();
        long timeDiff = currentTimeMillis - lastShowTimeMillis;
        // 保证ui至少显示一定的时间
        if (lastShowTimeMillis > 0 && timeDiff < 500) {
            HandlerUtil.getInstance().removeCallbacks(hideRunnable);
            HandlerUtil.getInstance().postDelayed(HIDE_DELAY_MS - timeDiff, hideRunnable);
        } else {
            if (activity != null && !activity.isFinishing()) {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }
            isLocked = false;
            resetLayout(false);
        }
    }

    public boolean isLoadingShowing() {
        return loading != null && loading.isShowing();
    }

    public void release() {
    }

    /**
     * 重置layout
     */
    public void resetLayout(boolean bottomPop) {
        isLocked = false;
        if (loading != null) {
            loading.setIAnimationViewType(false);
        }
    }

    /**
     * 初始化
     */
    private void onInit() {
    }

    /**
     * A full-screen dialog that holds the loading layout. Its animation area can be hidden so the
     * dialog only blocks touches.
     */
    public static class Loading extends Dialog {

        private LayoutInflater mLayoutInflater = null;
        private View lockUiView = null;
        private LottieAnimationView progressBar;
        FrameLayout frameLayout;
        LinearLayout rl_all_loading;
        public Loading(Activity activity) {
            super(activity, R.style.x5_frmwk_translate_dialog);
            mLayoutInflater = LayoutInflater.from(activity);
            createLockView();

            setContentView(lockUiView);
            updateWindow();
            Window window = getWindow();
            if (window != null) {
                // Immersive flags hide both the status bar and the navigation bar while the dialog
                // covers the screen.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
            // The user cannot dismiss the dialog by tapping. Only hideLoading or hideView close
            // it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        /**
         * Sets the window to the screen size taken from DensityUtil, fully opaque, with full dim.
         * The manager calls it before each show.
         */
        public void updateWindow() {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = DensityUtil.screenWidth;
                attributes.height = DensityUtil.screenHeight;
                attributes.alpha = 1.0f;
                attributes.dimAmount = 1.0f;
            }
        }

        @Override
        protected void onStart() {
            super.onStart();
            // FLAG_FULLSCREEN is applied again every time the dialog starts.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        private void createLockView() {
            lockUiView = mLayoutInflater.inflate(R.layout.x5_frmwk_lockui_layout, null, false);
            hideView();
            progressBar = lockUiView.findViewById(R.id.rl_all_loading_progress);
            frameLayout = lockUiView.findViewById(R.id.fl_progress_parent);
            rl_all_loading = lockUiView.findViewById(R.id.rl_all_loading);
            // This bottom gravity is temporary, because the manager's constructor immediately
            // calls resetLayout, which centers the layout.
            setViewGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

            setOnKeyListener(new OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key here keeps it from reaching the dialog's own key
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        /**
         * Shows the dialog with the animation container set to GONE. The result is a blank overlay
         * that blocks input, and showLoading makes the container visible again.
         */
        public void showTransView(){
            lockUiView.setVisibility(View.VISIBLE);
            lockUiView.findViewById(R.id.fl_progress_parent).setVisibility(View.GONE);
            if (!isShowing()) {
                show();
            }
        }

        /**
         * true puts the animation at the bottom center with a 130 dp bottom margin. false centers
         * it with no margin. Both choices load the same Lottie asset and restart playback.
         */
        public void setIAnimationViewType(boolean bottomPop) {
            if (bottomPop) {
                setViewGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
                setLottieAnimationView("loginjiazai/data.json");
                setViewMargin(130);
            } else {
                setViewGravity(Gravity.CENTER);
                setLottieAnimationView("loginjiazai/data.json");
                setViewMargin(0);
            }
        }

        public void setLottieAnimationView(String lottieAnimationViewPath) {
            if (progressBar != null) {
                progressBar.setAnimation(lottieAnimationViewPath);
                progressBar.playAnimation();
            }
        }

        public void setViewMargin(int bottomMargin){
            if(frameLayout != null){
                // The cast requires the parent of frameLayout in the inflated layout to be a
                // LinearLayout. The margin is given in dp and converted to pixels.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                layoutParams.bottomMargin = DensityUtil.dp2px(bottomMargin);
                frameLayout.setLayoutParams(layoutParams);
            }
        }


        public void setViewGravity(int gravity){
            if(rl_all_loading != null){
                rl_all_loading.setGravity(gravity);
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
}
