/*
 * Shows an overlay with a vertically scrolling list of nobility information built from a
 * NobilityInfoEvent. The layout is inflated once, at construction. showInfo rebuilds the list from
 * two adapters over the same event and scrolls back to the top, while show and hide only toggle
 * visibility. Tapping the OK button notifies the optional listener and then hides the view.
 */
package com.h3d.qqx5.ui.view.person_center;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.h3d.qqx5.model.person_center.event.NobilityInfoEvent;
import com.h3d.qqx5.presenter.personcenter.nobility.NobilityInfoPresenter;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

public class MoreNobilityInfoView extends RelativeLayout implements View.OnClickListener {

	private static final String TAG = "MoreNobilityInfoView";

	private final Context context;
	private LinearLayout contentLayout;
	private ScrollView scrollView;
	private OnOkButtonClickListener listener;
	private NobilityInfoPresenter presenter;

	public MoreNobilityInfoView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MoreNobilityInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public MoreNobilityInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = View.inflate(context, R.layout.more_nobilityinfo_layout, null);

		contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
		RelativeLayout board = (RelativeLayout) view.findViewById(R.id.ll_board);
		Button okBtn = (Button) view.findViewById(R.id.tv_back);
		scrollView = (ScrollView) view.findViewById(R.id.scroll_vip_info);

		okBtn.setOnClickListener(this);

		// The board height is 32.8% of the screen height in pixels, truncated: a 1920 px display
		// gives (int)(1920 * 0.328) = 629 px. Its width fills the parent minus 34 dp on each side.
		int height = DensityUtil.getDisplayMetrics(context).heightPixels;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (height * 0.328));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		params.setMargins(DensityUtil.dpToPx(34.0F), 0, DensityUtil.dpToPx(34.0F), 0);
		board.setLayoutParams(params);
		DrawableUtils.setViewBackground(board, DrawableUtils.loadDrawable("DefaultUIResource", R.drawable.ba_aleardialog));
		DrawableUtils.setViewBackground(okBtn, DrawableUtils.loadStateDrawable("DefaultUIResource", R.drawable.bg_center_btn, R.drawable.bg_center_btn_click));
		addView(view);
	}

	public void setPresenter(NobilityInfoPresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * 显示爵位信息界面
	 */
	public void show() {
		this.setVisibility(View.VISIBLE);
	}

	public void hide() {
		this.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return this.getVisibility() == View.VISIBLE;
	}

	/**
	 * The list is rebuilt before the scroll position is reset, so each new event is read from the
	 * top, not from the offset the previous one left.
	 */
	public void showInfo(NobilityInfoEvent event) {
		populateInfo(event);
		scrollView.setScrollY(0);
	}

	// 填充爵位信息列表：先简要信息，后详细信息
	private void populateInfo(NobilityInfoEvent event) {

		NobilityInfoAdapter detailInfoAdapter = new NobilityInfoAdapter(getContext(), event, true);
		NobilityInfoAdapter brefInfoAdapter = new NobilityInfoAdapter(getContext(), event, false);
		// Clearing first lets showInfo be called again and again without items from an earlier
		// event piling up.
		contentLayout.removeAllViews();
		for (int i = 0; i < brefInfoAdapter.getCount(); i++) {
			View view = brefInfoAdapter.createItemView(i, null, null);
			// The first item gets no top margin, and each later item sits 1 dp below the one
			// before. Each item's own layout params are replaced with wrap-content ones.
			if (i > 0) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, DensityUtil.dpToPx(1.0F), 0, 0);
				view.setLayoutParams(params);
			}
			contentLayout.addView(view);
		}

		// Items from the adapter built with true come after the others. Each has an 8 dp top
		// margin, the first one included, which also sets the two groups apart.
		for (int i = 0; i < detailInfoAdapter.getCount(); i++) {
			View view = detailInfoAdapter.createItemView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, DensityUtil.dpToPx(8.0F), 0, 0);
			view.setLayoutParams(params);
			contentLayout.addView(view);
		}
	}

	public interface OnOkButtonClickListener {
		void onOkButtonClick();
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// The listener, if set, is told before the view hides itself.
		if (viewId == R.id.tv_back) {
			if (listener != null) {
				listener.onOkButtonClick();
			}
			hide();
		}
	}

	public void setOnOkButtonClickListener(OnOkButtonClickListener listener) {
		this.listener = listener;
	}
}
