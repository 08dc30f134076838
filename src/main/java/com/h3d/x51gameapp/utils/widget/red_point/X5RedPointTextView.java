/*
 * Draws a badge at the TextView's top-right corner, on top of its text, when the count is positive
 * and the badge is enabled; it starts in the small dot form. The setters update fields and call
 * postInvalidate. onDraw sizes the badge from the static size pair and, in the numbered form, from
 * a text size scaled to the badge height. There are no offsets, no 99+ cap and no isEnabled check.
 */
package com.h3d.x51gameapp.utils.widget.red_point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import redpoint.RedPointView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <title>带红点的TextView</title>
 */
@SuppressLint("AppCompatCustomView")
public class X5RedPointTextView extends TextView implements RedPointView {

    /**
     * Badge heights in pixels: index 0 for the plain dot, index 1 for the numbered badge. At
     * density 2 they are 11 and 28.
     */
    public static int[] redPointSizes = new int[]{
            (int) (5.5f * Resources.getSystem().getDisplayMetrics().density),
            (int) (14f * Resources.getSystem().getDisplayMetrics().density)
    };
    public boolean smallRedPoint = true;
    public int redPointNumber = 0;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * onDraw skips the badge while this is false.
     */
    public final AtomicBoolean pointEnable = new AtomicBoolean(true);

    public X5RedPointTextView(Context context) {
        this(context, null);
    }

    public X5RedPointTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5RedPointTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPointEnable(boolean enable) {
        pointEnable.set(enable);
        postInvalidate();
    }

    @Override
    public boolean isSmallRedPoint() {
        return smallRedPoint;
    }

    public void setSmallRedPoint(boolean smallRedPoint) {
        this.smallRedPoint = smallRedPoint;
        postInvalidate();
    }

    public void setRedPointNumber(int number) {
        this.redPointNumber = number;
        postInvalidate();
    }


    @Override
    public int getRedPointNumber() {
        return redPointNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redPointNumber > 0 && pointEnable.get()) {
            int fixedSize = isSmallRedPoint() ? redPointSizes[0] : redPointSizes[1];
            //固定高度
            bounds.right = getWidth();
            bounds.bottom = bounds.top + (float) fixedSize;
            bounds.top = 0;
            int textLeft = 0;
            //画背景
            if (isSmallRedPoint()) {
                bounds.left = bounds.right - (float) fixedSize;
            } else {
                // Text is 76% of the badge height and the padding totals 48% of it. For example,
                // with fixedSize 28 the text size is about 21.3, and text 30 wide gives a width of
                // max(28, 30 + 13.44) = 43.44.
                paint.setTextSize((float) fixedSize * 0.76f);
                String text = String.valueOf(redPointNumber);
                float textWidth = paint.measureText(text);
                bounds.left = bounds.right
                        - Math.max((float) fixedSize, textWidth + (float) fixedSize * 0.48f);
                // Centers the label horizontally inside the badge, cut to whole pixels.
                textLeft = (int) (bounds.left + (bounds.width() - textWidth) / 2f);
            }
            paint.setColor(0xffff0000);
            canvas.drawRoundRect(bounds, fixedSize, fixedSize, paint);
            if (!isSmallRedPoint()) {
                //画文本
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // The same baseline centering as the image view, taken from the font metrics of
                // the scaled text size.
                int textTop = (int) ((bounds.bottom + bounds.top - fm.bottom - fm.top) / 2f);
                paint.setColor(0xffffffff);
                canvas.drawText(String.valueOf(redPointNumber), textLeft, textTop, paint);
            }
        }
    }
}
