package com.tencent.start.uicomponent.common;

import android.view.View;

/** Receives the game pad input of on-screen controller elements. */
public interface GameControllerEventListener {
    void onGameControllerAxis(View view, int axis, float x, float y);

    void onGameControllerButton(View view, int buttonKey, boolean isDown);
}
