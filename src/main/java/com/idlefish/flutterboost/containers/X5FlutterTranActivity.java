/*
 * Sets up a Flutter container activity's window at creation. The orientation comes from
 * DensityUtil's design settings and the display rotation: portrait gets a full-screen window,
 * landscape gets swapped dimensions and display-cutout handling. The window is then dimmed and
 * padded, and a keyboard listener sends the keyboard height plus the navigation-bar height to
 * Flutter as a notifyScreenInsetBottom event. When design height is zero, a delayed task applies
 * full screen after creation and again whenever focus returns. finish changes the design height,
 * cancels the exit animation and removes the keyboard listener.
 */
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.DisplayCutoutHelper;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.flutter.FlutterBoostUtils;

import java.util.HashMap;
import java.util.Map;

public class X5FlutterTranActivity extends X5FlutterActivity {

    public static final String logTag = "X5FlutterBoost透明";
    public boolean nativeKeyboardShown = false;

    public static X5FlutterTranActivity getInstance() {
        return null;
    }

    /**
     * Only initOrientationState sets this, from the resource configuration; onConfigurationChanged
     * logs the new orientation but leaves this field as it is.
     */
    public boolean isLandscape = false;

    /**
     * Posts the full-screen and hidden-status-bar calls through HandlerUtil with a delay of 230.
     * It is scheduled only when DensityUtil's design height is 0.
     */
    public final void showFlutterDelayed() {
        HandlerUtil.getInstance().postDelayed(230L, new Runnable() {
            @Override
            public void run() {
                StatusbarUtils.getCurrentInstance().setFullScreen(X5FlutterTranActivity.this,true,true);
                StatusbarUtils.getCurrentInstance().hideStatusBar();
            }
        });
    }

    /**
     * Only ROTATION_90 counts here; ROTATION_0, 180 and 270 all return false, which sends
     * onCreate's landscape path to reverse landscape.
     */
    public boolean isRotationLandscape(){
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int ro = windowManager.getDefaultDisplay().getRotation();
        if (ro == Surface.ROTATION_90) { //普通横屏
            return true;
        }
        return false;
    }
    /**
     * 初始化方向状态
     */
    public final void initOrientationState() {
        // 初始化时根据当前配置判断方向
        isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        LogUtils.d(logTag, "初始化方向状态: " + (isLandscape ? "横屏" : "竖屏"));
    }

    @Override
    public void finish() {
        // Stores a design height of 1 through a static DensityUtil call, so the change outlives
        // this activity.
        DensityUtil.setDesignHeight(1);
        super.finish();
        // Called after super.finish() so the override applies to this exit; the no-duration
        // animation makes the close instant.
        overridePendingTransition(R.anim.x5_anim_activity_no_anim_no_duration, R.anim.x5_anim_activity_no_anim_no_duration);
        // Removes the listener that onCreate registered on the same content view.
        FlutterBoostUtils.removeKeyboardListenerForView(findViewById(android.R.id.content));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Only logs; no layout or field changes here. Orientations other than landscape or portrait
     * match no case and are not logged as a switch.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // 检测是否发生方向变化
        LogUtils.d(logTag, "配置发生变化: " + newConfig.orientation);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                LogUtils.d(logTag, "切换到横屏模式");

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                LogUtils.d(logTag, "切换到竖屏模式");

                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
            // Kept outside the try, so a failure in the parent's setup propagates. Any exception
            // in the window setup below is caught and only logged, and the attributes stay as far
            // as they were applied.
            super.onCreate(savedInstanceState);
        try {
            Window win = this.getWindow();
            win.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = win.getAttributes();

            // 检查是否是游戏旅行模式
            boolean isGameJourneyMode = (DensityUtil.getDesignHeight() == 4 && DensityUtil.getDesignDpi() == 0);


            // Portrait path for any non-zero design height except height 4 with dpi 0. Example:
            // height 4 and dpi 0 go to the landscape path, as height 0 does; height 4 with dpi 2
            // stays portrait.
            if(DensityUtil.getDesignHeight() != 0 && !isGameJourneyMode) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                lp.width = DensityUtil.screenWidth;
                lp.height = DensityUtil.screenHeight;
            } else {
                // Landscape path: ROTATION_90 requests landscape, and any other rotation requests
                // reverse landscape.
                if(isRotationLandscape()) { //普通横屏
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }

                // 适配刘海屏
                if (Build.VERSION.SDK_INT >= 28) {
                    DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, 1);
                    // Applies lp at once inside the API 28+ check; win.setAttributes below applies
                    // lp again with the size, alpha and dim.
                    this.getWindow().setAttributes(lp);
                }

                // Width and height are swapped relative to the portrait path, to match the
                // landscape orientation requested above.
                lp.width = DensityUtil.screenHeight;
                lp.height = DensityUtil.screenWidth;
            }

