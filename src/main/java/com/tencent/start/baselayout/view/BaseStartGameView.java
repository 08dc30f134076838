/*
 * Abstract FrameLayout that declares the game view's operations: mouse moves and clicks in pixel
 * and normalized coordinates, cursor control, the on-screen keyboard, viewport zoom and touch
 * mode. Every method body here is empty or returns a fixed default (null, false or 0), and the
 * class keeps no state. All real behaviour therefore comes from subclasses.
 */
package com.tencent.start.baselayout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * a helper class to simulate some mouse actions in game
 */
public abstract class BaseStartGameView extends FrameLayout {
    /**
     * Values for the zoomType argument of enableZoom(boolean, int).
     */
    public static final int ZOOM_FIXED = 1;
    public static final int ZOOM_FREE = 2;

    /**
     * Values accepted by setTouchType, as listed in its doc.
     */
    public static final int TOUCH_NONE = 0;
    public static final int TOUCH_MOUSE = 1;
    public static final int TOUCH_PAD = 2;
    public static final int TOUCH_EMULATOR = 3;
    public static final int TOUCH_WINDOWS = 4;

    public static final int CURRENT_POS_X = -1;
    public static final int CURRENT_POS_Y = -1;


    public BaseStartGameView(@NonNull Context context) {
        super(context);
    }

    public BaseStartGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStartGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取渲染的view
     */
    public View getRender() {
        // Null by default, so callers must check for null unless a subclass supplies the render
        // view.
        return null;
    }

    public void sendStartChannelData(int channel, byte[] data, int param) {

    }

    /**
     * The overloads don't forward to one another, so a subclass has to override each variant it
     * needs, including the needAssist ones.
     */
    public void sendStartMouseMove(int dx, int dy) {

    }

    public void sendStartMouseMove(int dx, int dy, boolean needAssist) {

    }

    public void sendStartMouseMoveDelta(int dx, int dy) {

    }

    public void sendStartMouseMoveDelta(int dx, int dy, boolean needAssist) {

    }

    public void sendStartMouseMoveNormalized(float x, float y) {

    }

    public void sendStartMouseMoveNormalized(float x, float y, boolean needAssist) {

    }

    public void sendStartMouseKey(int key, boolean on, int x, int y) {

    }

    public void sendStartMouseKeyNormalized(int key, boolean on, float x, float y) {

    }

    public void sendStartMouseKeyNormalized(int key, boolean on, float x, float y, boolean needAssist) {

    }


    /**
     * 移动游戏光标到指定位置
     */
    public void moveCursorTo(int x, int y) {

    }

    /**
     * 获取游戏光标位置
     */
    public void getCursorPos(int[] pt) {

    }

    /**
     * 移动游戏光标
     */
    public void moveCursorDelta(int dx, int dy) {

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {

    }

    /**
     * 显示键盘
     */
    public void showKeyboard(float x, float y) {

    }

    /**
     * 是否正在显示键盘
     */
    public boolean isKeyboardShowing() {
        // Always false here: the base keeps no keyboard state, so showKeyboard has no effect on
        // this result.
        return false;
    }

    /**
     * 恢复默认viewport
     */
    public void restoreView() {

    }

    /**
     * Does nothing in the base, and enableZoom is empty too, so zooming has no effect unless a
     * subclass overrides both.
     */
    public void zoomView(int pointX, int pointY, float koef) {

    }

    public void enableZoom(boolean zoom) {

    }

    /**
     * @param zoomType ZOOM_FIXED 或 ZOOM_FREE
     */
    public void enableZoom(boolean zoom, int zoomType) {

    }
    /**
     * 是否点击移动
     */
    public boolean isClickMoveEnabled() {
        // False in the base even after setTouchType or setTouchAsLeftClick, because those setters
        // are empty as well.
        return false;
    }

    /**
     * @param type TOUCH_NONE / TOUCH_MOUSE / TOUCH_PAD / TOUCH_EMULATOR / TOUCH_WINDOWS
     */
    public void setTouchType(int type) {

    }

    public void enableCursor(boolean enable) {

    }

    public void setTouchAsLeftClick(boolean touchAsLeftClick) {

    }

    /**
     * Returns 0 in the base whatever setTouchAsLeftClick was given, since that setter stores
     * nothing.
     */
    public int getTouchClickMouseKeyCode() {
        return 0;
    }
}
