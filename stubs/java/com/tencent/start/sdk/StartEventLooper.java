// Stand-in for the cloud-game SDK's input loop (com.tencent.start.sdk.StartEventLooper), missing
// from the tree: the static input calls the views and layouts make, each handed to the matching
// native of StartNativeManager (the stand-in natives under stubs/native).
package com.tencent.start.sdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.start.sdk.jni.StartNativeManager;

import java.nio.charset.StandardCharsets;

public class StartEventLooper {
    /** The game the input goes to; set by StartSdk.startGame. */
    public static String gameId = "";
    /** Delay of the delayed mouse calls, in ms. */
    public static final long DELAY_MS = 32;
    private static Handler handler;
    private static int gamepadMaxCount = 4;
    private static boolean clickMoveEnabled = true;

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void sendStartKeyboardKey(int keyCode, boolean down) {
        StartNativeManager.nativeSendStartKeyboardKeyEvent(keyCode, 0, down, 0);
    }

    public static void sendStartKeyboardKey(int keyCode, int scanCode, boolean down) {
        StartNativeManager.nativeSendStartKeyboardKeyEvent(keyCode, scanCode, down, 0);
    }

    public static void sendMouseKey(int button, int x, int y, boolean down) {
        // -1, -1 presses at the current cursor position
        StartNativeManager.nativeSendStartMouseKeyEvent(button, down, x, y, x < 0 || y < 0);
    }

    public static void sendDelayedMouseKey(int button, int x, int y, boolean down) {
        handler().postDelayed(() -> sendMouseKey(button, x, y, down), DELAY_MS);
    }

    public static void sendStartMouseMove(int x, int y) {
        StartNativeManager.nativeSendStartMouseMoveEvent(x, y, false);
    }

    public static void sendDelayedStartMouseMove(int x, int y) {
        handler().postDelayed(() -> sendStartMouseMove(x, y), DELAY_MS);
    }

    public static void sendStartMouseMoveDelta(int deltaX, int deltaY) {
        StartNativeManager.nativeSendStartMouseMoveDelta(deltaX, deltaY, true);
    }

    public static void updateCursorPos(int x, int y) {
        StartNativeManager.nativeUpdateCursorPos(x, y);
    }

    public static void sendWheelEvent(float delta) {
        StartNativeManager.nativeSendStartMouseWheelEvent(delta, true);
    }

    public static void sendStartChannelData(int channel, byte[] data, int length) {
        StartNativeManager.nativeSendStartChannelData(channel, data, length);
    }

    public static void sendStartMultiTouchEvent(byte[] data, int length) {
        StartNativeManager.nativeSendStartMultiTouchEvent(data, length);
    }

    public static void sendStartSoftInputCommitText(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        StartNativeManager.nativeSendStartInputTextMessage(bytes, bytes.length, true);
    }

    public static void sendStartGamepadButton(String deviceId, int keyCode, boolean down) {
        StartNativeManager.nativeSendStartGamepadKeyEvent(deviceId, keyCode, down);
    }

    public static void sendStartGamepadAxis(String deviceId, int axis, float x, float y) {
        StartNativeManager.nativeSendStartGamepadAxisEvent(deviceId, axis, x, y);
    }

    public static void sendStartGamepadTriggerButton(String deviceId, int trigger, float value) {
        StartNativeManager.nativeSendStartGamepadTriggerEvent(deviceId, trigger, value);
    }

    public static void sendStartGamepadDirection(String deviceId, boolean up, boolean down, boolean left, boolean right) {
        StartNativeManager.nativeSendStartGamepadDirectionEvent(deviceId, up, down, left, right);
    }

    /** Plugs a pad in or out; answers the pad's slot, or -1 past the maximum count. */
    public static int sendStartGamePadInOut(int index, String deviceId, String deviceName, boolean connected) {
        if (connected && index >= gamepadMaxCount) {
            return -1;
        }
        return StartNativeManager.nativeSendStartGamepadInOutEvent(index, deviceId, connected, deviceName);
    }

    public static void setStartGamepadMaxCount(int count) {
        gamepadMaxCount = count;
        StartNativeManager.nativeSetStartGamepadMaxCount(count);
    }

    public static void setClickMoveEnabled(boolean enabled) {
        clickMoveEnabled = enabled;
    }

    public static boolean isClickMoveEnabled() {
        return clickMoveEnabled;
    }

    public static void requestSoftInput(boolean show) {
        StartNativeManager.frameworkShowSoftInput(show);
    }
}
