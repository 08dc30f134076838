package com.h3d.x51app.framework.ui;

/**
 * 页面根布局的大小监听接口
 */
public interface RootSizeListener {

    /**
     * Called when the page's root layout changes size. Receives the new width and height.
     */
    public void onRootSizeChanged(int left, int top);

}
