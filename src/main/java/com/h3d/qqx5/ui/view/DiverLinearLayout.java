/*
 * Lets a LinearLayout divider given as a plain color take a thickness from the diverSize attribute
 * by converting it to a sized GradientDrawable. The static dividerConfig records the last drawable
 * passed to setDividerDrawable. A divider set while the superclass constructor runs, before
 * diverSize is read, can therefore be re-applied once the size is known. The config is then reset
 * so that another instance never reuses it.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 该组件具有Dividers属性
 * <pre>
 * 颜色分割线会转换为带尺寸的GradientDrawable，
 * 使diverSize属性对颜色分割线生效。
 * </pre>
 */
public class DiverLinearLayout extends LinearLayout {

    /**
     * Shared by all instances; it only carries meaning between the super call and the reset in the
     * constructor.
     */
    private static final DividerConfig dividerConfig = new DividerConfig();

    /**
     * Divider size of this instance, in pixels.
     */
    private int diverSize;

    public DiverLinearLayout(Context context) {
        this(context, null);
    }

    public DiverLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiverLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiverLinearLayout);
        // The dimension is truncated to whole pixels, so 1.5 px becomes 1. Without the attribute
        // the value is 0, and a color divider then has no thickness.
        diverSize = (int) typedArray.getDimension(R.styleable.DiverLinearLayout_diverSize, 0);
        dividerConfig.setSize(diverSize);
        typedArray.recycle();

        // ColorDrawable特殊处理
        Drawable d = dividerConfig.getDrawable();
        if (null != d) {
            // 重新设置一次，让分割线的size生效
            setDividerDrawable(dividerConfig.getDrawable());
        }
        // Later setDividerDrawable calls with a color use this instance's own size.
        dividerConfig.reset();
    }


    @Override
    public void setDividerDrawable(Drawable d) {
        // The original drawable is recorded before any conversion, so re-applying it converts
        // again with the current size.
        dividerConfig.setDrawable(d);

        if (d instanceof ColorDrawable) {

            // The size runs along the layout axis read at this moment: horizontal gives diverSize
            // × 0 and vertical gives 0 × diverSize. For example, a vertical layout with diverSize
            // 2 gets a 0 × 2 px line. Changing the orientation later does not recompute it.
            int color = ((ColorDrawable) d).getColor();
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(color);

            // gd.setSize()的int值以像素为单位
            if (getOrientation() == HORIZONTAL) {
                gd.setSize(diverSize, 0);
            } else {
                gd.setSize(0, diverSize);
            }

            d = gd;
        }

        super.setDividerDrawable(d);
    }

    /**
     * 分割线属性
     */
    public static final class DividerConfig {
        private Drawable drawable;
        private int size;

        private DividerConfig() {
        }

        private void setDrawable(Drawable d) {
            this.drawable = d;
        }

        private void setSize(int size) {
            this.size = size;
        }

        private int getSize() {
            return this.size;
        }

        private Drawable getDrawable() {
            return this.drawable;
        }

        public void reset() {
            this.drawable = null;
            this.size = 0;
        }
    }
}
