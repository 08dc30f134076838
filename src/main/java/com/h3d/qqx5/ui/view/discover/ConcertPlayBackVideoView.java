/*
 * Shows a grid of concert playback rooms, with a loading, empty or network-error panel, and hands
 * fetching and room selection to a host through ConcertPlayBackCallback. loadData sets the
 * refreshing flag and asks the callback to fetch. The host answers through onRoomListLoaded, which
 * rebuilds the grid, or through onRefreshError. Tapping a room stops media, stores its play URL in
 * VideoModel and reports the room id. The host's answer comes back through onPlaybackResult, which
 * opens the URL in WebFragment or shows an expired dialog, then releases the click lock.
 * refreshOnShow reuses a cached list for five minutes.
 */
package com.h3d.qqx5.ui.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.ConcertPlaybackResEvent;
import com.h3d.qqx5.model.video.event.ConcertPlaybackRoom;
import com.h3d.qqx5.model.video.event.ConcertRoomListEvent;
import com.h3d.qqx5.ui.adapter.concert.ConcertAdapter;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.ui.view.WebFragment;
import com.h3d.qqx5.ui.view.refresh.RefreshListener;
import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.MediaManager;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class ConcertPlayBackVideoView extends RelativeLayout implements Pullable
{
	private View rootView;
	private GridView concertGrid;
	private Context context;
	private LinearLayout loadingContainer;
	private VideoModel playbackModel;
	/**
	 * Play URL of the last tapped room; playVideo writes this value into the model, while the URL
	 * from the result event goes to the web page.
	 */
	private String selectedUrl = "";
	/**
	 * Set when a room is tapped and cleared by onPlaybackResult or resetClickLock, so further taps
	 * are dropped while a playback answer is pending.
	 */
	private boolean itemClickLocked= false;
	/**
	 * True from loadData (when a callback is set) until onRoomListLoaded or onRefreshError; taps
	 * are ignored meanwhile.
	 */
	private boolean refreshing = false;

	private String logTag = "ConcertPlayBackVideoView";
	private ArrayList<ConcertPlaybackRoom> videoList = new ArrayList<ConcertPlaybackRoom>();
	private ConcertAdapter adapter = null;
	/**
	 * Whether the cached list had rows at the last load; loadData uses it to decide whether to
	 * show the loading panel, and onRefreshError uses it to choose between a toast and the error
	 * panel.
	 */
	private boolean hasData= false;
	
	/**
	 * Context given to ConcertAdapter; refreshOnShow, attach or reload must set it before a room
	 * list arrives.
	 */
	private Context activityContext;
	
	/**
	 * The first refreshOnShow always loads and clears needRefresh; needRefresh is set again only
	 * when a list or an error arrives, so showing the view again during the first load does
	 * nothing.
	 */
	private boolean firstLoad = true;
	private boolean needRefresh = true;
	
	LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {

		@Override
		public void onRetry(LoadingView loadingView) {
			loadData();
		}
		
	};
		 
	private LoadingView loadingView;
	/**
	 * Written only by markRefreshTime; while it stays 0, isExpired sees a huge gap and
	 * refreshOnShow reloads.
	 */
	private long lastRefreshTime = 0;
	private boolean canPullDown = false;
	private boolean canPullUp = false;
	
	public ConcertPlayBackVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		
	}

	public ConcertPlayBackVideoView(Context context,AttributeSet attrs){
		this(context, attrs, 0);
		this.context = context;
	}
	
	public ConcertPlayBackVideoView(Context context){
		this(context, null);
		this.context = context;
	}
 
	/**
	 * Must run before any load, because setLoading and the other panel methods use
	 * loadingContainer and the grid found here.
	 */
	public void init()
	{	 
		playbackModel = ServiceLocator.getInstance().getService(VideoModel.class);
		rootView = View.inflate(context, R.layout.concertpalyback_layout, null);
		this.addView(rootView);
		concertGrid = (GridView)rootView.findViewById(R.id.gv_concertpb);
		loadingContainer = (LinearLayout)rootView.findViewById(R.id.ln_loading);
	}
	
	/**
	 * Example: on a later show with 3 cached rooms and a refresh 2 minutes ago, the list is not
	 * expired, so only onStateChanged fires and nothing is fetched.
	 */
	public void refreshOnShow(Context activityContext)
	{
		this.activityContext = activityContext;
		if (firstLoad)
		{
			firstLoad = false;
			this.needRefresh = false;
			loadData();					
		}else if (needRefresh)
		{
			if (videoList != null && videoList.size() > 0)
			{//使用缓存或者重新加载
				if (isExpired(lastRefreshTime))
				{
					hasData = false;
					loadData();	
				}else
				{
					hasData = true;
					notifyRefreshStart();
				}
			}
			else
			{
				hasData = false;
				loadData();	
			}			
		}
	}
	
	public void attach(RefreshListener l, Context activityContext)
	{
		refreshListener = l;
		this.activityContext = activityContext;
		loadData();
	}
	
	public void reload(Context activityContext)
	{
		this.activityContext = activityContext;
		loadData();
	}
	
	/**
	 * Builds a new adapter over the current videoList each time a non-empty list arrives, and
	 * installs the click handler again.
	 */
	private void setupAdapter()
	{	
		this.adapter = new ConcertAdapter(activityContext, this.concertGrid, videoList);
		concertGrid.setAdapter(adapter);	
		concertGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) 
			{
				//防止快速点击
				if(ClickUtil.isFastClick())
				{
					return;
				} 
				//防止重复点击
				if(itemClickLocked){
					return;
				}
				//防止刷新中点击
				if (refreshing)
					return;
				// Taken before the room is read, so a second tap made before the playback answer
				// is dropped.
				itemClickLocked = true;
				if (position >= videoList.size())
				{
					return;
				}	
				ConcertPlaybackRoom r = videoList.get(position);
				MediaManager.getInstance(context).stop();
				selectedUrl = r.playUrl;
				playbackModel.setCurPlayUrl(selectedUrl);
				// Passes the room id, not the grid position, to onPositionChanged.
				onItemSelected(r.id);
			}
		});	
	}
	
	private void clearList()
	{
		if (videoList != null)
			videoList.clear(); 
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	public View getConcertGridView()
	{
		return concertGrid;
	}
	
	private void showLoading()
	{
		loadingView = new LoadingView(context);
		loadingView.attachTo(loadingContainer);
		loadingView.setRetryButtonListener(retryListener);
		loadingView.startLoadingAnimation();
	}
	
	/**
	 * Detaches any previous loading view and attaches a fresh animating one, which showEmpty and
	 * showNetworkError reuse later; the container is shown only when loading is true.
	 */
	private void setLoading(boolean loading)
	{
		LoadingView preLoadingView = loadingView;
		if (preLoadingView != null)
		{
			loadingView.detachFrom(loadingContainer);
		}
		loadingView = new LoadingView(context);
		loadingView.attachTo(loadingContainer);
		loadingView.setRetryButtonListener(retryListener);
		loadingView.startLoadingAnimation();
		if (loading)
			loadingContainer.setVisibility(View.VISIBLE);
		else
			loadingContainer.setVisibility(View.GONE);
	}
	
	private void showEmpty()
	{
		loadingView.showNoSingConcert();
		loadingContainer.setVisibility(View.VISIBLE);
	}
	
	private void showNetworkError()
	{
		loadingView.showNetworkError();
		loadingContainer.setVisibility(View.VISIBLE);
	}
	
	private void hideLoading()
	{
		if (loadingView != null)
			loadingView.detachFrom(loadingContainer);
		loadingContainer.setVisibility(View.GONE);
	}
	
	public void markRefreshTime()
	{
		lastRefreshTime = this.getCurrentTime();
	}
	
	public Long getCurrentTime()
	{
		return System.currentTimeMillis();		
	}
	
	/**
	 * The limit is 5 * 60 * 1000 = 300000 ms; e.g. refreshed at 1,000,000 ms and checked at
	 * 1,400,000 ms gives 400,000 > 300,000, so expired.
	 */
	public boolean isExpired(Long refreshTime)
	{
		Long now = System.currentTimeMillis();
		Long timeDiff = now - refreshTime;
		if (now - refreshTime > 5 * 60 * 1000)//数据是否过期,缓存5分钟
			return true;
		return false;
	}
	
	/**
	 * 处理开始回放的返回结果
	 * @param msg
	 */
	public void onPlaybackResult(ConcertPlaybackResEvent msg)
	{
		if (msg != null)
		{
			if (msg.errorCode == 0)
			{
				playVideo(msg.playUrl);
			}
			else if (msg.errorCode == 1)
			{
				showExpiredDialog();
			}
			else
			{
				LogUtils.d(logTag, "CEventStartConcertPlaybackRes msg.m_error_code ==2 !");	
			}			
		}		
		itemClickLocked = false;
	}
	
	public void resetClickLock()
	{
		itemClickLocked = false;
	}
	
	private ConcertPlayBackCallback callback;
	/**
	 * The host implements this: onLoadRequested must later be answered with onRoomListLoaded or
	 * onRefreshError, onPositionChanged receives a room id, and onStateChanged is raised when a
	 * refresh starts or ends.
	 */
	public interface ConcertPlayBackCallback
	{
		void onStateChanged();
		void onPositionChanged(int position);
		void onLoadRequested();
	}
	
	private void onItemSelected(int position)
	{
		if (callback!= null)
			callback.onPositionChanged(position);
	}
	
	/**
	 * 播放视频
	 * @param url
	 */
	private void playVideo(String url)
	{
		playbackModel.setConcertPlayback(true);
		playbackModel.setCurPlayUrl(this.selectedUrl);
		FragmentSwitcher.getInstance().putArgument("ads_source", 1);
		FragmentSwitcher.getInstance().putArgument("ads_url", url);
		FragmentSwitcher.getInstance().switchTo(WebFragment.class);
	}
	
	
	private void showExpiredDialog()
	{
		CommonDialog.ConfirmDialogBuilder define = new CommonDialog.ConfirmDialogBuilder(null, "该场演唱会已经失效了哦~去看看别的演唱会吧~") {

			@Override
			public void clickOKButton() {
				// Pressing OK reloads the room list.
				loadData();
			}

			@Override
			public String okName() {
				return "确定";
			}

			@Override
			public String getTitle() {
				return "提示";
			}
			
		};
		AlertDialogUtil.getInstance().showDialog(define, AlertDialogUtil.AlertDialogType.CommonQueue);
	}
	
	/**
	 * The loading panel is shown only when no rows are cached, so a refresh over an existing list
	 * keeps it visible; without a callback only the panel changes and refreshing stays false.
	 */
	private void loadData()
	{
		if (videoList != null)
		{
			if (videoList.size() >= 1)
				hasData = true;
			else
				hasData = false;
		}
		else
			hasData = false;
		setLoading(!hasData);
		if (callback != null)
		{
			refreshing = true;
			callback.onLoadRequested();		 			
		}
	}
	
	private RefreshListener refreshListener;
	
	//房间列表返回，显示列表
	public void onRoomListLoaded(final ConcertRoomListEvent msg)
	{
		needRefresh = true;
		refreshing = false;
		notifyRefreshStart();
		Runnable notifyStop = new Runnable()
		{
			@Override
			public void run() {				
				if (msg != null)
				{
					// Images cached under this key are released before the old rows are cleared.
					DrawableLoader.getInstance().recycle("ConcertPBVideoAdapter", IImageManager.UIRecycleType.URT_AUTO_RECYCLE);
					clearList();
					// videoList now refers to the event's own list.
					videoList = msg.rooms;
					if (videoList != null)
					{
						if (videoList.size() > 0)
						{
							playbackModel.setConcertRooms(videoList);
							setupAdapter();
							hideLoading();
						}
						else
						{
							showEmpty();
						}
					}
					else
					{
						showEmpty();
						LogUtils.d(logTag, "refreshRoomInfo CEventConcertPlaybackRoomGetRoomListRes msg.m_rooms == null!");
					}
				}
				else
				{
					notifyRefreshStart();
					showNetworkError();
				}
			}
		};
		 
		HandlerUtil.getInstance().postDelayed(1000L, notifyStop);
		
	}
	
	/**
	 * With cached rows only a busy toast appears and the grid stays; with none, the error panel
	 * with its retry button is shown.
	 */
	public void onRefreshError()
	{
		needRefresh = true;
		notifyRefreshStart();
		refreshing = false;
		if (hasData )
		{
			SystemNotification.showNetworkBusyToast(context);
		}else
		{
			showNetworkError();
		}
	}
	
	private void notifyRefreshStart()
	{
		if (callback != null)
		{
			callback.onStateChanged();
		}
		
	}
	public void setConcertPBViewCallback(ConcertPlayBackCallback callback)
	{
		this.callback = callback;
	}
	
	public void setCanPullDown(boolean canPullDown)
	{
		this.canPullDown = canPullDown;
	}
	
	public void setCanPullUp(boolean canPullUp)
	{
		this.canPullUp = canPullUp;
	}
	
	@Override
	public boolean canPullDown() 
	{
		if (concertGrid != null && concertGrid.getChildAt(0)!= null){
			LogUtils.d(logTag, " gv_concertpb.getCount():"+concertGrid.getCount()+"  gv_concertpb.getFirstVisiblePosition():"+concertGrid.getFirstVisiblePosition()+"  getChildAt(0).getTop():"+concertGrid.getChildAt(0).getTop());
			if (concertGrid.getCount() == 0)
				return true;
			return concertGrid.getFirstVisiblePosition() == 0 && (concertGrid.getChildAt(0).getTop() >= 0);
		}else{
			return true;
		}
	}

	@Override
	public boolean canPullUp() {
		return false;
	}

	

}
