/*
 * A RelativeLayout that shows a vote ranking list with pull-to-refresh, plus a loading overlay
 * (refreshLayout holding loadingView) over it. Construction inflates the layout, wires the views
 * and starts the loading animation. The owner then reports the outcome through showRankResult
 * (ticket count, rows, overlay visibility, end of refresh) or refreshFailed (error screen or
 * toast, end of refresh). A pull on the list, a pull on the overlay and the retry button all end
 * in RankListListener.onRefresh. A tapped row is reported through onItemClick2.
 */
package com.h3d.qqx5.ui.view.smallvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.model.video.event.LoadRankRes;
import com.h3d.qqx5.model.video.event.VoteRankItem;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * 类名称：VideoYearVoteRankListView 类描述：排行版视图上镶嵌的列表界面和加载界面
 */
public class VideoYearVoteRankListView extends RelativeLayout {
	private final String logTag = "VideoYearVoteRankListView";
	private Context context;
	private View rootView;

	private RelativeLayout mainLayout;
	// 排行列表界面
	private TextView ticketCountText;
	private RankingPullToRefreshListview rankListView;

	// 排行列表界面加载UI
	private PullToRefreshLayout refreshLayout;
	private LoadingView loadingView;

	// 列表数据源
	private LoadRankRes rankRes = null;
	/**
	 * setDatas replaces this with the response's own list, which may be null, so every reader
	 * checks for null before size().
	 */
	private ArrayList<VoteRankItem> rankItems = new ArrayList<VoteRankItem>();
	private FaceNameMap adapter;

	public void setVideoYearVoteRankListViewListener(RankListListener listener) {
		this.listener = listener;
	}

	/**
	 * 列表的回调接口
	 */
	public interface RankListListener {
		public void onRefresh();

		public void onItemClick2(long roleId, long userdata);
	}

	/**
	 * May stay null; every forwarding site checks it before calling.
	 */
	private RankListListener listener;

	public VideoYearVoteRankListView(Context context) {
		this(context, null);
	}

