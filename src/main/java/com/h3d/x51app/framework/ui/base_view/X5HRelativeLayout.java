/*
 * RelativeLayout implementing PositionAccessor so its X can be read and set as a fraction of its
 * own width, logging each write. getXFraction gives X divided by width, or 1 when the width is 0,
 * and setXFraction does the reverse: 0.25 at width 800 sets X to 200.
 */
package com.h3d.x51app.framework.ui.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.log.Logger2;
import app.positioning.PositionAccessor;

/**
 * RelativeLayout组件,支持按宽度比例设置X位置
 */
public class X5HRelativeLayout extends RelativeLayout implements PositionAccessor {

    public X5HRelativeLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }



    public X5HRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public X5HRelativeLayout(Context context) {
        super(context);
    }


    private static final String TAG = "HRelativeLayout";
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

    /**
     * A fraction of 0 always places the layout at X 0, even when unmeasured; a nonzero fraction at
     * width 0 uses the fixed X of 9999.
     */
    @Override
    public void setXFraction(float xFraction) {
        final int width = getWidth();
        Logger2.logDebug(TAG, "(setXFraction) : xFraction:"+xFraction+"_width:"+width);
        if (xFraction == 0) {
            setX(0);
        }else if (width == 0) {
            setX(9999);
        } else {
            setX(xFraction * width);
        }

    }

    /**
     * Only logs the value; getXNull still returns 0.
     */
    @Override
    public void setXNull(float xNull) {
        Logger2.logDebug(TAG, "(setXNull) anull:"+xNull);
    }
}
