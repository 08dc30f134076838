/*
 * A DrawerLayout that child views can never stop from intercepting touches. Every disallow request
 * is replaced with false before it reaches the base class, so drawer swipes keep working over
 * scrolling children.
 */
package com.h3d.x51gameapp.ui.view.home.account;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class X5HomeDrawerLayout extends DrawerLayout {
    public X5HomeDrawerLayout(Context context) {
        super(context);
    }

    public X5HomeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 忽略子View的请求，始终允许抽屉拦截触摸事件
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(false);
    }
}
