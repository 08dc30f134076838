/*
 * Registers layouts for scenes 0 and 1 and adds nothing else. onInit, onUpdateExtra and
 * onChangeLayout are empty, and all input handling is inherited.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class WuXiaVirtualLayout extends StartVirtualLayout {

    public WuXiaVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        // Key N maps to the layout ending in scene_N; ids other than 0 and 1 have no entry.
        layoutIdMap.put(0, R.layout.layout_start_game_600138_scene_0);
        layoutIdMap.put(1, R.layout.layout_start_game_600138_scene_1);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public WuXiaVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public WuXiaVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