	public VideoYearVoteRankListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoYearVoteRankListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// Inflating with attachToRoot true makes the layout's children children of this view, and
		// init() must run afterwards because initView finds every child through rootView.
		rootView = LayoutInflater.from(context).inflate(
				R.layout.videodetail_year_vote_rank_listview, this, true);
		init();
	}

	private void init() {
		LogUtils.debug(logTag, "(init) ");
		initView();
		beginLoading();
	}

	private void initView() {
		LogUtils.debug(logTag, "(initView) ");

		mainLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_vote_list_main);
		// 初始化列表界面
		ticketCountText = (TextView) rootView
				.findViewById(R.id.tv_vote_list_video_ticket_count);
		rankListView = (RankingPullToRefreshListview) rootView
				.findViewById(R.id.rptrl_vote_list);
		refreshLayout = (PullToRefreshLayout) rootView
				.findViewById(R.id.rtrl_vote_list_loading_view);
		adapter = new FaceNameMap(this.context, rankListView);
		rankListView.setAdapter(adapter);
		rankListView.setInterface(listViewListener);
		rankListView.enableScrollListener();

		// 屏蔽排行版的更多
		rankListView.removeFooter(true);
		rankListView.initFooter(-1);
		rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps that come too soon after the last one are dropped.
				if (ClickUtil.isFastClick())
					return;

				LogUtils.info(logTag, "(onItemClick) position:" + position);
				if (listener != null) {
					// The role id comes from the tag stored on the row view under
					// video_vote_rank_anchor_id, read through its string form. The second argument
					// is the row view's hashCode.
					long roleId = Long.parseLong(view.getTag(
							R.id.video_vote_rank_anchor_id).toString());
					listener.onItemClick2(roleId, view.hashCode());
				}
			}
		});
		// 初始化加载视图
		loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);
		refreshLayout.setOnRefreshListener(refreshListener);
	}

	/**
	 * 开始加载
	 */
	private void beginLoading() {
		LogUtils.debug(logTag, "(showAndBeginLoading) ");
		// The overlay starts visible and animating, and only pulling down is allowed on it, until
		// the first result or failure arrives.
		refreshLayout.setVisibility(VISIBLE);
		loadingView.setCanPullDown(true);
		loadingView.setCanPullUp(false);
		loadingView.startLoadingAnimation();
		loadingView.setRetryButtonListener(retryListener);
	}

	public void setDatas(LoadRankRes res) {
		LogUtils.info(logTag, "(setDatas) cEventLoadRankRes:" + res);
		rankRes = res;
		// Only the adapter's data is swapped here; notifyDataChanged must follow for the list to
		// redraw and for the overlay to be shown or hidden.
		rankItems = rankRes.rankList;
		adapter.setData(rankItems);
	}

	public void notifyDataChanged() {
		LogUtils.info(logTag, "(notifyDataChanged) ");
		adapter.notifyDataSetChanged();
		// With no rows the overlay stays up in its empty state. Otherwise it is hidden and the
		// list jumps back to its first row.
		if (rankItems == null || rankItems.size() == 0) {
			loadingView.showEmptyList();
			refreshLayout.setVisibility(VISIBLE);
		} else {
			refreshLayout.setVisibility(GONE);
			rankListView.setSelection(0);
		}
	}

	/**
	 * 刷新错误信息处理
	 * 
	 * @param errCode
	 */
	public void showRefreshFailure(int errCode) {
		LogUtils.info(logTag, "(refreshFailed) errorType:" + errCode);
		// With no rows shown, the error goes on the overlay: code 1 shows the repair screen, 0 and
		// 2 the network error, and any other code changes nothing.
		if (rankItems == null || rankItems.size() == 0) {
			switch (errCode) {
			case 1:
				loadingView.showRepairing();
				break;
			case 0:
			case 2:
				loadingView.showNetworkError();
			default:
				break;
			}
		} else {
			// With rows already shown, a toast is used so the rows stay visible: 1, 0 and 2 each
			// get their own toast, and other codes show nothing.
			switch (errCode) {
			case 1:
				SystemNotification.showConnectFailedRetryToast(context);
				break;
			case 0:
				SystemNotification.showNetworkBusyToast(context);
				break;
			case 2:
				SystemNotification.showConnectFailedToast(context);
			default:
				break;
			}
		}
	}

	public void completeRefresh() {
		LogUtils.debug(logTag, "(compleRefresh) ");
		// Both refresh indicators are closed, on success and on failure alike, so no spinner is
		// left running.
		rankListView.onRefreshComplete();
		refreshLayout.refreshFinish(0);
	}

	public void setCurrentVideoTicketCount(int ticketCount) {
		LogUtils.debug(logTag, "(setCurrentVideoTicketCount) ticketCount:"
				+ ticketCount);

		if (ticketCountText != null) {
			String t = formatTicketCount(ticketCount);
			ticketCountText.setText(t);
		}
	}

	private String formatTicketCount(int ticketCount) {
		final int max = 99999999;
		String s = "";
		// Caps the shown text: 123456789 becomes "99999999+", while 500 stays "500".
		if (ticketCount > max) {
			s = max + "+";
		} else {
			s += ticketCount;
		}

		return s;
	}

	public void showRankResult(int ticketCount, LoadRankRes res) {
		setCurrentVideoTicketCount(ticketCount);
		// Rows are set before notifyDataChanged so that its empty check sees the new list.
		setDatas(res);
		notifyDataChanged();
		completeRefresh();
	}

	public void refreshFailed(int errCode) {
		showRefreshFailure(errCode);
		completeRefresh();
	}

	/**
	 * 列表刷新事件回调处理
	 */
	RankingPullToRefreshListview.RefreshListener listViewListener = new RankingPullToRefreshListview.RefreshListener() {
		// Left empty because initView removes the load-more footer.
		@Override
		public void onLoadMore() {
		}

		@Override
		public void onRefresh() {
			if (listener != null)
				listener.onRefresh();
		}
	};

	/**
	 * 手动刷新回调事件处理
	 */
	PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			if (listener != null)
				listener.onRefresh();
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

		}
	};

	LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {
		@Override
		public void onRetry(LoadingView loadingView) {
			LogUtils.debug(logTag,
					"(onRetryButtonClicked) mRetryButtonClickListener");
			// The field is qualified because the parameter of the same name would shadow it. The
			// animation restarts before the reload is requested.
			VideoYearVoteRankListView.this.loadingView.startLoadingAnimation();
			if (listener != null)
				listener.onRefresh();
		}
	};
}
