/*
 * Tracks soft-keyboard visibility in a static flag and reports changes that it infers from layout
 * callbacks. setKeyboardListenerForView adds a layout-change listener to the root view. On each
 * layout, the listener takes the gap between the activity's root container bottom, less the status
 * bar height, and the view's new bottom. A gap above 150 counts as a shown keyboard, and its
 * height is kept in ChatFaceTranslator.reservedInt1. The callback fires only when visibility flips
 * or the shown height changes.
 */
package com.h3d.x51gameapp.utils;

import android.view.View;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslator;

public class KeyboardUtils {

    public static final String TAG = "X5Utility";

    /**
     * Static, so every view registered through setKeyboardListenerForView shares this one flag.
     */
    public static boolean keyboardVisible = false;

    public static boolean isKeyboardVisible() {
        return keyboardVisible;
    }
    public static boolean setKeyboardVisible(boolean b) {
        keyboardVisible = b;
        return keyboardVisible;
    }

    public static void setKeyboardListenerForView(View rootLayout, X5BaseActivity activity
            , X5MsgTransmit.ValueChangeListener valueChangeListener) {
        // The status bar height is read once at registration and is not refreshed on later
        // layouts.
        final int statusBarHeight = StatusbarUtils.getCurrentInstance().getStatusBarHeight();
        LogUtils.i(TAG, "(setKeyboardListenerForView) : statusBarHeight:" + statusBarHeight);
        rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.i(TAG, "(onLayoutChange) : dgbKeyboard!! old bottom:" + oldBottom + " bottom:" + bottom
                        + " old top:" + oldTop + " top:" + top);
                processKeyboard(rootLayout, activity, valueChangeListener, bottom);
            }

            public final void processKeyboard(View rootLayout, X5BaseActivity activity,
                                         X5MsgTransmit.ValueChangeListener valueChangeListener, int bottom) {
                LogUtils.i(TAG, "(processKeyboard) : dgbKeyboard!! sPreviousKeyboardShow : " + isKeyboardVisible());
                boolean keyboardShown = false;
                boolean shownPixelsChanged = false;
                int rootBottom = activity.getCurrentRootContainerBottom();
                LogUtils.i(TAG, "(processKeyboard) : rootBottom:" + rootBottom + " bottom:" + bottom);
                // Example: rootBottom 2000, status bar 80 and bottom 1100 give 820, which counts
                // as shown.
                int softInputHeight = rootBottom - statusBarHeight - bottom;
                LogUtils.i(TAG, "(processKeyboard) : dgbKeyboard  bottomDiff:" + softInputHeight);

                // A gap of 150 pixels or less counts as hidden.
                if (softInputHeight > 150) {
                    LogUtils.i(TAG, "dgbKeyboard is soft input visible:true");
                    keyboardShown = true;
                    // a changed keyboard height is reported even if visibility stays the same
                    if (ChatFaceTranslator.reservedInt1 != softInputHeight) {
                        shownPixelsChanged = true;
                    }
                    // On hide, this value is left unchanged, so the callback then receives the
                    // last shown height.
                    ChatFaceTranslator.reservedInt1 = softInputHeight;
                } else {
                    LogUtils.i(TAG, "dgbKeyboard is soft input visible:false");
                }
                // A second layout with the same visibility and the same height, such as 820 again,
                // is skipped.
                if (keyboardShown == isKeyboardVisible() && !shownPixelsChanged) {
                    LogUtils.i(TAG, "(processKeyboard) : softInputShow == sPreviousKeyboardShow...skip callback... ! " + keyboardShown);
                } else {
                    // The flag is updated before the callback, even when the listener is null.
                    setKeyboardVisible(keyboardShown);
                    if (valueChangeListener != null) {
                        valueChangeListener.onValueChanged(keyboardShown, ChatFaceTranslator.reservedInt1);
                    } else {
                        LogUtils.w(TAG, "(processKeyboard) : callback null...!");
                    }
                }
            }
        });
    }
}
