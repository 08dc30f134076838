/*
 * Tells a pull-to-refresh container whether a pull may start, and passes mostly horizontal swipes
 * to the parent. Each check first honours a public flag. It then allows the pull when no child
 * views are attached, and otherwise only when the list cannot scroll further that way.
 * dispatchTouchEvent records the touch-down point and, on each move, decides whether the parent
 * may intercept the gesture.
 */
package com.h3d.x51app.framework.ui.view.pulltorefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class X5PullToRefreshMessageRecycleView extends RecyclerView implements Pullable{
	public final String TAG = "X5PullToRefreshRecycleView";
	/**
	 * Public switches a caller can clear to veto either pull whatever the scroll position; both
	 * start true.
	 */
	public boolean canPullDown = true;
	public boolean canPullUp = true;

	public X5PullToRefreshMessageRecycleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGestureDetectorListener(context);
	}

	private void setGestureDetectorListener(Context context){
		if(context == null){
			return;
		}
		if(gestureDetector == null){
			gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onSingleTapUp(MotionEvent e) {
					return true;
				}
			});
		}
	}

	public X5PullToRefreshMessageRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public X5PullToRefreshMessageRecycleView(Context context) {
		super(context);
	}

	/**
	 * Counts attached child views, not adapter items, so it is zero before any item has been laid
	 * out.
	 */
	private int getCount() {
		return getChildCount();
	}


	/**
	 * Raw screen coordinates of the latest ACTION_DOWN; each move is compared with this point, not
	 * with the previous move.
	 */
	public int lastRawX,lastRawY;
	public GestureDetector gestureDetector;


	@Override
	public boolean canPullUp() {
		if(!canPullUp)
			return false;
		int count = getCount();
		// Direction 1 asks whether content remains below; false means the list is at its bottom
		// edge.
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
		boolean canScrollVertically = canScrollVertically(-1);
		if (count == 0) {
			// 没有item的时候也可以下拉刷新
			return true;
		} else {
			return !canScrollVertically;
		}
	}

	/**
	 * 解决横向滑动冲突
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastRawX = (int) ev.getRawX();
				lastRawY = (int) ev.getRawY();
				// Claims the gesture first, so the parent cannot intercept before the direction is
				// known.
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) ev.getRawY();
				int moveX = (int) ev.getRawX();
				// Gives the gesture back only when horizontal travel dominates and exceeds 5 px:
				// dx 12 with dy 4 lets the parent intercept, while dx 4 with dy 12 keeps the
				// gesture here.
				if (Math.abs(moveX-lastRawX) > Math.abs(moveY-lastRawY) && Math.abs(moveX-lastRawX) > 5){
					getParent().requestDisallowInterceptTouchEvent(false);
				}else {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	public void setCanPullDown(boolean canPullDown) {
		this.canPullDown = canPullDown;
	}

	public void setCanPullUp(boolean canPullUp) {
		this.canPullUp = canPullUp;
	}

}
