/*
 * Supplies only a scene map and adds no game-specific handlers. Scenes 1, 2 and 3 load the generic
 * keyboard-mouse, keyboard-mouse-move and gamepad layouts. All input events go to the inherited
 * handlers, and the other hooks do nothing.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class TemplateVirtualLayout extends StartVirtualLayout {

    public TemplateVirtualLayout(Context context) {
        super(context);
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        // Keys start at 1, so scene 0 has no entry in this map.
        layoutIdMap.put(1, R.layout.layout_start_virtual_keyboard_mouse);
        layoutIdMap.put(2, R.layout.layout_start_virtual_keyboard_mouse_move);
        layoutIdMap.put(3, R.layout.layout_start_virtual_gamepad);
        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    public TemplateVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
    }

    public TemplateVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
