package com.tencent.start.baselayout.proxy;

/**
 * In each key and button method, pressDown is true for a press and false for a release.
 */
public interface IStartEventLooper {
    /**
     * 键盘消息
     */
    void sendStartKeyboardKey(int vkey, int lparam, boolean pressDown);

    /**
     * 鼠标消息
     * @param x 轴向量值
     * @param y 轴向量值
     */
    void sendStartMouseMoveDelta(int x, int y);

    void sendWheelEvent(float rotation);

    /**
     * 鼠标消息
     * @param x x坐标
     * @param y y坐标
     */
    void sendMouseKey(int code, int x, int y, boolean pressDown);

    /**
     * Sends raw bytes on a numbered channel; this interface fixes no meaning for channel or param.
     */
    void sendStartChannelData(int channel, byte[] data, int param);

    /**
     * 手柄事件
     */
    void sendStartGamepadButton(String padConfigName, int gamepadKey, boolean pressDown);

    /**
     * 手柄事件
     * @param x 轴向量值
     * @param y 轴向量值
     */
    void sendStartGamepadAxis(String padConfigName, int gamepadKey, float x, float y);

    /**
     * 手游事件
     */
    void sendStartGamepadTriggerButton(String padConfigName, int buttonMask, float rotation);
}
