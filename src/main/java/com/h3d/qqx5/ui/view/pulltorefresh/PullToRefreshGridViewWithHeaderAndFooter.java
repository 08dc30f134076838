/*
 * Extends a grid view that supports header and footer rows so it can tell a pull-to-refresh
 * container when it sits at its top or bottom edge. canPullDown and canPullUp check the adapter
 * count and where the first or last visible child sits. Each of them is also gated by a flag that
 * setCanPullDown or setCanPullUp changes.
 */
package com.h3d.qqx5.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class PullToRefreshGridViewWithHeaderAndFooter extends GridViewWithHeaderAndFooter {
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;

    public PullToRefreshGridViewWithHeaderAndFooter(Context p_Context) {
        super(p_Context);
    }

    public PullToRefreshGridViewWithHeaderAndFooter(Context p_Context, AttributeSet p_AttrSet) {
        super(p_Context, p_AttrSet);
    }

    public PullToRefreshGridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this three-argument constructor calls setIsFramSignInFragment(true); the one- and
        // two-argument constructors leave it as it is.
        setIsFramSignInFragment(true);
    }

    @Override
    public boolean canPullDown() {
        if (!pullDownEnabled) {
            return false;
        } else if (getCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        } else if (getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0) {
            // 滑到顶部了
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canPullUp() {
        // getChildAt counts only attached children, so the last item's view is at index last minus
        // first visible position. For example, with items 10 to 19 of 20 visible, child 9 is item
        // 19, and pulling up is allowed only when its bottom is at or above the grid's measured
        // height.
        if (!pullUpEnabled) {
            return false;
        } else if (getCount() == 0) {
            // 没有item的时候也可以上拉加载
            return true;
        } else if (getLastVisiblePosition() == (getCount() - 1)
                && ((getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null) && (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight()))) {
            // 滑到底部了
            return true;
        } else {
            return false;
        }
    }

    /**
     * set whether enable pull down to refresh.
     *
     * @param pullDownEnabled
     */
    @Override
    public void setCanPullDown(boolean pullDownEnabled) {
        this.pullDownEnabled = pullDownEnabled;
    }

    /**
     * set whether enable pull up to load more
     *
     * @param pullUpEnabled
     */
    @Override
    public void setCanPullUp(boolean pullUpEnabled) {
        this.pullUpEnabled = pullUpEnabled;
    }

}
