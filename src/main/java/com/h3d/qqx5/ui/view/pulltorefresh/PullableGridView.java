/*
 * A GridView that tells the pull-to-refresh container when a pull may start. canPullDown holds
 * when the grid is empty, or when the first item is at position 0 with its top at or below the
 * grid's top. canPullUp holds when the grid is empty, or when the last item's view ends within the
 * measured height.
 */
package com.h3d.qqx5.ui.view.pulltorefresh;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可以下拉刷新的{@link GridView}。
 *
 */
public class PullableGridView extends GridView implements Pullable {

    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;

    public PullableGridView(Context context) {
        super(context);
    }

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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
        // With no items both directions are allowed, so an empty grid can still be refreshed or
        // load more; otherwise the last item's child index is last minus first visible position.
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
}
