/*
 * Draws a spending progress bar from an inflated layout. Callers push values through bindProgress
 * or setCompleted. Each one first picks the completed or in-progress state, which sets the title
 * text and starts or stops the glow. Then setProgress scales the filled bar's width and rewrites
 * the value/max text. The glow animator is built on first use and kept for later calls.
 */
package com.h3d.qqx5.ui.view.yearActivity;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.qqx5.model.video.event.ConsumptionProgressEvent;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.qqx5.utils.NumberFormatUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 消费进度条View
 */
public class ConsumptionProgressView extends LinearLayout {

	private String logTag = ConsumptionProgressView.class.getSimpleName();
	private Context context;
	private View contentView;

	private float progressValue = 0; // 进度条最大值
	private float currentValue = 0; // 进度条当前值

	private LinearLayout progressLayout; // 进度条 layout
	private TextView progressText; // 进度条 title text
	private TextView valueText; // 进度条 值 text
	private ImageView glowImage; // 发光图片
	private Animator glowAnimator = null; // 发光动画

	/**
	 * Width of the filled bar at 100 percent, converted to pixels on every update.
	 */
	private static final float maxWidthDp = 78.72F; // 进度条满格时的宽度
	private int maxValue = 0;

	public ConsumptionProgressView(Context context) {
		super(context);
		this.initViews(context);
	}

	public ConsumptionProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews(context);
	}

	public ConsumptionProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		this.contentView = View.inflate(context, R.layout.consumption_progress_layout, null);
		progressLayout = (LinearLayout) contentView.findViewById(R.id.rl_pro_cur);
		progressText = (TextView) contentView.findViewById(R.id.txt_progress_content);
		valueText = (TextView) contentView.findViewById(R.id.txt_val_content);
		glowImage = (ImageView) contentView.findViewById(R.id.img_faguang);

		addView(this.contentView);
		// A new view shows the in-progress title until data arrives.
		updateTitle(false);
	}

	private void showGlow() {
		// Built once and reused, so later completed states run the same animator.
		if (this.glowAnimator == null) {
			this.glowAnimator = AnimIdUtil.createAnimator(this.glowImage);
		}
		// Skipping start while it is already running keeps repeated completed updates from
		// restarting the animation.
		if (!this.glowAnimator.isRunning()) {
			glowAnimator.start();
		}
		glowImage.setVisibility(VISIBLE);
	}

	private void hideGlow() {
		if (this.glowAnimator != null && this.glowAnimator.isRunning()) {
			this.glowAnimator.cancel();
		}
		glowImage.setVisibility(GONE);
	}

	private void updateTitle(boolean isFinishTarge) {
		if (this.progressText == null) {
			return;
		}
		if (isFinishTarge) {
			this.progressText.setText("盛典专车即将出发");
		} else {
			this.progressText.setText("欢迎来到年度盛典");
		}
	}

	private void setProgress(int value, int maxValue) {
		if (this.contentView == null) {
			return;
		}
		this.progressValue = maxValue;
		this.currentValue = value;
		this.maxValue = maxValue;
		// A maxValue of 0 leaves the ratio at 0 instead of dividing by zero; for value 300 and
		// maxValue 1200 the ratio is 0.25, so the bar is a quarter of 78.72 dp.
		float waitProgess = 0;
		if (this.progressValue != 0) {
			waitProgess = this.currentValue / this.progressValue;
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.progressLayout.getLayoutParams();
		layoutParams.width = (int) (DensityUtil.dpToPx(maxWidthDp) * waitProgess);
		this.progressLayout.setLayoutParams(layoutParams);

		this.valueText.setText(NumberFormatUtil.format(value) + "/" + NumberFormatUtil.format(maxValue));
	}

	/** 直接设置 达到当前目标 */
	public void setCompleted(int value) {
		// Passing value as both current and max fills the bar; value 0 gives max 0 and so an empty
		// bar under the completed title.
		this.setCompletedState(true);
		this.setProgress(value, value);
	}

	public void bindProgress(ConsumptionProgressEvent event) {
		if (this.contentView == null) {
			return;
		}
		// Completion is tested against targetValue while the bar scales to maxValue, so current
		// 500, target 500 and max 1000 shows the completed title and glow over a half-filled bar.
		if (event.currentValue >= event.targetValue) {
			this.setCompletedState(true);
		} else {
			this.setCompletedState(false);
		}
		this.setProgress(event.currentValue, event.maxValue);
	}

	/** 是否已经达到当前目标 */
	private void setCompletedState(boolean completed) {
		if (completed) {
			updateTitle(true);
			showGlow();
		} else {
			hideGlow();
			updateTitle(false);
		}
	}

}
