/*
 * Makes a button draggable inside its parent within its margins: on release, a tiny movement
 * counts as a click and anything larger glides the button to the nearer side edge. ACTION_DOWN
 * stores the touch point and the finger-to-view offset, and later MOVE and UP events read them, so
 * each gesture must start with DOWN. Opacity drops to half five seconds after construction and
 * over three seconds after each release, and returns to full on each touch. System bar changes
 * move the button clear of the bar, and notch changes can only widen its side margins.
 */
package com.tencent.start.uicomponent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.tencent.start.baselayout.common.NotchAware;
import com.tencent.start.baselayout.common.SystemBarAware;

public class MovableFloatingButton extends AppCompatButton implements NotchAware, SystemBarAware {

    /**
     * Largest movement, in raw screen pixels on each axis, that a press and release may have and
     * still count as a click.
     */
    public static final float clickSlop = 10.0F;
    /**
     * Screen coordinates of the latest ACTION_DOWN, compared with the ACTION_UP point to tell
     * clicks from drags.
     */
    public float downRawX;
    public float downRawY;
    /**
     * View position minus touch position at ACTION_DOWN; adding it to later raw coordinates keeps
     * the same point of the button under the finger.
     */
    public float offsetX;
    public float offsetY;


    public MovableFloatingButton(Context context) {
        super(context);
        scheduleAutoFade();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        scheduleAutoFade();
    }

    public MovableFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scheduleAutoFade();
    }

    @Override
    public void onNotchChange(int leftHeight, int rightHeight) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (layoutParams.leftMargin < rightHeight) {
            layoutParams.leftMargin = rightHeight;
        }
        if (layoutParams.rightMargin < rightHeight) {
            layoutParams.rightMargin = rightHeight;
        }
        setLayoutParams(layoutParams);

    }

    @Override
    public void onSystemBarChange(int systemBarPosition, int statusBarHeight, int navBarHeight) {
        // Only x is changed, instantly through a zero-length animation; the side the button is on
        // is judged by comparing its x with half the parent width.
        int parentWidth = ((View) getParent()).getWidth();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int thisWidth = getWidth();
        if (statusBarHeight == 0 && navBarHeight == 0) {
            // 无状态栏和导航栏的情况
            //根据浮动按钮在右边还是左边以及边框设置实际位置
            int actualX = getX() < (float) parentWidth / 2 ? layoutParams.leftMargin : parentWidth - thisWidth - layoutParams.rightMargin;
            animate().x(actualX).setDuration(0).start();
            return;
        }
        if (systemBarPosition == 1) {
            //导航栏在右边
            if (getX() > ((float) parentWidth / 2)) {
                //在右边
                int actualRightX = parentWidth - thisWidth;
                // Uses the larger of the margin and the bar height as the gap: parent 1080, width
                // 100, right margin 20 and bar 48 give min(960, 932) = 932.
                int actualX = Math.min(actualRightX - layoutParams.rightMargin, actualRightX - navBarHeight);
                animate().x(actualX).setDuration(0).start();
            }
        } else if (systemBarPosition == 3) {
            // 导航栏在左边
            if (getX() < ((float) parentWidth / 2)) {
                // 在左边
                int actualX = Math.max(layoutParams.leftMargin, navBarHeight);
                animate().x(actualX).setDuration(0).start();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int thisWidth = getWidth();
        int thisHeight = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Example: a button at x 100 touched at raw x 150 gives offsetX -50, so a finger
                // later at 200 places the button at 150.
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;

                animate().alpha(1f).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each axis is clamped between the near margin and the parent size less the view
                // size and far margin; parent 1080, width 100 and right margin 20 cap x at 960.
                float actualX = clamp(event.getRawX() + offsetX, layoutParams.leftMargin, parentWidth - thisWidth - layoutParams.rightMargin);
                float actualY = clamp(event.getRawY() + offsetY, layoutParams.topMargin, parentHeight - thisHeight - layoutParams.bottomMargin);
                animate()
                        .x(actualX)
                        .y(actualY)
                        .setDuration(0)
                        .start();
                return true;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return super.onTouchEvent(event);
        }

        // handle action_up
        float x = event.getRawX();
        float y = event.getRawY();
        float dx = x - downRawX;
        float dy = y - downRawY;
        animate().alpha(0.5f).setDuration(3000).start();
        // Each axis is tested separately: a 9 px move on both axes is still a click, while 10 px
        // on either axis is a drag.
        if (Math.abs(dx) < clickSlop && Math.abs(dy) < clickSlop) {
            // 距离小于一定值的移动行为视作 click 而非 move
            return performClick();
        } else {
            //根据浮动按钮在右边还是左边以及边框移动
            if (getX() < (float) parentWidth / 2) {
                //在左边
                animate().x(layoutParams.leftMargin)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(300).start();
            } else {
                animate().x(parentWidth - thisWidth - layoutParams.rightMargin)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setDuration(300).start();
            }
            return true;
        }
    }

    private void scheduleAutoFade() {
        // Runs once, five seconds after construction, and sets half opacity instantly even if a
        // touch has raised it since.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animate().alpha(0.5f).setDuration(0).start();
            }
        }, 5000);
    }

    private float clamp(float value, int min, int max) {
        // If min exceeds max, min wins because it is tested first.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {

            return value;
        }

    }

}
