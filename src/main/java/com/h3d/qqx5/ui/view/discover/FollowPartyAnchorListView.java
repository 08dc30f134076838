/*
 * Shows the user's followed anchors in a pull-to-refresh list whose header shows the follow count
 * against the follow limit, and opens rooms or anchor cards from the rows. Construction inflates
 * the layout and builds the adapter from the anchor list data. setAnchorList later replaces the
 * rows, and each time it collapses live states to 1 or 2 and sorts again. Pull-to-refresh asks the
 * AnchorCallback for a new list. A row tap enters the room whose id is stored in the row view's
 * tag. An anchor click in the adapter goes through followCallback to showAnchorCard, which creates
 * the card view in the container on first use. The host must call handleBackPress to close that
 * card or its report page.
 */
package com.h3d.qqx5.ui.view.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.bean.beacon.BeaconReporter2;
import com.h3d.qqx5.bean.video.AnchorCardInfo;
import com.h3d.qqx5.bean.video.AnchorInfo;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.callcenter.RequestCallback;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.VideoRoomModel;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.event.AnchorListData;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.rank.AnchorCardView;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.qqx5.utils.AnchorCardState;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FollowPartyAnchorListView extends RelativeLayout implements
		AdapterView.OnItemClickListener, FollowSuccessListener,
		RankingPullToRefreshListview.RefreshListener {

	private final static String TAG = "FollowPartyAnchorListVi";

	private RankingPullToRefreshListview listView;
	private AnchorListAdapter adapter;
	private Context context;
	private AnchorListData anchorListData;
	/**
	 * The same list object is handed to the adapter at construction, and sortAnchors reorders it
	 * in place.
	 */
	private ArrayList<AnchorInfo> anchorList;
	private TextView followLimitText;
	private String pageName;
	private View contentView;
	private View headerView;
	private AnchorCallback callback = null;
	/**
	 * userModel and anchorFollowModel are set only by the full constructor. The two
	 * layout-inflation constructors leave them null, along with callback, container and the other
	 * injected fields.
	 */
	private VideoRoomModel userModel;
	private VideoModel anchorFollowModel;
	/**
	 * Stays null until the first anchor click, so every use checks for null or follows a call to
	 * createAnchorCard.
	 */
	public AnchorCardView anchorCardView;
	private RelativeLayout container;
	private MainFragmentActivity mainActivity;
	private Class<?> pageClass;

	private int followCount = 0;

	/**
	 * Starts as an empty string so the equals checks in onItemClick need no null guard. It is
	 * copied into the card only when the card is created, so a later setSourceName reaches the
	 * adapter but not an existing card.
	 */
	private String sourceName = "";

	private BaseFragment fragment;

	public FollowPartyAnchorListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public FollowPartyAnchorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public FollowPartyAnchorListView(Context context, String pageName,
			AnchorListData anchoListData, AnchorCallback callback,
			BaseFragment fragment, MainFragmentActivity mainActivity,
			RelativeLayout container, Class<?> pageClass) {
		super(context);
		this.context = context;
		this.pageName = pageName;
		this.anchorListData = anchoListData;
		this.callback = callback;
		this.fragment = fragment;
		this.mainActivity = mainActivity;
		this.container = container;
		userModel = ServiceLocator.getInstance().getService(VideoRoomModel.class);
		anchorFollowModel = ServiceLocator.getInstance().getService(VideoModel.class);
		this.pageClass = pageClass;
		initViews();
	}

	/**
	 * Any live state other than 2 becomes 1 before sorting, which leaves the comparator only the
	 * values 1 and 2 to order.
	 */
	public void setAnchorList(ArrayList<AnchorInfo> anchorList) {
		this.anchorList = anchorList;
		for (int i = 0; i < anchorList.size(); i++) {
			if (anchorList.get(i).liveState != 2) {
				anchorList.get(i).liveState = 1;
			}
		}
		sortAnchors();
		this.adapter.setAnchorList(anchorList);
		this.adapter.notifyDataSetChanged();
	}

	public void setSourceName(String name) {
		sourceName = name;
		if (adapter != null) {
			this.adapter.setSourceName(name);
		}
	}

	/**
	 * 
	 * 初始化View
	 */
	private void initViews() {
		// The full constructor assigns every field before it calls this method, because the method
		// reads anchorListData, pageName and pageClass.
		contentView = View.inflate(context, R.layout.follow_anchor_list_view,
				null);
		this.addView(contentView);
		listView = (RankingPullToRefreshListview) contentView
				.findViewById(R.id.lv_follow_anchor);
		// The header is inflated on its own and added through addHeaderView, so the follow-limit
		// text scrolls with the rows. It also shifts item positions by one, which is why
		// onItemClick reads the room id from the view tag and not from the position.
		headerView = View.inflate(context, R.layout.tab_follow_anchor_list,
				null);
		followLimitText = (TextView) headerView
				.findViewById(R.id.tv_follow_limit);

		// When anchorListData is null, as it is with the layout-inflation constructors, an empty
		// list is used and the header text is left untouched.
		anchorList = anchorListData != null ? anchorListData.followedAnchors
				: new ArrayList<AnchorInfo>();
		for (int i = 0; i < anchorList.size(); i++) {
			if (anchorList.get(i).liveState != 2) {
				anchorList.get(i).liveState = 1;
			}
		}
		// The count comes from the list size. The header (when list data is present) and the
		// adapter both receive this same value.
		followCount = anchorList.size();
		if (anchorListData != null) {
			setFollowCount(followCount);
		}
		sortAnchors();
		adapter = new AnchorListAdapter(context, listView, 0,
				pageName, anchorList, this,
				followCount);
		adapter.setFollowCallback(followCallback);
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		listView.setInterface(this);
		listView.setOnItemClickListener(this);
		listView.enableScrollListener();
		listView.removeFooter(true);
		// Only DiscoverPage gets a white header background and footer mode 1. Every other page
		// class, including null, gets mode -1.
		if (pageClass == DiscoverPage.class) {
			headerView.findViewById(R.id.ll_follow_limit_container).setBackgroundResource(R.color.white);
			listView.initFooter(1);
		} else {
			listView.initFooter(-1);
		}

	}

	/**
	 * Order after normalization: state 2 first, then higher level, then higher attention. Example:
	 * A(state 2, level 1) against B(state 1, level 9) returns -1, so A comes first. C(1, 5,
	 * attention 100) against D(1, 5, attention 300) returns 1, so D comes before C.
	 */
	private void sortAnchors() {
		Comparator<AnchorInfo> comparator = new Comparator<AnchorInfo>() {

			@Override
			public int compare(AnchorInfo o1, AnchorInfo o2) {
				if (o1.liveState > o2.liveState && o1.liveState == 2) { // 直播中的主播进去
					return -1;
				}
				if (o1.liveState == o2.liveState) {
					if (o1.level == o2.level) {
						return -(Long.valueOf(o1.attention).compareTo(Long.valueOf(o2.attention)));
					} else {
						return -(Integer.valueOf(o1.level).compareTo(Integer
								.valueOf(o2.level)));
					}
				}
				return 1;
			}

		};

		Collections.sort(anchorList, comparator);
	}

	/**
	 * Example: 3 followed with a limit of 50 gives "关注上限   (3/50)". The limit always comes from
	 * anchorListData.
	 */
	public void setFollowCount(int followCount) {
		followLimitText.setText("关注上限   (" + followCount + "/" + anchorListData.followLimit
				+ ")");
	}

	public void stopRefresh() {
		listView.onRefreshComplete();
	}

	/**
	 * 隐藏头部
	 */
	public void stopLoadMore() {
		listView.hideHeader();
	}

	@Override
	public void onRefresh() {
		// Requests a full reload for the current user id with true. The callback is expected to
		// call stopRefresh once the reload is done.
		callback.requestAnchorList(userModel.getUserInfo().userId, true);
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 避免快速点击按钮，可能会打开同一地房间多次
		if (ClickUtil.isFastClick()) {
			LogUtils.debug(pageName, " isFastDoubleClick ");
			return;
		}

		// Only these two source names map to a report key. Any other name reports with an empty
		// key.
		String backName = "";
		if (sourceName.equals("DISCOVER")) {
			backName = "discover_liveing_to_room";
		} else if (sourceName.equals("FOLLOW_ANCHOR_FRAGMENT")) {
			backName = "person_center_living_to_room";
		}

		if (null == view)
			return;

		if (null == view.getTag())
			return;

		// The adapter is expected to put a numeric room id in the row tag. A non-numeric tag would
		// throw NumberFormatException here.
		int room_id = Integer.parseInt(view.getTag().toString());

		LogUtils.error("RankingIntoRoomDeBug", "roomId-"
				+ room_id);

		// A room id of 0 means there is no room to enter, so the user gets a toast and nothing is
		// reported.
		if (0 == room_id) {
			SystemNotification.showToastMessage(context,
					context.getString(R.string.list_click_no_live_tips));
		} else {
			// 数据统计 进入直播间 直播间来源
			BeaconReporter.report(backName, null, true);
			// 数据统计 页面加载
			BeaconReporter2.recordTime("enter_room",
					System.currentTimeMillis());

			EnterRoomParam param = new EnterRoomParam();
			param.setRoomId(room_id);
			RoomEnterHelper.enterRoom(param);
		}
	}

	// anchor card view 显示及额外操作begin
	/**
	 * 请求主播信息
	 * 
	 * @param anchorId
	 *            主播Id
	 * @param viewHashCode
	 */
	private void showAnchorCard(long anchorId, long viewHashCode) {
		LogUtils.debug(pageName, "(AnchorCardView===) come to toAchorCard ");
		if (anchorCardView == null) {
			createAnchorCard();
		}
		// The callback checks AnchorCardState again because the state can change while the request
		// is pending. An invalid response shows a retry toast and does not open the card.
		RequestCallback anchorCallback = new RequestCallback(context) {
			@Override
			public void onRequestSucc(Object data) {
				handleAnchorCard((AnchorCardInfo) data);
			}

			public void handleAnchorCard(AnchorCardInfo info) {
				if (info.isValid()) {
					if (AnchorCardState.isShowing(1)) {
						// 当前有其他 from 在显示的情况下不显示card
						LogUtils.debug(pageName,
								"(AnchorCardView===)  anchorCard===isShowing: "
										+ AnchorCardState
												.isShowing(1));
						return;
					}
					LogUtils.debug(pageName, "(AnchorCardView===) :    onRequestSucc  !!!");
					// The grey background may have been hidden by an earlier fadeOut, so it is
					// made visible again before the content is shown.
					if (anchorCardView.getGreyViewBg().getVisibility() == GONE) {
						anchorCardView.getGreyViewBg().setVisibility(VISIBLE);
					}
					anchorCardView.setContentVisibility(VISIBLE);
					anchorCardView.setAnchorCardInfo(info);
					anchorCardView.show();
					anchorCardView.fadeIn();
				} else {
					SystemNotification.showConnectFailedRetryToast(context);
				}
			}
		};
		LogUtils.debug(pageName, "(AnchorCardView===) :    anchorCard===hide  !!!"
				+ AnchorCardState.isShowing(1));
		// No request is sent while state 1 reports a card as showing, so repeated clicks do not
		// stack requests.
		if (!AnchorCardState
				.isShowing(1)) {
			anchorFollowModel.requestAnchorCard(anchorId, anchorCallback,
					viewHashCode);
		}
	}

	/**
	 * 创建主播卡片
	 */
	private void createAnchorCard() {
		// The card is added to the shared container, not to this view, and stays hidden until a
		// valid response arrives. Registering this view as follow listener makes a follow in the
		// card refresh the rows through onFollowChanged.
		anchorCardView = new AnchorCardView(context, null, container,
				fragment, true, pageName, callback);
		anchorCardView.setSourceName(sourceName);
		anchorCardView.setMainActivity(mainActivity);
		container.addView(anchorCardView);
		anchorCardView.setContentVisibility(GONE);
		anchorCardView.setOnFollowSuccessListener(this);
	}

	@Override
	public void onFollowChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * 点击回退键，关闭主播名片
	 * 
	 * @return true 表示不需要回退；false表示要回退
	 */
	public boolean handleBackPress() {
		// The visible card closes first, and only then the report page. A true result tells the
		// host that the back press was used up.
		if (anchorCardView != null && anchorCardView.getIsViewVisible()) {
			anchorCardView.fadeOut(null);
			return true;
		}
		if (anchorCardView != null && anchorFollowModel.isReportShowing()) {// 关闭举报页
			anchorCardView.dismissReport();
			return true;
		}
		return false;
	}

	/**
	 * Field initializers run before the constructor body, so this object already exists when
	 * initViews passes it to the adapter.
	 */
	AnchorListAdapter.AdapterCallback followCallback = new AnchorListAdapter.AdapterCallback() {

		@Override
		public void onAnchorClick(long anchorId, View view) {
			LogUtils.debug(pageName, "mFollowAnchorCallBack: !!!!");
			// 点击关注关注列表中的主播时，弹出主播名片
			showAnchorCard(anchorId, view.hashCode());
		}

	};

}
