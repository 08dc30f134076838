/*
 * Draws a horizontal bar centred in the view that repeatedly grows from zero to the full measured
 * width while its alpha changes, as a loading indicator. The animations start when the view is
 * attached to a window and are cancelled when it is detached. ObjectAnimator drives the "xRadius"
 * property through setXRadius, which resizes the drawn rectangle and redraws. onMeasure keeps the
 * animator's end value at half the measured width.
 */
package com.h3d.qqx5.ui.view.smallvideo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.h3d.x51gameapp.utils.LogUtils;

public class VideoLoadingView extends View {
	private static final String TAG = "VideoLoadingView";

	/**
	 * Opaque white by default.
	 */
	private int color = Color.parseColor("#ffffffff");

	private float xRadius;
	/**
	 * Half the bar's height; initView replaces it with 1dp in pixels, so the bar is 2dp tall.
	 */
	private float yRadius = 2f;

	/**
	 * Length of one animation cycle, in milliseconds.
	 */
	private long duration = 500;

	private float density;

	private Paint paint;
	private RectF rect;

	private ObjectAnimator xRadiusAnimator;
	private ObjectAnimator alphaAnimator;

	private AnimatorSet animatorSet;

	public VideoLoadingView(Context context) {
		super(context);
		initView();
	}

	public VideoLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public VideoLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		density = getResources().getDisplayMetrics().density;
		yRadius = 1f * density;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		// xRadius starts at 0, so the rectangle has no width until the animation runs.
		rect = new RectF(-xRadius, -yRadius, xRadius, yRadius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		// The origin is moved to the view centre, so a rectangle spanning -xRadius to +xRadius is
		// drawn centred. With a 200px-wide view and xRadius 100, it spans the full width.
		canvas.translate(canvas.getWidth() / 2, canvas.getHeight() / 2);
		canvas.drawRect(rect, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (xRadiusAnimator != null) {
			// The end value of half the width lets the bar reach the full width. Before the
			// animator exists, nothing is updated.
			xRadiusAnimator.setFloatValues(0, getMeasuredWidth() / 2);
		}
	}

	private void startAnimation() {
		if (xRadiusAnimator == null) {
			// Created with 0 to 0 as placeholder values; onMeasure supplies the real end value.
			xRadiusAnimator = ObjectAnimator.ofFloat(this, "xRadius", 0, 0);
			xRadiusAnimator.setRepeatCount(ObjectAnimator.INFINITE);
			xRadiusAnimator.setInterpolator(new DecelerateInterpolator());
		}
		if (alphaAnimator == null) {
			// Each cycle moves alpha from 0.8 up to 1, holds it, then drops to 0.4.
			alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.8f, 1f, 1f,
					0.4f);
			alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		}
		if (animatorSet == null) {
			animatorSet = new AnimatorSet();
			// A duration set on the AnimatorSet applies to both child animators.
			animatorSet.setDuration(duration);
			animatorSet.playTogether(xRadiusAnimator, alphaAnimator);
		}
		// The set is built once and started again on each attach.
		animatorSet.start();
	}

	private void stopAnimation() {
		if (animatorSet != null) {
			animatorSet.cancel();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LogUtils.info(TAG, "onAttachedToWindow");
		startAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LogUtils.info(TAG, "onDetachedFromWindow");
		stopAnimation();
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
		// Uses postInvalidate, so the redraw can be requested from any thread.
		postInvalidate();
	}

	public float getXRadius() {
		return xRadius;
	}

	/**
	 * Called on each frame of xRadiusAnimator. rect is null only before initView has run.
	 */
	public void setXRadius(float xRadius) {
		if (xRadius < 0) {
			throw new IllegalArgumentException(
					"VideoLoadingView cannot have negative xRadius: " + xRadius);
		}
		this.xRadius = xRadius;
		if (rect != null) {
			rect.set(-this.xRadius, -yRadius, this.xRadius, yRadius);
		}
		postInvalidate();
	}

	public float getYRadius() {
		return yRadius;
	}

	public void setYRadius(float yRadius) {
		if (yRadius < 0) {
			throw new IllegalArgumentException(
					"VideoLoadingView cannot have negative yRadius: " + yRadius);
		}
		// The rectangle is not rebuilt here; a new yRadius shows up on the next setXRadius.
		this.yRadius = yRadius;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		// Zero is rejected as well as negative values.
		if (duration <= 0) {
			throw new IllegalArgumentException(
					"VideoLoadingView cannot have negative duration: "
							+ duration);
		}
		this.duration = duration;
		// If the set already exists, the new duration is applied and the animation is restarted.
		if (animatorSet != null) {
			animatorSet.setDuration(duration);
			animatorSet.start();
		}
	}
}
