/*
 * Virtual layout whose touch handling depends on the scene. Scene 1 uses touch type 1 with a
 * keyboard-tip layout, while scenes 0 and 2 use an empty layout and touch type 4. The second
 * pointer is disabled for every scene, and layout changes and extra updates are ignored.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;

public class CubeVirtualLayout extends StartVirtualLayout {
    /**
     * Scene 0 stays in the map and gets the same empty layout as scene 2.
     */
    @Deprecated
    private final int SCENE_GAME_PROCESS_DEPRECATED = 0;

    /**
     * 魔方流程
     */
    private final int SCENE_CUBE_PROCESS = 1;

    /**
     * 游戏流程
     */
    private final int SCENE_GAME_PROCESS = 2;

    public CubeVirtualLayout(Context context) {
        super(context);
    }

    public CubeVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CubeVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        secondPointEnabled = false;
        // Any scene other than 1, including ids that have no layout, falls to touch type 4.
        if (sceneId == SCENE_CUBE_PROCESS) {
            gameView.setTouchType(1);
        } else {
            gameView.setTouchType(4);
        }
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // The scene argument is not read, so all three ids are always mapped.
        SparseIntArray layoutIdMap = new SparseIntArray();
        layoutIdMap.put(SCENE_GAME_PROCESS_DEPRECATED, R.layout.layout_start_virtual_empty);
        layoutIdMap.put(SCENE_CUBE_PROCESS, R.layout.layout_start_virtual_keyboard_tip);
        layoutIdMap.put(SCENE_GAME_PROCESS, R.layout.layout_start_virtual_empty);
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
