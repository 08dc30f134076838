/*
 * Routes Android input events to one of six input handlers built for a given game view: touch,
 * absolute mouse, relative mouse, keyboard, game controller and soft input. Key, generic motion
 * and touch events are first matched by input source. When no source matches, the device
 * descriptor is looked up in lists kept by the game view. A single flag can turn off routing for
 * those three entry points; soft input and raw gamepad data are forwarded whatever the flag says.
 * The same object also passes event interceptors and log switches down to the matching handlers.
 */
package com.tencent.start.sdk;

import android.os.Build;
import android.util.SparseArray;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.start.sdk.input.EventHandler;
import com.tencent.start.sdk.input.KeyboardEventHandler;
import com.tencent.start.sdk.input.MouseEventHandler;
import com.tencent.start.sdk.input.MouseRelativeEventHandler;
import com.tencent.start.sdk.input.SoftInputEventHandler;
import com.tencent.start.sdk.input.TouchEventHandler;
import com.tencent.start.sdk.handler.GameControllerEventHandler;
import com.tencent.start.sdk.report.CGLogger;

/**
 * Each handler is created once in the constructor and kept for the life of the dispatcher.
 */
public class StartEventDispatcher {

    /**
     * Supplies the descriptor lists and the pointer capture state used when an event's source
     * alone does not decide the route.
     */
    public final StartGameView gameView;
    public final EventHandler touchHandler;
    public final EventHandler mouseHandler;
    public final EventHandler relativeMouseHandler;
    public final EventHandler keyboardHandler;
    public final EventHandler gameControllerHandler;
    public final EventHandler softInputHandler;
    /**
     * When false, onKeyEvent, onGenericMotionEvent and onTouchEvent return false at once, telling
     * the caller the event was not consumed.
     */
    public boolean dispatchEnabled = true;

    /**
     * The touch, mouse, relative mouse and soft input handlers get the view; the keyboard and
     * controller handlers are built without it.
     */
    public StartEventDispatcher(StartGameView gameView) {
        this.gameView = gameView;
        touchHandler = new TouchEventHandler(gameView);
        mouseHandler = new MouseEventHandler(gameView);
        relativeMouseHandler = new MouseRelativeEventHandler(gameView);
        keyboardHandler = new KeyboardEventHandler();
        gameControllerHandler = new GameControllerEventHandler();
        softInputHandler = new SoftInputEventHandler(gameView);
    }

    public void setDispatchEnable(boolean dispatchEnable) {
        CGLogger.cglogi("StartEventDispatcher setDispatchEnable " + dispatchEnable);
        this.dispatchEnabled = dispatchEnable;
    }

    /**
     * isFromSource tests for the given source bits, whereas the mouse and keyboard checks
     * elsewhere compare getSource() for exact equality.
     */
    private boolean hasSource(InputEvent event, int sourceType) {
        return event.isFromSource(sourceType);
    }


