/*
 * View pager that takes over a touch gesture once the finger moves more than 7 dp from its down
 * point on either axis. The down position is stored in raw screen coordinates on ACTION_DOWN and
 * compared on each ACTION_MOVE. Smaller moves and all other actions are left to the parent pager's
 * own interception.
 */
package com.h3d.x51gameapp.ui.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

public class X5SpeakQuckilyViewPager extends X5HViewPager
{
    public final String TAG = "SpeakQucklyViewPager";
    public X5SpeakQuckilyViewPager(Context context) {
        super(context);
    }

    public X5SpeakQuckilyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 记录按下时的X/Y坐标
    public int lastDownY;
    public int lastDownX;

    public final boolean isWithinClickSlop(int deltaX, int deltaY)
    {
        // Both axes must stay within 7 dp for the gesture to still count as a click; e.g. 5 dp
        // across and 9 dp down is no longer a click.
        boolean bweflg = (Math.abs(deltaX) <= DensityUtil.dpToPx(7));
        boolean bsnflg = (Math.abs(deltaY) <= DensityUtil.dpToPx(7));
        return bweflg && bsnflg;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        LogUtils.log(TAG, "(dispatchTouchEvent) touchEvent event:"+event.getAction());
        int currentY;
        int currentX;
        int dy_movement;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the comparison unaffected if the pager itself moves
                // during the gesture.
                lastDownY = (int) event.getRawY();
                lastDownX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) event.getRawY();
                currentX = (int) event.getRawX();
                dy_movement = currentY - lastDownY;
                if (!isWithinClickSlop(currentX - lastDownX, dy_movement)) {
                    LogUtils.log(TAG, "(onInterceptTouchEvent) !isClickEvent");
                    // Returning true makes this pager receive the rest of the gesture, and its
                    // child gets a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
