/*
 * Draws a ring-shaped progress indicator. A background arc of circleTotalAngle degrees starts at
 * startAngle, and a progress arc covering progress/max of that angle is drawn on top, either as a
 * stroked arc or as a filled wedge. The direction setting flips the sign of both sweeps. Colours,
 * max and style come from styled attributes in the constructor. setProgress clamps its value and
 * posts a redraw; the other setters take effect only at the next draw.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.R;

public class X5RoundProgressBar extends View {
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;
    public enum DirectionType {
        DT_ShunShiZhen,  /* 顺时针 */
        DT_NiShiZhen  /* 逆时针 */
    };

    /**
     * Android measures angles clockwise from the positive x-axis, so -90 starts the arcs at the
     * top of the circle.
     */
    public int startAngle = -90;

    /**
     * The number of degrees a full progress value sweeps; values below 360 give a partial ring.
     */
    public int circleTotalAngle = 360;

    public DirectionType direction = DirectionType.DT_ShunShiZhen;
    public final boolean isClockwise() {
        return (direction == DirectionType.DT_ShunShiZhen);
    }
    public Paint paint;// 画笔

    public int cricleBgColor;// 不能使用drawable,使用颜色值
    public int cricleProgressColor;
    public int textColor;
    public float textSize;
    public float roundWidth;
    public int max = 100;
    public int progress;
    public boolean textVisible;
    public int style;

    public X5RoundProgressBar(Context context) {
        this(context, null);
    }

    public X5RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.paint = new Paint();
        // Attributes are read by position in the RoundProgressBar styleable array, so each index
        // must match that array's declared order.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);  // 获取自定义属性
        //获取自定义属性和默认值
        cricleBgColor  = mTypedArray.getColor(1, Color.RED);
        cricleProgressColor  = mTypedArray.getColor(2, Color.GREEN);
        textColor = mTypedArray.getColor(
                5, Color.GREEN);
        // The default of 15 is in raw pixels, since getDimension returns pixels.
        textSize = mTypedArray.getDimension(7,
                15);
        // The ring width does not come from attributes; it is always 5 dp at construction.
        roundWidth = DensityUtil.dpToPx(5.0f);
        max = mTypedArray.getInteger(0,
                100);
        textVisible = mTypedArray
                .getBoolean(6, true);
        // Defaults to 0, which is STYLE_STROKE.
        style = mTypedArray.getInt(4, 0);

        mTypedArray.recycle();
    }

    public int getCricleBgColor() {
        return cricleBgColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /*
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The radius is inset by half the stroke width so the stroke stays inside the view's
        // width. The centre's y also uses the width, so the ring is vertically centred only when
        // height equals width.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(cricleBgColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿

        // A negative sweep makes drawArc run counterclockwise from startAngle.
        float totalAngle = (isClockwise() ? 1.0F : -1.0F) * circleTotalAngle;
        canvas.drawArc(new RectF(centre - radius, centre - radius, centre + radius, centre + radius), startAngle, totalAngle, false, paint);  // 画背景圆环

        /*
         * 画进度圆弧
         */

        // 设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(cricleProgressColor); // 设置进度的颜色
        // The progress sweep is computed in integer arithmetic and then converted to float, so it
        // is truncated. For example, 360 * 1 / 7 gives 51, not 51.43.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        // 进度角度按整数计算
        float sweepAngle = isClockwise() ? circleTotalAngle * progress / max : -(circleTotalAngle * progress / max);

        // A style other than STYLE_STROKE or STYLE_FILL draws no progress arc at all.
        switch (style) {
            case STYLE_STROKE:
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(oval, startAngle, sweepAngle, false, paint); // 根据进度画圆弧
                break;

            case STYLE_FILL:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // With useCenter true, the arc is filled as a pie wedge to the centre; at zero
                // progress the wedge is skipped.
                if (progress != 0) {
                    canvas.drawArc(oval, startAngle, sweepAngle, true, paint);
                }
                break;
        }

    }

    /**
     * 设置圆弧起始点角度
     * @param startAngle 角度制， 在屏幕上X轴正向为0， 顺时针增大，负值为逆时针。 默认 -90
     */
    public void setStartAngle(int startAngle) {
        // Like the other plain setters here, this does not request a redraw.
        this.startAngle = startAngle;
    }

    /**
     * 设置total角度
     * @param angle 总分角度， 默认360
     */
    public void setCircleTotalAngle(int angle) {
        this.circleTotalAngle = angle;
    }

    /**
     * 设置画圆弧的方向，默认为顺时针
     * @param direction
     */
    public void setDirection(DirectionType direction) {
        this.direction = direction;
    }

    /**
     * 设置背景圆圈的颜色
     * @param color
     */
    public void setCricleBgColor(int color) {
        this.cricleBgColor = color;
    }

    public void setCricleProgressColor(int colour) {
        this.cricleProgressColor = colour;
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public synchronized void setMax(int max) {
        // Values of zero or below are ignored, which keeps the division by max in onDraw nonzero.
        // The current progress is not re-clamped, so progress above a new, smaller max sweeps past
        // circleTotalAngle.
        if (max <= 0) {
            return;
        }
        this.max = max;
    }

    /**
     * 设置当前进度
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        // Negative values throw rather than clamp.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped; with max 100, setProgress(150) stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules the redraw on the UI thread, so progress may be set from
            // any thread.
            postInvalidate();
        }

    }

    /**
     * A new width changes both the stroke and the computed radius on the next draw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
