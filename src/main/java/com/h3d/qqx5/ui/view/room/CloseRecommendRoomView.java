/*
 * Shows a panel that recommends other live rooms, with an optional anchor header and a
 * follow/unfollow toggle. The owner first supplies the room list, anchor info, nest-room flag,
 * RoomFragment and close listener through setters. It then calls showRecommend, which inflates the
 * portrait or landscape layout, binds the anchor and sizes the panel for that orientation. Follow
 * and unfollow requests go through VideoModel, and a separate in-flight flag guards each
 * direction. Their results decide which of the two follow texts is visible and are passed back to
 * RoomFragment. Tapping a room enters it through RoomEnterHelper and hides the panel; the close
 * button and the background both notify the listener and hide it.
 */
package com.h3d.qqx5.ui.view.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.bean.video.RecommendRoomInfo;
import com.h3d.qqx5.bean.video.VideoBean;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.event.FollowResult;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.video.swig.FollowAnchorSourceType;
import com.h3d.qqx5.model.video.swig.VideoRoomFollowErrorNo;
import com.h3d.qqx5.ui.view.CommonAnchorPortraitView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.List;

public class CloseRecommendRoomView extends RelativeLayout implements View.OnClickListener,AdapterView.OnItemClickListener {
	private Context context;
	private TextView titleText;
	private TextView noFollowText;
	private TextView haveFollowText;
	private View divider;
	private CommonAnchorPortraitView portraitView;
    private LinearLayout anchorArea;
	private RelativeLayout container;
	private LinearLayout scrollContent;
	private TextView nicknameText;
	private ImageView closeButton;
	private GridView roomGrid;
	/**
	 * Used to build the grid adapter and indexed directly by click position in onItemClick; must
	 * be set before showRecommend.
	 */
	private List<RecommendRoomInfo> roomList;
	private VideoBean anchorInfo;
	/**
	 * When true, bindAnchorInfo shows the anchor header with portrait and level and hides the
	 * divider, and adjustLayout uses tighter grid and divider margins.
	 */
	private boolean nestRoom;
	private OnCloseListener closeListener;
	private static final String TAG="CloseRecommendRoomView";
	/**
	 * Recomputed by adjustLayout as the longer screen edge in portrait and the shorter one in
	 * landscape.
	 */
	private int screenHeight;
	private int screenWidth;
	/**
	 * Its isFullscreen flag gates both follow texts in onClick, so it must be set before they can
	 * be tapped.
	 */
	private RoomFragment roomFragment;
	private View leftDivider;
	private View rightDivider;
	private View contentView;
	private VideoModel roomService;
	/**
	 * Cleared while a follow request is in flight and set again on success or failure, so repeated
	 * taps send one request at a time.
	 */
	private boolean canFollow=true;
	/**
	 * Same guard as canFollow, for unfollow requests.
	 */
	private boolean canUnfollow=true;
	/**
	 * Set true by onFollowSucceeded and onUnfollowSucceeded; nothing in this class sets it back to
	 * false.
	 */
	boolean followHandled=false;
	/**
	 * Notified when the panel is closed with the close button or by tapping the background.
	 */
	public interface OnCloseListener{
		public void onClose();
	}
	public CloseRecommendRoomView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}
	public CloseRecommendRoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}
	public CloseRecommendRoomView(Context context) {
		super(context);
		this.context=context;
	}
	/**
	 * 初始化CloseRecommendRoomView
	 * @param isVertical 房间列表是横屏还是竖屏
	 */
	public void inflateLayout(boolean isVertical){
		// Looked up on every inflate, so follow calls and level lookups use the VideoModel
		// registered at that moment.
		roomService=ServiceLocator.getInstance().getService(VideoModel.class);
		// Removing the old content first keeps a repeated showRecommend from stacking a second
		// layout inside this view.
		if(contentView!=null&&contentView.getParent()!=null) {
			((ViewGroup)contentView.getParent()).removeView(contentView);
		}
		if(isVertical){
			contentView= View.inflate(context, R.layout.close_recommend_view, null);
		}else{
			contentView= View.inflate(context, R.layout.close_recommend_view_land, null);
		}

		RelativeLayout flCancleLayout =(RelativeLayout) contentView.findViewById(R.id.fl_cancel);
		LinearLayout rlBackGroundView=(LinearLayout)contentView.findViewById(R.id.rl_back_ground);
		scrollContent=(LinearLayout)contentView.findViewById(R.id.sv_content);
		container=(RelativeLayout)contentView.findViewById(R.id.ll_container);
		titleText=(TextView)contentView.findViewById(R.id.tv_title);
		closeButton=(ImageView)contentView.findViewById(R.id.tv_cancel);
		nicknameText = (TextView) contentView.findViewById(R.id.txt_nickname_ad);
		anchorArea=(LinearLayout)contentView.findViewById(R.id.ll_anchor_area);
		roomGrid=(GridView)contentView.findViewById(R.id.gv_room_list);
		noFollowText=(TextView)contentView.findViewById(R.id.tv_no_follow);
		leftDivider=(View)contentView.findViewById(R.id.view_fenxian_left);
		rightDivider=(View)contentView.findViewById(R.id.view_fenxian_right);
		divider=(View)contentView.findViewById(R.id.view_devider);
		portraitView=(CommonAnchorPortraitView)contentView.findViewById(R.id.common_head_view);
		portraitView.setViewType(0);
		haveFollowText=(TextView)contentView.findViewById(R.id.tv_have_follow);

		portraitView.setPortraitPadding((int)(DensityUtil.dpToPx(5)),(int)(DensityUtil.dpToPx(5)));
		// The cancel area and the background share the close path in onClick; the two follow texts
		// form the follow toggle.
		flCancleLayout.setOnClickListener(this);
		rlBackGroundView.setOnClickListener(this);
		noFollowText.setOnClickListener(this);
		haveFollowText.setOnClickListener(this);
		roomGrid.setOnItemClickListener(this);
		closeButton.setBackgroundDrawable(DrawableUtils.loadStateDrawable(TAG,R.drawable.btn_mingpianguanbi,R.drawable.btn_mingpianguanbipressdown));
		addView(contentView);
	}
	/**
	 * 调整CloseRecommendRoomView布局
	 * @param isVertical 房间列表是横屏还是竖屏
	 */
	public void adjustLayout(boolean isVertical){
	    // Metrics are read fresh and sorted into short and long edges, so a 1080x1920 display
	    // gives a height of 1920 in portrait and 1080 in landscape, whatever the current rotation.
	    screenHeight = DensityUtil.getDisplayMetrics(context).heightPixels;
		screenWidth=DensityUtil.getDisplayMetrics(context).widthPixels;
		int smallEdge=Math.min(screenHeight, screenWidth);
		int largeEdge=Math.max(screenHeight, screenWidth);
		if(isVertical){
			screenHeight=largeEdge;
			LogUtils.debug(TAG, "mScreenHeight=============="+screenHeight+"isVertical"+isVertical);
			// Nest-room portrait pulls the grid up 2dp and drops the divider's top margin; the
			// plain case instead adds 6dp above the grid and 8dp above the divider.
			if(nestRoom){
				LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				gridViewParams.setMargins(0, DensityUtil.dpToPx(-2), 0, 0);
				roomGrid.setLayoutParams(gridViewParams);
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dpToPx(0.5f));
				lineParams.setMargins(DensityUtil.dpToPx(18), 0, DensityUtil.dpToPx(18), 0);
				divider.setLayoutParams(lineParams);
			}else{
				LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				gridViewParams.setMargins(0, DensityUtil.dpToPx(6), 0, 0);
				roomGrid.setLayoutParams(gridViewParams);
				LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dpToPx(0.5f));
				lineParams.setMargins(DensityUtil.dpToPx(18), DensityUtil.dpToPx(8), DensityUtil.dpToPx(18), 0);
				divider.setLayoutParams(lineParams);
			}

			RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			titleParams.setMargins(0,DensityUtil.dpToPx(21),0,0);
			titleText.setLayoutParams(titleParams);
			// A fresh adapter over roomList is installed on every call, with one column in
			// portrait.
			RecommendRoomAdapter anchorListViewAdapter = new RecommendRoomAdapter(context, roomGrid, roomList,"CloseRecommendRoomView");
			roomGrid.setAdapter(anchorListViewAdapter);
			roomGrid.setNumColumns(1);
			// Example: with a 1920px long edge the container is (int)(0.769*1920) = 1476px tall,
			// inset 32dp on each side.
			LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (0.769 * screenHeight));
			containerParams.gravity = Gravity.CENTER;
			containerParams.setMargins(DensityUtil.dpToPx(32), 0, DensityUtil.dpToPx(32), 0);
			container.setLayoutParams(containerParams);
			// Both side dividers are 89dp wide, 0.5dp high and vertically centred; landscape
			// widens them to 201dp.
			LinearLayout.LayoutParams leftDividerParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(89), DensityUtil
					.dip2px(0.5f));
			leftDividerParams.gravity = Gravity.CENTER_VERTICAL;
			leftDivider.setLayoutParams(leftDividerParams);
			LinearLayout.LayoutParams rightDividerParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(89), DensityUtil
					.dip2px(0.5f));
			rightDividerParams.gravity = Gravity.CENTER_VERTICAL;
			rightDivider.setLayoutParams(rightDividerParams);
			anchorListViewAdapter.notifyDataSetChanged();

		}else{
			// Landscape takes the shorter edge as height and lays the rooms out in two columns.
			screenHeight=smallEdge;
			LogUtils.debug(TAG, "mScreenHeight=============="+screenHeight+"isVertical"+isVertical);
			// Both landscape branches place the title 19.5dp down; nest-room pulls the grid up
			// 5dp, while the plain case pushes it down 5dp.
			if(nestRoom){
				RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				titleParams.setMargins(0,DensityUtil.dpToPx(19.5f),0,0);
				titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				titleText.setLayoutParams(titleParams);
				LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				gridViewParams.setMargins(0, DensityUtil.dpToPx(-5),0,0);
				roomGrid.setLayoutParams(gridViewParams);
				LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dpToPx(0.5f));
				lineparams.setMargins(DensityUtil.dpToPx(18), 0, DensityUtil.dpToPx(18),0);
				divider.setLayoutParams(lineparams);
			}else{
				RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				titleParams.setMargins(0,DensityUtil.dpToPx(19.5f),0,0);
				titleText.setLayoutParams(titleParams);
				LinearLayout.LayoutParams gridViewParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				gridViewParams.setMargins(0, DensityUtil.dpToPx(5),0,0);
				roomGrid.setLayoutParams(gridViewParams);
				LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						DensityUtil.dpToPx(0.5f));
				lineparams.setMargins(DensityUtil.dpToPx(18), 0, DensityUtil.dpToPx(18), 0);
				divider.setLayoutParams(lineparams);
			}

			RecommendRoomAdapter anchorListViewAdapter = new RecommendRoomAdapter(context, roomGrid, roomList,"CloseRecommendRoomView");
			roomGrid.setAdapter(anchorListViewAdapter);
			roomGrid.setNumColumns(2);
			LinearLayout.LayoutParams leftDividerParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(201), DensityUtil
					.dip2px(0.5f));
			leftDividerParams.gravity = Gravity.CENTER_VERTICAL;
			leftDivider.setLayoutParams(leftDividerParams);
			LinearLayout.LayoutParams rightDividerParams = new LinearLayout.LayoutParams(
					DensityUtil.dpToPx(201), DensityUtil
					.dip2px(0.5f));
			rightDividerParams.gravity = Gravity.CENTER_VERTICAL;
			rightDivider.setLayoutParams(rightDividerParams);

			// Example: with a 1080px short edge the container is (int)(0.8*1080) = 864px tall,
			// inset 62.4dp on each side.
			LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (0.8 * screenHeight));
			containerParams.gravity = Gravity.CENTER;
			containerParams.setMargins(DensityUtil.dpToPx(62.4f), 0, DensityUtil.dpToPx(62.4f), 0);
			container.setLayoutParams(containerParams);
			anchorListViewAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 房间内的推荐列表
	 * @param isVertical 房间列表是横屏还是竖屏
	 */
	public void showRecommend(boolean isVertical) {
		 // Order matters: bindAnchorInfo and adjustLayout both work on the views that
		 // inflateLayout has just created.
		 inflateLayout(isVertical);
		 bindAnchorInfo();
		 adjustLayout(isVertical);
		 this.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 显示主播详细信息
	 */
	private void bindAnchorInfo() {
		// With no anchor info, the header, divider and follow texts keep the visibility set in the
		// layout.
		if (anchorInfo != null) {
			nicknameText.setText(anchorInfo.getNickname());
			if(nestRoom){
		        portraitView.loadPortrait(TAG,getImageManager(),anchorInfo.getPortrait(),false);
				// The level shown comes from VideoModel.getLevel, not from anchorInfo.
				portraitView.setVipOrLevel(-1, roomService.getLevel(), false);
				anchorArea.setVisibility(View.VISIBLE);
				divider.setVisibility(View.GONE);
			}else{
				anchorArea.setVisibility(View.GONE);
				divider.setVisibility(View.VISIBLE);
			}
			// The toggle starts from VideoModel's own follow state for this anchor.
			setAttentionState(roomService.isFollowing(anchorInfo.getAnchorId()));
		}
	}
	
	/**
	 * 隐藏CloseRecommendRoomView
	 */
	public void hide() {
		this.setVisibility(View.GONE);
	}
	
	public boolean isShowing() {
		return this.getVisibility() == VISIBLE;
	}
	
	public void setRoomList(List<RecommendRoomInfo> anchorList) {
		this.roomList=anchorList;
	}
	
	public void setIsNestRoom(boolean nestRoom) {
		this.nestRoom = nestRoom;
	}

	public void setRoomAnchorInfo(VideoBean anchorInfo) {
		this.anchorInfo = anchorInfo;
	}

	public void setRoomFragment(RoomFragment roomFragment) {
		this.roomFragment=roomFragment;
	}
	
	public void setOnCloseRecommendViewCloseListener(OnCloseListener listener) {
		this.closeListener=listener;
	}


	@Override
	public void onClick(View v) {
		// Close and background taps take the same path: the listener runs first, then the panel
		// hides.
		switch (v.getId()) {
		case R.id.fl_cancel: 
			if(closeListener!=null){
				closeListener.onClose();
			}
			hide();
			break;
		case R.id.rl_back_ground:
			if(closeListener!=null){
				closeListener.onClose();
			}
			hide();
			break;
			//取消关注主播按钮
		case R.id.tv_have_follow:
				// Unfollow runs only when no unfollow request is pending and the room fragment is
				// fullscreen; otherwise the tap does nothing.
				if (canUnfollow&&roomFragment.isFullscreen) { //已经关注的
					unfollowAnchor();
				}
			break;
			//关注主播按钮
		case R.id.tv_no_follow:
			// Under the same two checks, the tap is reported through BeaconReporter before the
			// follow request is sent.
			if(canFollow&&roomFragment.isFullscreen){
                BeaconReporter.report("follow_anchor_anchor_card", null, true);
				followAnchor();
			}
			break;
		}
	}
	
	private IImageManager getImageManager() {
		return DrawableLoader.getImageManager();
	}
	/**
	 * Sets the grid height to the summed heights of one measured item per computed row, plus 10dp.
	 */
	private void setGridViewHeightBasedOnChildren(GridView gridView) {
		ListAdapter listAdapter = gridView.getAdapter();
		if (listAdapter == null){
			return;
		}
		gridView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  

		// Example: 5 rooms in 2 columns gives 5/2 + 5%2 = 2 + 1 = 3 rows, so the first three items
		// are measured.
		int listViewLines=(listAdapter.getCount())/gridView.getNumColumns()+listAdapter.getCount()%gridView.getNumColumns();

		int totalHeight = 0;
		for (int i = 0; i < listViewLines; i++) {
			View listItem = listAdapter.getView(i, null, gridView);
			listItem.measure(0,0); /* 计算子项View 的宽高 */
			totalHeight += listItem.getMeasuredHeight(); /* 统计所有子项的总高度 */
		}

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = totalHeight+DensityUtil.dpToPx(10);
		gridView.setLayoutParams(params);
	}

	/**
	 * Sends a follow request for anchorInfo through VideoModel, passing the numeric argument and
	 * the FAST_RECOMMEND_UI source as they are.
	 */
	public void followAnchor(){
		RequestCallback<FollowResult> listener = new RequestCallback<FollowResult>(context) {
			@Override
			public void onRequestSucc(FollowResult result) {
				canFollow=true;
				// Full and level-up results show a message and leave the toggle as it was; only
				// VRFEN_OK switches to followed and informs RoomFragment; any other code shows
				// not-followed.
				if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_FULL) {
					SystemNotification.show(context, CloseRecommendRoomView.this.getContext().getString(R.string.follow_vrfen_full));
				} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_LEVEL_UP){
					SystemNotification.show(context, CloseRecommendRoomView.this.getContext().getString(R.string.follow_vrfen_level_up));
				} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_OK){
					notifyRoomFragment(true);
					onFollowSucceeded();
				} else {
					setAttentionState(false);;
				}
			}
			@Override
			public void onRequestFaild(MobileErrorCode rsp) {
				// A failed request only re-enables following; the toggle keeps its current state.
				super.onRequestFaild(rsp);
				canFollow=true;
			}
		};
		// canFollow is cleared only when a request is actually sent; with no anchorInfo it stays
		// set.
		if(anchorInfo!=null){
			canFollow=false;
			roomService.followAnchor(anchorInfo.getAnchorId(), anchorInfo.getNickname(), true, listener,-667025404, FollowAnchorSourceType.FAST_RECOMMEND_UI.swigValue());
		}
	}

	private void unfollowAnchor() {
		RequestCallback<FollowResult> listener = new RequestCallback<FollowResult>(context) {
			public void onRequestSucc(FollowResult result) {
				long anchorAuidLong = result.anchorId;
				canUnfollow=true;
				// Every non-OK result shows the followed state again; only an OK result moves the
				// toggle to not-followed and informs RoomFragment.
				if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_FULL) {
					SystemNotification.show(context, CloseRecommendRoomView.this.getContext().getString(R.string.follow_vrfen_full));
					setAttentionState(true);
				} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_LEVEL_UP){
					SystemNotification.show(context, CloseRecommendRoomView.this.getContext().getString(R.string.follow_vrfen_level_up));
					setAttentionState(true);
				} else if (VideoRoomFollowErrorNo.swigToEnum(result.errorCode)==VideoRoomFollowErrorNo.VRFEN_OK){
                    // An OK result whose anchorId is zero leaves the toggle and RoomFragment
                    // unchanged.
                    if (anchorAuidLong == 0) return;
					onUnfollowSucceeded();
					notifyRoomFragment(false);
				} else {
					SystemNotification.show(context, "取消关注失败");
					setAttentionState(true);
				}
			}
			@Override
			public void onRequestFaild(MobileErrorCode rsp) {
				super.onRequestFaild(rsp);
				canUnfollow=true;
				// A failed request also shows the followed state again.
				setAttentionState(true);
			}
		};
		if(anchorInfo!=null){
			canUnfollow=false;
			roomService.unfollowAnchor(anchorInfo.getAnchorId(), anchorInfo.getNickname(), false, listener,-667025404, FollowAnchorSourceType.FAST_RECOMMEND_UI.swigValue());
		}
	}
	
	/**
	 * Lets the owner sync the toggle after a follow change made elsewhere, without sending a
	 * request or notifying RoomFragment.
	 */
	public void updateAttentionState(boolean follow){
		if(follow){
			onFollowSucceeded();
		}else{
			onUnfollowSucceeded();
		}
	}
	public void onUnfollowSucceeded() {
		followHandled = true;
		setAttentionState(false);
	}
	public void onFollowSucceeded() {
		followHandled = true;
		setAttentionState(true);
	}
	/**
	 * Exactly one of the two follow texts is visible at any time.
	 */
	private void setAttentionState(boolean isAttentioned){
		if(isAttentioned){
			haveFollowText.setVisibility(View.VISIBLE);
			noFollowText.setVisibility(View.GONE);
		}else{
			haveFollowText.setVisibility(View.GONE);
			noFollowText.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Expects anchorInfo to be non-null; it is only called from OK results of requests that were
	 * sent while anchorInfo was non-null.
	 */
	private void notifyRoomFragment(final boolean isAttentioned){
		if(roomFragment!=null&&roomFragment instanceof RoomFragment){
			((RoomFragment) roomFragment).updateFollowState(anchorInfo.getAnchorId(), isAttentioned);
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rapid repeat taps are dropped by ClickUtil before anything else runs.
		if(ClickUtil.isFastClick()){
			return;
		}
		if(roomList!=null){
			EnterRoomParam param = new EnterRoomParam();
			// The position indexes roomList directly, which lines up because the adapter was built
			// from the same list.
			param.setRoomId(roomList.get(position).roomId);
			param.setEnterSource(EnterRoomSource.ERS_StopLiveRecommendRoom.swigValue());
			RoomEnterHelper.enterRoom(param);
			hide();
		}
	}
}
