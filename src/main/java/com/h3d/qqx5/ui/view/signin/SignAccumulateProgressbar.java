/*
 * Builds a four-segment milestone bar for accumulated sign-in days. It inflates a layout holding
 * four background tracks, four fill bars and four graduation labels, sizes each segment from the
 * screen width, and chains the segments left to right with RIGHT_OF rules. setProgressSteps must
 * run before setCurrentSignDay, because it stores the milestone array that setCurrentSignDay reads
 * and sets each bar's maximum to the gap between milestones. setCurrentSignDay then fills the
 * earlier segments, partly fills the segment holding the current day, and sets each label's
 * reached state.
 */
package com.h3d.qqx5.ui.view.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 累计签到进度条的容器<br>
 * 
 */
public class SignAccumulateProgressbar extends RelativeLayout {

	private Context context;

	/**
	 * Background tracks are laid out 5dp tall, and the fill bars 3dp tall on top of them, so each
	 * fill sits inside its track.
	 */
	private ProgressBar background1Bar, background2Bar, background3Bar,
			background4Bar;
	private ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
	/**
	 * Each label is centred over the right end of its segment by layoutGraduation.
	 */
	private ProgressbarGraduation graduation1, graduation2, graduation3,
			graduation4;
	/**
	 * layout
	 */
	private View rootView;
	/**
	 * 里程碑天数
	 */
	private int[] progressSteps;
	/**
	 * 每个进度条的宽度
	 */
	private int everyProgressBarWidth;
	/**
	 * 进度条左间距
	 */
	private int pbMarginLeft = DensityUtil.dpToPx(22.0f);

	public SignAccumulateProgressbar(Context context) {
		this(context, null);
	}

