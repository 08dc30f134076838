/*
 * Displays public rooms grouped by area as a single pull-to-refresh list, with an overlay that
 * shows loading, empty and error states while no rooms are on screen. The constructor inflates the
 * layout, wires the list, the overlay and the click handling, then starts the loading animation.
 * The retry button, the list's refresh and the overlay's pull-down all forward to the owner's
 * RoomListListener.onRefresh, and the owner answers by calling setDatas then notifyDataChanged, or
 * refreshFailed, and completeRefresh to stop both refresh indicators. setDatas flattens the areas
 * into roomItems, a title row per area followed by its rooms, and tapping a room row enters that
 * room.
 */
package com.h3d.qqx5.ui.view.custom_hall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.h3d.qqx5.model.custom_hall.event.RoomAreaInfo;
import com.h3d.qqx5.model.custom_hall.event.RoomListDataEvent;
import com.h3d.qqx5.model.custom_hall.event.RoomListItemInfo;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

/**
 * UI处理：房间列表界面
 *
 */
public class CustomHallRoomListView extends RelativeLayout {
    private final String tag = "RoomListView";
    /** 房间列表 */
    private ArrayList<RoomListItemInfo> roomItems = new ArrayList<RoomListItemInfo>();
    /** 下拉刷新房间列表 */
    private RankingPullToRefreshListview roomListView;
    /** 刷新视图 */
    private PullToRefreshLayout refreshLayout;
    /** 加载界面 */
    private LoadingView loadingView;
    /**
     * May stay null; every refresh path checks it before calling, so refreshes simply do nothing
     * until setRoomListListener is called.
     */
    private CustomHallRoomListView.RoomListListener listener;
    /** 上下文 */
    private Context context;
    private View rootView;
    /**
     * The last event passed to setDatas; only createRoomListsByDatas reads it.
     */
    private RoomListDataEvent roomListData;
    private RoomListAdapter adapter;

    /**
     * 房间列表界面监听器
     */
    public interface RoomListListener {
        /**
         * 刷新回调
         */
        public void onRefresh();
    }

    /**
     * Both shorter constructors chain down to the three-argument one, so inflation and wiring
     * always happen once.
     */
    public CustomHallRoomListView(Context context) {
        this(context, null);
    }

