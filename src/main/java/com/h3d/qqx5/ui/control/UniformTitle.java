/*
 * Builds a uniform title bar by inflating the system_setting_title layout into this RelativeLayout
 * and keeping references to its back icon, title, right icon and right text. The back area is
 * wired to this view's own onClick, which moves FragmentSwitcher to the previous fragment. The
 * caller configures the right icon and text, and gives them click listeners, through the public
 * setters. Every setter works on views found during construction, so each is usable as soon as the
 * object exists.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 跳转页面的title的统一类，统一title栏的格式
 */
public class UniformTitle extends RelativeLayout implements View.OnClickListener {

	private ImageView backIcon;
	private ImageView rightIcon;
	private TextView rightText;
	private TextView titleText;

	public UniformTitle(Context context) {
		this(context, null);
	}

	public UniformTitle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UniformTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initViews(context);
	}

	/**
	 * xml->View: 初始化组件
	 * 
	 * @param context
	 */
	private void initViews(Context context) {
		// Inflated with no parent, so the root carries no layout params; addView below gives it
		// full width and wrapped height.
		View titleView = inflate(context, R.layout.system_setting_title, null);
		backIcon = (ImageView) titleView.findViewById(R.id.back_icon);
		titleText = (TextView) titleView.findViewById(R.id.tv_title);
		rightIcon = (ImageView) titleView.findViewById(R.id.right_icon);
		rightText = (TextView) titleView.findViewById(R.id.tv_right_icon);
		// Only the rl_back container is routed to this class, so onClick sees only that id in
		// practice; the right-hand views get their listeners from the caller.
		titleView.findViewById(R.id.rl_back).setOnClickListener(this);
		addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * @param path
	 *            背景icon的路径
	 */
	public void setBackIcon(String path, int width, int height) {
		// DrawableUtils loads the drawable at path with the given width and height, and it
		// replaces whatever image the back icon showed.
		backIcon.setImageDrawable(DrawableUtils.loadDrawable(path, width, height));
	}

	public void setRightIcon(String path, int width, int height) {
		rightIcon.setImageDrawable(DrawableUtils.loadDrawable(path, width, height));
	}

	public void setTextOnRight(String text) {
		rightText.setText(text);
	}

	public void setTextColorOnRight(int color) {
		rightText.setTextColor(color);
		rightText.invalidate();
	}

	/**
	 * 这个可以传递的自己控制的点击事件。<br>
	 * 这里可以把对方ImageView的事件接管
	 * 
	 * @param listener
	 */
	public void setOnclickListenerOnRightIcon(OnClickListener listener) {
		// Replaces any listener set earlier on the right icon; this class never sets one itself.
		rightIcon.setOnClickListener(listener);
	}

	/**
	 * 这个可以传递的自己控制的点击事件。<br>
	 * 这里可以把对方rightText的事件接管
	 * 
	 * @param listener
	 */
	public void setOnclickListenerOnRightTextView(OnClickListener listener) {
		rightText.setOnClickListener(listener);
	}

	/**
	 * 控制rightIcon是否显示，可以控制通过对方传过来的Visibility来处理该Icon。
	 * 
	 * @param visibility
	 *            e.g: View.VISIBLE/View.GONE/View.INVISIBLE
	 */
	public void setRightIconVisibility(int visibility) {
		rightIcon.setVisibility(visibility);
	}

	/**
	 * 控制rightTextView是否显示，可以控制通过对方传过来的Visibility来处理该Icon。
	 * 
	 * @param visibility
	 *            e.g: View.VISIBLE/View.GONE/View.INVISIBLE
	 */
	public void setRightTextVisibility(int visibility) {
		rightText.setVisibility(visibility);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public TextView getRightTextView() {
		return rightText;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_back:
			// A tap that ClickUtil reports as a fast click is dropped, so the fragment switch is
			// not run for it.
			if (ClickUtil.isFastClick()) {
				return;
			}
			// 切换到上一个Fragment
			FragmentSwitcher.getInstance().switchToPrevious();
			break;

		default:
			break;
		}
	}

}
