/*
 * Shows the user's followed anchors in a pull-to-refresh list with a follow-limit header, live
 * anchors sorted first. The rows come from the constructor's AnchorListData and later from
 * updateList; a pull refresh asks the AnchorCallback to reload for the current user. Tapping a row
 * enters the room whose id is in the row's tag, by the voice or normal path that viewType selects.
 * Tapping an anchor inside a row opens a voice anchor card or an AnchorCardView added to the
 * shared container. Follow actions go to VideoRoomModel, a follow success on the card refreshes
 * the rows, and onBackPressed closes the card first.
 */
package com.h3d.qqx5.ui.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.VoiceRoomParams;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.beacon.BeaconReporter2;
import com.h3d.qqx5.bean.video.AnchorCardInfo;
import com.h3d.qqx5.bean.video.AnchorInfo;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.event.AnchorListData;
import com.h3d.qqx5.model.video.option.FollowOptionResult;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.rank.AnchorCardView;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.qqx5.utils.AnchorCardState;
import com.h3d.qqx5.utils.AnimIdUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 关注主播列表
 * 
 */
public class FollowAnchorListView extends RelativeLayout implements AdapterView.OnItemClickListener, FollowSuccessListener, RankingPullToRefreshListview.OnRefreshListener
{   
	private RankingPullToRefreshListview listView;
	
	private FollowAnchorAdapter adapter;
	private View headerView;
	private View contentView;
	private Context context;
	private String logTag = "FollowAnchorListView";
	private AnchorCallback dataLoader = null;
	/**
	 * Supplies the follow limit and the starting rows; viewType picks voiceAnchors or anchors.
	 */
	private AnchorListData anchorListData;
	private ArrayList<AnchorInfo> anchorList;
	/**
	 * Created on demand and added to containerLayout; hideAnchorCard fades it out and drops the
	 * reference.
	 */
	public AnchorCardView anchorCardView;
	private VideoRoomModel anchorModel;
	private VideoModel playbackModel;
	private RelativeLayout containerLayout;
	/**
	 * When this is DiscoverPage the header gets a white background and pull mode 1, otherwise pull
	 * mode -1.
	 */
	private Class<?> targetClass;
	
	private int followCount = 0;
	private TextView followLimitText;
	private String sourceName = "";
	
	/**
	 * "VoiceAnchor" selects voice rows, the voice sort value, the voice anchor card and voice room
	 * entry; any other value uses the normal path.
	 */
	private String viewType="";
	private String sourceTag;
	
	private BaseFragment fragment;
	private MainFragmentActivity mainActivity;
	
	/**
	 * The layout constructors start with an empty list and leave the models, loader, container and
	 * fragment unset; refresh, anchor cards and follow requests use those, so they need the full
	 * constructor.
	 */
	public FollowAnchorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FollowAnchorListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public FollowAnchorListView(Context context, String uitab_follow_anchor_list,
			AnchorListData anchorListData2, String viewType, AnchorCallback dataLoader,
			BaseFragment mFragment, MainFragmentActivity mActivityParameter,
			RelativeLayout mRlContainer, Class<?> mTarget2) {
		super(context);
		this.context = context;
		this.sourceTag=uitab_follow_anchor_list;
		this.anchorListData=anchorListData2;
		this.viewType = viewType;
		this.dataLoader = dataLoader;
		this.fragment = mFragment;
		this.mainActivity = mActivityParameter;
		this.containerLayout = mRlContainer;
		anchorModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
		playbackModel = ServiceLocator.getInstance().getService(VideoModel.class);
		this.targetClass = mTarget2;
		initViews();
	}
	
	/**
	 * Only replaces the data read by setFollowCount and the card; the rows are not rebuilt.
	 */
	public void setCEventLoadFollowingAnchorInfoRes(AnchorListData anchorListData2){
		this.anchorListData = anchorListData2;
	}
	 
	/**
	 * Any live state other than 2 becomes 1, so sorting sees only two states; the adapter then
	 * gets the new list and data.
	 */
	public void updateList(
			ArrayList<AnchorInfo> anchorListParameter, 
			AnchorListData anchorListData2) {

		anchorList = anchorListParameter;
		for(int i = 0; i < anchorList.size(); i++)
		{
			if(anchorList.get(i).liveState != 2){
				anchorList.get(i).liveState = 1;
			}
		}
		sortAnchors();
		adapter.setAnchorListData(anchorListData2);
		adapter.setAnchorList(anchorList);
		adapter.notifyDataSetChanged();
	}
	
	
	/**
	 * 按主播开播状态排序anchorlist,直播排在前面，同一状态下置顶数大的主播排在上面。
	 */
	private void sortAnchors() {
		Comparator<AnchorInfo> comparator = new Comparator<AnchorInfo>() {
			@Override
			public int compare(AnchorInfo lhs, AnchorInfo rhs) {
				if (lhs.liveState > rhs.liveState && lhs.liveState == 2) {
					return -1;
				} else if (lhs.liveState == rhs.liveState) {
					if (lhs.topCount == rhs.topCount) {
						int v = viewType.equals("VoiceAnchor") ? (Long.valueOf(lhs.voiceSortValue)
								.compareTo(Long.valueOf(rhs.voiceSortValue)))
								: (Long.valueOf(lhs.sortValue)
										.compareTo(Long.valueOf(rhs.sortValue)));
						return -v;
					} else {
						return -(Integer.valueOf(lhs.topCount).compareTo(Integer
								.valueOf(rhs.topCount)));// 置顶数大的主播排在上面
					}
				}
				return 1;
			}
		};
		Collections.sort(anchorList, comparator);
	}
	
