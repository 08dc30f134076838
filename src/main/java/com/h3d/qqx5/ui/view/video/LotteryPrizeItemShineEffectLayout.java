/*
 * Draws the question-mark cover over a reward cell and plays the glow that reveals it.
 * Construction inflates a question icon and inner and outer glow images into this frame.
 * resetShine hides the glows, shows the question mark and clears their animations; startShine
 * shows the glows and runs playAnimations. That method schedules the question mark's removal and
 * the onDelayElapsed callback, fades in the inner glow, and fades and scales the outer glow. It
 * calls onAnimationEnd2 when the inner set ends.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.tencent.tmgp.MGCForAndroid.R;

public class LotteryPrizeItemShineEffectLayout extends FrameLayout {
	private ImageView innerShine;
	private ImageView outerShine;
	/**
	 * Read only when initViews loads drawables during construction, while it still holds its
	 * initial value; setUiName afterwards changes no drawable loaded here.
	 */
	private String  uiName = "";
	private View questionIcon;
	private Context context;
	public static final int SHINE_DURATION_MS = 1000;
	
	public LotteryPrizeItemShineEffectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	
	public LotteryPrizeItemShineEffectLayout(Context context) {
		super(context);
		initViews(context);
	}

	
	public LotteryPrizeItemShineEffectLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}
	
	/**
	 * 显式的设置name
	 * @param name
	 */
	public void setUiName(String name) {
		this.uiName = name;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	private void initViews(Context context) {
		this.context = context;
		// Inflated without a parent and then added, so the whole cover becomes the single child of
		// this frame.
		FrameLayout rewardItemShine = (FrameLayout) FrameLayout.inflate(context, R.layout.video_room_lottery_gift_item_shine_cover, null);
		innerShine = (ImageView) rewardItemShine.findViewById(R.id.lottery_item_shine_inner);
		outerShine = (ImageView) rewardItemShine.findViewById(R.id.lottery_item_shine_out);
		questionIcon = rewardItemShine.findViewById(R.id.lottery_item_shine_wenhao);
		questionIcon.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.icon_jiesuanwh));
		outerShine.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.bg_jiesuanguangxiao1));
		innerShine.setBackgroundDrawable(DrawableUtils.loadDrawable(uiName, R.drawable.bg_jiesuanguangxiao));
		addView(rewardItemShine);
	}
	
	public interface ShineAnimationListener {
		void onAnimationEnd2();
		
		void onDelayElapsed();
	}
	
	public void startShine(ShineAnimationListener listener) {
		innerShine.setVisibility(View.VISIBLE);
		outerShine.setVisibility(View.VISIBLE);
		playAnimations(listener);
	}
	
	public void resetShine() {
		innerShine.setVisibility(View.GONE);
		outerShine.setVisibility(View.GONE);
		questionIcon.setVisibility(View.VISIBLE);
		innerShine.setAnimation(null);
		outerShine.setAnimation(null);
	}

	private void playAnimations(final ShineAnimationListener lis) {

		// Passing true makes the children share the set's interpolator.
		AnimationSet innerLightAnimSet = new AnimationSet(true);
		AlphaAnimation innerLightAlpha = new AlphaAnimation(0.0f, 1.0f);
		innerLightAlpha.setDuration(400);
		innerLightAlpha.setFillAfter(true);
		
		AnimationSet outerLightAnimSet = new AnimationSet(true);
		AlphaAnimation outerLightAlpha = new AlphaAnimation(0.3f, 1.0f);
		innerLightAlpha.setDuration(400);
		innerLightAlpha.setFillAfter(true);
		
		// The delay is read before the set's duration is applied, so it is 400 + 200 = 600 ms. At
		// that point the question mark and this frame's background go away and the listener hears
		// onDelayElapsed while the glow is still running.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				questionIcon.setVisibility(View.GONE);
				setBackgroundDrawable(null);
				if (lis != null) {
					lis.onDelayElapsed();
				}
			}
		}, innerLightAlpha.getDuration()+200);

		innerLightAnimSet.addAnimation(innerLightAlpha);
		innerLightAnimSet.setFillAfter(true);
		// A duration set on an AnimationSet is applied to its children, so the inner fade spans
		// the full 1000 ms, and onAnimationEnd2 fires after that.
		innerLightAnimSet.setDuration(SHINE_DURATION_MS);
		innerLightAnimSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				if (lis != null) {
					lis.onAnimationEnd2();
				}
			}
		});

		// Grows the outer glow from 1.0 to 1.3 about its centre, starting after a 400 ms offset,
		// and fill-after holds the final size.
		ScaleAnimation outerLightScale = new ScaleAnimation(1.0f, 1.30f, 1.0f, 1.30f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		outerLightScale.setDuration(300);
		outerLightScale.setStartOffset(400);
		outerLightScale.setFillAfter(true);
		outerLightAnimSet.addAnimation(outerLightAlpha);
		outerLightAnimSet.addAnimation(outerLightScale);
		outerLightAnimSet.setFillAfter(true);
		outerLightAnimSet.setDuration(700);

		innerShine.startAnimation(innerLightAnimSet);
		outerShine.startAnimation(outerLightAnimSet);
	}
}
