/*
 * Routes soft-keyboard text commits and key events to the event looper unless the soft-input
 * interceptor claims them. A true return means the interceptor consumed the input, and false means
 * it was forwarded.
 */
package com.tencent.start.sdk.input;

import android.view.KeyEvent;

import com.tencent.start.sdk.StartEventLooper;
import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.StartSoftInputEventInterceptor;
import com.tencent.start.sdk.report.CGLogger;

public class SoftInputEventHandler extends EventHandler {

    public SoftInputEventHandler(){

    }

    public SoftInputEventHandler(StartGameView gameView) {
        super(gameView);
    }

    @Override
    public boolean onSoftInputEventHandler(String text) {
        // The field is read once into a local, so the null check and the call use the same
        // interceptor even if the field is replaced meanwhile.
        StartSoftInputEventInterceptor interceptor = softInputEventInterceptor;
        if (interceptor != null) {
            if (interceptor.onInterceptTextEvent(text) == true) {
                return true;
            }
        }
        CGLogger.cglogd("StartGameView commitText " + text);
        StartEventLooper.sendStartSoftInputCommitText(text);
        return false;
    }

    @Override
    public boolean onSoftInputEventHandler(KeyEvent event) {
        StartSoftInputEventInterceptor interceptor = softInputEventInterceptor;
        if (interceptor != null) {
            if (interceptor.onInterceptKeyEvent(event) == true) {
                return true;
            }
        }
        CGLogger.cglogd("StartGameView sendKeyEvent " + event);
        // Only down and up actions are forwarded as key presses; other actions are logged and
        // dropped, still returning false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            StartEventLooper.sendStartKeyboardKey(event.getKeyCode(), true);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            StartEventLooper.sendStartKeyboardKey(event.getKeyCode(), false);
        }
        return false;
    }
}
