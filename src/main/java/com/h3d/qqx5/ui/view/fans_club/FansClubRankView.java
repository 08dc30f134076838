/*
 * Shows a two-tab ranking screen (day and week) with one pull-to-refresh list per tab and one
 * shared layout for loading, empty and error states. Choosing a tab or pulling to refresh resets
 * the counters, shows the loading state and asks the RankCallBack for offset 0. The host passes
 * results back through onVideoRankLoaded or onFansClubRankLoaded, which add to loadedCount, fill
 * the tab's adapter and show the list. Scrolling to the end asks for the next offset until
 * loadedCount reaches totalCount. The field timeDimension indexes every per-tab array, so it must
 * stay 0 or 1.
 */
package com.h3d.qqx5.ui.view.fans_club;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.fans_club.event.FansClubRankEvent;
import com.h3d.qqx5.model.video.event.VideoRankEvent;
import com.h3d.qqx5.model.video.rank.VideoRankManager;
import com.h3d.qqx5.model.voice.swig.VideoTimeDimension;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

public class FansClubRankView extends RelativeLayout implements View.OnClickListener{

	/**
	 * Resource key for the tab background drawables in selectTab; the adapters get the value it
	 * holds during construction.
	 */
	private String imgTag = "";
	private FansClubRankAdapter[] adapters;
	/**
	 * When 23, requests are sent with isFanClub true and video results reach the adapter; when 24,
	 * fan-club results reach the adapter.
	 */
	private int rankTitleType;
	private String TAG="FansClubRankView";
	private Context context=null;
	private PullToRefreshLayout noDataLayout;
	private LoadingView loadingView;	
	private View rootView;
	
	private LinearLayout monthButton;
	private LinearLayout totalButton;
	private TextView monthText;
	private TextView totalText;
	private View monthDivider;
	private View totalDivider;
	
	private TextView titleText;
	
	/**
	 * Field initializers run after super() and before the constructor calls initView, so this
	 * count and the listener fields are already set when initView reads them.
	 */
	private int gameCount=2;
	/**
	 * Index of the visible tab into listViews, adapters and gameLayouts; selectTab stores the
	 * VideoTimeDimension value here unchanged.
	 */
	private int timeDimension=0;
	private RelativeLayout contentLayout;
	private RelativeLayout[] gameLayouts;
	private RankingPullToRefreshListview[] listViews;
	
	private FansClubRankEvent rankEvent=null;
	private VideoRankEvent videoRankEvent=null;

	private int page;
	private VideoRankManager rankManager;
	
	private RankCallBack rankCallBack=null;
	private final int TYPE_DAY=0;
	private final int TYPE_WEEK=1;
	private final int TYPE_TOTAL=2;
	
	/**
	 * Rows received so far and the total reported by the last result; loadedCount is the offset
	 * sent for the next page.
	 */
	private int loadedCount=0,totalCount=0;
	
	public FansClubRankView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public FansClubRankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public FansClubRankView(Context context) {
		super(context);
		initView(context);
	}
	
	public void setIMGTAG(String imgTag) {
		this.imgTag = imgTag;
	}
	
	public void setCurrentRankTitleType(int title){
		rankTitleType = title;
	}
	
	public void setFansClubRankGameRankCallBack(RankCallBack callback){
		this.rankCallBack=callback;
	}
	
