/*
 * Shows a three-tab ranking panel (day, week, total): each tab owns a pull-to-refresh list, and
 * one shared PullToRefreshLayout/LoadingView sits over them for loading, empty and error states.
 * Rows come from the RankingBean held by VideoRankManager, with pkRanks used when the title type
 * is 14 and normalRanks otherwise. Selecting a tab, pulling, retrying or scrolling to the end
 * never fetches data itself; it calls RankCallback.onRankListLoaded with the tab index and a start
 * count. The host then reports back through onRankEvent, onRankSuccess, onRankFailed or
 * onRankTimeout, and these switch between the list and the shared placeholder. The host should set
 * the callback and title type before calling selectDimension.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameListEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PkRankPlayer;
import com.h3d.qqx5.model.video.rank.VideoRankManager;
import com.h3d.qqx5.model.voice.swig.VideoTimeDimension;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.qqx5.ui.view.rank.RankingBean;
import com.h3d.qqx5.ui.view.rank.adapter.RankAdapter;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * Every array below is indexed by the tab index currentDimension, so any dimension passed in must
 * lie between 0 and listCount - 1.
 */
public class PKRankGameRankingView extends RelativeLayout implements View.OnClickListener 
{
	/**
	 * Passed to DrawableUtils.loadDrawable for the tab backgrounds, and to each RankAdapter when
	 * it is built in initView.
	 */
	private String imgTag = "";
	private View rootView;
	private ImageView dayButton;
	private ImageView weekButton;
	private ImageView totalButton;
	private View dayIndicator;
	private View weekIndicator;
	private View totalIndicator;
	
	private String TAG = "PKRankGameRankingView";
	private Context context = null;
	private RankingPullToRefreshListview[] listViews;
	private RelativeLayout contentContainer;
	private RelativeLayout contentLayouts[];
	private int listCount = 3;
	/**
	 * Index of the visible tab; updateLoadState, refreshCurrentList, the load-more paths and the
	 * push handlers all read it.
	 */
	private int currentDimension = 0;
	private PKRankGameListEvent eventData = null;
	
	private RankAdapter adapters[] = null;
	
	/** 日榜 */
	private final int DIMENSION_DAY = 0;
	/** 周榜 */
	private final int DIMENSION_WEEK = 1;
	/** 总榜 */
	private final int DIMENSION_MONTH = 2;

	/** 榜单类型 */
	private int rankTitleType;
	/** 排行的数量 */
	private int itemCount;
	/**
	 * Obtained once in initView; every getRankingBean() call reads the RankingBean through it.
	 */
	private VideoRankManager rankModel;
	
	/** 列表刷新和加载更多的listener */
	RankingPullToRefreshListview.RefreshListener listviewCallback = new RankingPullToRefreshListview.RefreshListener() {

		@Override
		public void onRefresh() {
			// Pulling the list restarts the current tab from rank 0 (see notifyRankLoaded),
			// whether or not rows are already shown.
			updateLoadState(currentDimension);
		}

		@Override
		public void onLoadMore() {
			// Reaching the end asks for the next page, using the number of rows already held as
			// the offset.
			notifyRankCount();
		}
	};
	
