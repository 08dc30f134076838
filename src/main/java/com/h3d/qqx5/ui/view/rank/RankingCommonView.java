/*
 * Hosts a ranking list and a separate pull-to-refresh prompt layout inside one RelativeLayout, and
 * switches between them based on the loaded data. bindRanking stores the rank type, the paging
 * flag and the callback, builds the views, and at once asks for the first page through
 * onCountChanged(0). The owner answers each onCountChanged(n) by fetching rows. It passes them in
 * through setRankRes and setRankInfoList and then calls reloadRank, or calls showRequestError on
 * failure. Pull gestures on either the list or the prompt layout restart from zero, while reaching
 * the end of the list asks for the rows after those already held. Data is only displayed when the
 * rank type is 2 and a result object has been set.
 */
package com.h3d.qqx5.ui.view.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.bean.rankingdisplay.RankingDisplayItem;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.adapter.RankingListAdapter;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class RankingCommonView extends RelativeLayout {

	private String logTag = "RankingCommonView";
	private Context context;
	private View rootView;
	private RelativeLayout container;
	private PullToRefreshLayout refreshLayout;
	private RankingPullToRefreshListview listView;
	private LoadingView emptyView;
	/**
	 * Stays -1 until bound; only type 2 counts as having data and is copied into the adapter.
	 */
	private int rankType = -1;
	private RankingCallback rankCallback = null;
	private RankingListAdapter adapter = null;
	/**
	 * When true the list gets a loading footer and paging is enabled; the page-size check in
	 * setRankInfoList only applies then.
	 */
	private boolean haveLoad = false;
	/**
	 * Offset last reported through onCountChanged: 0 for a refresh, the current row count for a
	 * load-more.
	 */
	private int loadedCount = 0;
	/**
	 * Only checked for null; any non-null value together with rank type 2 marks the data as
	 * present.
	 */
	public Object rankRes = null;
	/**
	 * Accumulates rows across pages; it is replaced with a new empty list on every refresh request
	 * and appended to by setRankInfoList.
	 */
	public ArrayList<Object> rankInfoList = new ArrayList<Object>();

	public RankingCommonView(Context context) {
		super(context);

	}

	public RankingCommonView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RankingCommonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface RankingCallback {
		void onItemClicked(AdapterView<?> parent, View view, int position, long id);

		/**
		 * Asks the owner to fetch rows starting after curNum rows; 0 means reload from the top.
		 */
		void onCountChanged(int curNum);
		
        void onItemAction(long uid, View v);
        
        void onItemSecondary(long uid, View v);
        
        void onItemTertiary(long uid, View v);
        
        void onItemQuaternary(long uid, View v);
	}

	/**
	 * Must run before any method that touches the views, since the list, the prompt layout and the
	 * adapter are only created in initView.
	 */
	public void bindRanking(Context context, int rankType, boolean haveLoad, RankingCallback callb) {
		this.rankType = rankType;
		this.haveLoad = haveLoad;
		this.rankCallback = callb;
		initView(context);
	}

	public void initView(Context context) {
		
		this.context = context;
		// Inflating with this view as root attaches the layout here, so rootView is this view
		// itself.
		rootView = View.inflate(context, R.layout.ranking_common_view, this);
		// 容器view
		container = (RelativeLayout) rootView.findViewById(R.id.rl_container);
		listView = (RankingPullToRefreshListview) rootView.findViewById(R.id.rpl_Listview);

		// The prompt layout is added to the container found above and inflated with the context
		// stored first, so these steps must keep this order.
		initEmptyView();
		initListView();
		initAdapter();
		configureLoadMore();

		// Always ends by requesting the first page.
		updateLoadState();
	}

	private void resetRefreshUi() {
		refreshLayout.refreshFinish(0);
		listView.onRefreshComplete();
		listView.resetFooterLayout();
		listView.hideHeader();
	}
	
	/**
	 * Both branches request a refresh; only when data is already present is the loading state
	 * shown first, because the prompt view's loading animation was already started in
	 * bindRefreshViews.
	 */
	private void updateLoadState() {
		if (hasRankData() == true) {
			showLoadingState();
			onRefreshRequested();
		} else {
			onRefreshRequested();
		}
	}
	//判断数据有没有
	public boolean hasRankData() {
		// True only for rank type 2 with a non-null result; an empty row list still counts as
		// having data, and isRankEmpty separates that case out.
		boolean hasRankData = false;

		if(rankType != 2 || null == rankRes) {
			hasRankData = false;
		}else{
			hasRankData = true;
		}
		
		return hasRankData;
	}
	//判断数据是不是空
	public boolean isRankEmpty() {
		boolean isEmpty = false;
		
		// 无数据
		if (0 == getRankSize()) {
			isEmpty = true;
		}
		
		return isEmpty;
	}
	private int getRankSize() {
		int curSize = 0;
		
		// Reports 0 unless hasRankData holds and rows exist, so every other rank type counts as
		// empty.
		if(rankType != 2 || null == rankRes || rankInfoList.size() <= 0) {
			curSize = 0;
		}else{
			curSize = rankInfoList.size();
		}
		
		return curSize;
	}
	//显示提示空
	private void showEmptyPrompt(LoadingView contentView) {
		// Both branches set up the same prompt and differ only in message text; pull-down is
		// enabled so the user can retry by dragging.
		if (rankType != 2) {
			contentView.setVisibility(View.VISIBLE);
			contentView.setPromptMessage("当前榜单暂无数据");
			contentView.setRetryButtonVisible(false);
			contentView.setPromptIconResId(LoadingView.maimengNoPersonIcon);
			contentView.setCanPullDown(true);			
			contentView.updatePromptView();
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setPromptMessage("当前榜单暂无数据阿");
			contentView.setRetryButtonVisible(false);
			contentView.setPromptIconResId(LoadingView.maimengNoPersonIcon);
			contentView.setCanPullDown(true);
			contentView.updatePromptView();
		}
	}
	//填充数据
	private void refreshAdapterData() {
		// Other rank types leave the adapter untouched. Each element is cast to RankingDisplayItem
		// while iterating, so rows of any other class throw ClassCastException here.
		if (rankType == 2) {
			ArrayList<RankingDisplayItem> displayList = new ArrayList<RankingDisplayItem>();
			for (RankingDisplayItem tmpInfo :(ArrayList<RankingDisplayItem>)(ArrayList)rankInfoList) {
				displayList.add(tmpInfo);
			}

			adapter.setRankData(displayList,rankType);
			adapter.notifyDataSetChanged();
		}
	}
	//切换显示隐藏效果
	private void updateViewVisibility() {
		// Three outcomes: without data both views are hidden, data with zero rows shows the empty
		// prompt, and otherwise the list is shown and refilled.
		if (true == hasRankData()) {
			if (true == isRankEmpty()) {
				listView.setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
				showEmptyPrompt(emptyView);
			} else {
				listView.setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				refreshAdapterData();
			}
		} else {
			listView.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
		}
	}
	//加载更多
	private void configureLoadMore() {
		// The old footer is removed first so repeated calls do not stack footers. With paging, the
		// footer starts in loading mode, which onScrollStateChanged requires before asking for
		// more. Without it, footer state -1 hides both footer images and paging is off.
		if(this.haveLoad) {
			listView.removeFooter(true);
			listView.initFooter(RankingPullToRefreshListview.FOOTER_LOADING);
			listView.setNeedFootViewMarginBottom(false);
			listView.setCanLoadMore(true);
		}else{
			listView.removeFooter(true);
			listView.initFooter(-1);
			listView.hideLoadingImage();
			listView.setLoadingMoreNull(View.GONE);
			listView.setCanLoadMore(false);
		}
	}
	/**
	 * Shows the prompt layout's loading animation in place of the list and blocks dragging it
	 * while loading.
	 */
	public void showLoadingState(){
		listView.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
		emptyView.setCanPullDown(false);
		emptyView.startLoadingAnimation();
	}
	
	private void initAdapter() {
		adapter = new RankingListAdapter(this.context, this.listView, 0,logTag);
		listView.setAdapter(adapter);
		// Makes the list its own scroll listener, which drives load-more detection at the list
		// end.
		listView.enableScrollListener();
		adapter.setItemCallback(itemCallback);
	}

	public void initListView() {
		listView.setHeaderDividersEnabled(false);
		listView.setInterface(listListener);
		listView.setOnItemClickListener(itemClickListener);
		// Starts scrolled to the top and hidden until data arrives.
		listView.setSelectionFromTop(0, 0);
		listView.setVisibility(View.GONE);
	}

	public void initEmptyView() {
		View viewRoot = View.inflate(context, R.layout.listview_when_no_date_reload_layout, null);
		refreshLayout = (PullToRefreshLayout) viewRoot;
		emptyView = (LoadingView) viewRoot.findViewById(R.id.content_view);
		bindRefreshViews(refreshLayout, emptyView);
		container.addView(viewRoot);
	}

	public void bindRefreshViews(PullToRefreshLayout refreshLayout, LoadingView contentView) {
		refreshLayout.setOnRefreshListener(refreshListener);
		// Pull-down stays off while the loading animation runs; showEmptyPrompt and setErrView
		// turn it back on.
		contentView.setCanPullDown(false);
		contentView.setRetryButtonListener(retryListener);
		contentView.startLoadingAnimation();
	}

	LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {

		@Override
		public void onRetry(LoadingView contentView) {
			// Restarts the loading animation on the prompt and asks for the first page again.
			if (null != contentView) {
				contentView.setCanPullDown(false);
				contentView.startLoadingAnimation();
			}
			onRefreshRequested();
		}
	};

	PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			onRefreshRequested();
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		}
	};
	
	/**
	 * Forwards each button action from an adapter row to the owner's callback, dropping it when
	 * none is set.
	 */
	RankingListAdapter.ItemCallback itemCallback = new RankingListAdapter.ItemCallback() {
		
		@Override
		public void onItemAction(long uid, View v) {
            if (null != rankCallback) {
            	rankCallback.onItemAction(uid, v);
            }
		}

		@Override
		public void onItemSecondary(long uid, View v) {
            if (null != rankCallback) {
            	rankCallback.onItemSecondary(uid, v);
            }
		}

		@Override
		public void onItemTertiary(long uid, View v) {
            if (null != rankCallback) {
            	rankCallback.onItemTertiary(uid, v);
            }
		}

		@Override
		public void onItemQuaternary(long uid, View v) {
			if (null != rankCallback) {
            	rankCallback.onItemQuaternary(uid, v);
            }
		}
	};

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Taps that ClickUtil reports as too fast are logged and dropped before reaching the
			// owner.
			if (ClickUtil.isFastClick()) {
				LogUtils.debug(logTag, " mOnItemClickListener isFastDoubleClick ");
				return;
			} else {
				if (null != rankCallback) {
					rankCallback.onItemClicked(parent, view, position, id);
				}
			}
		}

	};

	/**
	 * Connects the list's own pull-to-refresh and end-of-list events to the same refresh and
	 * paging logic the prompt layout uses.
	 */
	RankingPullToRefreshListview.RefreshListener listListener = new RankingPullToRefreshListview.RefreshListener() {

		@Override
		public void onRefresh() {
			onRefreshRequested();
		}

		@Override
		public void onLoadMore() {
			onLoadMoreRequested();
		}
	};

	private void onRefreshRequested() {
		// The row list is replaced rather than cleared, and the owner is told to fetch from offset
		// 0.
		loadedCount = 0;
		rankInfoList = new ArrayList<Object>();
		if (null != rankCallback) {
			rankCallback.onCountChanged(loadedCount);
		}
	}

	private void onLoadMoreRequested() {
		// Example: with rank type 2, a result set and 40 rows held, the owner receives
		// onCountChanged(40); without data it receives 0, just like a refresh.
		loadedCount = hasRankData() ? getRankSize() : 0;
		if (null != rankCallback) {
			rankCallback.onCountChanged(loadedCount);
		}
	}
	
	public void setRankingCommonViewCallback(RankingCallback callback) {
		this.rankCallback = callback;
	}
	
	public void setRankType(int rankType) {
		this.rankType = rankType;
	}
	
	public void setHaveLoad(boolean haveLoad) {
		this.haveLoad = haveLoad;
	}
	
	/**
	 * Call after setRankRes and setRankInfoList: it picks the visible view, refills the adapter,
	 * and ends any refresh or load-more animation on both views.
	 */
	public void reloadRank() {
		updateViewVisibility();
		resetRefreshUi();
	}
	public void showRequestError(MobileErrorCode errCode) {
		// A visible prompt layout means the request came from the loading, empty or error page;
		// otherwise it came from the list's own pull or load-more.
		if (refreshLayout.getVisibility() == View.VISIBLE) {
			refreshLayout.refreshFinish(0);
			if (true == hasRankData()) {
				updateViewVisibility();
				showErrorToast(errCode);
			} else {
				// Without data, an error page with a retry button replaces the prompt instead of a
				// toast.
				setErrView(refreshLayout);
			}
		} else {
			listView.onRefreshComplete();
			listView.resetFooterLayout();
			showErrorToast(errCode);
		}
	}
	
	private void setErrView(PullToRefreshLayout layout) {
		layout.refreshFinish(0);
		if (layout.getVisibility() != View.VISIBLE) {
			layout.setVisibility(View.VISIBLE);
		}
		// The prompt's content view is looked up again under the same id as emptyView and given
		// the retry listener before the network error is shown.
		LoadingView errView = (LoadingView)layout.findViewById(R.id.content_view);
		errView.setCanPullDown(true);
		errView.updatePromptView();
		errView.setVisibility(View.VISIBLE);
		errView.setRetryButtonListener(retryListener);
		errView.showNetworkError();
	}
	
	private void showErrorToast(MobileErrorCode errCode) {
		// Only the two network codes and the timeout code raise a toast; any other code shows
		// nothing.
		if (errCode == MobileErrorCode.Mobile_Error_NoNetWork || errCode == MobileErrorCode.Mobile_Error_NetWorkErr) {
			SystemNotification.showNetworkBusyToast(context);
		} else if (errCode == MobileErrorCode.Mobile_Error_Timeout) {
			SystemNotification.showConnectFailedToast(context);
		}
	}
	
	public void setRankRes(Object rankRes) {
		this.rankRes = rankRes;
	}
	
	public void setRankInfoList(Object rankInfoList) {
		ArrayList<Object> resList = new ArrayList<Object>();
		// The argument is cast to ArrayList<Object>, so any other type throws ClassCastException.
		resList = (ArrayList<Object>)rankInfoList;
		if (haveLoad == true) {
			// With paging on, a page shorter than 20 rows is taken as the last one: 15 rows turns
			// load-more off, while 20 or more keeps it on.
			if (resList.size() < 20) {
				listView.setCanLoadMore(false);
			} else {
				listView.setCanLoadMore(true);
			}
		}
		// Rows are appended, so a refresh request must come first for the list to start empty.
		this.rankInfoList.addAll(resList);
	}
}