    public boolean onKeyEvent(int keyCode,KeyEvent event, boolean isDown) {

        // A disabled dispatcher reports the key as unhandled so the caller can fall back to its
        // own handling.
        if(!dispatchEnabled){
            return false;
        }

        // Exact equality: an event whose source carries gamepad or joystick bits as well as
        // keyboard bits skips this branch and is taken by the gamepad test next.
        if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            return keyboardHandler.onEventHandler(keyCode,event, isDown);
        } else if (hasSource(event, InputDevice.SOURCE_JOYSTICK) || hasSource(event, InputDevice.SOURCE_GAMEPAD)) {
            // 手柄处理：特定扫描码的返回键按 Select 键处理
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getSource() == 1281) {
                // The remapped code is what the check below sees, and KEYCODE_BUTTON_SELECT counts
                // as a gamepad button, so the key then goes to the controller handler; any other
                // back key from a gamepad is dropped as unhandled.
                if (event.getScanCode() == 158 || event.getScanCode() == 314) {
                    keyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
                }
            }
            // Keys from a gamepad source that are neither gamepad buttons nor one of the four
            // D-pad directions, such as a volume key, fall through to the final return false.
            if (KeyEvent.isGamepadButton(keyCode) || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return gameControllerHandler.onEventHandler(keyCode, event, isDown);
            }
        } else if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            return mouseHandler.onEventHandler(keyCode, event, isDown);
        } else if (event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE) {
            return relativeMouseHandler.onEventHandler(keyCode, event, isDown);
        } else {
            // No source matched, so the device descriptor decides. Gamepad descriptors are checked
            // before keyboard ones, so a descriptor found in both lists goes to the controller
            // handler. Mouse descriptors are not consulted for keys.
            InputDevice device = event.getDevice();
            if (device != null) {
                String deviceName = device.getDescriptor();
                final SparseArray<String> gamePadDescriptors = gameView.getGamePadDescriptors();
                for (int i = 0; i < gamePadDescriptors.size(); i++) {
                    if (deviceName.equals(gamePadDescriptors.valueAt(i))) {
                        return gameControllerHandler.onEventHandler(keyCode, event, isDown);
                    }
                }
                final SparseArray<String> keyboardDescriptors = gameView.getKeyboardDescriptors();
                for (int i = 0; i < keyboardDescriptors.size(); i++) {
                    if (deviceName.equals(keyboardDescriptors.valueAt(i))) {
                        return keyboardHandler.onEventHandler(keyCode, event, isDown);
                    }
                }
                // Logged only when a device exists but is in neither list; a null device returns
                // false without logging.
                CGLogger.cglogw("StartEventDispatcher onKeyEvent not handled " + event);
            }
            return false;
        }
        return false;
    }

    public boolean onGenericMotionEvent(MotionEvent event){
        if(!dispatchEnabled){
            return false;
        }
        // Joystick is tested by source bits and checked first, so joystick motion never reaches
        // the mouse branches even if mouse bits are also set.
        if (hasSource(event, InputDevice.SOURCE_JOYSTICK)) {
            return gameControllerHandler.onEventHandler(event);
        } else if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            return mouseHandler.onEventHandler(event);
        } else if (event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE) {
            return relativeMouseHandler.onEventHandler(event);
        }
        // Fallback by descriptor, with gamepads checked before mice; keyboard descriptors are not
        // consulted for motion events.
        InputDevice device = event.getDevice();
        if (device != null) {
            String deviceName = device.getDescriptor();
            final SparseArray<String> gamePadDescriptors = gameView.getGamePadDescriptors();
            for (int i = 0; i < gamePadDescriptors.size(); i++) {

                if (deviceName.equals(gamePadDescriptors.valueAt(i))) {
                    return gameControllerHandler.onEventHandler(event);
                }
            }
            final SparseArray<String> mouseDescriptors = gameView.getMouseDescriptors();
            for (int i = 0; i < mouseDescriptors.size(); i++) {
                if (deviceName.equals(mouseDescriptors.valueAt(i))) {
                    // The version check short-circuits, so hasPointerCapture, available from API
                    // 26 (O), is only called there; with capture active, motion goes to the
                    // relative handler, otherwise to the absolute one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && gameView.hasPointerCapture()) {
                        return relativeMouseHandler.onEventHandler(event);
                    }else {
                        return mouseHandler.onEventHandler(event);
                    }
                }
            }
            CGLogger.cglogw("StartEventDispatcher onGenericMotionEvent not handled " + event);
            return false;
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event){
        if(!dispatchEnabled){
            return false;
        }
        // Touchscreen is tested by source bits, so any event carrying that bit goes to the touch
        // handler before the mouse checks are reached.
        if (hasSource(event, InputDevice.SOURCE_TOUCHSCREEN)) {
            // 触屏处理
            return touchHandler.onEventHandler(event);

        } else if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            return mouseHandler.onEventHandler(event);

        } else if (event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE) {
            return relativeMouseHandler.onEventHandler(event);

        } else {
            // Same descriptor fallback as onGenericMotionEvent: gamepads first, then mice with the
            // pointer capture choice, and no keyboard lookup.
            final InputDevice device = event.getDevice();
            if (device != null) {
                String deviceName = device.getDescriptor();
                final SparseArray<String> gamePadDescriptors = gameView.getGamePadDescriptors();
                for (int i = 0; i < gamePadDescriptors.size(); i++) {

                    if (deviceName.equals(gamePadDescriptors.valueAt(i))) {
                        return gameControllerHandler.onEventHandler(event);
                    }
                }
                final SparseArray<String> mouseDescriptors = gameView.getMouseDescriptors();
                for (int i = 0; i < mouseDescriptors.size(); i++) {
                    if (deviceName.equals(mouseDescriptors.valueAt(i))) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && gameView.hasPointerCapture()) {
                            return relativeMouseHandler.onEventHandler(event);
                        }else {
                            return mouseHandler.onEventHandler(event);
                        }
                    }
                }
                CGLogger.cglogw("StartEventDispatcher onTouchEvent not handled " + event);
            }
            return false;
        }

    }

    /**
     * Not gated by dispatchEnabled, so soft keyboard keys are forwarded even while dispatching is
     * off.
     */
    public void onSoftInputKeyEvent(KeyEvent event){
        softInputHandler.onSoftInputEventHandler(event);

    }

    /**
     * Committed text takes the same ungated path as soft input key events.
     */
    public void onSoftInputTextEvent(String text){
        softInputHandler.onSoftInputEventHandler(text);

    }

    /**
     * Raw gamepad state is passed through with no dispatchEnabled check, and no result is returned
     * to the caller.
     */
    public void onGamepadEvent(String data,boolean[] buttons,float left_joystick_x,
                                 float left_joyStick_y,float right_joyStick_x,float right_joyStick_y,
                                 float left_trigger,float right_trigger){
        gameControllerHandler.onEventHandler(data, buttons, left_joystick_x, left_joyStick_y,
                right_joyStick_x, right_joyStick_y, left_trigger, right_trigger);
    }
    /**
     * Applies only to keyboardHandler; keys that reach the controller handler use the interceptor
     * set through setGameControllerEventInterceptor instead.
     */
    public void setKeyBoardEventInterceptor(StartEventInterceptor interceptor){
        CGLogger.cglogi("StartEventDispatcher setKeyBoardEventInterceptor " + interceptor);

        this.keyboardHandler.setEventInterceptor(interceptor);
    }

    /**
     * Only mouseHandler gets this interceptor; relativeMouseHandler, used while pointer capture is
     * active, is not touched here.
     */
    public void setMouseEventInterceptor(StartEventInterceptor interceptor){
        CGLogger.cglogi("StartEventDispatcher setMouseEventInterceptor " + interceptor);

        this.mouseHandler.setEventInterceptor(interceptor);
    }

    public void setTouchEventInterceptor(StartEventInterceptor interceptor){
        CGLogger.cglogi("StartEventDispatcher setTouchEventInterceptor " + interceptor);

        this.touchHandler.setEventInterceptor(interceptor);
    }

    public void setGameControllerEventInterceptor(StartEventInterceptor interceptor){
        CGLogger.cglogi("StartEventDispatcher setGameControllerEventInterceptor " + interceptor);

        this.gameControllerHandler.setEventInterceptor(interceptor);
    }

    /**
     * Takes the soft input interceptor type rather than StartEventInterceptor, unlike the other
     * setters.
     */
    public void setGameSoftInputEventInterceptor(StartSoftInputEventInterceptor interceptor){
        CGLogger.cglogi("StartEventDispatcher setGameSoftInputEventInterceptor " + interceptor);

        this.softInputHandler.setEventInterceptor(interceptor);
    }

    /**
     * Covers both mouse handlers and the keyboard handler; the touch, controller and soft input
     * handlers keep their own log settings.
     */
    public void setMouseAndKeyboardLogSwitch(boolean enable) {
        this.mouseHandler.setLogSwitch(enable);
        this.relativeMouseHandler.setLogSwitch(enable);
        this.keyboardHandler.setLogSwitch(enable);
    }
}
