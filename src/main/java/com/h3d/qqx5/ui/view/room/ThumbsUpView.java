/*
 * Shows a tap-to-like button with a "done/required" counter and sends the taps to ConfessionModel
 * in batches. Each accepted tap raises the local total, redraws the counter, queues a fading "+1"
 * label and makes sure a repeating java.util.Timer is running. The timer thread takes
 * pendingSyncCount under a lock on this view and sends it with sendThumbsUp every two seconds.
 * show and hideView both go through resetState, which cancels animations, zeroes the counts and
 * stops the timer, while stopSync disables tapping and flushes the taps still pending.
 */
package com.h3d.qqx5.ui.view.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.confession.ConfessionModel;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ThumbsUpView extends RelativeLayout implements View.OnClickListener, ThumbsUpController.StopSyncListener {

	private RelativeLayout container;

	private static final String TAG = "ThumbsUpView";
	
	// 页面元素
	private ImageView thumbImage;
	private TextView countText;
	private TextView tipsText;

	private Context context;

	// 需要同步的数量
	private int pendingSyncCount = 0;

	/**
	 * Left side of the counter; raised by each tap and never lowered by updateHeatValue, only
	 * zeroed by resetState.
	 */
	private int totalThumbUps = 0;

	/**
	 * Right side of the counter; the counter turns green once totalThumbUps reaches it.
	 */
	private int requiredCount = 0;
	
	// 等待播放的+1动画数量
	private int pendingAnimations = 0;
	
	/**
	 * elapsedRealtime when the last "+1" appeared, used by addThumbUp to decide whether to show
	 * now or delay.
	 */
	private long lastAnimationTime = 0;

	/**
	 * Live "+1" labels and, below, their animators, tracked so resetState can remove and cancel
	 * them all at once.
	 */
	private ArrayList<TextView> floatingViews = new ArrayList<TextView>();

	private ArrayList<Animator> animators = new ArrayList<Animator>();

	private static final int DEFAULT_HEAT = 0;

	// 同步定时器
	private Timer syncTimer;
	
	// 同步间隔时间毫秒
	private int syncIntervalMs = 2000;
	

	private ConfessionModel heatModel;

	public ThumbsUpView(Context context) {
		this(context, null);
	}

	public ThumbsUpView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ThumbsUpView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		this.heatModel = ServiceLocator.getInstance()
				.getModel(ConfessionModel.class);

		initViews();
	}

	private void initViews() {
		container = (RelativeLayout) View.inflate(context,
				R.layout.view_thumbs_up, this);

		thumbImage = (ImageView) container.findViewById(R.id.iv_thumb_up);

		countText = (TextView) container.findViewById(R.id.tv_count);

		tipsText = (TextView) container.findViewById(R.id.tv_tips);

		thumbImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_thumb_up:
			onThumbUp();
			break;
		}
	}

	private void onThumbUp() {
		// Taps inside ClickUtil's fast-click window are dropped entirely, so they are neither
		// counted nor sent.
		if(ClickUtil.isFastClick())
			return;
		
		// 点赞次数需要同步
		synchronized (this) {
			// Locked because the timer thread reads and zeroes this count concurrently.
			pendingSyncCount++ ;
		}
		totalThumbUps++;
		updateCountText();
		addThumbUp();
		startSyncTimer();
		LogUtils.info(TAG, "onThumbUpClick_totalZan = " + totalThumbUps + ",count = " + pendingSyncCount + ",requiredCount = " + requiredCount);

	}
	
	/**
	 * Caps each side at "999+", e.g. total 1200 with required 50 shows "999+/50" in green, and
	 * total 3 of 5 shows "3/5" in red.
	 */
	private void updateCountText() {
		String current = "";
		if(totalThumbUps > 999) {
			current = "999+";
		}else {
			current = totalThumbUps + "";
		}
		
		String required = "";
		if(requiredCount > 999) {
			required = "999+";
		}else {
			required = requiredCount + "";
		}
		countText.setText(current + "/" + required);
		
		if(totalThumbUps >= requiredCount){
			countText.setTextColor(Color.parseColor("#5be810"));
		}else {
			countText.setTextColor(Color.parseColor("#ff2525"));
		}
	}

	/**
	 * Only one timer per session: a second call returns early while syncTimer exists. Delay 0
	 * makes the first run immediate, so the first tap is sent at once and later taps every
	 * syncIntervalMs.
	 */
	private void startSyncTimer() {
		if(syncTimer == null) {
			syncTimer = new Timer();
		}else {
			return;
		}
		syncTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				int count;
				synchronized (ThumbsUpView.this) {
					// Swapping the batch out under the lock puts taps that arrive during the send
					// into the next run.
					count = pendingSyncCount;
					pendingSyncCount = 0;
				}
				// Idle periods send nothing, but the timer keeps firing until cancelled.
				if(count == 0) {
					return;
				}
				// Runs on the Timer's background thread, not the UI thread.
				heatModel.sendThumbsUp(count);
			}
		}, 0, syncIntervalMs);
	}

	private void addThumbUp() {
		// While labels are queued, a new tap only joins the queue, so the "+1"s appear one after
		// another instead of piling up in one frame.
		if(pendingAnimations > 0){
			pendingAnimations++;
			return;
		}
		long timeFromLast = SystemClock.elapsedRealtime() - lastAnimationTime;
		// A negative gap delays the label by that many milliseconds through the queue; otherwise
		// it shows at once.
		if(timeFromLast < 0){
			pendingAnimations++;
			postDelayed(new Runnable() {
				
				@Override
				public void run() {
					processPendingThumbUps();
				}
			}, 0 - timeFromLast);
		}else {
			showFloatingPlusOne();
		}
	}

	/**
	 * Drains one queued label; showFloatingPlusOne posts the next drain while the queue is still
	 * non-empty.
	 */
	protected void processPendingThumbUps() {
		if(pendingAnimations > 0) {
			pendingAnimations--;
			showFloatingPlusOne();
		}
	}

	private void showFloatingPlusOne() {

		lastAnimationTime = SystemClock.elapsedRealtime();

		TextView floatView = new TextView(context);
		floatView.setText("+1");
		floatView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.36f);
		floatView.setTextColor(Color.parseColor("#fca0a0"));	
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Pinned to the parent's right edge, 24dp in; its vertical position comes from
		// MarginUpdateListener.
		lp.addRule(ALIGN_PARENT_RIGHT);

		lp.rightMargin = DensityUtil.dpToPx(24f);
		addView(floatView, lp);

		floatingViews.add(floatView);
		fadeOutFloatingText(floatView) ;
		
		// Posting instead of calling directly gives each queued label its own turn of the message
		// loop.
		if(pendingAnimations > 0){
			postDelayed(new Runnable() {
				
				@Override
				public void run() {
					processPendingThumbUps();
				}
			}, 0);
		}
	}

	private void fadeOutFloatingText(TextView floatView) {
		// One-second fade from opaque to clear; the same alpha value also drives the label's
		// vertical drift.
		ObjectAnimator animator = ObjectAnimator.ofFloat(floatView, "alpha", 1, 0);
		animator.setDuration(1000);

		animator.addUpdateListener(new MarginUpdateListener(floatView));

		animator.addListener(new FadeOutEndListener(floatView, animator));

		animator.start();

		animators.add(animator);
	}
	
	/**
	 * Removes a finished label from the layout and from both tracking lists. The removal is
	 * posted, so it runs after any resetState loop that triggered it by cancelling.
	 */
	private class FadeOutEndListener extends AnimatorListenerAdapter{

		private View view;

		private Animator animator;

		public FadeOutEndListener(View view, Animator animator) {
			this.view = view;
			this.animator = animator;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			if (null != view) {
				view.post(new Runnable() {

					@Override
					public void run() {
						floatingViews.remove(view);
						animators.remove(animator);
						removeView(view);
					}
				});
			}
		}
	}

	/**
	 * Sets topMargin to the current alpha times 30dp, so the label rises from 30dp below the top
	 * to the top as it fades; at alpha 0.5 it sits 15dp down.
	 */
	private class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener{

		private View view;


		public MarginUpdateListener(View view) {
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			LayoutParams lp = (LayoutParams) view
					.getLayoutParams();
			lp.topMargin = (int) ((Float) animation.getAnimatedValue() * DensityUtil
					.dp2px(30f));
			view.setLayoutParams(lp);
		}
	}

	public void hideView() {
		// Clears state first so the sync timer stops along with the view.
		resetState();
		tipsText.setVisibility(GONE);
		setVisibility(GONE);
	}

	private void resetState() {
		for (int i = 0; i < floatingViews.size(); i++) {
			TextView child = floatingViews.get(i);
			removeView(child);
		}
		for (int i = 0; i < animators.size(); i++) {
			Animator animator = animators.get(i);
			// Cancelling fires each animator's end listener, which only posts its removal, so
			// neither list changes while these loops run.
			animator.cancel();
		}

		floatingViews.clear();
		animators.clear();

		// Taps not yet sent are discarded, not flushed.
		pendingSyncCount = 0;
		totalThumbUps = 0;
		if(syncTimer != null) {
			syncTimer.cancel();
			syncTimer = null;
		}

		// 设置从新可点击
		setClickable(true);
		thumbImage.setClickable(true);
	}

	public void show(int requiredCount, int currentHeatCount) {
		// Reset comes before loading the new values so no total from an earlier session carries
		// over; the tip line hides again after three seconds.
		resetState();
		updateHeatValue(requiredCount, currentHeatCount);
		setVisibility(VISIBLE);

		tipsText.setVisibility(VISIBLE);
		HandlerUtil.getInstance().postDelayed(3000, new Runnable() {
			@Override
			public void run() {
				tipsText.setVisibility(GONE);
			}
		});
	}


	public void updateHeatValue(int requiredCount, int currentHeatCount) {
		this.requiredCount = requiredCount;
		if(currentHeatCount > 0) {
			// Keeps the larger of the local total and the server's count, e.g. local 12 with
			// server 10 stays 12, and server 15 becomes 15; zero or negative server counts are
			// ignored.
			totalThumbUps = totalThumbUps <= currentHeatCount ? currentHeatCount : totalThumbUps;
		}
		updateCountText();
		LogUtils.info(TAG, "updateContriHeatValue_requiredCount = " + requiredCount + ",currentHeatCount = " + currentHeatCount + ",totalZan = " + totalThumbUps );

	}

	@Override
	public void stopSync() {
		setClickable(false);
		thumbImage.setClickable(false);
		if(syncTimer != null) {
			syncTimer.cancel();
			heatModel.sendThumbsUp(pendingSyncCount);
			pendingSyncCount = 0;
		}
	}

	
}
