/*
 * Sets touch handling and layouts by scene: onInit turns off the second pointer and, when gameView
 * exists, uses touch type 1 in scene 1 and 4 in every other scene. Scenes 1 and 2 load their own
 * game layouts, while scenes 0 and 3 share the empty layout.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class WarFrameMobileVirtualLayout extends StartVirtualLayout {

    public WarFrameMobileVirtualLayout(Context context) {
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
                gameView.setTouchType(4);
            }
        }
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(1, R.layout.layout_start_game_400000_scene_1);
        layoutIdMap.put(2, R.layout.layout_start_game_400000_scene_2);
        // Scenes 3 and 0 both get the empty layout, so the overlay shows no controls there.
        layoutIdMap.put(3, R.layout.layout_start_virtual_empty);
        layoutIdMap.put(0, R.layout.layout_start_virtual_empty);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public WarFrameMobileVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public WarFrameMobileVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
