/*
 * Floats short flower animations up through a RelativeLayout, starting them at least 250 ms apart
 * and queueing bursts. addHeart plays a flower at once, schedules a delayed play, or bumps one of
 * two wait counters. playQueuedEffect drains those counters self-first, and each playEffect
 * reposts it while anything still waits, so one delayed chain empties the queue. playEffect adds a
 * new ImageView with a random drawable and runs scale, fade and curve motion together; the end
 * listener then removes the view. reset zeroes the counters and strips views still on screen.
 */
package com.h3d.qqx5.model.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.bean.video.ImageResolver;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Random;

public class FreeFlowers extends RelativeLayout {
	
	private final static String TAG = "FreeFlowers";
	/**
	 * Applies to both counters together: once self plus others reaches 30, hearts from others are
	 * dropped and a self heart replaces one queued heart from others.
	 */
	private final static int MAX_QUEUE_SIZE = 30; //最大排队数
	/**
	 * Checked only on addHeart's immediate path; plays started by playQueuedEffect do not consult
	 * it.
	 */
	private final static int MAX_PLAYING_VIEWS = 30;
	/**
	 * Minimum gap between two starts, measured against lastPlayTime.
	 */
	private final static int PLAY_INTERVAL_MILLIS = 250; // 播放间隔
	private int	heartHeight;
	private int	heartWidth;
	/**
	 * Used only in getControlPoint as the base of the horizontal control-point offset.
	 */
	private int	baseOffset;
	private int bottomMargin;
	private Interpolator linearInterpolator = new LinearInterpolator();
	private boolean useSpecialEffect; // 是否使用特殊特效
	private Random random = new Random();
	/**
	 * playEffect picks one of these per flower at random; they are filled in initDefaultValue.
	 */
	Interpolator[] interpolators = new Interpolator[3];
	private int durationMillis = 3500; //动画时间
	private int sideOffset = DensityUtil.dpToPx(100); // 飞花横向位置额外的偏移量
	/**
	 * The queue holds only counts of waiting hearts of each kind, not the hearts themselves.
	 */
	private int waitingSelfCount = 0; // 等待自己发送的花送出数量
	private int waitingOthersCount = 0; // 等待其他人发送的花数量
	/**
	 * Views added by playEffect and not yet removed; PlayEndListener and clearPlaying take entries
	 * out.
	 */
	private ArrayList<ImageView> playingViews = new ArrayList<ImageView>();
	/**
	 * Uses elapsedRealtime, so the spacing is unaffected by wall-clock changes.
	 */
	private long lastPlayTime = 0; // 上一次播放动画的时间点
	private ArrayList<Drawable> defaultEffectDrawables = new ArrayList<Drawable>();
	private ArrayList<Drawable> specialEffectDrawables = new ArrayList<Drawable>();
	
	public FreeFlowers(Context context) {
		this(context, null);
	}

