/*
 * Decides when a touch on the quick-chat pager becomes a page drag. It records the raw down point
 * and intercepts the gesture on a move once the finger has strayed more than 7 dp on either axis.
 * Smaller movements are left to the base X5HViewPager, so taps still reach the phrase items inside
 * the page.
 */
package com.h3d.qqx5.ui.view.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.h3d.x51app.framework.ui.view.X5HViewPager;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

public class SpeakQuckilyViewPager extends X5HViewPager {
    private final String tag = "SpeakQucklyViewPager";
    private int downX;
    private int downY;

    public SpeakQuckilyViewPager(Context context) {
        super(context);
    }

    public SpeakQuckilyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LogUtils.debug(tag, "(dispatchTouchEvent) touchEvent event:" + event.getAction());
        // Raw screen coordinates keep down and move in one frame, whichever child first received
        // the event.
        int rawY = (int) event.getRawY();
        int rawX = (int) event.getRawX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = rawY;
                downX = rawX;
                break;
            case MotionEvent.ACTION_MOVE:
                int diffY = rawY - downY;
                int diffX = rawX - downX;
                if (!isClickEvent(diffX, diffY)) {
                    LogUtils.debug(tag, "(onInterceptTouchEvent) !isClickEvent");
                    // Returning true steals the rest of the gesture from the child. For example,
                    // at density 3 the limit is 21 px, so a 30 px sideways move starts a page
                    // drag.
                    return true;
                }
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * 判断滑动距离，来确定是否响应的是onclick事件
     *
     * @param offsetX x轴的
     * @param offsetY y轴的
     */
    private boolean isClickEvent(int offsetX, int offsetY) {
        boolean isClickEventX = false;
        boolean isClickEventY = false;
        if (Math.abs(offsetX) <= DensityUtil.dpToPx(7)) {
            isClickEventX = true;
        }
        if (Math.abs(offsetY) <= DensityUtil.dpToPx(7)) {
            isClickEventY = true;
        }
        if (isClickEventX && isClickEventY) {
            return true;
        }
        return false;
    }
}