	/** 下拉刷新 */
	PullToRefreshLayout.RefreshListener refreshCallback = new PullToRefreshLayout.RefreshListener() {

		// Gives the shared empty/error layout the same routing as the lists, so pulling on the
		// placeholder also re-requests the current tab.
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			updateLoadState(currentDimension);
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			notifyRankCount();
		}
	};
	
	/** 刷新回调 */
	LoadingView.RetryButtonListener retryCallback = new LoadingView.RetryButtonListener() {
		
		@Override
		public void onRetry(LoadingView view) {
			updateLoadState(currentDimension);
		}
	};
	
	private LoadingView loadingView;
	private PullToRefreshLayout refreshLayout;
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(ClickUtil.isFastClick()) return;
			
			// Each row must carry a Long tag with the player's number and a Boolean under
			// ranking_item_personalinfo_show; unboxing fails if either tag is absent.
			long qqNum = (Long) view.getTag();
			/** 是否允许查看个人信息 */
			boolean isPersonalInfoShown =  (Boolean) view.getTag(R.id.ranking_item_personalinfo_show);
			// A number of 0 is ignored, so such rows do nothing when clicked.
			if(qqNum == 0) return;
			if(isPersonalInfoShown)
			{
				// Only title type 14 passes true as isSwitchToWatchVideoScene; every other type
				// passes false. Players who hide their info get the "sorry, the other party has
				// hidden protection enabled" toast instead.
				if(rankTitleType == 14)
				{
					if(rankCallback != null) rankCallback.onRankItemClicked(true, qqNum);
				}else{
					if(rankCallback != null) rankCallback.onRankItemClicked(false, qqNum);
				}
			}else{
				SystemNotification.showToastMessage(context, "抱歉，对方已设置隐藏保护，你没有权限访问");
			}
		}
	};
	
	/**
	 * Implemented by the host: onRankListLoaded must fetch data and later call one of the onRank*
	 * methods so that the loading state ends.
	 */
	public interface RankCallback
	{
		/** 点击榜单条目 */
		public void onRankItemClicked(boolean isSwitchToWatchVideoScene, long qqNum);
		/** 请求榜单数据：榜单类型标志、时间维度、已有的排行数量 */
		public void onRankListLoaded(boolean supportLoadMore, int typeIndex, int rankCount);
	}
	
	private RankCallback rankCallback = null;
	
	/** 设置排行榜的回调 */
	public void setPKRankGameRankCallBack(RankCallback rankCallback)
	{
		this.rankCallback = rankCallback;
	}
	
	public PKRankGameRankingView(Context context) 
	{
		super(context);
		initView(context);
	}
	
	public PKRankGameRankingView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public PKRankGameRankingView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * Only drawables loaded afterwards, in selectDimension, use the new tag; adapters built in
	 * initView keep the tag they were given.
	 */
	public void setIMGTAG(String imgTag){
		this.imgTag = imgTag;
	}
	
	/**
	 * @param rankTitleType 当前需要显示的榜单类型
	 * */
	public void setCurrentRankTitleType(int rankTitleType)
	{
		// Read by every later request and adapter fill; it is not sent to the adapters until
		// setRankData or setPkRankData runs.
		this.rankTitleType = rankTitleType;
	}
	
	/**
	 * Builds one list per tab plus the shared placeholder. All three content layouts stay visible
	 * until selectDimension hides two of them.
	 */
	private void initView(Context context)
	{
		rankModel = ServiceLocator.getInstance().getService(VideoRankManager.class);
		this.context = context;
		rootView = View.inflate(context, R.layout.pk_rank_game_ranking_view, this);
		dayButton = (ImageView) rootView.findViewById(R.id.iv_day_button);
		weekButton = (ImageView) rootView.findViewById(R.id.iv_week_button);
		totalButton = (ImageView) rootView.findViewById(R.id.iv_total_button);
		dayIndicator = (View) rootView.findViewById(R.id.v_day_button);
		weekIndicator = (View) rootView.findViewById(R.id.v_week_button);
		totalIndicator = (View) rootView.findViewById(R.id.v_total_button);
		contentContainer = (RelativeLayout) rootView.findViewById(R.id.rl_content);
		dayButton.setOnClickListener(this);
		weekButton.setOnClickListener(this);
		totalButton.setOnClickListener(this);
		dayIndicator.setOnClickListener(this);
		weekIndicator.setOnClickListener(this);
		totalIndicator.setOnClickListener(this);
		
		
		listViews = new RankingPullToRefreshListview[listCount];
		contentLayouts = new RelativeLayout[listCount];
		adapters = new RankAdapter[listCount];
		for(int i = 0; i < listCount; i++)
		{
			RelativeLayout contentLayout = (RelativeLayout) View.inflate(this.context,
					R.layout.pk_rank_game_listview_layout, null);
			
			RankingPullToRefreshListview listview = (RankingPullToRefreshListview) contentLayout.findViewById(R.id.commom_ranking_Listview);
			listViews[i] = listview;
			contentLayouts[i] = contentLayout;
			// Layouts are added in tab order, so contentLayouts[0] is day, [1] is week and [2] is
			// total, matching the branches in selectDimension.
			contentContainer.addView(contentLayout);
		}
		
		/** listview和adapter的关联 */
		for(int i = 0; i < listViews.length; i++)
		{
			// rankTitleType and imgTag are still whatever they were during construction here; the
			// current title type reaches the adapter later through setRankData or setPkRankData.
			RankAdapter adpater = new RankAdapter(this.context, listViews[i], rankTitleType, this.imgTag);
			listViews[i].setAdapter(adpater);
			listViews[i].enableScrollListener();
			
			adapters[i] = adpater;
			setRefreshListview(listViews[i]);
		}
		
		/** 无数据或重新加载的提示 */
		View noDataOrReloadView = View.inflate(this.context, R.layout.listview_when_no_date_reload_layout, null);
		refreshLayout = (PullToRefreshLayout) noDataOrReloadView;
		loadingView = (LoadingView) noDataOrReloadView.findViewById(R.id.content_view);
		bindCallbacks(refreshLayout, loadingView);
		// Added after the three lists, so when visible the placeholder is drawn above them in the
		// RelativeLayout.
		contentContainer.addView(refreshLayout);
		loadingView.setVisibility(View.VISIBLE);
	}
	
	public RankingBean getRankingBean()
	{
		return rankModel.getRankingBean();
	}

	/**
	 * Ends every running refresh animation, on the shared layout and on the current tab's list, so
	 * no spinner stays on screen after data or a tab switch.
	 */
	private void refreshCurrentList() 
	{
		refreshLayout.refreshFinish(0);
		
		listViews[currentDimension].onRefreshComplete();
		listViews[currentDimension].hideHeader();
		listViews[currentDimension].hideLoadingImage();
	}
	
	/** 设置视图与数据的绑定 */
	private void setListAdapterData(int typeIndex)
	{
		// Three outcomes: no cached data at all hides both list and placeholder (updateLoadState
		// then shows loading); cached but empty shows the "no data yet" prompt; non-empty fills
		// the adapter and shows the list. A null bucket only logs an error and returns, leaving
		// visibility as it was.
		if(getRankingBean().hasRankData(rankTitleType, typeIndex))
		{
			ArrayList<PkRankPlayer> m_rank = new ArrayList<PkRankPlayer>();
			if(rankTitleType == 14)
			{
				if(getRankingBean().pkRanks == null || getRankingBean().pkRanks.get(typeIndex) == null)
				{
					LogUtils.e(TAG, "setListAdapterData res or m_rank == null !!");
					return;
				}
				m_rank = getRankingBean().pkRanks.get(typeIndex);
			}else{
				if(getRankingBean().normalRanks == null || getRankingBean().normalRanks.get(typeIndex) == null)
				{
					LogUtils.e(TAG, "setListAdapterData res or m_rank == null !!");
					return;
				}
				m_rank = getRankingBean().normalRanks.get(typeIndex);
			}
			/** 是否有排行数据 */
			boolean isInSuccess = true;
			if(m_rank == null || m_rank.size() <= 0)
			{
				isInSuccess = false;
			}
			
			if(!isInSuccess)
			{
				listViews[typeIndex].setVisibility(View.GONE);
				refreshLayout.setVisibility(View.VISIBLE);
				showNoDataPrompt(loadingView);
			}else{
				listViews[typeIndex].setVisibility(View.VISIBLE);
				refreshLayout.setVisibility(View.GONE);
				if(rankTitleType == 14)
				{
					// The adapter is fed currentDimension, not typeIndex; selectDimension calls
					// this only after assigning currentDimension, so the two are equal there.
					adapters[typeIndex].setPkRankData(getRankingBean(), rankTitleType, currentDimension);
				}else{
					/** 普通榜单的数据填充 */
					adapters[typeIndex].setRankData(getRankingBean(), rankTitleType, currentDimension);
				}
				
				adapters[typeIndex].notifyDataSetChanged();
				
			}
		}else{
			// The placeholder is hidden here too because updateLoadState, called next by
			// selectDimension, shows it again with the loading animation.
			listViews[typeIndex].setVisibility(View.GONE);
			refreshLayout.setVisibility(View.GONE);
		}
	}
	
	/** 当前listview滚动到最开始的位置 */
	private void scrollCurrentToTop()
	{
		listViews[currentDimension].setSelectionFromTop(0, 0);
	}

	/***
	 * 选择时间维度，自动刷新当前时间维度
	 * 
	 * @param dimension VideoTimeDimension的取值
	 */
	public void selectDimension(int dimension) 
	{
		// A tab's button gets its pressed drawable and its layout is shown while the other two are
		// hidden. A value that matches none of the three changes nothing visible, yet it is still
		// stored and used as an array index.
		if (dimension == VideoTimeDimension.VTT_Day.swigValue()) 
		{
			dayButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_ribangpressdown));
			weekButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zhoubang));
			totalButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zongbang));
			/** 显示对应的ListView */
			contentLayouts[0].setVisibility(View.VISIBLE);
			contentLayouts[1].setVisibility(View.GONE);
			contentLayouts[2].setVisibility(View.GONE);
		} else if(dimension == VideoTimeDimension.VTT_Week.swigValue()) {
			dayButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_ribang));
			weekButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zhoubangpressdown));
			totalButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zongbang));
			
			/** 显示对应的ListView */
			contentLayouts[0].setVisibility(View.GONE);
			contentLayouts[1].setVisibility(View.VISIBLE);
			contentLayouts[2].setVisibility(View.GONE);
		}else if(dimension == VideoTimeDimension.VTT_Month.swigValue()) {
			dayButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_ribang));
			weekButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zhoubang));
			totalButton.setBackgroundDrawable(DrawableUtils.loadDrawable(imgTag,R.drawable.btn_zongbangpressdown));
			/** 显示对应的ListView */
			contentLayouts[0].setVisibility(View.GONE);
			contentLayouts[1].setVisibility(View.GONE);
			contentLayouts[2].setVisibility(View.VISIBLE);
		}
		
		// Must be set before the adapter fill, because the fill passes currentDimension. Then
		// updateLoadState always requests fresh data from rank 0, refreshCurrentList stops any
		// spinner, and the list scrolls back to its first row.
		currentDimension = dimension;
		
		/** 验证设置视图与数据的绑定 */
		setListAdapterData(currentDimension);
		
		/** 进行加载更多状态管理 */
		updateLoadState(dimension);
		/** 刷新当前list */
		refreshCurrentList();
		/** 当前榜单滚动到顶端 */
		scrollCurrentToTop();
	}
	

	/**
	 * 根据当前是否有排行，控制控件显示状态
	 */
	private void updateLoadState(int currentDimension) 
	{
		// Both branches send a fresh request; only a tab with no cached data also swaps to the
		// loading animation first.
		if(!getRankingBean().hasRankData(rankTitleType, currentDimension))
		{
			showEmptyState(currentDimension);
			notifyRankLoaded();
		}else{
			notifyRankLoaded();
		}
		
		// Records the tab after notifyRankLoaded has run; that method reads the field, so callers
		// pass the value the field already holds.
		setCurrentDimension(currentDimension);
	}

	private void setCurrentDimension(int currentDimension) 
	{
		this.currentDimension = currentDimension;
	}

	/**
	 * 隐藏当前列表，显示加载状态
	 */
	private void showEmptyState(int currentDimension) {
		// Pull-down is disabled while loading, so the placeholder cannot start a second request
		// until a result arrives.
		listViews[currentDimension].setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
		
		loadingView.setCanPullDown(false);
		loadingView.startLoadingAnimation();

	}
	
	/**
	 * Hides the retry button but allows pull-down, so pulling the placeholder through
	 * refreshCallback is the only way to ask again.
	 */
	private void showNoDataPrompt(LoadingView loadingView) 
	{
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setPromptMessage("暂无数据");
		loadingView.setRetryButtonVisible(false);
		loadingView.setPromptIconResId(LoadingView.EMPTY_ICON_RES_ID);
		loadingView.setCanPullDown(true); 
        
		loadingView.moveContentTipsUp();
		
		// 更新提示项
		loadingView.updatePromptView();
	}


	/**
	 * Gives every list the same setup: no scroll bar or dividers, load-more enabled, the shared
	 * refresh listener and the shared row-click handler.
	 */
	private void setRefreshListview(RankingPullToRefreshListview listview) 
	{
		listview.onRefreshComplete();
		listview.hideHeader();
		listview.setNeedFootViewMarginBottom(false);
		listview.setVerticalScrollBarEnabled(false);
		listview.setHeaderDividersEnabled(false);
		listview.setFooterDividersEnabled(false);
		
		// 下拉刷新和加载更多的实现
		listview.setInterface(listviewCallback);
		
		// 重置listview，保持在初始状态
		listview.setSelectionFromTop(0, 0);

		/** 加载更多 */
		listview.setCanLoadMore(true);
		listview.removeFooter(true);
		listview.initFooter(2);
		listview.resetFooter();
		listview.setLoadingMoreNull(View.GONE);
		listview.setOnItemClickListener(itemClickListener);
		listview.setDividerHeight(0);
		listview.setDivider(null);
	}
	
	/**
	 * 空页面初始化
	 */
	public void bindCallbacks(PullToRefreshLayout pullToRefreshLayout, LoadingView loadingView) 
	{
		// Sets the placeholder's initial state as a spinner that cannot be pulled, with retry
		// routed to updateLoadState.
		pullToRefreshLayout.setOnRefreshListener(refreshCallback);
		// 设置按钮点击事件
		loadingView.setCanPullDown(false);
		loadingView.setRetryButtonListener(retryCallback);
		loadingView.setBackgroundResource(0);
		loadingView.moveContentTipsUp();
		loadingView.moveRetryButtonUp();
		loadingView.startLoadingAnimation();
	}

	@Override
	public void onClick(View v) 
	{
		// The button and the indicator view under each tab both select the same tab.
		switch (v.getId()) 
		{
		case R.id.iv_day_button:
		case R.id.v_day_button:
			selectDimension(VideoTimeDimension.VTT_Day.swigValue());
			break;
		case R.id.iv_week_button:
		case R.id.v_week_button:
			selectDimension(VideoTimeDimension.VTT_Week.swigValue());
			break;
		case R.id.iv_total_button:
		case R.id.v_total_button:
			selectDimension(VideoTimeDimension.VTT_Month.swigValue());
			break;
		default:
			break;
		}
	}
	
	/** 从头请求当前榜单 */
	private void notifyRankLoaded()
	{
		// Does nothing without a callback, so no request is made and the loading state stays.
		// Otherwise itemCount is reset to 0 and load-more is re-enabled, undoing an earlier
		// hasMore == false, before asking the host for the list from the start.
		if(rankCallback != null)
		{
			/** 排行数量置空 */
			this.itemCount = 0;
			// The first argument is true only for title type 14.
			boolean isAnchor = rankTitleType == 14 ? true : false;
			/** 支持加载更多 */
			listViews[currentDimension].setCanLoadMore(true);
			rankCallback.onRankListLoaded(isAnchor, currentDimension, itemCount);
		}
	}
	/** 按已有的排行数量请求更多 */
	private void notifyRankCount()
	{
		if(rankCallback != null)
		{
			boolean supportLoadMore = false; 
			// normalRanks is read for every title type, so it must be non-null here; for type 14
			// the count is then replaced by the pkRanks size.
			ArrayList<PkRankPlayer> res = getRankingBean().normalRanks.get(currentDimension);
			/** 排行数量 */
			if (res == null) {
				this.itemCount = 0;
			}
			else {
				this.itemCount = getRankingBean().normalRanks.get(currentDimension).size();
			}
			
			// Only title type 14 asks with supportLoadMore = true.
			if(rankTitleType == 14)
			{
				ArrayList<PkRankPlayer> resForAnchorPK = getRankingBean().pkRanks.get(currentDimension);
				if(resForAnchorPK == null)
				{
					this.itemCount = 0;
				}else{
					this.itemCount = getRankingBean().pkRanks.get(currentDimension).size();
				}
				
				supportLoadMore = true;
			}
			// Example: type 14 with 20 PK rows on the week tab (index 1) sends (true, 1, 20);
			// another type with 20 normal rows sends (false, 1, 20); a null bucket sends a count
			// of 0.
			rankCallback.onRankListLoaded(supportLoadMore, currentDimension, itemCount);
		}
	}
	
	/** 用户榜单信息推送的处理 */
	public void onRankEvent(PKRankGameListEvent event)
	{
		// Always applies to the tab currently shown, whatever tab the request was made for. Tag 1
		// shows the list, then the adapter is refilled from the bean.
		this.eventData = event;
		if(adapters != null && adapters[currentDimension] != null)
		{
			handleResult(MobileErrorCode.Mobile_Error_Success, 1, rankTitleType, currentDimension);
			if(rankTitleType == 14)
			{
				adapters[currentDimension].setPkRankData(getRankingBean(), rankTitleType, currentDimension);
			}else{
				adapters[currentDimension].setRankData(getRankingBean(), rankTitleType, currentDimension);
			}
			adapters[currentDimension].notifyDataSetChanged();
		}
		
	    /** 刷新当前listview */
		refreshCurrentList();
		/** 没有更多数据时，不能进行加载更多 */
		if(event.hasMore == false)
		{
			// Load-more stays disabled until the next fresh request through notifyRankLoaded turns
			// it back on.
			listViews[currentDimension].setCanLoadMore(false);
		}
	}
	
	/** 用户榜单信息失败通知 */
	public void onRankFailed(MobileErrorCode errCode, int titleType, int timeDimension)
	{
		// Any tag other than 0 or 1 takes the error path; 2 is used here.
		handleResult(errCode, 2, titleType, timeDimension);
	}
	
	/** 用户榜单信息成功通知 */
	public void onRankSuccess(int timeType)
	{
		// Tag 0 shows the "no data yet" placeholder for the given tab and hides its list; the
		// title type of 0 passed here is not read on that path.
		handleResult(MobileErrorCode.Mobile_Error_Success, 0, 0, timeType);
	}
	
	/** 获取用户榜单信息超时 */
	public void onRankTimeout(int timeType)
	{
		// Uses tag 10 with the timeout code, so handleErrorCode shows the connect-failed toast.
		handleResult(MobileErrorCode.Mobile_Error_Timeout, 10, rankTitleType, timeType);
	}
	
	private void handleResult(MobileErrorCode errCode, int tag, int titleType, int timeDimension)
	{
		// 0 means empty result, 1 means list shown, and any other value means error.
		if(tag == 0)
		{
			showNoDataList(titleType, timeDimension);
		}else if(tag == 1){
			showListSuccess(titleType, timeDimension);
		}else{
			showErrorView(errCode, titleType, timeDimension);
		}
	}
	
	/***************************PRIVATE***************************/
	
	private void showErrorView(MobileErrorCode errCode, int titleType, int timeDimension)
	{
		/** 当前列表上是否有数据 */
		boolean isHaveData = getRankingBean().hasRankData(titleType, timeDimension);
		
		/** 刷新界面 */
		if(refreshLayout.getVisibility() == View.VISIBLE)
		{
			/** 刷新动画消失 */
			refreshLayout.refreshFinish(0);
			// When the placeholder is showing but cached rows exist, only a toast is shown. With
			// no cached rows, the placeholder switches to the network-error page with retry.
			if(isHaveData)
			{
				handleErrorCode(errCode);
			}else{
				setErrView(refreshLayout);
			}
		}else{
			// With the list showing, its pull animation is stopped and the rows stay as they were;
			// only a toast reports the error.
			listViews[timeDimension].onRefreshComplete();
			handleErrorCode(errCode);
		}
	}
	
	private void setErrView(PullToRefreshLayout pullToRefreshLayout) 
	{
		// Finishes the pull animation first so the error page replaces a running refresh;
		// retryCallback is bound again so that retrying re-requests the current tab.
		pullToRefreshLayout.refreshFinish(0);

		if (pullToRefreshLayout.getVisibility() != View.VISIBLE) 
		{
			pullToRefreshLayout.setVisibility(View.VISIBLE);
		}

		LoadingView loadingView = (LoadingView) pullToRefreshLayout
				.findViewById(R.id.content_view);
		loadingView.setCanPullDown(true);
		loadingView.updatePromptView();
		loadingView.setVisibility(View.VISIBLE);
		loadingView.setRetryButtonListener(retryCallback);
		loadingView.moveContentTipsUp();
		loadingView.moveRetryButtonUp();
		loadingView.showNetworkError();
	}
	
	private void handleErrorCode(MobileErrorCode errcode) 
	{
		// Only the two network codes and the timeout code produce a toast; any other error code is
		// silent.
		if (errcode == MobileErrorCode.Mobile_Error_NoNetWork
				|| errcode == MobileErrorCode.Mobile_Error_NetWorkErr)
		{
			SystemNotification.showNetworkBusyToast(context);
		} else if (errcode == MobileErrorCode.Mobile_Error_Timeout) 
		{
			SystemNotification.showConnectFailedToast(context);
		}
	}
	
	/** 榜单请求没有数据 */
	private void showNoDataList(int titleType, int timeDimension)
	{
		// Hides the list after the placeholder is shown, so the prompt is what stays visible.
		showNoDataView(refreshLayout);
		listViews[timeDimension].setVisibility(View.GONE);
	}
	
	private void showNoDataView(PullToRefreshLayout pullToRefreshLayout) 
	{
		// Stops any pull in progress before the prompt is shown, so the placeholder does not keep
		// spinning.
		pullToRefreshLayout.refreshFinish(0);

		if (pullToRefreshLayout.getVisibility() != View.VISIBLE) 
		{
			pullToRefreshLayout.setVisibility(View.VISIBLE);
		}
		LoadingView loadingView = (LoadingView) pullToRefreshLayout
				.findViewById(R.id.content_view);

		showNoDataPrompt(loadingView);
	}
	
	/** 移除刷新布局 */
	private void hideRefreshLayout(PullToRefreshLayout pullToRefreshLayout) 
	{
		// Does nothing when given null.
		if (pullToRefreshLayout != null) 
		{
			/** 刷新动画消失 */
			pullToRefreshLayout.refreshFinish(0);
			pullToRefreshLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the list for the given tab and hides the placeholder, but does not make that tab's
	 * content layout visible.
	 */
	private void showListSuccess(int titleType, int timeDimension)
	{
		/** 隐藏刷新布局 */
		hideRefreshLayout(refreshLayout);
		/** 显示排行列表 */
		listViews[timeDimension].setVisibility(View.VISIBLE);
	}
	
}
