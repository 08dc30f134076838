package app.popup;

import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the system bars hidden while a popup dialog is shown: the dialog window is made
 * non-focusable for the show, and focusable again right after.
 */
public class StatusBarHelper {
    public static void applyWindowFlags(Window window) {
        if (window != null) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void resetWindowFlags(Window window) {
        if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
