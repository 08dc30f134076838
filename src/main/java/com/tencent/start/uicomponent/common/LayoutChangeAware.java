package com.tencent.start.uicomponent.common;

/** An element told when its virtual layout is shown or hidden. */
public interface LayoutChangeAware {
    void onLayoutShow();

    void onLayoutHide();
}
