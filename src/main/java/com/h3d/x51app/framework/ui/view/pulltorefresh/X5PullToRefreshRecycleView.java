/*
 * Tells a pull-to-refresh container whether a pull may begin. A false flag vetoes the pull, and no
 * attached child views allows it. Otherwise the pull is allowed only when the list cannot scroll
 * further in that direction, so pull-down needs the top edge and pull-up needs the bottom edge.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class X5PullToRefreshRecycleView extends RecyclerView implements Pullable{
	public final String TAG = "X5PullToRefreshRecycleView";
	public boolean canPullDown = true;
	public boolean canPullUp = true;

	public X5PullToRefreshRecycleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public X5PullToRefreshRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public X5PullToRefreshRecycleView(Context context) {
		super(context);
	}

	private int getCount() {
		return getChildCount();
	}


	@Override
	public boolean canPullUp() {
		if(!canPullUp)
			return false;
		int count = getCount();
		boolean canScrollVertically = canScrollVertically(1);
		if (count == 0) {
			// 没有item的时候也可以上拉加载
			return true;
		} else {
			return !canScrollVertically;
		}
	}

	@Override
	public boolean canPullDown() {
		if(!canPullDown){
			return false;
		}
		int count = getCount();
		// Direction -1 asks whether content remains above; false means the list sits at its top.
		boolean canScrollVertically = canScrollVertically(-1);
		if (count == 0) {
			// 没有item的时候也可以下拉刷新
			return true;
		} else {
			return !canScrollVertically;
		}
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

}
