/*
 * Supplies a StartVirtualLayout configuration with only two scenes and no variants; init, extra
 * updates and layout changes do nothing. Render scale and wide threshold are not overridden, so
 * the base class values apply.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class YLVirtualLayout extends StartVirtualLayout {

    public YLVirtualLayout(Context context) {
        super(context);
    }

    public YLVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YLVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public void onUpdateExtra(String extra) {

    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int index) {
        // The index is ignored: every index, including 0, 1 and 2, gets the same two-entry map.
        SparseIntArray map = new SparseIntArray();
        map.put(1, R.layout.layout_start_game_600144_scene_1);
        map.put(2, R.layout.layout_start_game_600144_scene_2);
        return map;
    }

    @Override
    public void onChangeLayout(int layoutId, int index) {

    }

}
