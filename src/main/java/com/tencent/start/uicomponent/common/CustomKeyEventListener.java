package com.tencent.start.uicomponent.common;

import android.view.View;

/** Receives the presses of on-screen custom keys. */
public interface CustomKeyEventListener {
    void onCustomKey(View view, int customKey, boolean isDown);
}
