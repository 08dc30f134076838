/*
 * Callback that X5ImageView invokes on a single tap, registered through setBottomClickListener.
 */
package com.h3d.x51app.framework.ui.base_view;

/**
 * 页面底部某项的点击事件
 */
public interface IX5BottomOnClickListener {
    public void onBottomImageClick();
}
