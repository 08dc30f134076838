// Stand-in for the picture-selector library (absent): colours the status bar.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

public class PicStatusBarUtilNew {
    public static void setStatusBarBackgroundColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkText) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
