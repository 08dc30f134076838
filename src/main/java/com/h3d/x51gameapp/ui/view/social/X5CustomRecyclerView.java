/*
 * Shares horizontal drags between this RecyclerView and the nearest enclosing X5HViewPager. Every
 * dispatched touch first clears the pager's disallow flag. The down, move and up actions then set
 * the flag again from the drag direction, measured from the down point.
 */
package com.h3d.x51gameapp.ui.view.social;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.X5HViewPager;

public class X5CustomRecyclerView extends RecyclerView {

    public float downX;
    public float downY;

    public X5CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public X5CustomRecyclerView(Context context) {
        super(context);
    }

    // 逐级向上查找 X5HViewPager，并设置其是否拦截触摸事件
    public final void setParentIntercept(boolean intercept) {
        // Each call starts at the direct parent and continues upward until a pager or the root.
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof X5HViewPager)) {
            parent = parent.getParent();
        }
        // Cached in scrollParent but worked out again on every call; it is null when no ancestor
        // is a pager.
        scrollParent = parent;

        // Passing true stops the pager from intercepting, so this list keeps the gesture.
        if (scrollParent instanceof X5HViewPager) {
            ((X5HViewPager)scrollParent).requestDisallowInterceptTouchEvent(intercept);
        }
    }

    public ViewParent scrollParent;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every action, so actions with no case below, such as cancel, leave the pager
        // free to intercept.
        setParentIntercept(false);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                setParentIntercept(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = ev.getX();
                float y2 = ev.getY();
                float dx = Math.abs(x2 - downX);
                float dy = Math.abs(y2 - downY);
                // Example: a down at (100,200) and a move to (130,210) give dx 30 ≥ dy 10, so the
                // list keeps the horizontal drag. A move to (105,240) gives dx 5 < dy 40 and lets
                // the pager intercept. Ties go to the list.
                if(dx >= dy) {
                    setParentIntercept(true);
                } else {
                    setParentIntercept(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The down point is reset, so a later move with no new down measures from (0,0).
                downY = 0;
                downX = 0;
                setParentIntercept(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
