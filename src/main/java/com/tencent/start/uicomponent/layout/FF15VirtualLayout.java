/*
 * Virtual layout with a single scene 0 bound to its own layout resource and the second pointer
 * disabled. It does nothing on layout changes or extra updates.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

/**
 * 最终幻想15虚拟布局
 */
public class FF15VirtualLayout extends StartVirtualLayout {
    public FF15VirtualLayout(Context context) {
        super(context);
    }

    public FF15VirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FF15VirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // Disabled at init, whatever the scene.
        secondPointEnabled = false;
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // The scene argument is not read, so every call builds the same one-entry map and other
        // scene ids find nothing.
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(0, R.layout.layout_start_game_200098_scene_0);
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing
    }

    @Override
    public void onUpdateExtra(String sceneType) {
        // do nothing
    }
}
