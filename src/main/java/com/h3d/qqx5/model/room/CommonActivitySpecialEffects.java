/*
 * Plays short festive sprite bursts over a RelativeLayout: each spawn adds an ImageView with one
 * of four drawables, scales and fades it, moves it along a curve to a fixed end point, and removes
 * it when the move ends. initDrawables must run before the first spawn, because the array and
 * sizes it fills are read when views and anchor points are built. activeViews tracks live sprites
 * so clearEffects can drop them early, and an optional EffectListener hears each addition and
 * removal.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Random;

public class CommonActivitySpecialEffects extends RelativeLayout {

	public interface EffectListener {
		void onEffectAdded(ImageView view);
		void onEffectRemoved(ImageView view);
	}

	/**
	 * Copies each animated PointF into the view's x and y, so the path animator drives position
	 * directly.
	 */
	private class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		private View target;

		public PositionUpdateListener(View v) {
			target = v;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			PointF tp = (PointF) animation.getAnimatedValue();
			target.setX(tp.x);
			target.setY(tp.y);
		}
	}

	/**
	 * Removal runs later on the view's message queue rather than inside the end callback; the
	 * sprite leaves activeViews and the listener hears of it before removeView.
	 */
	private class RemoveOnEndListener extends AnimatorListenerAdapter {
		private View target;

		public RemoveOnEndListener(View v) {
			target = v;
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			super.onAnimationEnd(animation);
			if (target != null) {
				target.post(new Runnable() {
					@Override
					public void run() {
						activeViews.remove(target);
						if (effectListener != null) {
							effectListener.onEffectRemoved((ImageView) target);
						}
						removeView(target);
					}
				});
			}
		}
	}


	private static final String TAG = "CommonActivitySpecialEffects";
	private static final int WIDTH_BREAKPOINT = 1000;

	// effect icon
	private Drawable fuziDrawable;
	private Drawable zhongguoDrawable;
	private Drawable bianpaoDrawable;
	private Drawable denglongDrawable;
	private Drawable[] effectDrawables;
	private int drawableWidth;
	private int drawableHeight;
	private int baseOffset;

	private boolean reverse;

	private EffectListener effectListener;
	private Random random = new Random();
	private ArrayList<ImageView> activeViews = new ArrayList<ImageView>(); 
	private int duration = 1800;

	/**
	 * 100dp in pixels; it enters the anchor offset in computeAnchorPoint.
	 */
	private int margin = DensityUtil.dpToPx(100 / 1);

	private int spawnX = 0;
	private int spawnY = 0;
	private int lastSpawnSlot;
	/**
	 * Starting at 1 means the first sprite never uses drawable 1, since the re-roll loop rejects
	 * the previous index.
	 */
	private int lastIndex = 1;

	private Context context;


	public CommonActivitySpecialEffects(Context context) {
		super(context);
		this.context = context;
	}

	public CommonActivitySpecialEffects(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CommonActivitySpecialEffects(Context context, AttributeSet attrs,
										int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * Loads the four drawables in a fixed order; every sprite is laid out at the first drawable's
	 * intrinsic size, and baseOffset (120dp) feeds computeAnchorPoint.
	 */
	public void initDrawables() {

		effectDrawables = new Drawable[4];
		fuziDrawable = getResources().getDrawable(R.drawable.icon_fuzi);
		zhongguoDrawable = getResources().getDrawable(R.drawable.icon_zhongguojie);
		bianpaoDrawable = getResources().getDrawable(R.drawable.icon_bianpao);
		denglongDrawable = getResources().getDrawable(R.drawable.icon_denglong);

		effectDrawables[0] = fuziDrawable;
		effectDrawables[1] = zhongguoDrawable;
		effectDrawables[2] = bianpaoDrawable;
		effectDrawables[3] = denglongDrawable;

		drawableHeight = fuziDrawable.getIntrinsicHeight();
		drawableWidth = fuziDrawable.getIntrinsicWidth();

		baseOffset = DensityUtil.dpToPx(120.0f);
	}

	public void setSpawnPoint(int x, int y) {
		spawnX = x;
		spawnY = y;
	}



	public void spawnEffect(int spawnX, int spawnY, boolean reverse) {
		this.reverse = reverse;
		spawnEffectView(spawnX, spawnY, reverse);
	}

	public void spawnEffectView(int spawnX, int spawnY, boolean reverse) {
		ImageView imgView = new ImageView(getContext());
		// Re-rolls until the index differs from the previous one, so no two consecutive sprites
		// share a drawable; each roll succeeds with probability 3/4.
		int index = random.nextInt(4);
		while (index == lastIndex) {
			index = random.nextInt(4);
		}
		lastIndex = index;
		imgView.setImageDrawable(effectDrawables[index]);
		// Starts bottom-centred; the path animator overrides x and y on every frame.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				drawableWidth, drawableHeight);
		lp.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lp.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		addView(imgView, lp);

		if(effectListener != null){
			this.effectListener.onEffectAdded(imgView);
		}

		this.activeViews.add(imgView);
		Animator anim = createAnimator(spawnX, spawnY, reverse, imgView);
		anim.start();
	}

	/**
	 * Scale grows from 0.3 to 0.8 in 500 ms and alpha fades over 3500 ms, but the path runs for
	 * duration (1800 ms) and its end listener removes the view, so the fade is cut off partway.
	 */
	private Animator createAnimator(int spawnX, int spawnY, boolean reverse,
									View v) {
		AnimatorSet animSet = new AnimatorSet();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 0.3f, 0.8f);
		scaleX.setDuration(500);

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 0.3f, 0.8f);
		scaleY.setDuration(500);

		ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
		alpha.setDuration(3500);
		animSet.playTogether(scaleX, scaleY, alpha,
				createPathAnimator(spawnX, spawnY, reverse, v));
		return animSet;
	}

	private ValueAnimator createPathAnimator(int spawnX, int spawnY,
											 boolean reverse, View v) {
		int ax = DensityUtil.dpToPx(120.0f) + margin; // end point
		// The forward path starts 100dp above the spawn point.
		int ay = spawnY - DensityUtil.dpToPx(100.0f);

		// randomly shape
		int shape = (int) (1 + Math.random() * (2 - 1 + 1));
		PointF bPoint = null;
		// The anchor for shape 1 or 2 is the first control point in both directions; the second is
		// chosen per direction below.
		PointF aPoint = computeAnchorPoint(shape);
		PointF ePoint = null;
		PointF tmpSpawnPoint = null;

		WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
		// Screen width in pixels is compared with WIDTH_BREAKPOINT (1000) to pick the reverse
		// start offset.
		int width = wm.getDefaultDisplay().getWidth();
		wm.getDefaultDisplay().getHeight();

		if (reverse) {
			if (shape == 1) {
				bPoint = computeAnchorPoint(3);
				ax = DensityUtil.dpToPx(420.0f);
			} else if (shape == 2) {
				bPoint = computeAnchorPoint(-3);
				ax = DensityUtil.dpToPx(420.0f);
			} 
			int xOffset;
			if (width <= WIDTH_BREAKPOINT) {
				xOffset = DensityUtil.dpToPx(40.0f);
			} else {
				xOffset = DensityUtil.dpToPx(150.0f);
			}
			// The reverse path starts 40dp (narrow screen) or 150dp left of and 50dp above the
			// spawn point, and ends at x 420dp, y 130dp.
			tmpSpawnPoint = new PointF(spawnX - xOffset, spawnY - DensityUtil.dpToPx(50.0f));
			ePoint = new PointF(ax, DensityUtil.dpToPx(130.0f));
		} else {
			// Forward paths end near the top-left, at (20dp, 20dp) for shape 1 or (15dp, 20dp) for
			// shape 2, bending through (160dp, 0) or (0, 160dp).
			if (shape == 1) {
				bPoint = computeAnchorPoint(5);
				int ex = DensityUtil.dpToPx(20.0f);
				int ey = DensityUtil.dpToPx(20.0f);
				ePoint = new PointF(ex, ey);
			} else if (shape == 2) {
				bPoint = computeAnchorPoint(-5);
				int ex = DensityUtil.dpToPx(15.0f);
				int ey = DensityUtil.dpToPx(20.0f);
				ePoint = new PointF(ex, ey);
			} 
			tmpSpawnPoint = new PointF(spawnX, ay);
		}

		// PathEvaluator, given both control points, yields each position between start and end;
		// the linear interpolator keeps progress steady over the duration.
		ValueAnimator positionAnim = ValueAnimator.ofObject(
				new PathEvaluator(aPoint, bPoint), tmpSpawnPoint, ePoint);
		positionAnim.addUpdateListener(new PositionUpdateListener(v));
		positionAnim.addListener(new RemoveOnEndListener(v));
		positionAnim.setInterpolator(new LinearInterpolator());
		positionAnim.setTarget(v);
		positionAnim.setDuration(duration);
		return positionAnim;
	}


	/**
	 * Shapes 1 and 2 use offset = baseOffset − 80dp − a quarter of the sprite width + margin, i.e.
	 * 140dp minus that quarter, giving x = offset * 1.5 or offset − offset/2 and y = one third of
	 * 200dp. Other listed shapes are fixed dp points, and an unlisted shape leaves (0, 0).
	 * baseOffset is 0 until initDrawables runs.
	 */
	private PointF computeAnchorPoint(int shape) {
		int offset = baseOffset - DensityUtil.dpToPx(80) - drawableWidth / 4 + margin;
		LogUtils.debug(TAG, "getPointF: offset: " + offset);
		PointF pointF = new PointF();
		switch (shape) {
			case -5:
				pointF.x = DensityUtil.dpToPx(0);
				pointF.y = DensityUtil.dpToPx(160);
				break;
			case 5:
				pointF.x = DensityUtil.dpToPx(160);
				pointF.y = DensityUtil.dpToPx(0);
				break;
			case -3:
				pointF.x = DensityUtil.dpToPx(150);
				pointF.y = DensityUtil.dpToPx(230);
				break;
			case -2:
				pointF.x = offset + offset;
				pointF.y = DensityUtil.dpToPx(200) / 3 * 2;
				break;
			case -1:
				pointF.x = offset - offset / 2;
				pointF.y = DensityUtil.dpToPx(200) / 3 * 2;
				break;
			case 1:
				pointF.x = offset + offset / 2;
				pointF.y = DensityUtil.dpToPx(200) / 3;
				break;
			case 2:
				pointF.x = offset - offset / 2;
				pointF.y = DensityUtil.dpToPx(200) / 3;
				break;
			case 3:
				pointF.x = DensityUtil.dpToPx(0);
				pointF.y = DensityUtil.dpToPx(30);
				break;
		}

		LogUtils.debug(TAG, "getPointF: offset: " + offset + " pointF.x: " + pointF.x + " pointF.y: " + pointF.y);
		return pointF;
	}

	/**
	 * 清除特效
	 */
	public void clearEffects() {
		if (activeViews == null || activeViews.size() <= 0) {
			return;
		}
		// Views are hidden and detached at once, but their animators keep running; onEffectRemoved
		// fires for them only when those animators end, not here.
		for (int i = 0; i < activeViews.size(); i++) {
			ImageView imagev = activeViews.get(i);
			imagev.setVisibility(View.GONE);
			removeView(imagev);
		}
		activeViews.clear();
	}

	/**
	 * The listener is read at each add and removal, so replacing it or setting null takes effect
	 * for the next event.
	 */
	public void setCommonActivityEffectsOption(EffectListener listener){
		effectListener = listener;
	}

}
