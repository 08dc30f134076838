/*
 * Frame container that sizes itself to the incoming measure spec sizes and then measures its
 * children again in one of two ways: a child whose String tag equals slideContentTag gets an exact
 * half-width spec, and every other visible child gets full width and at most full height. Touch
 * delivery can be switched off entirely. While more than one pointer is down, events are dropped
 * unless multi-touch was enabled. Both switches are set from outside and read in
 * dispatchTouchEvent.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * @ClassName RoomContentLayout
 * @Description 房间内容的布局
 */
public class RoomContentLayout extends FrameLayout {

    private static final String logTag = "RoomContentLayout";
    private boolean logEnabled = false;

    /**
     * Children opt into half-width measuring by carrying exactly this string as their view tag.
     */
    public static final String slideContentTag = "slide_content";

    private boolean dispatchEnabled = true;
    private boolean multiPointEnabled = false;
    /**
     * Count of extra pointers currently down; only dispatchTouchEvent updates it.
     */
    private int pointerCount;

    public RoomContentLayout(Context paramContext) {
        super(paramContext);
    }

    public RoomContentLayout(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public RoomContentLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // FrameLayout measures the children first; the loop below measures each non-gone child
        // again, so the final child sizes come from the loop.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The sizes are taken from the specs whatever their mode, so under wrap_content or an
        // unspecified spec this view still reports the spec sizes, and padding is not subtracted.
        setMeasuredDimension(widthSize, heightSize);

        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (logEnabled == true) {
                    LogUtils.log(logTag, "(onMeasure) :index :" + i + " " + child);
                }
                if (isSlideContent(child)) {
                    // 滑动内容只占一半宽度
                    int drawerWidthMeasuredSpec = widthSize / 2;
                    // A positive childDimension makes getChildMeasureSpec return an EXACTLY spec
                    // of that size, so with a width of 1080 px the slide child is measured at
                    // exactly 540 px; its height follows its own layout height against the parent
                    // spec, with no padding.
                    final int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, drawerWidthMeasuredSpec);
                    final int childDrawerHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
                    if (logEnabled) {
                        LogUtils.log(logTag, "(onMeasure) : RoomContentLayout_drawer w spec width:" + childWidthSpec + " drawerHeightSpec:" + childDrawerHeightSpec + "---widthSize:" + drawerWidthMeasuredSpec);
                    }
                    child.measure(childWidthSpec, childDrawerHeightSpec);
                } else {
                    int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                    // Non-slide children fill the width exactly but may be shorter than the full
                    // height.
                    int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
                    child.measure(childWidthSpec, childHeightSpec);

                }
            }
        }
    }

    public void setNeedMulPointTouch(boolean needIt) {
        this.multiPointEnabled = needIt;
    }

    public void setDispatchTouchEvent(boolean enable) {
        dispatchEnabled = enable;
    }

    boolean isSlideContent(View child) {
        boolean result = false;
        String tag = getViewTag(child);

        if (tag != null) {
            if (tag.equals(slideContentTag)) {
                result = true;
            }
        }
        return result;
    }

    public String getViewTag(View child) {
        String tag = null;

        try {
            // A null tag yields null; a tag that is not a String throws ClassCastException, which
            // is caught, so the method also yields null.
            tag = (String) child.getTag();
        } catch (Exception e) {
        }
        return tag;
    }


    /**
     * 处理TouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchEnabled == false) {
            // Returning false for ACTION_DOWN means no child receives the gesture and this view is
            // not sent its later events.
            return false;
        }

        // pointerCount tracks pointers beyond the first. ACTION_DOWN and ACTION_CANCEL reset it.
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
                pointerCount = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //pointer down
                pointerCount++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
        }
        // Trace with multi-touch off: the first finger down sets 0 and passes; a second finger
        // raises it to 1, so that event and the following moves are dropped; its POINTER_UP brings
        // the count back to 0 and is dispatched. ACTION_UP does not reset the count; the next
        // ACTION_DOWN does.
        if (pointerCount != 0 && multiPointEnabled == false) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
