/*
 * ListView that answers the Pullable queries for down-pull only: up-pull is always refused.
 * dispatchTouchEvent measures each move against the previous touch point before the list handles
 * it and stores in isXMove whether that step was mainly sideways, which canPullDown then reads.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 满足pull-refresh库条件的View，可自定义是否可以下拉刷新。
 */
public class PullableListView extends ListView implements Pullable {
    public static final String TAG = "PullableListView";
    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

    /**
     * Set on every dispatched event; any non-move event leaves both deltas at 0 and so clears it.
     */
    boolean isXMove;
    private boolean pullDownEnabled = true;

    public void setCanPullDown(boolean canPullDown) {
        this.pullDownEnabled = canPullDown;
    }

    float lastX;
    float lastY;

    @Override
    public boolean canPullDown() {

        // Down-pull needs the switch on, at least one item, the first item visible with its top at
        // or below the list's top edge, and a last step that was not sideways.
        if (!pullDownEnabled) {
            return false;
        } else if (getCount() == 0) {
            // 没有item的时候不能下拉刷新
            return false;
        } else if (getFirstVisiblePosition() == 0
                && getChildAt(0) != null && getChildAt(0).getTop() >= 0) {
            //这里判断是否是横向滑动
            LogUtils.debug(TAG, "isXMove==========" + isXMove);
            return !isXMove;

        } else
            return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        float dx = 0, dy = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dx = Math.abs(ev.getX() - lastX);
                dy = Math.abs(ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP: {
                lastX = 0;
                lastY = 0;
                break;
            }
        }

        LogUtils.debug(TAG, "dispatchTouchEvent() diffX" + dx + "---diffY" + dy);
        // A step counts as sideways when its horizontal part beats the vertical one and exceeds 3;
        // dx 5 with dy 2 does, dx 3 with dy 1 does not.
        if (dx > dy && dx > 3) {
            isXMove = true;
        } else {
            isXMove = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
