/*
 * Turns absolute mouse or finger motion events into remote mouse input. The button bits of each
 * event are compared against a cached mask so only press and release transitions are sent. Pointer
 * moves go to the game view in rounded view coordinates, and vertical scroll goes to the view's
 * wheel call. The cache persists across events, so one instance should see every event for a
 * pointer.
 */
package com.tencent.start.sdk.input;

import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.report.CGLogger;

public class MouseEventHandler extends EventHandler {
    /**
     * Bitmask of the buttons last reported as pressed; toggleButton sets or clears one bit per
     * transition.
     */
    public int cachedButtonState = 0;

    public MouseEventHandler(StartGameView gameView) {
        super(gameView);
    }


    public void handleButtons(MotionEvent event){
        int currentState = event.getButtonState();
        toggleButton(currentState, MotionEvent.BUTTON_PRIMARY,
                1, event);

        //先处理鼠标右键
        if (!toggleButton(currentState, MotionEvent.BUTTON_SECONDARY,
                2, event)) {
            toggleButton(currentState, 8,
                    2, event);
        }

        //再处理滚轮
        if (!toggleButton(currentState, MotionEvent.BUTTON_TERTIARY,
                3, event)) {
            toggleButton(currentState, 128,
                    3, event);
        }

    }

    @Override
    public boolean onEventHandler(InputEvent inputEvent) {
        MotionEvent motionEvent = (MotionEvent) inputEvent;
        // Only the first pointer's tool type is checked; any other tool type returns false,
        // leaving the event unhandled.
        if ((MotionEvent.TOOL_TYPE_MOUSE != motionEvent.getToolType(0))
                && (MotionEvent.TOOL_TYPE_FINGER != motionEvent.getToolType(0))) {
            return false;
        }
        if ((MotionEvent.ACTION_BUTTON_PRESS == motionEvent.getAction()) ||
                (MotionEvent.ACTION_BUTTON_RELEASE == motionEvent.getAction()) ||
                (MotionEvent.ACTION_DOWN == motionEvent.getAction()) ||
                (MotionEvent.ACTION_UP == motionEvent.getAction())) {
            handleButtons(motionEvent);

        } else if (MotionEvent.ACTION_HOVER_MOVE == motionEvent.getAction() || MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
            // Button transitions are sent before the move, so a press carried on a move event
            // reaches the looper first.
            handleButtons(motionEvent);
            int x = Math.round(motionEvent.getX());
            int y = Math.round(motionEvent.getY());
            gameView.sendStartMouseMove(x, y);


        } else if (MotionEvent.ACTION_SCROLL == motionEvent.getAction()) {
            float vscroll = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);
            gameView.sendStartMouseWheel(vscroll);
        }
        return true;
    }

    // 通过isPressed控制send函数的发送
    public boolean toggleButton(int currentState, int motionEvent, int startKey, MotionEvent event) {
        // Example: with cache 0 and BUTTON_PRIMARY set, isPressed is true and wasPressed is false,
        // so key 1 goes down and the bit is cached; the next event without the bit sends key 1 up.
        final boolean isPressed = ((currentState & motionEvent) != 0);
        final boolean wasPressed = ((cachedButtonState & motionEvent) != 0);

        if (isPressed != wasPressed) {
            // Coordinates are truncated here while moves use Math.round, so 10.7 becomes 10 for a
            // click but 11 for a move.
            int x = (int) event.getX();
            int y = (int) event.getY();
            if(isPressed){
                StartEventLooper.sendMouseKey(startKey, x, y, true);
                cachedButtonState |= motionEvent;
                if (logSwitch) {
                    CGLogger.cglogi("[inputdevice][MouseEventHandler] toggleMotionEvent sendMouseKey down" +
                            " startKey:" + startKey + "  x:" + x + "  y:" + y
                    );
                }

            }else {
                StartEventLooper.sendMouseKey(startKey, x, y, false);
                cachedButtonState &= ~motionEvent;
                if (logSwitch) {
                    CGLogger.cglogi("[inputdevice][MouseEventHandler] toggleMotionEvent sendMouseKey up" +
                            " startKey:" + startKey + "  x:" + x + "  y:" + y
                    );
                }

            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onEventHandler(int keyCode, InputEvent inputEvent, boolean down) {
        // The back key becomes mouse key 2 at (-1, -1) with the same down state; every key then
        // returns the base false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (logSwitch) {
                CGLogger.cglogi("[inputdevice][MouseEventHandler] onEventHandler sendMouseKey");
            }
            StartEventLooper.sendMouseKey(2, -1, -1, down);
        }
        return super.onEventHandler(keyCode, inputEvent, down);
    }

}
