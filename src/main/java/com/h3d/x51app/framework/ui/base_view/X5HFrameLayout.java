/*
 * FrameLayout that exposes its horizontal position as a fraction of its own width through
 * PositionAccessor, so its X can be read and written in width units.
 */
package com.h3d.x51app.framework.ui.base_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.log.Logger2;
import app.positioning.PositionAccessor;

/**
 * FrameLayout组件,支持按宽度比例设置X位置,原组件继承自{@link FrameLayout}
 */
public class X5HFrameLayout extends FrameLayout implements PositionAccessor {

    public X5HFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public X5HFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5HFrameLayout(Context context) {
        super(context);
    }

    private static final String TAG = "HFrameLayout";

    /**
     * Divides X by the current width, so X 200 with width 400 reads 0.5; a layout that is not yet
     * measured (width 0) reads 1.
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

    /**
     * Multiplies the fraction by the width, so 0.5 with width 400 sets X to 200. A fraction of 0
     * always sets X to 0, and a nonzero fraction at width 0 sets the fixed X of 9999.
     */
    @Override
    public void setXFraction(float xFraction) {
        Logger2.logDebug(TAG, "(setXFraction) :" + xFraction);
        final int width = getWidth();
        if (xFraction == 0) {
            setX(0);
        } else if (width == 0) {
            setX(9999);
        } else {
            setX(xFraction * width);
        }
    }

    /**
     * Writes to xNull are ignored, and getXNull always reports 0.
     */
    @Override
    public void setXNull(float xNull) {

    }

}
