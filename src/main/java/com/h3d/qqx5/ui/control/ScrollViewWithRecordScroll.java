/*
 * ScrollView that forwards each scroll position change to one optional listener after ScrollView's
 * own handling. It passes itself together with the new and previous horizontal and vertical scroll
 * offsets.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithRecordScroll extends ScrollView{

	private OnScrollChangeListener scrollListener = null;
	public ScrollViewWithRecordScroll(Context context) {
		super(context);
	}
	public ScrollViewWithRecordScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public ScrollViewWithRecordScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Holds a single listener: a new call replaces the old one, and null stops notifications.
	 */
	public void setScrollViewListener(OnScrollChangeListener listener) {
		this.scrollListener = listener;
	}
	
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
      super.onScrollChanged(l, t, oldl, oldt);
      
      if (null != scrollListener) {
    	  scrollListener.onScrollChange(this, l, t, oldl, oldt);
      }
    }
    

    /**
     * ScrollView 改变监听器
     * 
     */
    public interface OnScrollChangeListener {
    	void onScrollChange(ScrollViewWithRecordScroll scrollView, int l, int t, int oldl, int oldt);
    }
}
