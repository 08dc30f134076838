/*
 * Registers layouts for scenes 0 and 1 and turns off the inherited secondPointEnabled flag in
 * onInit. No other hook adds behaviour, so all input handling is inherited.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class WRC7VirtualLayout extends StartVirtualLayout {

    public WRC7VirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        secondPointEnabled = false;
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        // Key N maps to the layout ending in scene_N; ids other than 0 and 1 have no entry.
        layoutIdMap.put(0, R.layout.layout_start_game_200082_scene_0);
        layoutIdMap.put(1, R.layout.layout_start_game_200082_scene_1);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public WRC7VirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public WRC7VirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
