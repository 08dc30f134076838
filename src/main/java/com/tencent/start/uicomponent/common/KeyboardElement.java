package com.tencent.start.uicomponent.common;

/**
 * Implemented by views that report key presses through a KeyboardKeyEventListener.
 */
public interface KeyboardElement {

    void setEventListener(KeyboardKeyEventListener keyboardKeyEventListener);
}
