/*
 * Draws a rounded badge with a count over the image, at its top-right corner or just right of its
 * horizontal middle, when the count is positive, the badge is enabled and the view is enabled. The
 * setters store the count, the size mode and the enable flag in fields and call postInvalidate, so
 * onDraw reads them on the next frame. setOffset only stores offsets and centering for the next
 * draw. onDraw reuses one RectF and one Paint, and sizes the badge from the static size pair and
 * the measured text width.
 */
package com.h3d.x51gameapp.utils.widget.red_point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.qqxwandroid.R;

import redpoint.RedPointView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <title>带红点的ImageView</title>
 */
@SuppressLint("AppCompatCustomView")
public class X5RedPointImageView extends ImageView implements RedPointView {

    /**
     * Badge heights in pixels from the system density: index 0 for the small dot, index 1 for the
     * numbered badge. They are static, so every instance shares them; at density 2 they are 16 and
     * 30.
     */
    public static int[] redPointSizes = new int[]{
            (int) (8f * Resources.getSystem().getDisplayMetrics().density),
            (int) (15f * Resources.getSystem().getDisplayMetrics().density)
    };
    // [0]: top offset, [1]: right offset
    public final int[] redPointOffset = new int[2];
    public boolean centered = false;
    public float textSize = DensityUtil.spToPx(getContext(), 11f);
    public float textPadding = DensityUtil.dpToPx(4f);
    public boolean smallRedPoint = false;
    public int redPointNumber = 0;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * onDraw draws no badge while this is false, whatever the count is.
     */
    public final AtomicBoolean pointEnable = new AtomicBoolean(true);

    public X5RedPointImageView(Context context) {
        this(context, null);
    }

    public X5RedPointImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5RedPointImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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

    public void setSmallRedPointScaled(boolean smallRedPoint, float scale) {
        this.smallRedPoint = smallRedPoint;
        postInvalidate();
    }

    public void setRedPointNumber(int number) {
        this.redPointNumber = number;
        postInvalidate();
    }

    /**
     * Stores offsets and centering without requesting a redraw, so they take effect on the next
     * invalidation.
     */
    public void setOffset(int offsetTop, int offsetRight, boolean centered) {
        redPointOffset[0] = offsetTop;
        redPointOffset[1] = offsetRight;
        this.centered = centered;
    }


    @Override
    public int getRedPointNumber() {
        return redPointNumber;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEnabled()) {
            return;
        }
        // A count of zero or below draws nothing, and a count above 99 is shown as 99+.
        if (redPointNumber > 0 && pointEnable.get()) {
            String text = redPointNumber > 99 ? "99+" : String.valueOf(redPointNumber);
            int fixedSize = isSmallRedPoint() ? redPointSizes[0] : redPointSizes[1];
            //固定高度
            if (centered) {
                // Centered mode puts the right edge fixedSize plus the right offset past the
                // middle; for example, width 200, fixedSize 30 and offset 0 give right 130.
                bounds.right = getWidth() / 2 + fixedSize + redPointOffset[1];
            } else {
                bounds.right = getWidth() - redPointOffset[1];
            }
            bounds.top = redPointOffset[0];
            bounds.bottom = bounds.top + fixedSize;
            int textLeft = 0;
            //画背景
            paint.setTextSize(textSize);
            if (isSmallRedPoint()) {
                bounds.left = bounds.right - fixedSize;
            } else {
                float textWidth = paint.measureText(text);
                // The badge stays fixedSize wide when the text plus padding on both sides fits,
                // and otherwise widens leftward from the fixed right edge. For example, with
                // fixedSize 30 and padding 8, text 20 wide needs 36, so the badge is 36 wide.
                if (fixedSize >= textWidth + 2 * textPadding) {
                    //圆点大小
                    bounds.left = bounds.right - fixedSize;
                    //文本中心left
                    textLeft = (int) (bounds.left + (bounds.width() - textWidth) / 2f);
                } else {
                    //圆点大小
                    bounds.left = bounds.right - (textWidth + 2 * textPadding);
                    //文本中心left
                    textLeft = (int) (bounds.left + (bounds.width() - textWidth) / 2f);
                }
            }
            paint.setColor(getResources().getColor(R.color.x5_color_fd2c42));
            // A corner radius of fixedSize, at least half the height, rounds the short sides
            // fully, so the badge looks like a dot or a pill.
            canvas.drawRoundRect(bounds, fixedSize, fixedSize, paint);
            if (!isSmallRedPoint()) {
                //画文本
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // The baseline centers the glyph box vertically: the middle of bounds minus the
                // middle of fm.top and fm.bottom, which are measured from the baseline.
                int textTop = (int) ((bounds.bottom + bounds.top - fm.bottom - fm.top) / 2f);
                paint.setColor(0xffffffff);
                canvas.drawText(text, textLeft, textTop, paint);
            }
        }
    }

}
