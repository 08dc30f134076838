/*
 * Sets touch handling and layouts by scene, using the same scene 1 and 2 layouts as
 * WarFrameMobileVirtualLayout. onInit turns off the second pointer and, when gameView exists, uses
 * touch type 1 in scene 1 and 0 elsewhere. Scenes 0 and 3 load the gamepad layout instead of an
 * empty one.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class WarFrameVirtualLayout extends StartVirtualLayout {

    public WarFrameVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        secondPointEnabled = false;
        // When gameView is null, only secondPointEnabled changes.
        if (gameView != null) {
            if (sceneId == 1) {
                gameView.setTouchType(1);
            } else {
                gameView.setTouchType(0);
            }
        }
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(1, R.layout.layout_start_game_400000_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_400000_scene_2);
        // Scenes 3 and 0 share the generic gamepad layout.
        layoutIdMap.put(3, R.layout.layout_start_virtual_gamepad);
        layoutIdMap.put(0, R.layout.layout_start_virtual_gamepad);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public WarFrameVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public WarFrameVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