	public void setFollowCount(int followCount)
	{
		// Shows the given count against anchorListData.followLimit, so anchorListData must be set
		// first.
		followLimitText.setText("关注上限   ("+followCount+"/"+this.anchorListData.followLimit+")");
	}
	
	public void setSourceName(String name)
	{
		sourceName = name;
		if(adapter!=null){
			adapter.setSourceName(sourceName);
		}
	}
	
	
	public void stopRefresh()
	{
		listView.stopRefresh();
	}
	
	public void hideAnchorCard() {
		if (anchorCardView != null) {
			anchorCardView.fadeOut((AnchorCardView.DismissListener) null);
		}
		anchorCardView = null;
	}
	
	public void stopLoading()
	{
		listView.stopLoading();
	}
	
	
	/**
	 * Voice anchors open the voice card built from this view's fragment, container and activity;
	 * others open an AnchorCardView keyed by the row view's hash.
	 */
	FollowAnchorAdapter.AdapterCallback adapterCallback = new FollowAnchorAdapter.AdapterCallback() {

		@Override
		public void onAnchorClicked(long anchorId, View item) {

			LogUtils.d(sourceTag, "mFollowAnchorCallBack: !!!!");
			if(viewType.equals("VoiceAnchor")){
				VoiceRoomParams params=new VoiceRoomParams();
				params.fragment=fragment;
				params.context=context;
				params.tag=logTag;
				params.container=containerLayout;
				params.activity=mainActivity;
				params.fromFollowList=true;
				params.anchorId=anchorId;
				AnimIdUtil.showVoiceAnchorCard(params);
			}else{
				openAnchorCard(anchorId,item.hashCode());
			}
			
		}

		@Override
		public void onFollowOptionClicked(int result, long anchorId) {
			onFollowRequested(result, anchorId);
		}
	};
	
	@Override
	public void onRefresh() {
		// Reloads the followed anchors for the current user through the loader given to the full
		// constructor.
		dataLoader.loadFollowingAnchors(anchorModel.getSelfInfo().id, true);
	}

	@Override
	public void onLoadMore() {
		
	}
	
	/**
	 * Each live row's tag holds its room id as text; a missing tag (such as on the header) ends
	 * the click, and id 0 means the anchor is not live, so only a toast appears.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (ClickUtil.isFastClick()) {
			LogUtils.d(sourceTag, " isFastDoubleClick ");
			return;
		}
		String beaconName = "" ;
		// Sources other than these two report an empty beacon name.
		if(sourceName.equals("DISCOVER")){
			beaconName = "discover_liveing_to_room" ;
		}else if(sourceName.equals("FOLLOW_ANCHOR_FRAGMENT")){
			beaconName = "person_center_living_to_room" ;
		}
		if(view==null){
			return;
		}
		if(view.getTag()==null){
			return;
		}
		
		int roomId = Integer.parseInt(view.getTag().toString());
		
		LogUtils.e("RankingIntoRoomDeBug", "roomId-"+roomId);
		if (roomId == 0) {
			SystemNotification.showToastMessage(context,context.getString(R.string.list_click_no_live_tips));
		} else {
			BeaconReporter.report(beaconName, null, true);
			// Marks the start of room entry so its duration can be measured.
			BeaconReporter2.recordTime("enter_room", System.currentTimeMillis());
			EnterRoomParam param = new EnterRoomParam();
			param.setRoomId(roomId);
			if (viewType.equals("VoiceAnchor")) {
				RoomEnterHelper.enterVoiceRoom(param);
			} else {
				RoomEnterHelper.enterRoom(param);
			}
		}
	}
	
	/**
	 * Inflates the list and header, chooses and normalizes the rows, counts the follows, sorts,
	 * then wires the adapter; the header is added before setAdapter, which older ListView versions
	 * require.
	 */
	private void initViews() {
		contentView = View.inflate(context, R.layout.follow_anchor_list_view, null);
		addView(contentView);
		listView = (RankingPullToRefreshListview) contentView.findViewById(R.id.lv_follow_anchor);
		headerView = View.inflate(context, R.layout.tab_follow_anchor_list, null);
		followLimitText = (TextView)headerView.findViewById(R.id.tv_follow_limit);
		if(anchorListData == null){
			anchorList = new ArrayList<AnchorInfo>();
		}else if(viewType.equals("VoiceAnchor")){
			anchorList = anchorListData.voiceAnchors;
		}else{
			anchorList = anchorListData.anchors;
		}
		for(int i = 0; i < anchorList.size(); i++)
		{
			if(anchorList.get(i).liveState != 2){
				anchorList.get(i).liveState = 1;
			}
		}
		if(anchorListData != null){
			// The count covers both voice and normal anchors, whatever viewType is.
			followCount = anchorListData.voiceAnchors.size()+anchorListData.anchors.size();
			setFollowCount(followCount);
		}
		sortAnchors();
		adapter = new FollowAnchorAdapter(context, listView, 0,viewType,sourceTag, anchorList, this,followCount);
		adapter.setCallback(adapterCallback);
		if(anchorListData != null){
			adapter.setAnchorListData(anchorListData);
		}
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setInterface(this);
		listView.setOnItemClickListener(this);
		listView.initPullState();
		listView.setPullRefreshEnabled(true);
		if(targetClass == DiscoverPage.class){
			headerView.findViewById(R.id.ll_follow_limit_container).setBackgroundResource(R.color.white);
			listView.setPullMode(1);
		}else{
			listView.setPullMode(-1);
		}
	}
	
