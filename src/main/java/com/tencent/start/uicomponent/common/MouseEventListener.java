package com.tencent.start.uicomponent.common;

import android.view.View;

/** Receives the mouse input of on-screen mouse elements (the virtual layout hands it to the game view). */
public interface MouseEventListener {
    void onMouseMoveDelta(View view, int dx, int dy);

    void onMouseMove(View view, float x, float y);

    void onMouseKey(View view, int keyCode, float x, float y, boolean isDown);

    void onMouseWheel(View view, float value);
}
