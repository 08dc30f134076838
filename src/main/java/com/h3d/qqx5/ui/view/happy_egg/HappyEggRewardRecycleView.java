/*
 * Shows the happy-egg rewards as a horizontally scrolling list, with the layout manager and
 * adapter created once in the constructor. Callers pass in a height scale, an owning UI name and
 * reward data, and the view forwards each to its adapter. refreshData replaces the adapter's data
 * and rebinds every row.
 */
package com.h3d.qqx5.ui.view.happy_egg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.qqx5.bean.mission.CReward;
import com.h3d.qqx5.model.video.event.happy_egg.HappyEggEvent;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.List;

public class HappyEggRewardRecycleView extends RecyclerView {
	private final String tag = "HappyEggRewardRecycleView";

	private Context context;

	private String belongUIName = "";

	/**
	 * Created in init, so it is non-null once construction finishes.
	 */
	private HappyEggRewardAdapter adapter;

	public HappyEggRewardRecycleView(Context context) {
		this(context, null);
	}

	public HappyEggRewardRecycleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HappyEggRewardRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;

		init();
	}

	private void init() {
		LogUtils.info(tag, "(init) ");

		LinearLayoutManager llm = new LinearLayoutManager(context);
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(llm);

		adapter = new HappyEggRewardAdapter(context, this);
		setAdapter(adapter);
	}

	/**
	 * Resizes both this view and the rows the adapter creates, so they stay in step.
	 */
	public void updateHeight(double heightScale) {
		applyHeight(heightScale);
		setAdapterHeight(heightScale);
	}

	private void applyHeight(double heightScale) {
		// The view must already carry RelativeLayout parameters (for example, by sitting inside a
		// RelativeLayout); otherwise the cast fails.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		// The height is computed in dp and truncated to an int. For example, if the base were 100,
		// a scale of 1.25 would give 125 dp, converted to pixels on the next line.
		int currHeight = (int) (HappyEggView.baseHeight * heightScale);
		params.height = (int) (DensityUtil.dpToPx(currHeight));
	}

	private void setAdapterHeight(double heightScale) {
		if (null != adapter) {
			adapter.setHeightScale(heightScale);
		}
	}

	public void setBelongUIName(String type) {
		LogUtils.info(tag, "(setBelongUIName) ");

		belongUIName = type;
		if (null != adapter) {
			adapter.setBelongUIName(belongUIName);
		}
	}

	public void refreshData(HappyEggEvent sevent, List<CReward> rlist) {
		LogUtils.info(tag, "(refreshData) ");

		if (null != adapter) {
			// The reward list and event are handed over together, then a full notify redraws every
			// item.
			adapter.setData(rlist, sevent);
			adapter.notifyDataSetChanged();
		}
	}

}
