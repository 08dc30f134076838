/*
 * Supplies one configuration of StartVirtualLayout with a render scale of 16 / 10 and a table of
 * layout resources for scenes 1 to 19, in three sets chosen by an index. It does not override
 * getWideThreshold, so whatever the base class returns applies. Init only logs the inherited
 * sceneId; extra data and layout changes are ignored.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public final class X52VirtualLayout extends StartVirtualLayout {

    /**
     * Float division yields exactly 1.6, larger than the 16 / 12 used by the other two-variant
     * layout in this package.
     */
    private static final float RENDER_SCALE = 16f / 10f;

    public X52VirtualLayout(Context context) {
        super(context);
    }

    public X52VirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X52VirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // Only logs; the sceneId field comes from StartVirtualLayout and is read as it stands when
        // init runs.
        StartLog.i("X52VirtualLayout", "onInit sceneId: " + this.sceneId);
    }

    @Override
    public float getRenderScale() {
        return RENDER_SCALE;
    }

    /**
     * Extra data is ignored; nothing in this class depends on it.
     */
    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int index) {
        SparseIntArray map = new SparseIntArray();
        // Index 1 selects the variants without a suffix; the branches test distinct values, so
        // their order does not matter.
        if (index == 1) {
            map.put(1, R.layout.layout_start_game_200001_scene_01);
            map.put(2, R.layout.layout_start_game_200001_scene_02);
            map.put(3, R.layout.layout_start_game_200001_scene_03);
            map.put(4, R.layout.layout_start_game_200001_scene_04);
            map.put(5, R.layout.layout_start_game_200001_scene_05);
            map.put(6, R.layout.layout_start_game_200001_scene_06);
            map.put(7, R.layout.layout_start_game_200001_scene_07);
            map.put(8, R.layout.layout_start_game_200001_scene_08);
            map.put(9, R.layout.layout_start_game_200001_scene_09);
            map.put(10, R.layout.layout_start_game_200001_scene_10);
            map.put(11, R.layout.layout_start_game_200001_scene_11);
            map.put(12, R.layout.layout_start_game_200001_scene_12);
            map.put(13, R.layout.layout_start_game_200001_scene_13);
            map.put(14, R.layout.layout_start_game_200001_scene_14);
            map.put(15, R.layout.layout_start_game_200001_scene_15);
            map.put(16, R.layout.layout_start_game_200001_scene_16);
            map.put(17, R.layout.layout_start_game_200001_scene_17);
            map.put(18, R.layout.layout_start_game_200001_scene_18);
            map.put(19, R.layout.layout_start_game_200001_scene_19);
        } else if (index == 2) {
            map.put(1, R.layout.layout_start_game_200001_scene_01_wide);
            map.put(2, R.layout.layout_start_game_200001_scene_02_wide);
            map.put(3, R.layout.layout_start_game_200001_scene_03_wide);
            map.put(4, R.layout.layout_start_game_200001_scene_04_wide);
            map.put(5, R.layout.layout_start_game_200001_scene_05_wide);
            map.put(6, R.layout.layout_start_game_200001_scene_06_wide);
            map.put(7, R.layout.layout_start_game_200001_scene_07_wide);
            map.put(8, R.layout.layout_start_game_200001_scene_08_wide);
            map.put(9, R.layout.layout_start_game_200001_scene_09_wide);
            map.put(10, R.layout.layout_start_game_200001_scene_10_wide);
            map.put(11, R.layout.layout_start_game_200001_scene_11_wide);
            map.put(12, R.layout.layout_start_game_200001_scene_12_wide);
            map.put(13, R.layout.layout_start_game_200001_scene_13_wide);
            map.put(14, R.layout.layout_start_game_200001_scene_14_wide);
            map.put(15, R.layout.layout_start_game_200001_scene_15_wide);
            map.put(16, R.layout.layout_start_game_200001_scene_16_wide);
            map.put(17, R.layout.layout_start_game_200001_scene_17_wide);
            map.put(18, R.layout.layout_start_game_200001_scene_18_wide);
            map.put(19, R.layout.layout_start_game_200001_scene_19_wide);
        } else if (index == 0) {
            map.put(1, R.layout.layout_start_game_200001_scene_01_narrow);
            map.put(2, R.layout.layout_start_game_200001_scene_02_narrow);
            map.put(3, R.layout.layout_start_game_200001_scene_03_narrow);
            map.put(4, R.layout.layout_start_game_200001_scene_04_narrow);
            map.put(5, R.layout.layout_start_game_200001_scene_05_narrow);
            map.put(6, R.layout.layout_start_game_200001_scene_06_narrow);
            map.put(7, R.layout.layout_start_game_200001_scene_07_narrow);
            map.put(8, R.layout.layout_start_game_200001_scene_08_narrow);
            map.put(9, R.layout.layout_start_game_200001_scene_09_narrow);
            map.put(10, R.layout.layout_start_game_200001_scene_10_narrow);
            map.put(11, R.layout.layout_start_game_200001_scene_11_narrow);
            map.put(12, R.layout.layout_start_game_200001_scene_12_narrow);
            map.put(13, R.layout.layout_start_game_200001_scene_13_narrow);
            map.put(14, R.layout.layout_start_game_200001_scene_14_narrow);
            map.put(15, R.layout.layout_start_game_200001_scene_15_narrow);
            map.put(16, R.layout.layout_start_game_200001_scene_16_narrow);
            map.put(17, R.layout.layout_start_game_200001_scene_17_narrow);
            map.put(18, R.layout.layout_start_game_200001_scene_18_narrow);
            map.put(19, R.layout.layout_start_game_200001_scene_19_narrow);
        }
        // Any other index, such as 3, skips all three branches and returns an empty map rather
        // than null.
        return map;
    }

    /**
     * Layout changes trigger nothing extra in this class.
     */
    @Override
    public void onChangeLayout(int layoutId, int index) {

    }

}
