/*
 * Supplies one configuration of StartVirtualLayout: a fixed render scale, a wide threshold, and a
 * table that maps scene numbers 1 to 11 to layout resources picked by an index. onInit only logs
 * the inherited sceneId, and extra updates and layout changes are ignored, so the class holds no
 * state of its own.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public final class X51VirtualLayout extends StartVirtualLayout {

    /**
     * Float division gives about 1.3333; written as 16 / 12 with integer literals it would
     * evaluate to 1.
     */
    private static final float RENDER_SCALE = 16f / 12f;
    /**
     * Returned as is by getWideThreshold; how the value is compared is up to the base class.
     */
    private static final float WIDE_THRESHOLD = 0.09f;

    public X51VirtualLayout(Context context) {
        super(context);
    }

    public X51VirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X51VirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        // Logging is the only work done at init; no layout setup happens here.
        StartLog.i("X51VirtualLayout", "onInit sceneId: " + this.sceneId);
    }

    @Override
    public float getRenderScale() {
        return RENDER_SCALE;
    }

    @Override
    public float getWideThreshold() {
        return WIDE_THRESHOLD;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int index) {
        SparseIntArray map = new SparseIntArray();
        // indices 0 and 1 share the narrow layouts, 2 uses the wide ones
        if (index == 0 || index == 1) {
            map.put(1, R.layout.layout_start_game_200002_scene_01_narrow);
            map.put(2, R.layout.layout_start_game_200002_scene_02_narrow);
            map.put(3, R.layout.layout_start_game_200002_scene_03_narrow);
            map.put(4, R.layout.layout_start_game_200002_scene_04_narrow);
            map.put(5, R.layout.layout_start_game_200002_scene_05_narrow);
            map.put(6, R.layout.layout_start_game_200002_scene_06_narrow);
            map.put(7, R.layout.layout_start_game_200002_scene_07_narrow);
            map.put(8, R.layout.layout_start_game_200002_scene_08_narrow);
            map.put(9, R.layout.layout_start_game_200002_scene_09_narrow);
            map.put(10, R.layout.layout_start_game_200002_scene_10_narrow);
            map.put(11, R.layout.layout_start_game_200002_scene_11_narrow);
        } else if (index == 2) {
            map.put(1, R.layout.layout_start_game_200002_scene_01_wide);
            map.put(2, R.layout.layout_start_game_200002_scene_02_wide);
            map.put(3, R.layout.layout_start_game_200002_scene_03_wide);
            map.put(4, R.layout.layout_start_game_200002_scene_04_wide);
            map.put(5, R.layout.layout_start_game_200002_scene_05_wide);
            map.put(6, R.layout.layout_start_game_200002_scene_06_wide);
            map.put(7, R.layout.layout_start_game_200002_scene_07_wide);
            map.put(8, R.layout.layout_start_game_200002_scene_08_wide);
            map.put(9, R.layout.layout_start_game_200002_scene_09_wide);
            map.put(10, R.layout.layout_start_game_200002_scene_10_wide);
            map.put(11, R.layout.layout_start_game_200002_scene_11_wide);
        }
        // Any index other than 0, 1 or 2, such as 3 or -1, matches neither branch and yields an
        // empty map, not null.
        return map;
    }

    /**
     * Layout switches need no extra handling in this class, so this override does nothing.
     */
    @Override
    public void onChangeLayout(int layoutId, int index) {

    }

}
