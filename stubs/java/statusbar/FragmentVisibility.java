/*
 * Stand-in for the status-bar library's page helper that no registry here serves (the code imports
 * it under several short package names, all pointed here). It works on the real window through
 * StatusBarHelper: attach/init make the page draw under a transparent status bar, the dark/light
 * calls switch the status bar icons, the visibility calls show or hide the status bar.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public class FragmentVisibility {
    private static boolean attached;
    private static boolean statusBarDark;

    public static void attach(Activity activity) {
        StatusBarHelper.initImmersive(activity);
        attached = true;
    }

    public static void init(Activity activity) {
        StatusBarHelper.initImmersive(activity);
    }

    public static boolean isAttached() {
        return attached;
    }

    /** Only a page whose attach succeeded detaches the helper. */
    public static void release(Activity activity, boolean wasAttached) {
        if (wasAttached) {
            attached = false;
        }
    }

    public static boolean isStatusBarDark() {
        return statusBarDark;
    }

    /** Dark status bar icons on a light page (light mode), or light icons. */
    public static void applyStatusBarDark(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        statusBarDark = dark;
        StatusBarHelper.setStatusBarLightMode(activity, dark);
    }

    public static void setStatusBarDark(Activity activity, boolean dark) {
        applyStatusBarDark(activity, dark);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        applyStatusBarDark(activity, light);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        setVisible(activity, !fullScreen);
    }

    /** Shows or hides the status bar of the page's window. */
    public static void setVisible(Context context, boolean visible) {
        if (!(context instanceof Activity)) {
            return;
        }
        if (visible) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setUserVisible(Context context, boolean visible) {
        setVisible(context, visible);
    }

    public static void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(visible ? flags & ~View.SYSTEM_UI_FLAG_FULLSCREEN : flags | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void resetVisibility(View view) {
        setVisible(view, true);
    }
}
