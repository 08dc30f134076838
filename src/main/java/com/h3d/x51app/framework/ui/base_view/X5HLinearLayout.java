/*
 * LinearLayout with the same width-fraction X accessors as the other layouts here, plus touch
 * routing to three tagged descendants. On each touch, dispatchTouchEvent hit-tests the raw screen
 * point against the visible descendants tagged "x5bottomview", "x5_bubble_tips" and
 * "x5_tips_detail", in that order, each found by a depth-first tag search. A hit sends the event
 * straight to that view's onTouchEvent instead of normal child dispatch, and onInterceptTouchEvent
 * applies the same hit test to claim the gesture and stop ancestors from intercepting.
 */
package com.h3d.x51app.framework.ui.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.positioning.PositionAccessor;

/**
 * HLinearLayout
 * LinearLayout的继承及实现类,支持按宽度比例设置X位置,并重写了触摸事件:
 * {@link #dispatchTouchEvent(MotionEvent)},
 * {@link #onInterceptTouchEvent(MotionEvent)}
 */
public class X5HLinearLayout extends LinearLayout implements PositionAccessor {

    private static final String TAG = "HLinearLayout";

    /**
     * Raw coordinates are used because the tagged views are located with getLocationOnScreen,
     * which also works in screen coordinates.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        View childView = checkChildTouch(x, y);
        if (childView != null) {
            // The hit view's own handler decides the result, and the usual dispatch to other
            // children under the point is skipped.
            return childView.onTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    /**
     * 检测指定的View是否包含某个点
     * 通过获取子view的指定字符串的tag与点在View中的左上右下X，Y的边界值点进行比对
     */
    private View checkChildTouch(float x, float y) {
        // Reused for each of the three lookups; getLocationOnScreen overwrites it every time.
        int[] location = new int[2];

        boolean isTouch = false;
        View partenView = getTargetChild(this, "x5bottomview");
        // Tagged views that are gone or invisible are skipped, so they never capture touches.
        if (partenView != null && partenView.getVisibility() == View.VISIBLE) {
            partenView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            // The left, right and bottom edges are inclusive but the top edge is not. For a view
            // at screen (100, 500) sized 200 by 80, y 500 misses, while y 501 to 580 with x 100 to
            // 300 hits.
            if (x >= left && y > top && x <= left + partenView.getWidth() && y <= top + partenView.getHeight()) {
                isTouch = true;
            }

            if (isTouch) {
                return partenView;
            }
        }
        partenView = getTargetChild(this, "x5_bubble_tips");
        if (partenView != null && partenView.getVisibility() == View.VISIBLE) {
            partenView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (x >= left && y > top && x <= left + partenView.getWidth() && y <= top + partenView.getHeight()) {
                isTouch = true;
            }

            if (isTouch) {
                return partenView;
            }
        }
        partenView = getTargetChild(this, "x5_tips_detail");
        if (partenView != null && partenView.getVisibility() == View.VISIBLE) {
            partenView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            if (x >= left && y > top && x <= left + partenView.getWidth() && y <= top + partenView.getHeight()) {
                isTouch = true;
            }

            if (isTouch) {
                return partenView;
            }
        }

        return null;
    }

    /**
     * 在当前视图中查找指定tag的子view
     */
    private View getTargetChild(View parentView, String tag) {
        // Searches depth-first in child order, checking each child's tag before its subtree, so
        // the first match in that order wins; the tag is compared by its String.valueOf text, and
        // a view that is not a ViewGroup gives null.
        View childView = null;
        if (parentView != null && parentView instanceof ViewGroup) {
            ViewGroup cv = ((ViewGroup) parentView);
            int childNum = cv.getChildCount();
            for (int i = 0; i < childNum; i++) {
                View childAt = cv.getChildAt(i);
                if (childAt.getTag() != null && String.valueOf(childAt.getTag()).equals(tag)) {
                    return childAt;
                } else {
                    childView = getTargetChild(childAt, tag);
                    if (childView != null) {
                        return childView;
                    }
                }
            }
        }
        return childView;
    }


    /**
     * X divided by width, or 1 when the width is 0, as in the frame layout variant.
     */
    @Override
    public float getXFraction() {
        float result;
        final int width = getWidth();
        result = width == 0 ? 1 : getX() / width;
        return result;
    }

    @Override
    public float getXNull() {
        return 0;
    }

    public X5HLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public X5HLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5HLinearLayout(Context context) {
        super(context);
    }


    /**
     * A fraction of 0 always gives X 0, a nonzero fraction at width 0 gives the fixed X 9999, and
     * otherwise X is the fraction times the width.
     */
    @Override
    public void setXFraction(float xFraction) {
        final int width = getWidth();
        if (xFraction == 0) {
            setX(0);
        } else if (width == 0) {
            setX(9999);
        } else {
            setX(xFraction * width);
        }
    }

    @Override
    public void setXNull(float xNull) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        float x = ev.getRawX();
        float y = ev.getRawY();

        View childView = checkChildTouch(x, y);
        if (childView != null) {
            // Stops ancestors from taking the gesture away while a tagged view is under the
            // finger; returning true then claims the gesture from this layout's children.
            getParent().requestDisallowInterceptTouchEvent(true);//parentView 不拦截 重要方法
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
