/*
 * Virtual on-screen control layout built on StartVirtualLayout, with two scene layouts, a
 * confirmation dialog and scroll-to-wheel translation. Custom key 999 on the key_correction view
 * opens a StartAlertDialog. Its first button sends the same fixed key combination through
 * sendSwitchKey as a change_mode extra update does. The dialog is kept in a field, so a repeat tap
 * replaces it and detaching from the window dismisses it. performScroll turns drag progress into
 * single mouse-wheel steps.
 */
package com.tencent.start.uicomponent.layout;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.view.StartAlertDialog;

public final class BNSVirtualLayout extends StartVirtualLayout {

    /**
     * Most recently shown alert, kept so it can be dismissed before a new one is shown and when
     * the view detaches.
     */
    private Dialog dialog;

    /**
     * Scroll factor at the last wheel step or second-pointer press; performScroll measures drag
     * distance from it.
     */
    private int lastScrollY;

    public BNSVirtualLayout(Context context) {
        super(context);
    }

    public BNSVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BNSVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // do nothing.
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // Keys are scene ids; the scene argument is not read, so every call builds the same
        // two-entry map.
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(1, R.layout.layout_start_game_699999_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_699999_scene_2);
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing
    }

    @Override
    public void onUpdateExtra(String sceneType) {
        // sceneType must be non-null because equals is called on it; any value other than
        // change_mode is ignored.
        if (sceneType.equals("change_mode")) {
            sendSwitchKey();
        }
    }

    private void sendSwitchKey() {
        // Shared by the change_mode update and the dialog's first button, so both send the
        // identical key combination.
        generateMultiKeyClick(59, 132, 0);
    }

    @Override
    public void onVirtualCustomKey(int viewId, int keyCode, boolean pressed) {
        // Only key code 999 is handled here; every other key goes to the base class unchanged.
        if (keyCode != 999) {
            super.onVirtualCustomKey(viewId, keyCode, pressed);
            return;
        }
        if (viewId == R.id.key_correction) {
            // Acts on release only, so one tap opens a single dialog.
            if (pressed) {
                return;
            }
            // Dismiss any earlier dialog first so that a second tap does not stack two alerts.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Context context = getContext();
            dialog = new StartAlertDialog(context, R.layout.layout_custom_alert_699999,
                                          R.style.Start_ZennoRio_TransparentAlertDialog, -1,
                                          -1,
                                          context.getString(
                                                  R.string.start_cloud_game_699999_alert_message),
                                          context.getString(
                                                  R.string.start_cloud_game_699999_alert_sub_message),
                                          context.getString(
                                                  R.string.start_cloud_game_699999_alert_first_button),
                                          context.getString(
                                                  R.string.start_cloud_game_699999_alert_second_button),
                                          new StartAlertDialog.OnButtonListener() {
                                              @Override
                                              public void onFirst() {
                                                  sendSwitchKey();
                                              }

                                              @Override
                                              public void onSecond() {
                                                  // do nothing
                                              }
                                          }).show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissing before super runs keeps the dialog from outliving the layout's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void performScroll(MotionEvent ev, int scrollY, int scaledScrollFactor) {
        int actionMasked = ev.getActionMasked();
        switch (actionMasked) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger going down resets the reference, so the drag starts at zero
                // offset.
                lastScrollY = scaledScrollFactor;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset must pass 10 either way before a step is sent. For example, with
                // lastScrollY at 100, a factor of 112 sends wheel +1 and moves the reference to
                // 112, while 105 sends nothing and keeps 100.
                int offset = scaledScrollFactor - lastScrollY;
                if (offset > 10) {
                    onVirtualMouseWheel(1);
                    lastScrollY = scaledScrollFactor;
                } else if (offset < -10) {
                    onVirtualMouseWheel(-1);
                    lastScrollY = scaledScrollFactor;
                }
                break;
            default:
                break;
        }
    }
}
