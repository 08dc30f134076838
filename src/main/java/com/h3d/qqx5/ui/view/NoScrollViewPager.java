/*
 * ViewPager subclass whose swipe paging is switched by canScroll, which starts false. While false,
 * both touch hooks return false without calling the superclass, so the pager neither intercepts
 * children's touches nor pages on swipes.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h3d.x51app.framework.ui.view.X5HViewPager;

/**
 * 可禁止滑动的ViewPager，默认不能滑动
 */
public class NoScrollViewPager extends X5HViewPager {
	
	private boolean canScroll = false;

    public NoScrollViewPager(Context context,AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NoScrollViewPager(Context context) {
    	this(context,null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return canScroll && super.onTouchEvent(ev);
    }
    
    public void setCanScroll(boolean canScroll) {
    	this.canScroll = canScroll;
    }
}
