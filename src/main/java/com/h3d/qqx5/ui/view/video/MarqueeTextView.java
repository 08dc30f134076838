/*
 * A TextView that always reports itself as focused, so marquee-scrolling text keeps moving without
 * the view holding real input focus.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
	
	public MarqueeTextView(Context context) {
		super(context);
	}
	
	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	//重写isFocused方法,使其返回true
	@Override
	public boolean isFocused() {
		return true;
	}

}
