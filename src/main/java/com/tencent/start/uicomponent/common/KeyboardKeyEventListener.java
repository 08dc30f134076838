package com.tencent.start.uicomponent.common;

import android.view.View;

public interface KeyboardKeyEventListener {

    /**
     * Each key event carries two key codes plus a down or up flag.
     */
    void onKeyboardKey(View view, int androidKeyCode, int datingKeyCode, boolean down);

    void onKeyboardHotkeyIndex(View view, int hotkeyIndex, boolean down);
}
