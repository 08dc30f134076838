package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setCanScroll), whose item changes may skip the
 * scroll animation (setSmoothScroll), and which remembers the index of the view shown by its
 * owner (mCurrView). setTurnPagePercent sets how far, as a fraction of the width, a drag must go
 * before letting go turns the page.
 */
public class X5HViewPager extends ViewPager {

    private boolean canScroll = true;
    private boolean smoothScroll = true;
    private float turnPagePercent = 0.5f;
    private int mCurrView;
    private float downX;
    private boolean horizontalPriority;

    /** A page change listener under the pager's own name. */
    public interface PageChangeListener extends OnPageChangeListener {
    }

    public X5HViewPager(Context context) {
        super(context);
    }

    public X5HViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void addPageChangeListener(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }

    /** With priority, a touch on the pager keeps its parents from taking the gesture. */
    public void setHorizontalPriority(boolean horizontalPriority) {
        this.horizontalPriority = horizontalPriority;
    }

    public void setTurnPagePercent(float turnPagePercent) {
        this.turnPagePercent = turnPagePercent;
    }

    public int getmCurrView() {
        return mCurrView;
    }

    public void setmCurrView(int mCurrView) {
        this.mCurrView = mCurrView;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (horizontalPriority && canScroll && ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getAdapter() != null && getWidth() > 0) {
            float moved = ev.getX() - downX;
            if (Math.abs(moved) >= getWidth() * turnPagePercent) {
                int target = getCurrentItem() + (moved < 0 ? 1 : -1);
                if (target >= 0 && target < getAdapter().getCount()) {
                    super.onTouchEvent(ev);
                    super.setCurrentItem(target, true);
                    return true;
                }
            }
        }
        return super.onTouchEvent(ev);
    }
}
