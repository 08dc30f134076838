/*
 * Joins the pull contract with no scroll test. Each check returns its flag unchanged, both flags
 * start true, and they change only through the setters or the public fields.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class X5PullableTextView extends TextView implements Pullable {

	public boolean canPullDown = true;
	public boolean canPullUp = true;

	public X5PullableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public X5PullableTextView(Context context) {
		super(context);
	}

	public X5PullableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canPullUp() {
		return canPullUp ;
	}

	@Override
	public boolean canPullDown() {
		return canPullDown ;
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

}
