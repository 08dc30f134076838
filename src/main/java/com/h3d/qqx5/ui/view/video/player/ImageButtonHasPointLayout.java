/*
 * Wraps an inflated layout holding a background image and a small red dot, so callers can toggle
 * the dot, resize the image and its container, and place the dot. The dot's visibility is mirrored
 * in a boolean, so callers can query it without reading the view. The animating flag is set and
 * cleared only by callers, and resetAnimation also clears any animation on the background image.
 */
package com.h3d.qqx5.ui.view.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class ImageButtonHasPointLayout extends RelativeLayout
{
	private View redPointView;
	private View bgImageView;
	private RotateAnimation forwardRotation;
	private RotateAnimation backRotation;
	private boolean animating;
	private boolean redPointVisible;
	private RelativeLayout contentLayout;

	/**
	 * 不带点击状态的背景图片和背景图片上的红点
	 * 
	 * @param context
	 */
	public ImageButtonHasPointLayout(Context context)
	{
		super(context);
		initViews(context);
	}

	/**
	 * 不带点击状态的背景图片和背景图片上的红点
	 * 
	 * @param context
	 * @param attrs
	 */
	public ImageButtonHasPointLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 不带点击状态的背景图片和背景图片上的红点
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ImageButtonHasPointLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void initViews(Context context)
	{
		// Inflated without a parent and then added, so the root's layout params from XML are not
		// applied and addView gives it default ones.
		View view = View.inflate(context, R.layout.iamgebutton_haspoint_layout, null);
		redPointView = view.findViewById(R.id.btn_red_pot);
		bgImageView = view.findViewById(R.id.bg_image);
		contentLayout = (RelativeLayout) view.findViewById(R.id.rl_view);
		addView(view);
	}

	/**
	 * 以自身中心从0度旋转到-180度
	 * 
	 * @return
	 */
	private RotateAnimation createForwardRotation()
	{
		// The pivot sits at half the width and half the height of the view; the turn runs at
		// linear speed over 300 ms, and fill-after keeps the image at -180 degrees when it ends.
		RotateAnimation rotation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotation.setInterpolator(new LinearInterpolator());
		rotation.setDuration(300L);
		rotation.setRepeatMode(Animation.INFINITE);
		rotation.setFillAfter(true);
		return rotation;
	}

	/**
	 * 以自身中心从-180度旋转回0度
	 * 
	 * @return
	 */
	private RotateAnimation createBackRotation()
	{
		// Mirror of the forward rotation, ending back at 0 degrees and holding there through
		// fill-after.
		RotateAnimation rotation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotation.setInterpolator(new LinearInterpolator());
		rotation.setDuration(300L);
		rotation.setRepeatMode(Animation.INFINITE);
		rotation.setFillAfter(true);
		return rotation;
	}

	public boolean isAnimating()
	{
		return animating;
	}

	public void startAnimating()
	{
		animating = true;
	}

	public void stopAnimating()
	{
		animating = false;
	}

	public void showRedPoint()
	{
		redPointView.setVisibility(View.VISIBLE);
		// The flag is set after the view call, so isRedPointShown reports the last show or hide.
		redPointVisible = true;
	}

	public void hideRedPoint()
	{
		redPointView.setVisibility(View.GONE);
		redPointVisible = false;
	}

	public boolean isRedPointShown()
	{
		return redPointVisible;
	}

	/**
	 * 设置图标图片
	 * 
	 * @param iconResource
	 *            图标图片
	 */
	public void setImageIcon(int iconResource)
	{
		bgImageView.setBackgroundResource(iconResource);
	}

	/**
	 * 设置整体大小
	 * 
	 * @param width
	 * @param height
	 */
	public void setIconSize(int width, int height)
	{
		// Width and height are given in dp and converted to pixels; for example, 24x24 becomes 24
		// times the screen density on each side. The image gets RelativeLayout params and the
		// container gets LinearLayout params.
		LayoutParams params = new LayoutParams(DensityUtil.dpToPx(width), DensityUtil.dpToPx(height));
		LinearLayout.LayoutParams contentparams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(width), DensityUtil.dpToPx(height));
		bgImageView.setLayoutParams(params);
		contentLayout.setLayoutParams(contentparams);
	}

	/**
	 * 设置红点的位置
	 * 
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setRedPointMargins(float left, float top, float right, float bottom)
	{
		// The dot is fixed at 7x7 dp and aligned to the parent's right. The dp margins replace any
		// earlier params and rules on the dot.
		LayoutParams params = new LayoutParams(DensityUtil.dpToPx(7), DensityUtil.dpToPx(7));
		params.setMargins(DensityUtil.dpToPx(left), DensityUtil.dpToPx(top), DensityUtil.dpToPx(right), DensityUtil.dpToPx(bottom));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		redPointView.setLayoutParams(params);
	}

	/**
	 * 重置动画
	 */
	public void resetAnimation()
	{
		animating = false;
		// clearAnimation also drops any fill-after rotation, so the image draws unrotated again.
		bgImageView.clearAnimation();
	}
}
