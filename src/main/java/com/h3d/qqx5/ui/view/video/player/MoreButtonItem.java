/*
 * Shows one panel cell as an icon with a label below it, inflated into this RelativeLayout. The
 * icon is an ImageButtonHasPointLayout that draws the red dot, and each dot change is reported to
 * an optional OnRedPointListener.
 */
package com.h3d.qqx5.ui.view.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.tmgp.MGCForAndroid.R;

public class MoreButtonItem extends RelativeLayout {
	
	private ImageButtonHasPointLayout iconLayout;
	private TextView nameView;
	private RelativeLayout itemRoot;
	private OnRedPointListener redPointListener;

	public MoreButtonItem(Context context) {
		super(context);
		initView(context);
	}

	public MoreButtonItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MoreButtonItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		
		View view = View.inflate(context, R.layout.morebuttonitem_layout, null);

		iconLayout = (ImageButtonHasPointLayout) view.findViewById(R.id.ibhpl_button);
		nameView = (TextView) view.findViewById(R.id.tv_item_name);
		itemRoot = (RelativeLayout) view.findViewById(R.id.rl_item);
		addView(view);
		
	}

	public void setItemName(String name) {
		nameView.setText(name);
	}
	public void setIcon(int icon) {

		iconLayout.setImageIcon(icon);
	}

	/**
	 * The dot is drawn and reported only when this view's own visibility is VISIBLE; parent
	 * visibility is not checked. Hiding always reports.
	 */
	public void showRedPoint() {

		if (this.getVisibility() == View.VISIBLE) {
			iconLayout.showRedPoint();
			if (redPointListener != null) {
				redPointListener.onRedPointShow();
			}
		}
	}

	public void hideRedPoint() {
		iconLayout.hideRedPoint();
		if (redPointListener != null) {
			redPointListener.onRedPointHide();
		}
	}

	public boolean hasRedPoint() {
		return iconLayout.isRedPointShown();
	}

	public void setOnRedPointListener(OnRedPointListener listener) {
		this.redPointListener = listener;
	}

	/**
	 * MoreButtonBoardLayout also implements this interface to pass dot changes on to its own
	 * listener.
	 */
	public interface OnRedPointListener {
		void onRedPointShow();
		void onRedPointHide();
	}
}
