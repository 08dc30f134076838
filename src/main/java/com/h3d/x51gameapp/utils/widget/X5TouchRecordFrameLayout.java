/*
 * Records the screen coordinates of the latest touch event passing through this FrameLayout, so
 * other code can read where the finger was through getPoint.
 */
package com.h3d.x51gameapp.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class X5TouchRecordFrameLayout extends FrameLayout {
    /**
     * point[0] is the raw X and point[1] the raw Y in screen coordinates, overwritten by every
     * down, move and up event.
     */
    public final float[] point = new float[2];

    public X5TouchRecordFrameLayout(Context context) {
        super(context);
    }

    public X5TouchRecordFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5TouchRecordFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before super dispatches the event, so child handlers running during that call
        // already see this event's position.
        point[0] = event.getRawX();
        point[1] = event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    /**
     * 触摸事件的数据
     */
    public float[] getPoint(){
        // Returns the live field array, so callers see later updates and any write they make
        // changes this view's stored point.
        return point;
    }
}
