/*
 * Configures the overlay for two scenes, 0 and 1, and adds handling for a one-key heal button, a
 * keyboard-opening button, keyboard code 66 and release of the right-mouse hold. Custom keys of
 * type 999 are handled here and never reach the base class. Keyboard and mouse events still go to
 * the base handler: keyboard events before the local step and mouse events after it.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class POEVirtualLayout extends StartVirtualLayout {

    /**
     * Key codes sent, in this order, by the one-key heal button, one generateKeyClick call each.
     */
    private final int[] healKeys = {8, 9, 10,
            11, 12};

    public POEVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(0, R.layout.layout_start_game_699998_scene_0);
        layoutIdMap.put(1, R.layout.layout_start_game_699998_scene_1);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    @Override
    public void onVirtualCustomKey(int key, int type, boolean isDown) {
        if (type == 999) {
            // 一键治疗
            if (key == R.id.key_one_key_heal) {
                // Only the press sends the five clicks; the release does nothing.
                if (isDown) {
                    for (int healKey : healKeys) {
                        generateKeyClick(healKey, 0);
                    }
                }
            } else if (key == R.id.key_show_keyboard) {
                // Opens the soft keyboard with 0 and .85f only when a game view exists and the
                // keyboard is not showing; this is checked on press and on release.
                if (gameView != null && !gameView.isKeyboardShowing()) {
                    gameView.showKeyboard(0, .85f);
                }
            }
        } else {
            super.onVirtualCustomKey(key, type, isDown);
        }
    }

    @Override
    public void onVirtualKeyboardKey(int key, int metaState, boolean isDown) {
        super.onVirtualKeyboardKey(key, metaState, isDown);
        if (key == 66) {
            if (!isDown) {
                if (gameView != null && !gameView.isKeyboardShowing()) {
                    // On release of code 66 the keyboard opens with .76f, a different value from
                    // the custom button's .85f.
                    gameView.showKeyboard(0, .76f);
                }
            }
        }
    }

    @Override
    public void onVirtualMouseKey(int mouseKey, int mouseX, int mouseY, boolean isDown) {
        if (mouseKey == 2 && !isDown) {
            View mouseRightFire = root.findViewById(R.id.key_hold_mouse_right);
            // Releasing mouse key 2 clears the selected hold toggle before the event reaches the
            // base handler.
            if (mouseRightFire != null && mouseRightFire.isSelected()) {
                mouseRightFire.setSelected(false);
            }
        }

        super.onVirtualMouseKey(mouseKey, mouseX, mouseY, isDown);
    }

    public POEVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public POEVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