            LogUtils.d(logTag, "原生键盘显示height=" + lp.height + " 高度1" + lp.width);

            lp.alpha = 1.0f;
            // alpha 1 keeps the window opaque; dimAmount ranges from 0 (no dimming) to 1 (full),
            // and sets how strongly the content behind the window is darkened.
            lp.dimAmount = 0.2f;
            win.setAttributes(lp);

            if(StatusbarUtils.getCurrentInstance().hasNavigationBar()){ // 游戏中的导航栏
                StatusbarUtils.getCurrentInstance().setLightNavigationBar(win);
                LogUtils.d(logTag, "原生键盘显示=" + nativeKeyboardShown + " 高度1" + StatusbarUtils.getCurrentInstance().getNavigationBarHeight());
                // Pads the decor view's bottom by the navigation-bar height. The zero-padding call
                // after the listener is registered replaces this padding.
                win.getDecorView().setPadding(0, 0, 0, StatusbarUtils.getCurrentInstance().getNavigationBarHeight());
            }else {
                LogUtils.d(logTag, "原生键盘显示=" + nativeKeyboardShown + " 高度2=");

                win.getDecorView().setPadding(0, 0, 0, 0);
            }

            // 键盘高度加导航栏高度通知给 Flutter
            FlutterBoostUtils.setKeyboardListenerForView(this, findViewById(android.R.id.content), new X5MsgTransmit.ValueChangeListener() {
                @Override
                public void onValueChanged(boolean isSoftKeyboardShowing, int softKeyboardHeight) {
                    LogUtils.d(logTag, "原生键盘显示=" + isSoftKeyboardShowing + " 高度=" + softKeyboardHeight);

                    // The navigation-bar height is added even when the keyboard is hidden.
                    // Example: a keyboard of 600 px and a bar of 120 px give 720 px; with the
                    // keyboard closed the value is 0 + 120 = 120.
                    double screenInsert = 0d + softKeyboardHeight;
                    StatusbarUtils statusbarUtils = StatusbarUtils.getCurrentInstance();
                    if(statusbarUtils != null){
                        screenInsert = screenInsert + statusbarUtils.getNavigationBarHeight();
                    }

                    Map<String, Object> data = new HashMap<String, Object>();
                    // Flutter receives the inset in dp, converted from the pixel sum by
                    // DensityUtil.pxToDp.
                    data.put("height", DensityUtil.pxToDp(screenInsert));

                    String eventName = "notifyScreenInsetBottom";
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams(eventName, data);
                }
            });
            // Resets the decor padding to zero whichever branch ran above, so the bottom inset
            // reaches Flutter only through the event.
            win.getDecorView().setPadding(0, 0, 0, 0);

            // Schedules full screen only when design height is 0, the same condition
            // onWindowFocusChanged checks.
            if (DensityUtil.getDesignHeight() == 0) {
                showFlutterDelayed();
            }
        }catch (Exception e) {
            LogUtils.d(logTag, "原生键盘显示=" + nativeKeyboardShown + " 高度2=" +e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus schedules it; losing focus or a non-zero design height does nothing
        // beyond the parent call.
        if (hasFocus && DensityUtil.getDesignHeight() == 0) {
            showFlutterDelayed();
        }
    }

}
