/*
 * Draws the image clipped to a rounded rectangle whose corner radius comes from a public field set
 * through setCornerRadius. onDraw rebuilds the clip path from the current width and height on
 * every draw, then lets ImageView paint inside that clip.
 */
package com.h3d.x51gameapp.ui.view.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class X5HomeRoundImageView extends ImageView {
    public float cornerRadius = 0; // 圆角半径
    public final Path clipPath = new Path(); // 裁剪路径


    public X5HomeRoundImageView(Context context) {
        super(context);
    }

    public X5HomeRoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5HomeRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Clipping happens only when the radius is positive and below the shorter side; for
        // example, on a 100x60 view a radius of 40 clips, while 60 or more draws the image square.
        if (cornerRadius > 0 && cornerRadius < Math.min(getWidth(), getHeight())) {
            clipPath.reset();
            // This local shadows the field and caps the radius at half the shorter side so
            // opposite corners never overlap: 100x60 with radius 40 gives 30.
            float cornerRadius = Math.min(this.cornerRadius, Math.min(getWidth(), getHeight()) / 2f);
            // 从左上角开始顺时针绘制
            clipPath.moveTo(cornerRadius, 0);
            clipPath.lineTo(getWidth() - cornerRadius, 0);
            // Each corner is a quadratic curve whose control point is the view's corner, which
            // approximates a quarter circle rather than drawing an exact arc.
            clipPath.quadTo(getWidth(), 0, getWidth(), cornerRadius);
            clipPath.lineTo(getWidth(), getHeight() - cornerRadius);
            clipPath.quadTo(getWidth(), getHeight(), getWidth() - cornerRadius, getHeight());
            clipPath.lineTo(cornerRadius, getHeight());
            clipPath.quadTo(0, getHeight(), 0, getHeight() - cornerRadius);
            clipPath.lineTo(0, cornerRadius);
            clipPath.quadTo(0, 0, cornerRadius, 0);

            // 在Canvas中应用裁剪
            canvas.clipPath(clipPath);
        }
        // The clip must be set before this call so the image pixels ImageView draws are cut to the
        // rounded shape.
        super.onDraw(canvas); // 调用父类的onDraw，然后继续绘制内容
    }

    // 设置圆角半径
    public void setCornerRadius(float radius) {
        // No invalidate is requested, so a new radius shows only on the next draw.
        cornerRadius = radius;
    }

}
