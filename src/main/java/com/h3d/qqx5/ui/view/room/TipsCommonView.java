/*
 * Displays a title and a tip line as a window of fixed size, 175.2dp by 45dp, managed through
 * WindowManager. setWindowManager must come before setParams. Once params are set, setTexts,
 * updateLayout and setPosition each push the change with updateViewLayout, which needs the view to
 * have been added to that window manager already.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class TipsCommonView extends LinearLayout {

	private TextView titleText;

	private TextView tipsText;

	private WindowManager.LayoutParams layoutParams;

	private WindowManager windowManager;


	private Context context;

	private int viewWidth = DensityUtil.dpToPx(175.2f);

	private int viewHeight = DensityUtil.dpToPx(45f);

	private View rootView;
	
	
	public TipsCommonView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public TipsCommonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	
	
	public TipsCommonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	
	private void initViews() {
		rootView = View.inflate(context, R.layout.tips_common_layout, this);
		titleText = (TextView) rootView.findViewById(R.id.tv_tips_title);
		tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
	}
	
	public void setTexts(String title, String tips) {
		titleText.setText(title);
		tipsText.setText(tips);
		
		updateLayout();
	}
	
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
		updateLayout();
	}
	
	public void setWindowManager(WindowManager windowManager) {
		this.windowManager = windowManager;
	}
	
	/**
	 * Resets width and height to the fixed size on every call, overriding any size in the given
	 * params; does nothing until setParams has run.
	 */
	public void updateLayout() {
		if (layoutParams != null) {
			layoutParams.width = viewWidth;
			layoutParams.height = viewHeight;
			windowManager.updateViewLayout(this, layoutParams);
		}

	}

	public int getViewWidth() {
		return viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}
	
	/**
	 * Writes the offsets straight into the window params, so their meaning follows the params'
	 * gravity; does nothing before setParams.
	 */
	public void setPosition(int x, int y) {

		if (layoutParams != null) {
			
			layoutParams.x = x;
			layoutParams.y = y;
			
			windowManager.updateViewLayout(this, layoutParams);

		}
	}

}
