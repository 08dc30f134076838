/*
 * Draws a two-sided bar comparing a left value with a right value. The right drawable fills the
 * whole view, and the left drawable is clipped to the left value's share of the total. Each number
 * is drawn at its own end. Values come from XML attributes or from setValues, and layout records
 * the size that the clipping and text placement use.
 */
package com.h3d.qqx5.ui.view.pk_voice;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 跨年活动中，PK双方的数值大小比较的进度view
 */

public class VoiceYearPKGameProgressView extends View {

	private final int[] values = new int[2]; // 0表示left，1表示right

	private final Drawable[] drawables = new Drawable[2]; // 0表示left，1表示right

	private final RectF bounds = new RectF(); // 尺寸边界

	private final RectF clipBounds = new RectF(); // 裁剪区域边界

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 画笔

	private final float textSize;

	private float textMargin;

	private int textColor;

	public VoiceYearPKGameProgressView(Context context) {
		this(context, null);
	}

	public VoiceYearPKGameProgressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceYearPKGameProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceYearPKGameProgressView);
		values[0] = typedArray.getInteger(R.styleable.VoiceYearPKGameProgressView_leftValue, 0);
		values[1] = typedArray.getInteger(R.styleable.VoiceYearPKGameProgressView_rightValue, 0);
		drawables[0] = typedArray.getDrawable(R.styleable.VoiceYearPKGameProgressView_leftDrawable);
		drawables[1] = typedArray.getDrawable(R.styleable.VoiceYearPKGameProgressView_rightDrawable);
		// Defaults to 6.72 sp using system display metrics; the margin defaults to half the text
		// size.
		textSize = typedArray.getDimension(R.styleable.VoiceYearPKGameProgressView_progressTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6.72F, Resources.getSystem().getDisplayMetrics()));
		textMargin = typedArray.getDimension(R.styleable.VoiceYearPKGameProgressView_textMargin, textSize / 2);
		textColor = typedArray.getColor(R.styleable.VoiceYearPKGameProgressView_progressTextColor, Color.WHITE);
		typedArray.recycle();
	}

	@Override
	public void layout(int l, int t, int r, int b) {
		super.layout(l, t, r, b);
		bounds.set(0, 0, r - l, b - t);
	}

	public void setValues(int left, int right) {
		values[0] = left;
		values[1] = right;
		// postInvalidate schedules the redraw, so setValues can be called off the UI thread.
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 底层右侧进度（需填充完整）
		if (drawables[1] != null) {
			drawables[1].setBounds(0, 0, getWidth(), getHeight());
			drawables[1].draw(canvas);
		}

		// 进度条左侧进度（需要动态裁剪）
		final float progress = (values[1] + values[0] == 0) ? 0.5f : (float) values[0] / (values[0] + values[1]);
		Drawable drawableLeft = drawables[0];
		// The left drawable is skipped if it has no intrinsic size, so only the right background
		// shows.
		if (drawableLeft != null && drawableLeft.getIntrinsicWidth() * drawableLeft.getIntrinsicHeight() != 0) {
			drawableLeft.setBounds(0, 0, getWidth(), getHeight());
			clipBounds.set(bounds);
			// save/restore keeps the clip from cutting off the numbers drawn afterwards.
			canvas.save();
			clipBounds.right = clipBounds.right - clipBounds.width() * (1 - progress);
			canvas.clipRect(clipBounds);
			drawableLeft.draw(canvas);
			canvas.restore();
		}

		// 文字部分
		paint.setTextSize(Math.min(textSize, getHeight()));
		paint.setColor(textColor);
		final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		// Puts the baseline where the text's top/bottom midpoint sits at the vertical centre.
		final float offsetY = bounds.height() / 2 - (fontMetrics.top + fontMetrics.bottom) / 2;

		final String leftStr = formatValue(values[0]);
		canvas.drawText(leftStr, textMargin, offsetY, paint);

		final String rightStr = formatValue(values[1]);
		final float rightStrWidth = paint.measureText(rightStr);
		// The right number is measured so its end sits textMargin from the right edge.
		canvas.drawText(rightStr, bounds.width() - textMargin - rightStrWidth, offsetY, paint);
	}

	private String formatValue(int value) {
		return String.valueOf(value);
	}

}
