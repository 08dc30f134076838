/*
 * Reads display properties: the density scale factor, whether the screen counts as a regular one,
 * and whether an activity's content view starts at the very top of its window.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ScreenUtils {

  /**
   * 获取屏幕像素密度的缩放比例
   */
  public static float getDensity(final Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    // density is the scale relative to 160 dpi, e.g. a 320 dpi screen gives 2.0.
    return dm.density;
  }

  /**
   * 是否常规屏幕，非全面屏
   */
  public static boolean isNormalScreen(Context context) {
    Configuration config = context.getResources().getConfiguration();
    // Landscape always counts as a normal screen; in portrait only the feature check below can
    // make the result false.
    if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return true;
    }

    PackageManager pm = context.getPackageManager();
    // 带“com.oppo.feature.screen.heteromorphism”特性的设备视为非常规屏幕
    if (pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
      return false;
    }

    return true;
  }

  public static boolean isContentTop(Activity activity) {
    View container = activity.getWindow().getDecorView();
    // android.R.id.content
    // 如果状态栏和titleBar被隐藏了, 那content就会占据全屏, content的y坐标就是0
    // 如果状态栏和titleBar是显示的, 那content就会避免被status bar系统view覆盖, y坐标就会大于0
    if ((Math.abs(container.findViewById(android.R.id.content).getY()) <= .1f)) {
      return true;
    }

    return false;
  }

}
