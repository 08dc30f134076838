/*
 * Base input handler that the keyboard, mouse and soft-input handlers extend. Every handler method
 * here returns false without acting, so a subclass overrides only the event kinds it translates.
 * The public fields carry the game view, the logging flag and the two interceptors between the
 * setters and the subclasses.
 */
package com.tencent.start.sdk.input;

import android.view.InputEvent;
import android.view.KeyEvent;

import com.tencent.start.sdk.StartEventInterceptor;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.StartSoftInputEventInterceptor;

public class EventHandler {
    public enum InputDeviceEvent {
        INPUT_DEVICE_ADD,
        INPUT_DEVICE_REMOVE,
        INPUT_DEVICE_CHANGE
    }

    public StartGameView gameView;

    public boolean logSwitch = false;
    public StartEventInterceptor eventInterceptor;

    public StartSoftInputEventInterceptor softInputEventInterceptor;

    /**
     * Leaves gameView null, so a subclass built this way must not touch the view.
     */
    public EventHandler() {

    }

    public EventHandler(StartGameView _gameView){
        gameView = _gameView;
    }
    public void setEventInterceptor(StartEventInterceptor interceptor){
        eventInterceptor = interceptor;
    }

    /**
     * The overload is chosen by the argument's static type, so passing a bare null literal would
     * not compile without a cast.
     */
    public void setEventInterceptor(StartSoftInputEventInterceptor interceptor) {
        softInputEventInterceptor = interceptor;
    }
    public void setLogSwitch(boolean logSwitch){
        this.logSwitch = logSwitch;
    }

    public boolean onEventHandler(InputEvent inputEvent){
        return false;
    }
    public boolean onEventHandler(int keyCode, InputEvent inputEvent, boolean down){
        return false;
    }

    /**
     * Default for controller state input: it ignores the buttons and axes and returns false.
     */
    public boolean onEventHandler(String controllerName, boolean[] buttons, float axisLeftX,
                                  float axisLeftY,
                                  float axisRightX,
                                  float axisRightY,
                                  float axisTriggerLeft,
                                  float axisTriggerRight){
        return false;
    }

    public boolean onSoftInputEventHandler(String text) {
        return false;
    }
    public boolean onSoftInputEventHandler(KeyEvent event) {
        return false;
    }
}
