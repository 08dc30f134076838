/*
 * A GridView with the same pull checks: a flag veto, an empty grid allowing both pulls, and
 * otherwise a top or bottom edge test on the visible children. The flags are public fields without
 * setters.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class X5PullableGridView extends GridView implements Pullable{
	public boolean canPullDown = true;
	public boolean canPullUp = true;

	public X5PullableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public X5PullableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public X5PullableGridView(Context context) {
		super(context);
	}

	@Override
	public boolean canPullUp() {
		if(!canPullUp)
			return false;
		if (getCount() == 0) {
			// 没有item的时候也可以上拉加载
			return true;
		} else if (getLastVisiblePosition() == (getCount() - 1)) {
			// 滑到底部了
			if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
					&& getChildAt(
					getLastVisiblePosition()- getFirstVisiblePosition())
					.getBottom() <= getMeasuredHeight())
				return true;
		}

		return false;
	}

	@Override
	public boolean canPullDown() {
		if(!canPullDown)
			return false;
		// Otherwise item 0 must be visible with its top at or below the grid's top edge, so a
		// first row that has scrolled partly off returns false.
		if (getCount() == 0) {
			// 没有item的时候也可以下拉刷新
			return true;
		} else if (getFirstVisiblePosition() == 0 && getChildAt(0) != null
				&& getChildAt(0).getTop() >= 0) {
			// 滑到顶部了
			return true;
		} else
			return false;
	}
}