	public FreeFlowers(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FreeFlowers(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initDefaultValue();
	}

	private void initDefaultValue() {
		LogUtils.debug(TAG, "(initDefaultValue) ");
		heartHeight = DensityUtil.dpToPx(31);
		heartWidth = DensityUtil.dpToPx(31);
		baseOffset = DensityUtil.dpToPx(120);
		interpolators[0] = linearInterpolator;
		interpolators[1] = new AccelerateInterpolator();
		interpolators[2] = new DecelerateInterpolator();
	}

	/**
	 * Replaces the default list only when the resolver has a non-empty image list; a null or empty
	 * resolver keeps the previous drawables. The size check reads getImageList, while the copied
	 * items come from getDrawables.
	 */
	public void setDefaultEffectDrawable(ImageResolver defaultTeffectImageDrawable) {
		if (defaultTeffectImageDrawable != null && defaultTeffectImageDrawable.getImageList() != null && defaultTeffectImageDrawable.getImageList().size() > 0) {
			if(this.defaultEffectDrawables != null){
				this.defaultEffectDrawables.clear();
			}else{
				this.defaultEffectDrawables = new ArrayList<Drawable>();
			}
			this.defaultEffectDrawables.addAll(defaultTeffectImageDrawable.getDrawables());
		}
	}


	/**
	 * Same replace-only-if-non-empty rule as the default setter, for the list used while
	 * useSpecialEffect is on.
	 */
	public void setSpecialEffectDrawable(ImageResolver specialEffectImageDrawable) {
		if (specialEffectImageDrawable != null && specialEffectImageDrawable.getImageList() != null && specialEffectImageDrawable.getImageList().size() > 0) {
			if(this.specialEffectDrawables != null){
				this.specialEffectDrawables.clear();
			}else{
				this.specialEffectDrawables = new ArrayList<Drawable>();
			}
			this.specialEffectDrawables.addAll(specialEffectImageDrawable.getDrawables());
		}
	}

	/***
	 * 设置是否会播放特殊特效
	 * @param useSpecialEffect
	 */
	public void setIsUseSpecialEffect(boolean useSpecialEffect) {
		this.useSpecialEffect = useSpecialEffect;
	}

	public void addHeart(final boolean isSelf) {
		LogUtils.debug(TAG, "(addHeart) : mWaitingCountOfMine:" + waitingSelfCount  + " mWaitingCountOfOthers:" + waitingOthersCount);
		// The immediate path needs an empty queue and fewer than 30 views on screen; otherwise the
		// heart is dropped or queued below.
		if(waitingSelfCount + waitingOthersCount == 0 && playingViews.size() < MAX_PLAYING_VIEWS)  { // 如果无排队
			long turnaroud = SystemClock.elapsedRealtime() - lastPlayTime;
			// The heart is counted as waiting so later calls queue behind it. The delay is the
			// remaining interval, e.g. 100 ms after a play it waits 150 ms.
			if(turnaroud < PLAY_INTERVAL_MILLIS) { // 间隔<PLAY_INTERVAL_MILLSECOND
				LogUtils.debug(TAG, "(addHeart) :interval < PLAY_INTERVAL_MILLSECOND! :" + turnaroud);
				if(isSelf) {
					waitingSelfCount++;
				}else {
					waitingOthersCount++;
				}
				postDelayed(new Runnable() {
					@Override
					public void run() {
						playQueuedEffect();
					}
				}, PLAY_INTERVAL_MILLIS - turnaroud);

			} else { // 直接播放
				playEffect(isSelf);
			}
		} else if(waitingSelfCount + waitingOthersCount >= MAX_QUEUE_SIZE) { // 队列满
			LogUtils.debug(TAG, "(addHeart) : queue full...");
			if(isSelf && waitingOthersCount > 0) { // 如果是自己放到队列里
				waitingSelfCount++;
				waitingOthersCount--; // 踢掉一个别人的
			}
			// 如果队列放不下,且是别人发送的,则不处理
		}else { // 否则放入队列
			LogUtils.debug(TAG, "(addHeart) : enqueue...");
			// Zero counts here mean the view cap blocked the immediate path and no chain is
			// pending, so one is started. A non-zero count means a pending play will reach this
			// heart.
			if(waitingSelfCount + waitingOthersCount == 0) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						playQueuedEffect();
					}
				}, PLAY_INTERVAL_MILLIS);
			}
			if(isSelf) {
				waitingSelfCount++;
			}else {
				waitingOthersCount++;
			}
		}
	}

	/**
	 * Self hearts always go before others. With both counters at zero, for example after
	 * resetWaitingCounts, a pending call does nothing and the chain stops.
	 */
	protected void playQueuedEffect() {
		if(waitingSelfCount != 0) { // 如果有自己发的在排队
			waitingSelfCount--;
			playEffect(true);
		}else if(waitingOthersCount != 0){
			waitingOthersCount--;
			playEffect(false);
		}
	}

	public void playEffect(boolean isself){
		LogUtils.debug(TAG, "(playEffect) : isself:" + isself);
		// Stamped first so addHeart measures the 250 ms gap from this start.
		lastPlayTime = SystemClock.elapsedRealtime();
		final ImageView imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LogUtils.debug(TAG, "(playEffect) : imageView:" + imageView);
		playingViews.add(imageView);
		Drawable flowerDrawable = null;
		// The special list is used when enabled and non-empty, then the default list; if both are
		// empty, a fixed resource is used.
		if(useSpecialEffect && specialEffectDrawables != null && specialEffectDrawables.size() > 0){
			int specialEffectDrawableNumber = random.nextInt(specialEffectDrawables.size());
			if (specialEffectDrawableNumber < specialEffectDrawables.size()) {
				flowerDrawable = specialEffectDrawables.get(specialEffectDrawableNumber);
			}else{
				LogUtils.error(TAG, "specialEffectDrawable 越界！！");
			}
		}else if(defaultEffectDrawables != null && defaultEffectDrawables.size() > 0){
			int effectDrawableNumber = random.nextInt(defaultEffectDrawables.size());
			if (effectDrawableNumber < defaultEffectDrawables.size()) {
				flowerDrawable = defaultEffectDrawables.get(effectDrawableNumber);
			}else{
				LogUtils.error(TAG, "defaultEffectDrawable 越界！！");
			}
		} else {
			flowerDrawable = DrawableUtils.loadDrawable("",R.drawable.bg_red);
			LogUtils.error(TAG, "特殊特效队列和默认队列都为空，异常了！！");
			
		}

		imageView.setImageDrawable(flowerDrawable);

		// The view starts bottom-centred at 31x31 dp; the first curve update then moves it with
		// setX and setY.
		RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(heartWidth, heartHeight);
		rp.addRule(CENTER_HORIZONTAL, TRUE);
		rp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		addView(imageView, rp);

		Animator animator = createAnimator(imageView);
		// An interpolator set on an AnimatorSet applies to every child, so this random choice
		// replaces the linear one set in createBezierAnimator.
		animator.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
		animator.start();
		// Reposting here keeps a single chain alive: each queued play schedules the next one 250
		// ms later until both counters reach zero.
		if(waitingSelfCount + waitingOthersCount != 0) {
			postDelayed(new Runnable() {
				@Override
				public void run() {
					playQueuedEffect();
				}
			}, PLAY_INTERVAL_MILLIS);
		}
	}

	/***
	 * 创建动画：放大、淡出并沿贝塞尔曲线移动
	 * @param imageView
	 * @return
	 */
	private Animator createAnimator(View imageView) {		
		// Scaling ends after 500 ms while fade and motion last durationMillis, so the flower grows
		// early and then fades as it climbs.
		AnimatorSet animatorSet = new AnimatorSet();
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 0.3f,0.8f);
		scaleXAnimator.setDuration(500);
		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 0.3f,0.8f);
		scaleYAnimator.setDuration(500);
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f,0f);
		alphaAnimator.setDuration(durationMillis);
		animatorSet.playTogether(scaleXAnimator,scaleYAnimator,alphaAnimator,
				createBezierAnimator(imageView));
		return animatorSet;

	}


	private ValueAnimator  createBezierAnimator(final View view) {
		int startY = DensityUtil.dpToPx(180);
		int endX = DensityUtil.dpToPx(120)+sideOffset;

		// Math.random() is in [0,1), so this is 1 or 2, choosing one of the two curves below.
		int randomInt = (int) (Math.random() * 2 + 1);
		PointF pointF1 = getControlPoint(randomInt);
		PointF pointF2 = null;
		int startX = 0;


		// At one pixel per dp, startX is 120-80-31/4+100 = 133 in both cases. Case 1 ends at x 130
		// with controls (199,66) then (67,132); case 2 ends at x 100 with controls (67,66) then
		// (266,132).
		switch (randomInt) {
		case 1:
			pointF2 = getControlPoint(-1);
			endX = DensityUtil.dpToPx(130);
			startX = (DensityUtil.dpToPx(120) - DensityUtil.dpToPx(80) - heartWidth/4) + sideOffset;
			break;
		case 2:
			pointF2 = getControlPoint(-2);
			endX = DensityUtil.dpToPx(100);
			startX = (DensityUtil.dpToPx(120) - DensityUtil.dpToPx(80) - heartWidth/4) + sideOffset;
			break;

		default:
			break;
		}

		PointF pointF0_ = new PointF(startX, startY);
		// The flower rises from y 180 dp to y 0, the container's top edge.
		PointF pointF3_ = new PointF(endX, 0);
		// PathEvaluator takes the two control points and produces the point for each fraction
		// between the start and end points.
		PathEvaluator evaluator = new PathEvaluator(pointF1, pointF2);
		ValueAnimator animator = ValueAnimator.ofObject(evaluator, pointF0_, pointF3_);
		LogUtils.debug(TAG, "getBezierValueAnimator: dWidth: " + heartWidth);
		LogUtils.debug(TAG, "getBezierValueAnimator: randomInt: " + randomInt + " pointF1: " + pointF1 + " pointF2: " + pointF2 + " pointF0: " + pointF0_ + " pointF3: " + pointF3_);
		LogUtils.debug(TAG, "getBezierValueAnimator: playEffect: start: startX: " + startX + " startY: " + startY + " endX: " + endX);
		animator.addUpdateListener(new BezierUpdateListener(view));
		animator.addListener(new PlayEndListener(view));
		animator.setInterpolator(new LinearInterpolator());
		animator.setTarget(view);
		animator.setDuration(durationMillis);
		return animator;
	}

	/**
	 * Copies each evaluated PointF into the view's x and y, in the parent's coordinates.
	 */
	private class BezierUpdateListener implements ValueAnimator.AnimatorUpdateListener{
		private View view;
		public BezierUpdateListener(View view){
			this.view = view;
		}
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			// 把view移到曲线上的当前点
			PointF pointF =  (PointF) animation.getAnimatedValue();
			view.setX(pointF.x);
			view.setY(pointF.y);
		}
	}
	/**
	 * Runs when the curve animator ends, and posts removal to the view's queue, dropping it from
	 * playingViews and from the layout.
	 */
	private class PlayEndListener extends AnimatorListenerAdapter {
		private View view;
		public PlayEndListener(View view){
			this.view = view;
		}
		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			if (view != null) {
				view.post(new Runnable() {
					@Override
					public void run() {
						playingViews.remove(view);
						removeView(view);
					}
				});
			}
		}
	}

	private PointF getControlPoint(int position) {
		// At one pixel per dp this is 120-80-7+100 = 133 with integer division. Negative positions
		// sit at y 132 (200/3*2), positive ones at y 66.
		int offset = baseOffset - DensityUtil.dpToPx(80) - heartWidth/4 + sideOffset;
		LogUtils.debug(TAG, "getPointF: offset: " + offset);
		PointF pointF = new PointF();
		switch (position) {
		case -2:
			pointF.x = offset+offset;
			pointF.y = DensityUtil.dpToPx(200) / 3 * 2;
			break;
		case -1:
			pointF.x = offset - offset/2;
			pointF.y = DensityUtil.dpToPx(200) / 3 * 2;
			break;
		case 1:
			pointF.x = offset/2 + offset;
			pointF.y = DensityUtil.dpToPx(200) / 3;
			break;
		case 2:
			pointF.x = offset - offset/2;
			pointF.y = DensityUtil.dpToPx(200) / 3;
			break;
		default:
			break;
		}
		LogUtils.debug(TAG, "getPointF: offset: " + offset + " pointF.x: " + pointF.x + " pointF.y: " + pointF.y);
		return pointF;
	}

	/**
	 * 重置排队计数并清理正在播放的画面
	 */
	public void reset() {
		resetWaitingCounts();
		clearPlaying();
	}
	/**
	 * 清理所有计数器
	 */
	public void resetWaitingCounts() {
		this.waitingSelfCount = 0;
		this.waitingOthersCount = 0;
	}
	/**
	 * 清理所有正在播放的画面，不会让飘花包正常消失
	 */
	public void clearPlaying() {
		LogUtils.debug(TAG, "(clearPlaying) : mPlayingViews.size():" + playingViews.size());
		// Removes views only: running animators keep going, and their end listeners still fire
		// later for these views.
		for (int i = 0; i < playingViews.size(); i++) {
			removeView(playingViews.get(i));
		}
		playingViews.clear();
	}
}
