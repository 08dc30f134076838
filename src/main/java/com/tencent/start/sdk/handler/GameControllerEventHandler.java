/*
 * Turns Android game controller input into gamepad messages sent through StartEventLooper, keyed
 * by the device descriptor string. Motion events carry the two analog sticks (with the device's
 * flat dead zone applied), the two triggers and the hat/d-pad. Key events are mapped to Xbox-style
 * button codes through SystemGamepadMessageTransfer. An eventInterceptor inherited from
 * EventHandler is consulted first in both handlers and can consume the event before any message is
 * sent.
 */
package com.tencent.start.sdk.handler;

import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.start.sdk.StartEventInterceptor;
import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.input.EventHandler;
import com.tencent.start.sdk.input.SystemGamepadMessageTransfer;
import com.tencent.start.sdk.report.CGLogger;

public class GameControllerEventHandler extends EventHandler {

    /**
     * Reads one axis and zeroes it when it falls inside the device's flat range for that axis and
     * source. For example, with a flat of 0.1 a reading of -0.06 becomes 0, while 0.12 is passed
     * on unchanged. Without a motion range the raw value is returned.
     */
    private float getAxisValue(InputDevice inputDevice, MotionEvent motionEvent, int axis) {
        float value = motionEvent.getAxisValue(axis);
        final InputDevice.MotionRange range = inputDevice.getMotionRange(axis, motionEvent.getSource());
        if (range != null) {
            final float flat = range.getFlat();
            if (Math.abs(value) <= flat) {
                value = 0;
            }
        }
        return value;
    }

    @Override
    public boolean onEventHandler(final InputEvent inputEvent) {
        if (eventInterceptor != null) {
            if (eventInterceptor.onInterceptEvent(inputEvent)) {
                return true;
            }
        }
        // The cast assumes this overload only receives MotionEvents; a KeyEvent here would throw
        // ClassCastException.
        MotionEvent event = (MotionEvent) inputEvent;
        final InputDevice inputDevice = inputEvent.getDevice();
        if (inputDevice != null) {
            // All bits of SOURCE_JOYSTICK must be present, and only ACTION_MOVE updates are
            // forwarded, so other joystick actions send no stick or trigger message.
            if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) ==
                    InputDevice.SOURCE_JOYSTICK) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float x = getAxisValue(inputDevice, event, MotionEvent.AXIS_X);
                    float y = getAxisValue(inputDevice, event, MotionEvent.AXIS_Y);
                    StartEventLooper.sendStartGamepadAxis(
                            inputDevice.getDescriptor(),
                            16, // left stick
                            x, y);

                    // Z and RZ are read as the right stick's horizontal and vertical axes.
                    float rx = getAxisValue(inputDevice, event, MotionEvent.AXIS_Z);
                    float ry = getAxisValue(inputDevice, event, MotionEvent.AXIS_RZ);
                    StartEventLooper.sendStartGamepadAxis(
                            inputDevice.getDescriptor(),
                            17, // right stick
                            rx, ry);

                    // The two axes are summed so a controller reporting either LTRIGGER or BRAKE
                    // is picked up. No dead zone is applied to triggers, unlike the sticks.
                    float value = event.getAxisValue(MotionEvent.AXIS_LTRIGGER) +
                            event.getAxisValue(MotionEvent.AXIS_BRAKE);
                    StartEventLooper.sendStartGamepadTriggerButton(
                            inputDevice.getDescriptor(),
                            18, // left trigger
                            value);

                    value = event.getAxisValue(MotionEvent.AXIS_RTRIGGER) +
                            event.getAxisValue(MotionEvent.AXIS_GAS);
                    StartEventLooper.sendStartGamepadTriggerButton(
                            inputDevice.getDescriptor(),
                            19, // right trigger
                            value);
                }
            }

            // The hat message is sent whenever the source does not include every SOURCE_DPAD bit,
            // including for pure joystick events.
            if ((event.getSource() & InputDevice.SOURCE_DPAD) != InputDevice.SOURCE_DPAD) {
                float x = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                float y = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
                // Directions are exact matches, so a hat value of 1 on Y sets down and -1 sets up,
                // while any in-between reading sets neither. The argument order matches up, down,
                // left, right in the native declaration.
                StartEventLooper.sendStartGamepadDirection(
                        inputDevice.getDescriptor(),
                        Float.compare(y, -1) == 0, // -1
                        Float.compare(y, 1) == 0,  //  1
                        Float.compare(x, -1) == 0, // -1
                        Float.compare(x, 1) == 0   //  1
                );
            }
        }
        // Motion events with a device attached are always reported as consumed, even when no
        // branch above sent anything.
        return true;
    }

    @Override
    public boolean onEventHandler(int keyCode, final InputEvent inputEvent, final boolean down) {
        if (eventInterceptor != null) {
            if (eventInterceptor.onInterceptEvent(keyCode, inputEvent, down)) {
                return true;
            }
        }

        final KeyEvent keyEvent = (KeyEvent) inputEvent;
        // Auto-repeat key events (repeat count above 0) are dropped, so a held button produces one
        // down and one up message.
        if (keyEvent != null && keyEvent.getRepeatCount() == 0) {
            final InputDevice inputDevice = InputDevice.getDevice(inputEvent.getDeviceId());
            if (inputDevice != null) {
                int xboxKeyCode = SystemGamepadMessageTransfer.transformAndroidKeyCodeToXBoxKeyCode(keyCode);
                // An unmapped key (-1) falls through to return false, leaving the event for other
                // handlers.
                if (xboxKeyCode != -1) {
                    StartEventLooper.sendStartGamepadButton(
                            inputDevice.getDescriptor(),
                            xboxKeyCode,
                            down
                    );
                    return true;
                }
            } else {
                CGLogger.cglogw("GameControllerEventHandler Error when send event " + inputEvent + " cause InputDevice.getDevice return null");
            }
        }
        return false;
    }
}
