package com.tencent.start.baselayout.common;

/** A view that moves its content out of the display cutout when the play page reports it. */
public interface NotchAware {
    void onNotchChange(int orientation, int notchHeight);
}
