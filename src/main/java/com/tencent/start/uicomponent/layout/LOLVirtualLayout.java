/*
 * Virtual layout that picks one of three layouts for scene 0 by the scene argument (0 narrow, 1
 * regular, 2 wide) and adjusts mouse handling. A mouse-mode change switches whether touch acts as
 * left click, and swaps the signal-mouse key for the touch pad and right-mouse key. The key_lock
 * view moves the cursor, sends a normalized mouse key and, after release, resends the game's
 * cursor position. It also reopens the soft keyboard after Enter and returns its own narrow and
 * wide thresholds and render scale.
 */
package com.tencent.start.uicomponent.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.start.layout.R;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.element.StartTouchPadElement;

public class LOLVirtualLayout extends StartVirtualLayout {

    private static final float NARROW_THRESHOLD = 0.05f;

    private static final float WIDE_THRESHOLD = 0.07f;

    private static final float RENDER_SCALE = 1.6f;

    public LOLVirtualLayout(Context context) {
        super(context);
    }

    public LOLVirtualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LOLVirtualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
    }

    @Override
    public SparseIntArray onInitLayoutIdMap(Context context, int scene) {
        // Every variant is stored under key 0, so the chosen layout is always scene 0; any other
        // scene argument yields an empty map.
        SparseIntArray layoutIdMap = new SparseIntArray();
        switch (scene) {
            case 0:
                layoutIdMap.put(0, R.layout.layout_start_game_600015_scene_01_narrow);
                break;
            case 1:
                layoutIdMap.put(0, R.layout.layout_start_game_600015_scene_01);
                break;
            case 2:
                layoutIdMap.put(0, R.layout.layout_start_game_600015_scene_01_wide);
                break;
            default:
                // do nothing
        }
        return layoutIdMap;
    }

    @Override
    public void onChangeLayout(int lastScene, int virtualScene) {
        // do nothing
    }

    @Override
    public void onUpdateExtra(String updateContent) {
        // do nothing
    }

    /**
     * 鼠标模式改变时的回调，切换触屏左键点击与相关按键的显示
     *
     * @param status 0 或 1
     */
    @Override
    public void onChangeMouseMode(int status) {
        // The three views below are used without null checks, so they must exist in root whenever
        // gameView is set.
        if (gameView == null) {
            return;
        }
        View mouse = root.findViewById(R.id.key_signal_mouse_r);
        StartTouchPadElement touchPadElement = (StartTouchPadElement) root
                .findViewById(R.id.touch_pad);
        View rightMouse = root.findViewById(R.id.key_mouse_r);
        // Mode 0: touch is always left click, the touch pad and right-mouse key show, and the
        // signal-mouse key hides.
        if (status == 0) {
            gameView.setTouchAsLeftClick(true);
            touchPadElement.setTouchAsLeftClick(true);
            mouse.setVisibility(View.GONE);

            touchPadElement.setVisibility(View.VISIBLE);
            rightMouse.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            // Mode 1: touch is left click only while the signal-mouse key is not selected; status
            // values other than 0 and 1 change nothing.
            gameView.setTouchAsLeftClick(!mouse.isSelected());
            touchPadElement.setTouchAsLeftClick(!mouse.isSelected());
            mouse.setVisibility(View.VISIBLE);

            touchPadElement.setVisibility(View.GONE);
            rightMouse.setVisibility(View.GONE);
        }
    }

    /**
     * 处理鼠标按键，锁定键单独处理，其余交由基类
     *
     * @param view        按键 view
     * @param mouseKey    鼠标按键
     * @param normalizedX 归一化x坐标
     * @param normalizedY 归一化y坐标
     * @param pressed     true表示按下
     */
    @Override
    public void onMouseKey(View view, int mouseKey, float normalizedX, float normalizedY, boolean pressed) {
        // Only key_lock is handled here; every other mouse view goes to the base class.
        if (view.getId() == R.id.key_lock) {
            if (gameView == null || gameView.getRender() == null) {
                return;
            }
            if (pressed) {
                // On press, the cursor is moved to the touch point before the key is sent, so the
                // press lands there.
                generateMove(normalizedX, normalizedY, false);
            }
            gameView.sendStartMouseKeyNormalized(mouseKey, pressed, normalizedX, normalizedY, false);
            if (!pressed) {
                // 松开后发送一次游戏内鼠标位置
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getCursorPos fills the two-element array with x then y, which are passed
                        // straight to sendStartMouseMove after the 16 ms delay.
                        int[] cursorXY = new int[2];
                        gameView.getCursorPos(cursorXY);
                        gameView.sendStartMouseMove(cursorXY[0], cursorXY[1], false);
                    }
                }, 16);
            }
        } else {
            super.onMouseKey(view, mouseKey, normalizedX, normalizedY, pressed);
        }
    }

    /**
     * 回车键抬起后，主动二次请求键盘
     * @param keyCode
     * @param modifiers
     * @param pressed
     */
    @Override
    public void onVirtualKeyboardKey(int keyCode, int modifiers, final boolean pressed) {
        super.onVirtualKeyboardKey(keyCode, modifiers, pressed);
        // Only the Enter release triggers this, and only while the keyboard is hidden, so a
        // showing keyboard is not requested again.
        if (keyCode == KeyEvent.KEYCODE_ENTER && !pressed) {
            if (gameView != null && !gameView.isKeyboardShowing()) {
                gameView.showKeyboard(0, 0);
            }
        }
    }

    @Override
    public float getNarrowThreshold() {
        return NARROW_THRESHOLD;
    }

    @Override
    public float getWideThreshold() {
        return WIDE_THRESHOLD;
    }

    /**
     * @return 渲染缩放倍数
     */
    @Override
    public float getRenderScale() {
        return RENDER_SCALE;
    }
}