	/**
	 * Builds one list layout per tab inside rl_content, then adds the shared no-data layout on top
	 * and starts it in the loading state.
	 */
	private void initView(Context context) {
		rankManager=ServiceLocator.getInstance().getService(VideoRankManager.class);
		this.context=context;
		rootView=inflate(context, R.layout.fans_club_ranking_view, this);
		monthButton=(LinearLayout)rootView.findViewById(R.id.ll_month_button);
		totalButton=(LinearLayout)rootView.findViewById(R.id.ll_total_button);
		monthText=(TextView)rootView.findViewById(R.id.iv_month_button);
		totalText=(TextView)rootView.findViewById(R.id.iv_total_button);
		monthDivider=rootView.findViewById(R.id.v_month_button);
		totalDivider=rootView.findViewById(R.id.v_total_button);
		
		titleText=(TextView)rootView.findViewById(R.id.ll_title_src_tv);
		
		contentLayout=(RelativeLayout)rootView.findViewById(R.id.rl_content);
		
		monthText.setOnClickListener(this);
		totalText.setOnClickListener(this);
		monthDivider.setOnClickListener(this);
		totalDivider.setOnClickListener(this);
		
		listViews=new RankingPullToRefreshListview[gameCount];
		gameLayouts=new RelativeLayout[gameCount];
		adapters=new FansClubRankAdapter[gameCount];
		for (int i=0;i<gameCount;i++) {
			RelativeLayout layout=(RelativeLayout) View.inflate(this.context, R.layout.fans_club_rank_game_listview_layout, null);
			RankingPullToRefreshListview rankingPullToRefreshListview = (RankingPullToRefreshListview) layout.findViewById(R.id.commom_ranking_Listview);
			listViews[i] = rankingPullToRefreshListview;
			gameLayouts[i] = layout;
			contentLayout.addView(layout);
		}
		
		// Each adapter receives rankTitleType and imgTag as they are now, before any public setter
		// can have run.
		for (int i=0;i<listViews.length; i++) {
			FansClubRankAdapter adapter = new FansClubRankAdapter(this.context, listViews[i], rankTitleType, imgTag);
			listViews[i].setAdapter(adapter);
			listViews[i].enableScrollListener();
			adapters[i] = adapter;
			setRefreshListview(listViews[i]);
		}
		// Added last, so RelativeLayout draws it above both tab layouts.
		noDataLayout=(PullToRefreshLayout) View.inflate(this.context,R.layout.listview_when_no_date_reload_layout, null);
		loadingView=(LoadingView)noDataLayout.findViewById(R.id.content_view);
		bindListeners(noDataLayout,loadingView);
		contentLayout.addView(noDataLayout);
		// 0 is View.VISIBLE.
		loadingView.setVisibility(0);
	}
	
    /**
     * 结束下拉刷新并重置列表头尾
     */
    private void finishRefresh() {
    	// Ends any pull in progress on both the shared layout and the current tab's list, then
    	// puts that list's header and footer back to their rest state.
    	noDataLayout.refreshFinish(0);
    	listViews[timeDimension].onRefreshComplete();
    	listViews[timeDimension].hideHeader();
    	listViews[timeDimension].resetFooterLayout();
    }
	
	    /**
	     * 隐藏列表与空数据布局
	     */
		private void setListAdapterData(int dimension) {
			// 8 is View.GONE; in selectTab, showLoading makes the shared layout visible again
			// right after this.
			listViews[dimension].setVisibility(8);
			noDataLayout.setVisibility(8);
		}
		private void scrollToTop(){
			listViews[timeDimension].setSelectionFromTop(0,0);
		}
		
		public void showIntimacyTitle(){
			titleText.setText("亲密度");
		}
		

