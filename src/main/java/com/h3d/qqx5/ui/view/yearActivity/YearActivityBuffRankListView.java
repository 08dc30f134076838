/*
 * Shows a pull-to-refresh ranking list of BuffRankInfo rows, with a loading view that stands in
 * while the list is empty. A pull, a list refresh and the retry button all call the listener's
 * onRetry. The caller answers with bindData, which sets the data, shows the list or the empty
 * chart and ends the refresh. Or it answers with onLoadFailed, which reports the status and ends
 * the refresh. A row tap passes the anchor id stored in that row's tag.
 */
package com.h3d.qqx5.ui.view.yearActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.model.video.event.BuffRankInfo;
import com.h3d.qqx5.model.video.event.VideoRankEvent;
import com.h3d.qqx5.ui.adapter.BuffRankAdapter;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class YearActivityBuffRankListView extends RelativeLayout {

	private View rootView;
	private RelativeLayout mainLayout;
	private RankingPullToRefreshListview rankListView;
	private PullToRefreshLayout refreshLayout;
	private LoadingView loadingView;

	private Context context = null;
	private BuffRankAdapter adapter = null;
	private ArrayList<BuffRankInfo> datas = new ArrayList<BuffRankInfo>();

	public interface RankItemListener {
		public void onRetry();

		public void onAnchorClick(long anchorId, long buff_id);
	}

	/**
	 * Restarts the loading animation before asking the listener to reload.
	 */
	LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {

		@Override
		public void onRetry(LoadingView view) {
			loadingView.startLoadingAnimation();
			if (listener != null) {
				listener.onRetry();
			}
		}
	};

	RankingPullToRefreshListview.RefreshListener rankRefreshListener = new RankingPullToRefreshListview.RefreshListener() {

		@Override
		public void onRefresh() {
			if (listener != null) {
				listener.onRetry();
			}
		}

		@Override
		public void onLoadMore() {

		}

	};

	private RankItemListener listener = null;

	public YearActivityBuffRankListView(Context context) {
		super(context);
		this.initView(context);
	}

	public YearActivityBuffRankListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public YearActivityBuffRankListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public void initView(Context context) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as parent attaches the layout directly, so no addView follows.
		rootView = inflater.inflate(R.layout.yearactivity_view_rank_listview, this, true);

		mainLayout = (RelativeLayout) rootView.findViewById(R.id.rl_list_main);
		rankListView = (RankingPullToRefreshListview) rootView.findViewById(R.id.rpl_rank_list);
		refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.ptr_loading_view);
		adapter = new BuffRankAdapter(this.context, rankListView);
		rankListView.setAdapter(adapter);
		rankListView.setInterface(rankRefreshListener);
		rankListView.enableScrollListener();
		rankListView.removeFooter(true);
		rankListView.initFooter(-1);
		rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(
					AdapterView<?> parent,
					View view,
					int position,
					long id) {
				if (ClickUtil.isFastClick()) {
					return;
				}

				if (listener != null) {
					// Parses the row's anchor-id tag as a long; the row view's hashCode goes in as
					// the second argument.
					long anchorId = Long.parseLong(view.getTag(R.id.video_buff_rank_anchor_id).toString());
					listener.onAnchorClick(anchorId, view.hashCode());
				}
			}
		});
		loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);

		refreshLayout.setOnRefreshListener(refreshListener);

		setupLoadingView();
	}

	/**
	 * Shows the loading panel with pull-down only and starts its animation; this state holds until
	 * bindData or onLoadFailed.
	 */
	public void setupLoadingView() {
		refreshLayout.setVisibility(View.VISIBLE);
		loadingView.setCanPullDown(true);
		loadingView.setCanPullUp(false);
		loadingView.setBackgroundResource(0);
		loadingView.startLoadingAnimation();
		loadingView.setRetryButtonListener(retryListener);
	}

	/** 设置回调借口 */
	public void setYearActivityBuffRankListViewListener(RankItemListener callback) {
		listener = callback;
	}

	public void setDatas(ArrayList<BuffRankInfo> _datas) {
		// The same list is kept here for the empty checks in updateList and handleStatus.
		this.datas = _datas;
		adapter.setDatas(this.datas);
	}

	public void updateList() {
		adapter.notifyDataSetChanged();
		// A non-empty list hides the loading panel and scrolls to the top; a null or empty list
		// keeps the panel and shows the empty chart.
		if (datas != null && datas.size() != 0) {
			refreshLayout.setVisibility(View.GONE);
			rankListView.setSelection(0);
		} else {
			loadingView.showEmptyChart();
			refreshLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Status 0 is a request failure, 1 is repairing and 2 is no network. With no rows the loading
	 * panel shows the error, 0 and 2 both as a network error. Otherwise a notification appears
	 * over the existing rows. Other values do nothing.
	 */
	public void handleStatus(int status) {
		if (datas == null || datas.size() == 0) {
			switch (status) {
				case 0:
				case 2: {
					loadingView.showNetworkError();
					break;
				}
				case 1: {
					loadingView.showRepairing();
					break;
				}
			}
		} else {
			switch (status) {
				case 0: {
					SystemNotification.showRequestFailed(context);
					break;
				}
				case 1: {
					SystemNotification.showRepairing(context);
					break;
				}
				case 2: {
					SystemNotification.showNetworkUnavailable(context);
					break;
				}
			}
		}
	}

	/**
	 * Ends both refresh indicators; it runs after both success and failure so neither keeps
	 * spinning.
	 */
	public void finishRefresh() {
		rankListView.onRefreshComplete();
		refreshLayout.refreshFinish(0);
	}

	PullToRefreshLayout.OnRefreshListener refreshListener = new PullToRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			if (listener != null) {
				listener.onRetry();
			}
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

		}
	};

	/** 绑定数据 */
	public void bindData(VideoRankEvent event) {
		// The data must be set before updateList checks it for emptiness.
		this.setDatas(event.datas);
		this.updateList();
		this.finishRefresh();
	}

	/** 请求失败 */
	public void onLoadFailed(int status) {
		this.handleStatus(status);
		this.finishRefresh();
	}
}
