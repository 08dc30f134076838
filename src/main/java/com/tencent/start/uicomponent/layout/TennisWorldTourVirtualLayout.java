/*
 * Registers a single layout, for scene 0, and turns off the inherited secondPointEnabled flag in
 * onInit. No other hook adds behaviour, so all input handling is inherited.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class TennisWorldTourVirtualLayout extends StartVirtualLayout {

    public TennisWorldTourVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {
        secondPointEnabled = false;
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        // Only scene 0 is mapped; any other scene id has no entry.
        layoutIdMap.put(0, R.layout.layout_start_game_200061_scene_0);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public TennisWorldTourVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public TennisWorldTourVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
