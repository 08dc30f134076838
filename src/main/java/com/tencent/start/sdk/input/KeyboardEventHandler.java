/*
 * Forwards each hardware key press or release to the event looper as a keyboard key, logging it
 * when logSwitch is on.
 */
package com.tencent.start.sdk.input;

import android.view.InputEvent;
import android.view.KeyEvent;

import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.report.CGLogger;

public class KeyboardEventHandler extends EventHandler {

    public KeyboardEventHandler() {

    }

    @Override
    public boolean onEventHandler(int keyCode, InputEvent inputEvent, boolean down) {
        if (logSwitch) {
            CGLogger.cglogi("[inputdevice][KeyBoardEventHandler] onEventHandler sendStartKeyboardKey keycode:" + keyCode + "  isdown:" + down);
        }
         // The back key is sent as code 111 instead of its own code; every other key code goes
         // through unchanged, and the result is the base false.
         if(keyCode == KeyEvent.KEYCODE_BACK){
             StartEventLooper.sendStartKeyboardKey(111, down);
        } else {
             StartEventLooper.sendStartKeyboardKey(keyCode, down);
        }
        return super.onEventHandler(keyCode, inputEvent, down);
    }
}
