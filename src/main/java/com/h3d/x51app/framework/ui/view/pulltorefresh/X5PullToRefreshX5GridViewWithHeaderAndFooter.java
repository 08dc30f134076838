/*
 * A grid with header and footer support whose pull checks tell a pull-to-refresh container whether
 * a pull may start. Both checks first honour a public flag and allow the pull when the count is
 * zero. Otherwise they test the edge child's position against the grid's own bounds.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.h3d.x51app.framework.ui.view.X5GridViewWithHeaderAndFooter;

class X5PullToRefreshX5GridViewWithHeaderAndFooter  extends X5GridViewWithHeaderAndFooter {
	public boolean canPullDown = true;
	public boolean canPullUp = true;

	public X5PullToRefreshX5GridViewWithHeaderAndFooter(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Only the three-argument constructor sets this flag.
		setIsFramSignInFragment(true);
	}

	public X5PullToRefreshX5GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public X5PullToRefreshX5GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	@Override
	public boolean canPullUp() {
		if(!canPullUp)
			return false;
		if (getCount() == 0) {// 没有item的时候也可以上拉加载
			return true;
		} else if (getLastVisiblePosition() == (getCount() - 1)) {// 滑到底部了
			// Visible children are indexed from the first visible position, so with last 11 and
			// first 4 this reads child 7, whose bottom must not pass the measured height.
			if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
					&& getChildAt(getLastVisiblePosition()- getFirstVisiblePosition())
					.getBottom() <= getMeasuredHeight())
				return true;
		}

		return false;
	}

	@Override
	public boolean canPullDown() {
		if(!canPullDown){
			return false;
		}
		if (getCount() == 0) {// 没有item的时候也可以下拉刷新
			return true;
		} else if (getFirstVisiblePosition() == 0 && getChildAt(0) != null
				&& getChildAt(0).getTop() >= 0) {// 滑到顶部了
			return true;
		} else
			return false;
	}

	@Override
	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	@Override
	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

}
