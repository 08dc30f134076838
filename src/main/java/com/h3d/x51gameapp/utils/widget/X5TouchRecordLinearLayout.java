/*
 * Records the latest raw touch position like X5TouchRecordFrameLayout. When
 * dealRefreshSlideConflict is on, it also splits drags between itself and its parent. A down stops
 * the parent from intercepting. Each move compares the total horizontal and vertical distance from
 * the down point. A mostly horizontal drag lets the parent intercept again and is consumed here
 * without reaching the children, while other drags go to the children as usual.
 */
package com.h3d.x51gameapp.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class X5TouchRecordLinearLayout extends LinearLayout {
    /**
     * Origin of the drag in whole screen pixels, set on down and reset to the release point on up.
     */
    public int downX = 0, downY = 0;
    public final float[] point = new float[2];

    /**
     * Off by default, so the layout only records points until setDealRefreshSlideConflict(true) is
     * called.
     */
    public boolean dealRefreshSlideConflict = false;

    public X5TouchRecordLinearLayout(Context context) {
        super(context);
    }

    public X5TouchRecordLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5TouchRecordLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        point[0] = event.getRawX();
        point[1] = event.getRawY();

        if (dealRefreshSlideConflict){

            // Raw screen coordinates keep the distances valid even if this layout moves during the
            // drag.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = x;
                    downY = y;
                    // Stops the parent from taking the gesture at its start, so the children get
                    // the first move events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    int moveX = 0;
                    moveX += Math.abs(x - downX);
                    int moveY = 0;
                    moveY += Math.abs(y - downY);
                    // Blocks interception again on every move, so the parent takes over only while
                    // the current move is more horizontal than vertical.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // For example, a down at (100,100) and a move to (130,110) give 30 > 10, so
                    // the parent may intercept and returning true keeps this move from the
                    // children. A move to (105,140) gives 5 < 40 and dispatches normally, and
                    // equal distances count as vertical.
                    if (moveX > moveY) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Resets the origin to the release point, so the next gesture starts fresh
                    // even if its down event is not seen.
                    downX = x;
                    downY = y;
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 触摸事件的数据
     */
    public float[] getPoint(){
        return point;
    }

    /**
     * Changes take effect on the next dispatched touch event.
     */
    public void setDealRefreshSlideConflict(boolean dealRefreshSlideConflict) {
        this.dealRefreshSlideConflict = dealRefreshSlideConflict;
    }
}
