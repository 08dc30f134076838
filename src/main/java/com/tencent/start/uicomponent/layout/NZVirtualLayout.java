/*
 * Customizes the virtual control overlay for one game: it maps ten scene ids to layout resources
 * and adds handling for a few buttons, keys, mouse events and channel messages on top of the base
 * class. The inherited root view is searched for three controls, the mouse-left key, the auto-fire
 * toggle and the input-hide tip, and their visibility or selected state changes as events arrive.
 * Auto-fire selection is cleared on two paths: a left-mouse release and a release of keyboard code
 * 50. Only the keyboard path also sends a left-mouse release to the game view. Channel messages
 * carry nested JSON strings, and only the request-input command changes anything.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import com.tencent.start.common.utils.StartLog;
import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.element.StartModeSwitchElement;
import com.tencent.start.uicomponent.element.StartMouseKeyElement;

import org.json.JSONObject;

public final class NZVirtualLayout extends StartVirtualLayout {
    /**
     * Each scene id is one more than the previous, starting from LC_SCENE = 1, so NEW_TF_SCENE is
     * 9. Each value equals the scene_N number of the layout it gets in onInitLayoutIdMap.
     */
    public static final int LC_SCENE = 1;
    public static final int TF_SCENE = LC_SCENE + 1;

    public static final int PVP_SCENE = TF_SCENE + 1;
    public static final int BACKPACK_SCENE = PVP_SCENE + 1;
    // LC 商店
    public static final int LC_STORE_SCENE = BACKPACK_SCENE + 1;
    // TF 商店
    public static final int TF_STORE_SCENE = LC_STORE_SCENE + 1;
    public static final int TF_PVP_SCENE = TF_STORE_SCENE + 1;

    //大厅大界面显示
    public static final int NEW_HALL_SCENE = TF_PVP_SCENE + 1;

    // TF改版后界面显示
    public static final int NEW_TF_SCENE = NEW_HALL_SCENE + 1;

    private final int EVENT_DOWN_UP_DELAY = 32;

    public static final int CMD_ID_SWITCH_SCENE = 0;

    /**
     * The only command id that onChannelMessage acts on.
     */
    public static final int CMD_ID_REQUEST_INPUT = 1;

    public static final int CMD_ID_NOTIFY_EXIT_REASON = 2;

    public NZVirtualLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    @Override
    public void onInit(Context context) {

    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int type) {
        SparseIntArray layoutIdMap = new SparseIntArray();
        // Scene 0 has no named constant; with the nine constants this gives ten entries, e.g.
        // TF_STORE_SCENE = 6 maps to scene_6.
        layoutIdMap.put(0, R.layout.layout_start_game_600027_scene_0);

        layoutIdMap.put(LC_SCENE, R.layout.layout_start_game_600027_scene_1);
        layoutIdMap.put(TF_SCENE, R.layout.layout_start_game_600027_scene_2);
        layoutIdMap.put(PVP_SCENE, R.layout.layout_start_game_600027_scene_3);
        layoutIdMap.put(BACKPACK_SCENE, R.layout.layout_start_game_600027_scene_4);
        layoutIdMap.put(LC_STORE_SCENE, R.layout.layout_start_game_600027_scene_5);
        layoutIdMap.put(TF_STORE_SCENE, R.layout.layout_start_game_600027_scene_6);
        layoutIdMap.put(TF_PVP_SCENE, R.layout.layout_start_game_600027_scene_7);
        layoutIdMap.put(NEW_HALL_SCENE, R.layout.layout_start_game_600027_scene_8);
        layoutIdMap.put(NEW_TF_SCENE, R.layout.layout_start_game_600027_scene_9);

        return layoutIdMap;
    }

    @Override
    public void onUpdateExtra(String extra) {
    }

    @Override
    public void onChangeLayout(int layoutId, int sceneId) {
    }

    @Override
    public void onModeSwitch(StartModeSwitchElement element, boolean inGame, boolean showTip) {
        // The base handling runs first. In game the mouse-left key is shown; outside the game it
        // is set to GONE, and the tip appears only when showTip is set. A layout without
        // key_mouse_left skips all of this.
        super.onModeSwitch(element, inGame, showTip);
        // 切换模式时显示或隐藏鼠标左键按钮
        StartMouseKeyElement mouseLeftKey = root.findViewById(R.id.key_mouse_left);
        if (mouseLeftKey != null) {
            if (inGame) {
                mouseLeftKey.setVisibility(View.VISIBLE);
            } else {
                mouseLeftKey.setVisibility(View.GONE);
                if (showTip) {
                    showTipShort(R.string.start_cloud_game_600027_hide_mouse_left_tip);
                }
            }
        }
    }

    @Override
    public void onVirtualMouseKey(int mouseKey, int mouseX, int mouseY, boolean isDown) {
        // 抬起鼠标左键时取消自动开火按钮的选中状态
        if (mouseKey == 1 && !isDown) {
            // The toggle is deselected before the release is passed to the base handler; presses
            // and other mouse keys go straight through.
            View lockMouse = root.findViewById(R.id.key_auto_fire);
            if (lockMouse != null) {
                lockMouse.setSelected(false);
            }
        }
        super.onVirtualMouseKey(mouseKey, mouseX, mouseY, isDown);
    }

    @Override
    public void onVirtualKeyboardKey(int key, int metaState, boolean isDown) {
        super.onVirtualKeyboardKey(key, metaState, isDown);
        // Every keyboard event is logged after the base handling, whatever its code.
        StartLog.d("NZVirtualLayout", "key=" + key + ", meta=" + metaState + " , isDown=" + isDown);
        // 抬起按键 50 时取消自动开火并抬起鼠标左键
        if (key == 50 && !isDown) {
            View lockMouse = root.findViewById(R.id.key_auto_fire);
            // Acts only while auto-fire is selected: it clears the toggle and sends a left-mouse
            // release at (-1, -1), skipped when gameView is null. If the toggle is not selected,
            // the event gets only the base handling.
            if (lockMouse != null && lockMouse.isSelected()) {
                lockMouse.setSelected(false);
                if (gameView != null) {
                    gameView.sendStartMouseKey(1, false, -1, -1);
                }
            }
        }
    }

    @Override
    public void onVirtualCustomKey(int key, int type, boolean isDown) {
        // Type 999 marks custom keys handled here; they never reach the base handler, while every
        // other type does.
        if (type == 999) {
            if (key == R.id.ck_input_hide_tips) {
                // isDown is not checked, so the tip is hidden on press and on release alike.
                View inputHideTips = root.findViewById(key);
                if (inputHideTips != null) {
                    inputHideTips.setVisibility(View.GONE);
                }
            } else if (key == R.id.key_t_6 && !isDown) {
                // Fires once on release, passing 48, 13 and 0 to generateMultiKeyClick.
                generateMultiKeyClick(48, 13, 0);
            }
        } else {
            super.onVirtualCustomKey(key, type, isDown);
        }
    }

    @Override
    public void onChannelMessage(String message) {
        StartLog.d("NZVirtualLayout", "onChannelMessage: " + message);

        try {
            // The payload is nested: "data" is a JSON string whose "cmd_id" and "cmd_param" are
            // read in turn, and cmd_param is parsed again as JSON, so it must be valid JSON even
            // for commands not handled here.
            String channel_data = new JSONObject(message).getString("data");
            JSONObject startVirtualChannelData = new JSONObject(channel_data);
            int cmd_id = startVirtualChannelData.getInt("cmd_id");
            String cmd_param = startVirtualChannelData.getString("cmd_param");
            JSONObject cmdObj = new JSONObject(cmd_param);
            if (cmd_id == CMD_ID_REQUEST_INPUT) {
                int show = cmdObj.getInt("show");
                View inputHideTips = root.findViewById(R.id.ck_input_hide_tips);
                if (inputHideTips != null) {
                    // show == 1 reveals the tip; any other number, e.g. 0, hides it.
                    inputHideTips.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            // A malformed message or a missing field ends handling with an error log instead of
            // throwing to the caller.
            StartLog.e("NZVirtualLayout", "onChannelMessage: exception -> " + e.getMessage());
        }
    }

    public NZVirtualLayout(Context context, AttributeSet set) {
        super(context, set);
        init();
    }

    public NZVirtualLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        init();
    }
}
