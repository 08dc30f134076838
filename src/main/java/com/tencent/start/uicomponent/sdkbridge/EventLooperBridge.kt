/*
 * Implements IStartEventLooper by forwarding each call, with its arguments unchanged, to the
 * matching method of StartEventLooper. injectGamePlugin creates one and gives it to the plugin.
 * The plugin can then send mouse, keyboard, gamepad, wheel and channel input through the interface
 * without referring to the SDK class directly.
 */
package com.tencent.start.uicomponent.sdkbridge

import com.tencent.start.baselayout.proxy.IStartEventLooper
import com.tencent.start.sdk.StartEventLooper

/**
 * 事件桥接
 */
class EventLooperBridge : IStartEventLooper {

    override fun sendMouseKey(keycode: Int, cursorX: Int, cursorY: Int, isDown: Boolean) {
        StartEventLooper.sendMouseKey(keycode, cursorX, cursorY, isDown)
    }

    override fun sendStartKeyboardKey(key: Int, keyCode: Int, isPress: Boolean) {
        StartEventLooper.sendStartKeyboardKey(key, keyCode, isPress)
    }

    override fun sendStartGamepadButton(code: String, index: Int, pressed: Boolean) {
        StartEventLooper.sendStartGamepadButton(code, index, pressed)
    }

    override fun sendStartGamepadTriggerButton(code: String, index: Int, value: Float) {
        StartEventLooper.sendStartGamepadTriggerButton(code, index, value)
    }

    override fun sendStartGamepadAxis(code: String, index: Int, value: Float, normalized: Float) {
        StartEventLooper.sendStartGamepadAxis(code, index, value, normalized)
    }

    override fun sendStartMouseMoveDelta(x: Int, y: Int) {
        StartEventLooper.sendStartMouseMoveDelta(x, y)
    }

    /**
     * data may be null and is passed on with length as given; nothing here checks length against
     * the array size.
     */
    override fun sendStartChannelData(dataType: Int, data: ByteArray?, length: Int) {
        StartEventLooper.sendStartChannelData(dataType, data, length)
    }

    override fun sendWheelEvent(deltaY: Float) {
        StartEventLooper.sendWheelEvent(deltaY)
    }
}
