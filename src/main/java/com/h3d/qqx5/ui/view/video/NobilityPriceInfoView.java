/*
 * Inflates the nobility price layout and adds it as this view's only child, giving its price
 * container a fixed 98 × 49 dp size. The side margins come from the display width, so three such
 * containers in a row share the leftover space evenly.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class NobilityPriceInfoView extends RelativeLayout {
	WindowManager windowManager;
	private TextView titleText;
	private Context context;
	
	public NobilityPriceInfoView(Context context) {
		super(context);
		this.context = context;
		initLayout();
	}

	public NobilityPriceInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}

	public NobilityPriceInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initLayout();
	}
	
	private RelativeLayout priceContainer;
	/**
	 * 初始化控件
	 */
	private void initLayout() {
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		
		View rootView = View.inflate(context, R.layout.nobility_price_show_view, null);
		priceContainer = (RelativeLayout) rootView.findViewById(R.id.rl_price_container);
		
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(98), DensityUtil.dpToPx(49));
		// Six margins, one on each side of three boxes, share the width left over. Example: with
		// 1080 px and 294 px boxes, (1080 − 882) / 6 = 33 px per side.
		containerParams.leftMargin = ( screenWidth - (containerParams.width * 3) ) / 6;
		containerParams.rightMargin = ( screenWidth - (containerParams.width * 3) ) / 6;
		priceContainer.setLayoutParams(containerParams);
		
		addView(rootView);
	}
}
