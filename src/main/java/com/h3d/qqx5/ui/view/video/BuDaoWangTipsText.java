/*
 * Shows a tips image that plays a frame animation built from one of two drawable pairs, picked by
 * whether VideoModel reports QiangCaiShen open. show() starts the animation and makes the view
 * visible, and hide() makes it gone and clears the image. The shown flag lets restoreVisibility()
 * bring the view back only if show() was the later of the two calls.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.framework.animation.AnimationManager;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.model.video.VideoModel;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class BuDaoWangTipsText extends RelativeLayout
{
	private View tipsView;
	private ImageView tipsImage;
	ArrayList<Integer> bgDrawableIds = new ArrayList<Integer>();
	ArrayList<Integer> gifDrawableIds = new ArrayList<Integer>();
	private Runnable hideTask;
	private Context context;
	/**
	 * Set only by show() and hide(), so setVisibility calls made elsewhere leave it untouched.
	 */
	private boolean shown;

	public BuDaoWangTipsText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public BuDaoWangTipsText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public BuDaoWangTipsText(Context context)
	{
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews()
	{
		// Inflated with no parent, so addView below gives the tips layout RelativeLayout's default
		// layout params instead of those on its XML root.
		tipsView = View.inflate(context, R.layout.room_budaowangtipstext_layout, null);
		tipsImage = (ImageView) tipsView.findViewById(R.id.iv_budaowang_tips);
		bgDrawableIds.add(R.drawable.bg_budaowangshe2);
		bgDrawableIds.add(R.drawable.bg_budaowangshe1);
		gifDrawableIds.add(R.drawable.gif_qiangcaishen);
		gifDrawableIds.add(R.drawable.gif_qiangcaishen1);
		addView(tipsView);
	}

	public void hide()
	{
		setVisibility(View.GONE);
		tipsImage.setImageDrawable(null);
		shown = false;

	}

	public void show()
	{
		ArrayList<Integer> ids = new ArrayList<Integer>();
		ids.clear();
		if (ServiceLocator.getInstance().getService(VideoModel.class).isQiangCaiShenOpen()) {
			ids.addAll(gifDrawableIds);
		} else {
			ids.addAll(bgDrawableIds);
		}
		AnimationManager.getInstance().startFrameAnimation(tipsImage, ids, 300, false, "BuDaoWangTipsText");
		setVisibility(View.VISIBLE);
		shown = true;
	}

	public void restoreVisibility()
	{
		if (shown) {
			this.setVisibility(View.VISIBLE);
		}
	}
}