	/**
	 * Sends a request only when no anchor card is showing; on a valid reply it checks again,
	 * ensures the grey background is visible, fills the card and fades it in, and an invalid reply
	 * shows an error toast.
	 */
	private void openAnchorCard(final long anchorId,final  long viewHash) {

		LogUtils.d(sourceTag, "(AnchorCardView===) come to toAchorCard ");
		if (anchorCardView == null) {
			createAnchorCard();
		}

		RequestCallback callback = new RequestCallback(context) {
			@Override
			public void onRequestSucc(Object resultObj) {
				showAnchorCard((AnchorCardInfo) resultObj);
			}

			private void showAnchorCard(AnchorCardInfo result) {
				if(result.isValid()){
					if (AnchorCardState.isShowing(1)) {
						LogUtils.d(sourceTag, "(AnchorCardView===)  anchorCard===isShowing: "+AnchorCardState.isShowing(1));
						return;
					}
					LogUtils.d(sourceTag, "(AnchorCardView===) :    onRequestSucc  !!!");
					if (anchorCardView == null) {
						createAnchorCard();
					}
					if (anchorCardView != null) {
						if (anchorCardView.getGreyViewBg().getVisibility() == View.GONE) {
							anchorCardView.getGreyViewBg().setVisibility(View.VISIBLE);
						}
						
						anchorCardView.setCardVisibility(View.VISIBLE);
						anchorCardView.setAnchorCardInfo(result);
						anchorCardView.updateViews();
						anchorCardView.fadeIn();
					}
				}else{
					SystemNotification.showErrorToast(context);
				}
			}
		};
		LogUtils.d(sourceTag, "(AnchorCardView===) :    anchorCard===hide  !!!"+AnchorCardState.isShowing(1));
		if(!AnchorCardState.isShowing(1)){
			playbackModel.requestAnchorCardInfo( anchorId,callback,viewHash);
		}
	}
	
	
	/**
	 * The card starts hidden inside containerLayout and reports follow success back to this view.
	 */
	private void createAnchorCard() {
		anchorCardView = new AnchorCardView(context, null,containerLayout, fragment, true, sourceTag, dataLoader);
		anchorCardView.setSourceName(sourceName);
		anchorCardView.setMainActivity(mainActivity);
		containerLayout.addView(anchorCardView);
		anchorCardView.setCardVisibility(View.GONE);
		anchorCardView.setOnFollowSuccessListener(this);
	}
	@Override
	public void onFollowSuccess() {
		adapter.notifyDataSetChanged();
	}
	
	  
	/**
	 * Returns true when it consumed the back key: a visible card fades out; otherwise an open
	 * report on the card is dismissed.
	 */
	public boolean onBackPressed(){
		if(anchorCardView != null && anchorCardView.getIsViewVisible()){

			anchorCardView.fadeOut((AnchorCardView.DismissListener) null);

			return true;
		}else if(anchorCardView != null && playbackModel.isReportShowing()){

			anchorCardView.dismissReport();
			return true;
		}
		return false;
	}
	
	private void onFollowRequested(int result, long anchorId)
    {
    	requestFollowOption(result, anchorId); 
    }
    
    /**
     * Passes the adapter's result code and anchor id to VideoRoomModel.requestFollowOption, using
     * a callback built with the false flag.
     */
    private void requestFollowOption(int result, long anchorId) {
    	RequestCallback callback = new RequestCallback(context, false) {

			@Override
			public void onRequestSucc(Object resultObj) {
				FollowOptionResult result = (FollowOptionResult) resultObj;
				handleFollowResult(result);
			}

			@Override
			public void onRequestFaild(MobileErrorCode error) {
				super.onRequestFaild(error);
			}

			private void handleFollowResult(FollowOptionResult result) {
			}
		};
		anchorModel.requestFollowOption(result, anchorId, callback);
	}
}
