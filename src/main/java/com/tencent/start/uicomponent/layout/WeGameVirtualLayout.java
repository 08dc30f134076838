/*
 * Sets touch handling by scene: onInit turns off the second pointer and gives gameView touch type
 * 1 in SCENE_WEGAME_PROCESS and 4 in any other scene. onInitLayoutIdMap gives that scene the
 * buy-tip layout. Both game-process ids, the deprecated 0 and the current 2, get the empty layout.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class WeGameVirtualLayout extends StartVirtualLayout {
    @Deprecated
    private final int SCENE_GAME_PROCESS_DEPRECATED = 0;
    private final int SCENE_WEGAME_PROCESS = 1;
    private final int SCENE_GAME_PROCESS = 2;

    public WeGameVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        secondPointEnabled = false;
        // Reads the inherited sceneId and uses gameView directly, so gameView must be set before
        // onInit runs.
        if (sceneId == SCENE_WEGAME_PROCESS) {
            gameView.setTouchType(1);
        } else {
            gameView.setTouchType(4);
        }
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(SCENE_WEGAME_PROCESS, R.layout.layout_start_virtual_buy_tip);
        layoutIdMap.put(SCENE_GAME_PROCESS, R.layout.layout_start_virtual_empty);
        layoutIdMap.put(SCENE_GAME_PROCESS_DEPRECATED, R.layout.layout_start_virtual_empty);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {

    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {

    }

    public WeGameVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public WeGameVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
