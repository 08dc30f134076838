package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

/**
 * Turns the screen for a page that Flutter switches between portrait, landscape and full screen.
 */
public class ScreenOrientationUtils {
    private static final ScreenOrientationUtils INSTANCE = new ScreenOrientationUtils();

    public static ScreenOrientationUtils getInstance() {
        return INSTANCE;
    }

    public void changeOrientation(Activity activity, boolean isFullScreen, boolean isLandScreen) {
        if (activity == null) {
            return;
        }
        activity.setRequestedOrientation(isLandScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