	public SignAccumulateProgressbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SignAccumulateProgressbar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		// All child views are looked up and laid out during construction, so every bar and label
		// field is set before any public method can run.
		initViews();
	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		// Inflated without a parent, then added as this container's only child at the end of
		// initViews.
		rootView = View.inflate(context, R.layout.sign_accumulate_progressbar,
				null);
		// 初始化4个ProgressBar背景
		background1Bar = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_background1);
		background2Bar = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_background2);
		background3Bar = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_background3);
		background4Bar = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_background4);
		// 初始化4个ProgressBar
		progressBar1 = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_1);
		progressBar2 = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_2);
		progressBar3 = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_3);
		progressBar4 = (ProgressBar) rootView
				.findViewById(R.id.pb_accumulate_4);
		// 初始化4个刻度
		graduation1 = (ProgressbarGraduation) rootView
				.findViewById(R.id.progressbar_graduation1);
		graduation2 = (ProgressbarGraduation) rootView
				.findViewById(R.id.progressbar_graduation2);
		graduation3 = (ProgressbarGraduation) rootView
				.findViewById(R.id.progressbar_graduation3);
		graduation4 = (ProgressbarGraduation) rootView
				.findViewById(R.id.progressbar_graduation4);
		// 每个进度条的宽度
		everyProgressBarWidth = (DensityUtil.screenWidth - DensityUtil.dpToPx(51.5f)) / 4
				- DensityUtil.dpToPx(4.0f);

		// 布局背景颜色条
		layoutBackgroundBars();
		// 布局progressbar
		layoutProgressBars();

		// Added only after every child has its layout params, so the first layout pass already
		// uses the computed segment widths.
		this.addView(rootView);
	}

	/**
	 * 布局progressbar
	 */
	private void layoutProgressBars() {

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				everyProgressBarWidth, DensityUtil.dpToPx(3.0f));
		// The first fill bar gets the track's left margin plus 1dp, and the later bars chain from
		// it, so the fills start just inside the background tracks.
		params.setMargins(pbMarginLeft + DensityUtil.dpToPx(1.0f), 0, 0, 0);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		progressBar1.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams(everyProgressBarWidth,
				DensityUtil.dpToPx(3.0f));
		// Only the first bar has a margin; each later bar is placed with RIGHT_OF the previous id,
		// so changing one id breaks the chain after it.
		params.addRule(RelativeLayout.RIGHT_OF, R.id.pb_accumulate_1);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		progressBar2.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams(everyProgressBarWidth,
				DensityUtil.dpToPx(3.0f));
		params.addRule(RelativeLayout.RIGHT_OF, R.id.pb_accumulate_2);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		progressBar3.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams(everyProgressBarWidth,
				DensityUtil.dpToPx(3.0f));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.RIGHT_OF, R.id.pb_accumulate_3);
		progressBar4.setLayoutParams(params);
	}

	/**
	 * 布局背景颜色条
	 */
	private void layoutBackgroundBars() {

		// Every segment is everyProgressBarWidth wide, which is a quarter of the screen width
		// minus 51.5dp, less 4dp. For example, with a 1080px screen and dpToPx giving 154 and 12,
		// the width is 926/4 - 12 = 231 - 12 = 219px.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				everyProgressBarWidth, DensityUtil.dpToPx(5.0f));
		// Only the first track carries pbMarginLeft; the other tracks follow it through RIGHT_OF.
		params.setMargins(pbMarginLeft, 0, 0, 0);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		background1Bar.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams(everyProgressBarWidth,
				DensityUtil.dpToPx(5.0f));
		params.addRule(RelativeLayout.RIGHT_OF,
				R.id.pb_accumulate_background1);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		background2Bar.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams(everyProgressBarWidth,
				DensityUtil.dpToPx(5.0f));
		params.addRule(RelativeLayout.RIGHT_OF,
				R.id.pb_accumulate_background2);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		background3Bar.setLayoutParams(params);

		// The last track is 2dp wider than the others, so it runs a little past the end of the
		// fourth fill bar.
		params = new RelativeLayout.LayoutParams(everyProgressBarWidth
				+ DensityUtil.dpToPx(2.0f), DensityUtil.dpToPx(5.0f));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.RIGHT_OF,
				R.id.pb_accumulate_background3);
		background4Bar.setLayoutParams(params);
	}

	/**
	 * 设置progressbar最大值以及里程碑数值
	 * 
	 * @param num
	 *            连续签到天数\未达上限的里程碑天数\累计签到天数
	 * @param progressSteps
	 *            progressbar进度里程碑，长度=4
	 */
	public void setProgressSteps(int num, int[] progressSteps) {
		// Kept for setCurrentSignDay, which indexes positions 0 to 3, so the array needs at least
		// four entries.
		this.progressSteps = progressSteps;

		// progressbar最大值设置
		progressBar1.setMax(progressSteps[0]);
		// Each maximum is the span between consecutive milestones. With steps {7,14,21,28} the
		// maxima of bars 1 to 3 are 7, 7 and 7.
		progressBar2.setMax(progressSteps[1] - progressSteps[0]);
		progressBar3.setMax(progressSteps[2] - progressSteps[1]);
		// The last bar's maximum uses num, not progressSteps[3]; with num 28 and the steps above
		// it is 28 - 21 = 7.
		progressBar4.setMax(num - progressSteps[2]);
		// graduation文本设置
		graduation1.setGraduationText("" + progressSteps[0]);
		graduation2.setGraduationText("" + progressSteps[1]);
		graduation3.setGraduationText("" + progressSteps[2]);
		graduation4.setGraduationText("" + progressSteps[3]);
		// graduation初始位置
		layoutGraduation(0, graduation1);
		layoutGraduation(1, graduation2);
		layoutGraduation(2, graduation3);
		layoutGraduation(3, graduation4);

	}

	/**
	 * 设置graduation的初始位置
	 * 
	 * @param num
	 *            要设置的是第几个graduation，从0开始
	 * @param graduation
	 */
	public void layoutGraduation(int num, ProgressbarGraduation graduation) {

		// Measured with UNSPECIFIED specs to get the label's natural width before any layout pass
		// has run.
		graduation.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int graduationw = graduation.getMeasuredWidth();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Left margin = pbMarginLeft + (num + 1) * segment width - half the label width, which
		// centres the label on the segment's right end. For example, with width 219, margin 66,
		// label 30 and num 0, the margin is 219 - 15 + 66 = 270.
		params.setMargins(everyProgressBarWidth - graduationw / 2
				+ pbMarginLeft + num * everyProgressBarWidth, 0, 0, 0);

		graduation.setLayoutParams(params);

	}

	/**
	 * 设置进度条当前进度
	 * 
	 * @param currentSignDay
	 *            累计签到的天数
	 */
	public void setCurrentSignDay(int currentSignDay) {
		// Past the last milestone, bar 4 gets currentSignDay - progressSteps[2], which can exceed
		// its maximum; Android's ProgressBar clamps progress to the maximum.
		if (currentSignDay > progressSteps[3]) {
			progressBar1.setProgress(progressBar1.getMax());
			progressBar2.setProgress(progressBar2.getMax());
			progressBar3.setProgress(progressBar3.getMax());
			progressBar4.setProgress(currentSignDay - progressSteps[2]);

			graduation1.setGraduationReachState(true);
			graduation2.setGraduationReachState(true);
			graduation3.setGraduationReachState(true);
			graduation4.setGraduationReachState(true);

		} else if (currentSignDay > progressSteps[2]
				&& currentSignDay <= progressSteps[3]) {
			progressBar1.setProgress(progressBar1.getMax());
			progressBar2.setProgress(progressBar2.getMax());
			progressBar3.setProgress(progressBar3.getMax());
			progressBar4.setProgress(currentSignDay - progressSteps[2]);

			graduation1.setGraduationReachState(true);
			graduation2.setGraduationReachState(true);
			graduation3.setGraduationReachState(true);
			// A day exactly on a milestone calls setGraduationReachState(false) for that label; a
			// day short of it calls setGraduationUnreached.
			if (currentSignDay == progressSteps[3]) {
				graduation4.setGraduationReachState(false);
			} else {
				graduation4.setGraduationUnreached();
			}

		} else if (currentSignDay > progressSteps[1]
				&& currentSignDay <= progressSteps[2]) {
			progressBar1.setProgress(progressBar1.getMax());
			progressBar2.setProgress(progressBar2.getMax());
			progressBar3.setProgress(currentSignDay - progressSteps[1]);
			progressBar4.setProgress(0);

			graduation1.setGraduationReachState(true);
			graduation2.setGraduationReachState(true);
			if (currentSignDay == progressSteps[2]) {
				graduation3.setGraduationReachState(false);
			} else {
				graduation3.setGraduationUnreached();
			}
			graduation4.setGraduationUnreached();

		} else if (currentSignDay > progressSteps[0]
				&& currentSignDay <= progressSteps[1]) {
			progressBar1.setProgress(progressBar1.getMax());
			progressBar2.setProgress(currentSignDay - progressSteps[0]);
			progressBar3.setProgress(0);
			progressBar4.setProgress(0);

			graduation1.setGraduationReachState(true);
			if (currentSignDay == progressSteps[1]) {
				graduation2.setGraduationReachState(false);
			} else {
				graduation2.setGraduationUnreached();
			}
			graduation3.setGraduationUnreached();
			graduation4.setGraduationUnreached();
		} else if (currentSignDay <= progressSteps[0]) {
			progressBar1.setProgress(currentSignDay);
			progressBar2.setProgress(0);
			progressBar3.setProgress(0);
			progressBar4.setProgress(0);

			if (currentSignDay == progressSteps[0]) {
				graduation1.setGraduationReachState(false);
			} else {
				graduation1.setGraduationUnreached();
			}
			graduation2.setGraduationUnreached();
			graduation3.setGraduationUnreached();
			graduation4.setGraduationUnreached();
		}

	}

	/**
	 * Returns the segment width in pixels, the same value used to size the bars and place the
	 * labels.
	 */
	public int getmEveryProgressBarWidth() {
		return everyProgressBarWidth;
	}

	public int getPbMarginLeft() {
		return pbMarginLeft;
	}

}
