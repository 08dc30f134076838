package com.tencent.start.baselayout.common;

/** A view that keeps clear of the status and navigation bars when the play page reports them. */
public interface SystemBarAware {
    void onSystemBarChange(int orientation, int statusBarHeight, int navigationHeight);
}
