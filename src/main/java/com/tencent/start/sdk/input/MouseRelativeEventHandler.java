/*
 * Relative-mode counterpart of the absolute mouse handler. It accepts only mouse tool events and
 * sends button transitions without a position. The rounded X and Y of each move event are treated
 * as a delta that is doubled, then used to move the local cursor and sent to the looper. Scroll
 * and the back key behave as in absolute mode, and the cached button mask again persists between
 * events.
 */
package com.tencent.start.sdk.input;

import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.report.CGLogger;

public class MouseRelativeEventHandler extends EventHandler {
    public int cachedButtonState = 0;
    /**
     * Multiplier applied to each move delta before it is used locally and sent.
     */
    public final float scale = 2.0f;

    public MouseRelativeEventHandler(StartGameView gameView) {
        super(gameView);
    }

    public void handleButtons(MotionEvent event){
        int currentState = event.getButtonState();
        toggleButton(currentState, MotionEvent.BUTTON_PRIMARY,
                1, event);

        // Same fallback as in absolute mode: mask 8 stands in for key 2 only when BUTTON_SECONDARY
        // did not toggle in this event.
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
        if (MotionEvent.TOOL_TYPE_MOUSE != motionEvent.getToolType(0)) {
            return false;
        }
        // Unlike absolute mode, plain ACTION_DOWN and ACTION_UP are not routed to button handling
        // here; they match no branch and are still reported as consumed.
        if ((MotionEvent.ACTION_BUTTON_PRESS == motionEvent.getAction()) ||
                (MotionEvent.ACTION_BUTTON_RELEASE == motionEvent.getAction())) {

            handleButtons(motionEvent);

        } else if (MotionEvent.ACTION_HOVER_MOVE == motionEvent.getAction() || MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
            handleButtons(motionEvent);
            int x = Math.round(motionEvent.getX());
            int y = Math.round(motionEvent.getY());
            // The compound assignment multiplies as float and casts back to int, so with scale 2.0
            // a rounded delta of -3 becomes -6 for both the cursor and the looper.
            x *= scale;
            y *= scale;
            gameView.moveCursorDelta(x, y);
            StartEventLooper.sendStartMouseMoveDelta(x, y);

        } else if (MotionEvent.ACTION_SCROLL == motionEvent.getAction()) {
            float vscroll = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL);
            gameView.sendStartMouseWheel(vscroll);
        }
        return true;
    }

    // 通过isPressed控制send函数的发送
    public boolean toggleButton(int currentState, int motionEvent, int startKey, MotionEvent event) {
        // The cached mask is logged after it is updated, so a BUTTON_PRIMARY press from an empty
        // cache logs cacheButtonState 1.
        final boolean isPressed = ((currentState & motionEvent) != 0);
        final boolean wasPressed = ((cachedButtonState & motionEvent) != 0);

        if (isPressed != wasPressed) {
            if(isPressed){
                // Positions are sent as (-1, -1), as for the back key, instead of the event
                // coordinates used in absolute mode.
                StartEventLooper.sendMouseKey(startKey, -1, -1, true);
                cachedButtonState |= motionEvent;
                if (logSwitch) {
                    CGLogger.cglogi("[inputdevice][MouseRelativeEventHandler] toggleMotionEvent sendMouseKey down" +
                            " startKey:" + startKey + "  currentState:" + currentState + "  motionEvent:" + motionEvent
                    + "  cacheButtonState:" + cachedButtonState);
                }

            }else {
                StartEventLooper.sendMouseKey(startKey, -1, -1,false);
                cachedButtonState &= ~motionEvent;
                if (logSwitch) {
                    CGLogger.cglogi("[inputdevice][MouseRelativeEventHandler] toggleMotionEvent sendMouseKey up" +
                            " startKey:" + startKey + "  currentState:" + currentState + "  motionEvent:" + motionEvent
                    + "  cacheButtonState:" + cachedButtonState);
                }

            }

            return true;
        }
        return false;
    }

    @Override
    public boolean onEventHandler(int keyCode, InputEvent inputEvent, boolean down) {
        // The back key is sent as mouse key 2 with the key's down state; the return is always the
        // base false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (logSwitch) {
                CGLogger.cglogi("[inputdevice][MouseRelativeEventHandler] onEventHandler sendMouseKey");
            }
            StartEventLooper.sendMouseKey(2, -1, -1, down);
        }
        return super.onEventHandler(keyCode, inputEvent, down);
    }

}
