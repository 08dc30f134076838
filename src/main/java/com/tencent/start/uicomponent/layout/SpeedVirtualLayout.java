/*
 * Maps three scenes, 0 to 2, to layouts and reacts to releases of key codes 66 and 19 after the
 * base keyboard handling. Code 66 opens the soft keyboard with 0 and 0.99f when a game view exists
 * and the keyboard is not showing. Code 19 clears the selected state of the key_up_hold toggle.
 * Presses of both codes get only the base handling.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class SpeedVirtualLayout extends StartVirtualLayout {

    public SpeedVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(0, R.layout.layout_start_game_600033_scene_0);
        layoutIdMap.put(1, R.layout.layout_start_game_600033_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_600033_scene_2);

        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    @Override
    public void onVirtualKeyboardKey(int key, int meta, boolean isDown) {
        super.onVirtualKeyboardKey(key, meta, isDown);
        if (key == 66) {
            if (!isDown) {
                if (gameView != null && !gameView.isKeyboardShowing()) {
                    gameView.showKeyboard(0, 0.99f);
                }
            }
        } else if (key == 19) {
            if (!isDown) {
                View upHold = root.findViewById(R.id.key_up_hold);
                // A missing or unselected toggle is left unchanged.
                if (null != upHold && upHold.isSelected()) {
                    upHold.setSelected(false);
                }
            }
        }
    }

    public SpeedVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public SpeedVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
