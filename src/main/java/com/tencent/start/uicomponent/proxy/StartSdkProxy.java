/*
 * Static relay that forwards input events (keys, mouse, gamepad, channel data) to two
 * implementations registered through setStartSdkImpl. Most sends go to the event looper;
 * sendStartKeyboardKeyEvent and sendStartMouseMove go to the native manager instead. Until an
 * implementation is registered, or after null is registered, each send is dropped without error.
 */
package com.tencent.start.uicomponent.proxy;

import com.tencent.start.baselayout.proxy.IStartEventLooper;
import com.tencent.start.baselayout.proxy.IStartNativeManager;

public class StartSdkProxy {

    /**
     * Shared by every caller in the process; both fields start null.
     */
    private static IStartEventLooper iStartEventLooper;
    private static IStartNativeManager iStartNativeManager;

    /**
     * Can be called again to replace both targets at once; passing null for one disables just the
     * sends routed to it.
     */
    public static void setStartSdkImpl(IStartEventLooper startEventLooper,
                                       IStartNativeManager nativeManager) {
        iStartEventLooper = startEventLooper;
        iStartNativeManager = nativeManager;
    }

    public static void sendMouseKey(int keyCode, int keyAction, int modifiers, boolean shouldVibrate) {
        // The field is read once into a local so the null check and the call use the same
        // reference even if setStartSdkImpl reassigns it in between; every send below follows this
        // pattern.
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendMouseKey(keyCode, keyAction, modifiers, shouldVibrate);
        }
    }

    public static void sendStartKeyboardKey(int keyCode, int keyAction, boolean shouldVibrate) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartKeyboardKey(keyCode, keyAction, shouldVibrate);
        }
    }

    public static void sendStartKeyboardKeyEvent(int keyCode, int keyAction, boolean shouldVibrate, int longAim) {
        // Unlike the neighbouring key send, this one goes through the native manager and carries
        // the extra longAim value.
        IStartNativeManager manager = iStartNativeManager;
        if (manager != null) {
            manager.sendStartKeyboardKeyEvent(keyCode, keyAction, shouldVibrate, longAim);
        }
    }

    public static void sendStartMouseMove(int x, int y) {
        IStartNativeManager manager = iStartNativeManager;
        if (manager != null) {
            manager.sendStartMouseMove(x, y);
        }
    }

    public static void sendStartMouseMoveDelta(int deltaX, int deltaY) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartMouseMoveDelta(deltaX, deltaY);
        }
    }

    public static void sendWheelEvent(float delta) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendWheelEvent(delta);
        }
    }

    public static void sendStartGamepadAxis(String deviceName, int axis, float xPos, float yPos) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartGamepadAxis(deviceName, axis, xPos, yPos);
        }
    }

    public static void sendStartGamepadButton(String deviceName, int buttonCode, boolean result) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartGamepadButton(deviceName, buttonCode, result);
        }
    }

    public static void sendStartGamepadTriggerButton(String deviceName, int buttonCode, float axis) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartGamepadTriggerButton(deviceName, buttonCode, axis);
        }
    }

    /**
     * data and length are passed through unchecked; matching them is left to the looper.
     */
    public static void sendStartChannelData(int channel, byte[] data, int length) {
        IStartEventLooper looper = iStartEventLooper;
        if (looper != null) {
            looper.sendStartChannelData(channel, data, length);
        }
    }

}
