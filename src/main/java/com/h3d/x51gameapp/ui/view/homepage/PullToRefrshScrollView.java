/*
 * Scroll view that tells a pull-to-refresh container, through Pullable, whether a pull may start.
 * A pull is reported as allowed only when the content sits at the matching edge and the matching
 * flag is set. Both flags start false, so pulling stays off until the setters enable it.
 */
package com.h3d.x51gameapp.ui.view.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

public class PullToRefrshScrollView extends ScrollView implements Pullable {

    public boolean canPullDown = false;
    public boolean canPullUp = false;

    public PullToRefrshScrollView(Context context) {
        super(context);
    }

    public PullToRefrshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefrshScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullUp() {
        View contentView = getChildAt(0);
        // The bottom is detected by exact equality: a 1500 px child in an 800 px view counts as at
        // the bottom only when scrollY is exactly 700.
        if (null != contentView
                && contentView.getMeasuredHeight() == getScrollY() + getHeight()) {
            // 滚动到底部时才允许上拉
            return canPullUp;
        } else
            return false;
    }

    @Override
    public boolean canPullDown() {
        // Pull-down is offered only at the very top, when nothing has been scrolled.
        if(getScrollY() == 0)
            return canPullDown;
        else
            return false;
    }

    public void setCanPullDown(boolean down){
        canPullDown = down;
    }

    public void setCanPullUp(boolean up){
        canPullUp = up;
    }
}
