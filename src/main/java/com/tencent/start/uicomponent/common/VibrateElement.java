package com.tencent.start.uicomponent.common;

/** An element that vibrates on press while vibration is enabled. */
public interface VibrateElement {
    void enableVibrate(boolean enable);
}
