package com.tencent.start.baselayout.proxy;

/**
 * Mouse moves here are relative offsets, not absolute positions.
 */
public interface IStartNativeManager {
    /**
     * 键盘事件
     */
    void sendStartKeyboardKeyEvent(int vkey, int lparam, boolean pressDown, int wparam);

    /**
     * 鼠标事件
     * @param dx x轴向量值
     * @param dy y轴向量值
     */
    void sendStartMouseMove(int dx, int dy);
}