    public CustomHallRoomListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHallRoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // With attachToRoot true, inflate returns the root it was given, so rootView is this view
        // itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.custom_hall_room_list_layout, this, true);
        // Must follow inflation, since init looks up the child views by id.
        init();
    }

    /**
     * 设置房间列表监听器
     * 
     * @param listener 房间列表界面监听器
     */
    public void setRoomListListener(RoomListListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化房间列表UI
     */
    private void init() {
        LogUtils.debug(tag, "(init) ");
        initView();
        // The overlay stays up with its animation running until notifyDataChanged finds rooms to
        // show.
        showAndBeginLoading();
    }

    /**
     * 初始化房间列表UI
     */
    private void initView() {
        LogUtils.debug(tag, "(initView) ");
        // 初始化roomListView
        roomListView = (RankingPullToRefreshListview) rootView.findViewById(R.id.rptrl_room_list);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.rtrl_loading_view);
        adapter = new RoomListAdapter(context, roomListView);
        roomListView.setAdapter(adapter);
        roomListView.setInterface(refreshListener);
        roomListView.enableScrollListener();
        roomListView.removeFooter(true);
        roomListView.initFooter(-1);
        roomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeat taps are dropped so a room is not entered twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                LogUtils.info(tag, "(onItemClick) position:" + position);
                // The list's positions count one header row first, so row N maps to roomItems
                // index N - 1. This check lets through exactly the positions where that index is
                // from zero up to below size.
                if (roomItems == null || position < 1 || roomItems.size() < position) {
                    LogUtils.error(tag, "(onItemClick) mRoomListItemInfoLists is null or index out of Bound position:" + position);
                    return;
                }
                RoomListItemInfo itemInfo = roomItems.get(position - 1);
                // Area title rows share the list with rooms but carry no room to enter, so they
                // are ignored.
                boolean isCanClick = !itemInfo.isAreaTitle;
                LogUtils.debug(tag, "(onItemClick) enterRoom itemInfo:" + itemInfo.toString());
                if (isCanClick) {
                    enterRoom(itemInfo.roomId);
                }
            }
        });

        // 初始化LoadingView
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);

        // The overlay has its own pull-down, so a refresh can be requested even while the list is
        // hidden behind it.
        refreshLayout.setOnRefreshListener(pullRefreshListener);
    }

    /**
     * 进入房间
     * 
     * @param roomID 房间id
     */
    public void enterRoom(int roomID) {
        LogUtils.debug(tag, "(onEnterRoom) roomId:" + roomID);
        // Only the room id varies; the other arguments are fixed and mark the room list as the
        // entry source.
        RoomEnterHelper.enterRoom(roomID, 0, -1, EnterRoomSource.ERS_RoomList.swigValue(), 0, 0);
    }

    /**
     * 显示LoadingView，并开始加载动画
     */
    private void showAndBeginLoading() {
        LogUtils.debug(tag, "(showAndBeginLoading) ");
        // Shows the overlay and allows pulling down but not up, so the empty state only offers a
        // full refresh.
        refreshLayout.setVisibility(View.VISIBLE);
        loadingView.setCanPullDown(true);
        loadingView.setCanPullUp(false);
        loadingView.startLoadingAnimation();
        // The retry listener is set again on every call; it is the same field instance each time.
        loadingView.setRetryButtonListener(retryListener);
    }

    /**
     * 重新加载
     */
    LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {
        @Override
        public void onRetry(LoadingView refreshView) {
            LogUtils.debug(tag, "(onRetryButtonClicked) mRetryButtonClickListener");
            // Restarts the animation before asking the owner to reload, so the user sees progress
            // right away.
            loadingView.startLoadingAnimation();
            if (listener != null) {
                listener.onRefresh();
            }
        }
    };

    /**
     * 列表刷新回调
     */
    RankingPullToRefreshListview.RefreshListener refreshListener = new RankingPullToRefreshListview.RefreshListener() {

        @Override
        public void onRefresh() {
            if (listener != null) {
                listener.onRefresh();
            }

        }

        @Override
        public void onLoadMore() {
        }
    };

    /**
     * 下拉刷新回调
     */
    PullToRefreshLayout.RefreshListener pullRefreshListener = new PullToRefreshLayout.RefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout refreshView) {
            if (listener != null) {
                listener.onRefresh();
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout refreshView) {
        }

    };

    /**
     * 导入房间列表数据
     * 
     * @param roomListData 房间列表
     */
    public void setDatas(RoomListDataEvent roomListData) {
        LogUtils.info(tag, "(setDatas) cEventGetRoomListDataRes:" + roomListData);
        // Stores the event, rebuilds the flat list from it, then gives that list to the adapter;
        // notifyDataChanged is what refreshes the rows and the overlay.
        this.roomListData = roomListData;
        createRoomListsByDatas();
        adapter.setData(roomItems);
    }

    /**
     * 界面刷新
     */
    public void notifyDataChanged() {
        LogUtils.info(tag, "(notifyDataChanged) ");
        adapter.notifyDataSetChanged();
        // With rooms, the overlay is hidden and the list scrolls back to the top; with none, the
        // overlay switches to its no-room state.
        if (roomItems != null && roomItems.size() != 0) {
            refreshLayout.setVisibility(View.GONE);
            roomListView.setSelection(0);
        } else {
            loadingView.showNoPublicRoom();
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据处理：整理成房间列表
     */
    private void createRoomListsByDatas() {
        LogUtils.debug(tag, "(createRoomListsByDatas) ");
        ArrayList<RoomAreaInfo> roomListItemInfoMap = roomListData.areaList;
        // No areas clears the list, so rooms from an earlier load do not linger after an empty
        // reply.
        if (roomListItemInfoMap == null || roomListItemInfoMap.size() <= 0) {
            LogUtils.error(tag, "(createRoomListsByDatas) roomListItemInfoMap is null");
            roomItems.clear();
            return;
        }
        roomItems.clear();
        // Example: area A with rooms a1 and a2, area B with none, area C with c1 gives [title A,
        // a1, a2, title C, c1]; B gets no title row.
        for (RoomAreaInfo areaInfo : roomListItemInfoMap) {
            String areaName = areaInfo.areaName;
            LogUtils.debug(tag, "(createRoomListsByDatas) areaName:" + areaName);
            RoomListItemInfo roomAreaName = new RoomListItemInfo();
            roomAreaName.name = areaName;
            roomAreaName.isAreaTitle = true;
            ArrayList<RoomListItemInfo> roomListItemInfoList = areaInfo.roomList;
            if (roomListItemInfoList == null || roomListItemInfoList.size() <= 0) {
                LogUtils.info(tag, "(createRoomListsByDatas) roomListItemInfoList size is 0");
                continue;
            }
            // The title is added only after its rooms are known to exist, so an area never appears
            // as a bare heading.
            roomItems.add(roomAreaName);
            if (roomListItemInfoList != null && roomListItemInfoList.size() > 0) {
                roomItems.addAll(roomListItemInfoList);
            } else {
                LogUtils.error(tag, "(createRoomListsByDatas) areaName:" + areaName + "_roomListItemInfoList is null");
            }
        }
    }

    /**
     * 刷新失败提示
     */
    public void refreshFailed(int httpError) {
        LogUtils.info(tag, "(refreshFailed) errorType:" + httpError);
        // With nothing on screen, the error replaces the overlay content: codes 0 and 2 show the
        // network error and 1 shows the repair state; other codes leave the overlay as it is.
        if (roomItems == null || roomItems.size() == 0) {
            switch (httpError) {
            case 0:
                loadingView.showNetworkError();
                break;
            case 1:
                loadingView.showRepairing();
                break;
            case 2:
                loadingView.showNetworkError();
                break;
            default:
                break;
            }
        } else {
            // With rooms already shown, the list is kept and only a notification is raised, a
            // different one for each of codes 0, 1 and 2.
            switch (httpError) {
            case 0:
                SystemNotification.showHttpError(context);
                break;
            case 1:
                SystemNotification.showServerError(context);
                break;
            case 2:
                SystemNotification.showNetworkError(context);
                break;
            }
        }

    }

    /**
     * 刷新完成
     */
    public void completeRefresh() {
        LogUtils.debug(tag, "(compleRefresh) ");
        // Both the list's and the overlay's refresh indicators are stopped, since either one may
        // have started the refresh.
        roomListView.onRefreshComplete();
        refreshLayout.refreshFinish(0);
    }

    /**
     * 刷新
     */
    public void refreshIfNeedReload() {
        LogUtils.info(tag, "(refreshIfIsNeedReload) ");
        // 是否需要重刷
        if (roomItems == null || roomItems.size() == 0) {
            showAndBeginLoading();
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
