/*
 * Fallback virtual layout with a single scene 0 mapped to the generic gamepad layout. The second
 * pointer is disabled at init, and layout changes and extra updates are ignored.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class DefaultVirtualLayout extends StartVirtualLayout {
    public DefaultVirtualLayout(Context context) {
        super(context);
    }

    public DefaultVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // Cleared here unconditionally, since this layout has only one scene.
        secondPointEnabled = false;
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // The scene argument is ignored; only id 0 has an entry, so any other scene id finds no
        // layout.
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(0, R.layout.layout_start_virtual_gamepad);
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing.
    }

    @Override
    public void onUpdateExtra(String sceneType) {
        // do nothing.
    }
}