	/**
	 * Updates colours, backgrounds and which tab layout is visible, then reloads that tab from
	 * offset 0. Only the day and week values change the tabs; any value is still used as an array
	 * index.
	 */
	public void selectTab(int typeDiammension) {//typeDiammension: VideoTimeDimension
		if (typeDiammension==VideoTimeDimension.VTT_Day.swigValue()) {
			monthText.setTextColor(Color.parseColor("#ffffff"));
			totalText.setTextColor(Color.parseColor("#282828"));
			monthButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_fenyeqian2jzuo));
			totalButton.setBackgroundDrawable(null);
			gameLayouts[0].setVisibility(0);
			gameLayouts[1].setVisibility(8);
		}else if (typeDiammension==VideoTimeDimension.VTT_Week.swigValue()) {
			monthText.setTextColor(Color.parseColor("#282828"));
			totalText.setTextColor(Color.parseColor("#ffffff"));
			totalButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag, R.drawable.btn_fenyeqian2jyou));
			monthButton.setBackgroundDrawable(null);
			gameLayouts[0].setVisibility(8);
			gameLayouts[1].setVisibility(0);
		}
		// Set before reloadRank, because requestPage reads the field, not its argument.
		timeDimension=typeDiammension;
		
		setListAdapterData(typeDiammension);
		reloadRank(typeDiammension);
		finishRefresh();
		scrollToTop();
	}
	
	/**
	 * Starts a fresh load of the tab. Zeroing both counters keeps loadMore idle (0 >= 0) until the
	 * first result arrives.
	 */
	private void reloadRank(int dimension) {
		loadedCount=0;
		totalCount=0;
		showLoading(dimension);
		requestPage();
		setTimeDimension(dimension);
	}
	
	private void setTimeDimension(int typeDiammension) {
		timeDimension=typeDiammension;
	}
	

	
	//显示加载中界面
	private void showLoading(int dimension) {
		listViews[dimension].setVisibility(8);
		noDataLayout.setVisibility(0);
		loadingView.setCanPullDown(false);
		loadingView.startLoadingAnimation();
	}

	
	//设置没有数据的界面
	private void showNoData(LoadingView loadingView2) {
		// Enabling pull-down lets the user pull the empty state to run reloadRank again.
		loadingView2.setVisibility(0);
        loadingView2.setPromptMessage("暂无数据");
        loadingView2.setRetryButtonVisible(false);
        loadingView2.setPromptIconResId(LoadingView.emptyIcon);
        loadingView2.setCanPullDown(true);
        loadingView2.moveContentTipsUp();
        loadingView2.updatePromptView();
	}
	
	//设置加载列表属性
	private void setRefreshListview(RankingPullToRefreshListview listView) {
		// Shared setup for every tab list: no dividers or scroll bar, listViewListener for pull
		// and load-more, and load-more turned on.
		listView.onRefreshComplete();
		listView.hideHeader();
		listView.setNeedFootViewMarginBottom(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setHeaderDividersEnabled(false);
		listView.setFooterDividersEnabled(false);
		listView.setInterface(listViewListener);
		listView.setSelectionFromTop(0, 0);
		listView.setCanLoadMore(true);
		listView.removeFooter(true);
		listView.initFooter(2);
		listView.hideLoadingImage();
		listView.setLoadingMoreNull(View.GONE);
		listView.setDividerHeight(0);
		listView.setDivider(null);
	}
	
	/**
	 * Pulling a list down reloads from offset 0; reaching its end asks for the next page.
	 */
	RankingPullToRefreshListview.RefreshListener listViewListener=new RankingPullToRefreshListview.RefreshListener() {
		
		@Override
		public void onRefresh() {
			reloadRank(timeDimension);
		}
		
		@Override
		public void onLoadMore() {
			loadMore();
		}
	};
	
    /**
     * Same behaviour for the shared layout, so the loading or error state can be pulled to retry.
     */
    PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {
		
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			reloadRank(timeDimension);
		}
		
		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			loadMore();
		}
	};
	
	/**
	 * The retry button in the error state reloads the current tab.
	 */
	LoadingView.RetryButtonListener retryListener=new LoadingView.RetryButtonListener() {
		
		@Override
		public void onRetry(LoadingView view) {
			reloadRank(timeDimension);
		}
	};

	/**
	 * Loading starts with pull-down disabled; showNoData and setErrView turn it back on.
	 */
	public void bindListeners(PullToRefreshLayout vg,
			LoadingView loadingView2) {
		vg.setOnRefreshListener(refreshListener);
		loadingView2.setCanPullDown(false);
		loadingView2.setRetryButtonListener(retryListener);

		loadingView2.setBackgroundResource(0);
		loadingView2.moveContentTipsUp();
		loadingView2.moveRetryButtonUp();
		loadingView2.startLoadingAnimation();
	}

	@Override
	public void onClick(View view) {
		// Clicks are registered on the text and divider views, so either one switches the tab.
		switch (view.getId()) {
		case R.id.iv_month_button:
		case R.id.v_month_button:
			selectTab(VideoTimeDimension.VTT_Day.swigValue());
			break;
		case R.id.iv_total_button:
		case R.id.v_total_button:
			selectTab(VideoTimeDimension.VTT_Week.swigValue());
			break;

		default:
			break;
		}
	}
	
	/**
	 * Implemented by the host, which sends the rank requests and reports results back through the
	 * public load and error methods.
	 */
	public interface RankCallBack{
		public void requestRank(boolean isFanClub,int timeDimension,int page);
		public void onItemClear();
		public void onFollowChanged(boolean ifFollowed,long targetId);
	}

    /**
     * Always asks for offset 0 and reopens load-more, which the result handlers close once every
     * row has arrived.
     */
    private void requestPage() {
    	if (rankCallBack!=null) {
    		page=0;
        	boolean isFanClub=this.rankTitleType==23?true:false;
			listViews[timeDimension].setCanLoadMore(true);
        	rankCallBack.requestRank(isFanClub, timeDimension, page);
		}
    }
    
    /**
     * Sends loadedCount as the page offset. For example, with totalCount 45 and 20 rows per
     * result, requests go out for 20 and then 40, and stop once loadedCount reaches 45.
     */
    private void loadMore() {
    	if (loadedCount>=totalCount) {
    		return;
		}
		if (rankCallBack!=null) {
	    	boolean isFanClub=this.rankTitleType==23?true:false;
	    	rankCallBack.requestRank(isFanClub, timeDimension, loadedCount);
		}
    }
    
    /**
     * Stores the counts, shows the list and, when rankTitleType is 23, replaces the adapter rows
     * (page 0) or appends them (later pages).
     */
    public void onVideoRankLoaded(VideoRankEvent event,int page, boolean isFollowRank){
    	videoRankEvent=event;
    	loadedCount+=event.rankList.size();
    	totalCount=event.totalCount;
    	if (adapters!=null&&adapters[timeDimension]!=null) {
    		dispatchStatus(MobileErrorCode.Mobile_Error_Success, 1, rankTitleType, timeDimension);
        	boolean addRight= this.rankTitleType==23?true:false;
        	if (addRight) {
    		adapters[timeDimension].addVideoRankData(event.rankList,page==0?false:true, this.rankTitleType, timeDimension, isFollowRank);
    		}
    		adapters[timeDimension].setItemListener(itemListener);
    		adapters[timeDimension].notifyDataSetChanged();
    		// Jumps to the top on a first page, or when no rows were added, so a load-more result
    		// keeps the scroll position.
    		if (!addRight||page==0) {
    			listViews[timeDimension].setSelection(0);
    		}
		}
    	finishRefresh();
		// Uses ==, so a count above the total leaves load-more enabled, but the >= guard in
		// loadMore still stops further requests.
		if (loadedCount==totalCount) {
			listViews[timeDimension].setCanLoadMore(false);
		}
    }
    
    /**
     * Works like onVideoRankLoaded, except rows are added only when rankTitleType is 24, and the
     * event's extraInfo goes to the adapter.
     */
    public void onFansClubRankLoaded(FansClubRankEvent event,int page){
    	this.rankEvent=event;
    	loadedCount+=event.rankList.size();
    	totalCount=event.totalCount;
    	
    	if (adapters!=null&&adapters[timeDimension]!=null) {
    		dispatchStatus(MobileErrorCode.Mobile_Error_Success, 1, rankTitleType, timeDimension);
        	boolean addRight= this.rankTitleType==24?true:false;
        	if (addRight) {
    		adapters[timeDimension].addFansClubRankData(event.rankList,page==0?false:true,event.extraInfo, this.rankTitleType, timeDimension);
    		}
    		adapters[timeDimension].setItemListener(itemListener);
    		adapters[timeDimension].notifyDataSetChanged();
    		if (!addRight||page==0) {
    			listViews[timeDimension].setSelection(0);
    		}
		}
    	finishRefresh();
		if (loadedCount==totalCount) {
			listViews[timeDimension].setCanLoadMore(false);
		}
    }
	/**
	 * Status 2 always takes the error path in dispatchStatus.
	 */
	public void handleError(MobileErrorCode code, int page, int dimension) {
		dispatchStatus(code, 2, page, dimension);
	}
	
	public void showEmpty(int dimension) {
		dispatchStatus(MobileErrorCode.Mobile_Error_Success, 0, 0, dimension);
	}
	
	/**
	 * Any status other than 0 or 1 is treated as an error, so 10 reaches showErrorState with the
	 * timeout code.
	 */
	public void showTimeoutError(int dimension) {
		dispatchStatus(MobileErrorCode.Mobile_Error_Timeout,10,0,dimension);
	}
	
	//status: 0 空数据, 1 显示列表, 其他为错误
	private void dispatchStatus(MobileErrorCode code,int status,int page,int dimension){
		// None of the three handlers reads page, so the rankTitleType passed in by the load
		// handlers has no effect.
		if (status==0) {
			showEmptyState(page, dimension);
		}else if (status==1) {
			showList(page, dimension);
		}else {
			showErrorState(code, page, dimension);
		}
	}
	
	private void showErrorState(MobileErrorCode code, int page, int dimension) {
		// If the shared layout is showing (first load or earlier error), the network error goes
		// there; if a list is showing, its rows stay and a toast is shown instead.
		if (noDataLayout.getVisibility()==View.VISIBLE) {
			noDataLayout.refreshFinish(0);
			setErrView(noDataLayout);
		}else {
			listViews[dimension].onRefreshComplete();
			showErrorToast(code);
		}
	}

	/**
	 * Turns the shared layout into a network-error view with the retry button wired to reloadRank.
	 */
	private void setErrView(PullToRefreshLayout layout) {
		layout.refreshFinish(0);
		if (layout.getVisibility()!=View.VISIBLE) {
			layout.setVisibility(View.VISIBLE);
		}
		LoadingView loadingView=(LoadingView)layout.findViewById(R.id.content_view);
		loadingView.setCanPullDown(true);
		loadingView.updatePromptView();
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setRetryButtonListener(retryListener);
		loadingView.moveContentTipsUp();
        loadingView.moveRetryButtonUp();
		loadingView.showNetworkError();
	}
	
	private void showErrorToast(MobileErrorCode code) {
		// Only network and timeout codes show a toast; other codes end the refresh without a
		// message.
		if(code == MobileErrorCode.Mobile_Error_NoNetWork || code == MobileErrorCode.Mobile_Error_NetWorkErr)
        {
			SystemNotification.showNetworkBusyToast(context);
        }
		else if(code == MobileErrorCode.Mobile_Error_Timeout)
        {
			SystemNotification.showConnectFailedToast(context);
        }
	}

	private void showEmptyState(int page, int dimension) {
		// Hides list 0 whatever dimension is passed; neither argument is read.
		showEmptyLayout(noDataLayout);
		listViews[0].setVisibility(View.GONE);
	}
	
	private void showEmptyLayout(PullToRefreshLayout layout){
		layout.refreshFinish(0);
		if (layout.getVisibility()!=View.VISIBLE) {
			layout.setVisibility(View.VISIBLE);
		}
		LoadingView loadingView=(LoadingView)layout.findViewById(R.id.content_view);
		showNoData(loadingView);
	}

	private void showList(int page, int dimension) {
		// Hides the shared layout so the tab's list underneath can be seen.
		hideLayout(noDataLayout);
		listViews[dimension].setVisibility(View.VISIBLE);
	}
	
	private void hideLayout(PullToRefreshLayout layout){
		// Ends any pull first so the layout isn't hidden while still showing a refresh header.
		if (layout!=null) {
			layout.refreshFinish(0);
			layout.setVisibility(View.GONE);
		}
	}

    public void refreshAdapter() {
    	// Only the visible tab's adapter is refreshed.
    	if (adapters!=null&&adapters[timeDimension]!=null) {
    		adapters[timeDimension].refreshData();
		}
	}
    
    /**
     * Passes follow, unfollow and clear events from list rows to the host callback; the row view
     * is not forwarded.
     */
    FansClubRankAdapter.RankItemListener itemListener=new FansClubRankAdapter.RankItemListener() {
		
		@Override
		public void onFollow(long userId, View view) {
			if (rankCallBack!=null) {
				rankCallBack.onFollowChanged(true, userId);
			}
		}
		
		@Override
		public void onUnfollow(long userId, View view) {
			if (rankCallBack!=null) {
				rankCallBack.onFollowChanged(false, userId);
			}
		}
		
		@Override
		public void onItemClear() {
			if (rankCallBack!=null) {
				rankCallBack.onItemClear();
			}
		}
	};
	
}
