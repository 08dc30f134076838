/*
 * Shows a single-column grid of program rooms with pull-down refresh, pull-up paging and a
 * full-screen loading overlay, and acts as the view half of a list presenter that fetches pages of
 * 20 items. loadRoomList picks a path from the refresh mode, a per-tab first-in flag and a per-tab
 * timestamp kept in MainModule preferences. It then asks the presenter directly, shows the overlay
 * first, or does nothing. The presenter answers through onRoomListLoaded or onRoomListFailed,
 * which feed addRoomList and endLoadingWithResultStatus; these update the adapter, the no-more
 * footer, the overlay and the saved timestamp. Item clicks build an EnterRoomParam and pass it to
 * RoomEnterHelper.
 */
package com.h3d.qqx5.ui.view.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.qqx5.X5MobileApplication;
import com.h3d.qqx5.bean.beacon.BeaconReporter2;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.framework.application.X5BaseApplication;
import com.h3d.qqx5.framework.assetmanager.AssetsManager;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.main.MainModule;
import com.h3d.qqx5.model.main.event.ActivityRoomItem;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.model.video.swig.VideoRoomType;
import com.h3d.qqx5.presenter.program.ProgramListContract;
import com.h3d.qqx5.presenter.program.ProgramListPresenterImpl;
import com.h3d.qqx5.ui.adapter.program.ProgramItemClickListener;
import com.h3d.qqx5.ui.adapter.program.ProgramListAdapter;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullToRefreshView;
import com.h3d.qqx5.ui.view.MainFragmentActivity;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The view also receives its own adapter's item events, because the adapter is built with this as
 * its click listener.
 */
public class ProgramListView extends RelativeLayout implements ProgramListContract.View, ProgramItemClickListener {
    /**
     * Refresh modes go to presenter.requestRoomList and come back unchanged in onRoomListLoaded;
     * in addRoomList only FOOTER appends, and every other mode replaces the list.
     */
    public static final int REFRESH_MODE_INIT = 0;
    public static final int REFRESH_MODE_RETRY = 1;
    public static final int REFRESH_MODE_HEADER = 2;
    public static final int REFRESH_MODE_FOOTER = 3;
    public static final int REFRESH_MODE_LIVE_CLICK = 4;
    public static final int REFRESH_MODE_AUTO = 5;
    public static final int REFRESH_MODE_CACHE = 6;
    public static final int REFRESH_MODE_FIRST_IN = 7;
    public static final int REFRESH_MODE_TIMEOUT = 8;
    /**
     * Result codes for endLoadingWithResultStatus; any other value, such as the 3 that addRoomList
     * passes for an empty result, takes the no-program branch.
     */
    public static final int END_STATUS_SUCCESS = 0;
    public static final int END_STATUS_NET_ERROR = 1;
    public static final int END_STATUS_UNKNOWN_ERROR = 2;

    private Context context;
    private final String TAG = "ProgramListView";
    /**
     * Key for the cached timestamp, the first-in flag and the image cache name, so each tab needs
     * its own value before it loads data.
     */
    private String tagName = "";
    /**
     * Refreshed from the adapter on every item click rather than kept in step with loads.
     */
    public ArrayList<ActivityRoomItem> programList; // 数据源

    private ProgramListContract.ProgramListPresenter presenter;
    private MainModule mainModel;

    private LayoutInflater inflater;
    /**
     * Set true on success or on an empty result and false on errors; saveTimeCache writes a real
     * timestamp when this or the adapter holds data.
     */
    private boolean hasEffectData = false;
    private boolean isLoadingData = false;// 是否正在请求数据
    private View rootView;
    private View titleView;
    private RelativeLayout bottomView;

    private LinearLayout noMoreLayout;
    private GridViewWithHeaderAndFooter gridView;
    private ProgramListAdapter adapter;

    private PullToRefreshView pullToRefreshView;


    private ImageView beforeImage;
    private ImageView afterImage;
    private ImageView refreshingImage;

    private RelativeLayout refreshLoadingLayout;

    private PullToRefreshLayout refreshLayout;

    private String uiTag;
    private LoadingView loadingView;
    public final int tabIndexFirst = 1;
    public final int tabIndexSecond = 2;
    public final int tabIndexThird = 3;
    private X5BaseApplication application;
    /**
     * 5 × 60 × 1000 = 300000 ms; getCacheStatus reports an expired cache (2) once the saved
     * timestamp is older than this.
     */
    private final int cacheTimeoutMillis = 5 * 60 * 1000;// 缓存有效时间，单位：毫秒
    /**
     * Page size sent with every request; addRoomList treats a batch smaller than this as the last
     * page.
     */
    private final int pageSize = 20;// 一页拉取的数据大小

    public void setUiTag(String uiTag) {
        this.uiTag = uiTag;
    }

    /**
     * Releases the adapter's images stored under "ProgramListView" plus tagName, the same name
     * clearImageCache recycles.
     */
    public void clearPictureCache() {
        this.adapter.clearImageCache(getTagPictrueCacheName());
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ProgramListView(Context context) {
        this(context, null);
    }

    /**
     * The presenter is created before initData, because initGridView hands it to the adapter and
     * initData then calls presenter.start().
     */
    public ProgramListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.live_program_layout, this, true);
        // 初始化presenter
        presenter = new ProgramListPresenterImpl(this.context, this);
        initData();
    }

    /**
     * Header views must exist before initGridView attaches them to the grid. getModule casts the
     * constructor's context to X5MobileApplication, so any other context type throws
     * ClassCastException here.
     */
    private void initData() {
        initHeaderViews();
        initGridView();
        presenter.start();
        mainModel = getModule(MainModule.class);
    }
    /**
     * 初始化 Header 和 Bottom 相关的View
     */
    @SuppressLint("InflateParams")
    private void initHeaderViews() {
        // Title 部分的View
        titleView = inflater.inflate(R.layout.live_title_layout, null, false);
        // ListView Bottom 部分View
        bottomView = (RelativeLayout) inflater.inflate(R.layout.live_bottom_layout, null, false);
        // These views are looked up in the separately inflated title and bottom layouts, which
        // become the grid's header and footer, not in rootView.
        noMoreLayout = (LinearLayout) bottomView.findViewById(R.id.rl_no_more);
        beforeImage = (ImageView) titleView.findViewById(R.id.iv_before);
        afterImage = (ImageView) titleView.findViewById(R.id.iv_after);
        refreshingImage = (ImageView) titleView.findViewById(R.id.iv_refreshing);
        beforeImage.setBackgroundDrawable(DrawableUtils.loadDrawable(
                uiTag, R.drawable.bg_maikefenghui));
        afterImage.setBackgroundDrawable(DrawableUtils.loadDrawable(
                uiTag, R.drawable.bg_maikefengcai));
        refreshingImage.setBackgroundDrawable(DrawableUtils.loadDrawable(
                uiTag, R.drawable.bg_maikefengxuanzhuan1));
    }

    /**
     * 显示刷新的LoadingView
     */
    public void showRefreshLoadingLayout() {
        // A new overlay is inflated only when there is none or the old one was detached; otherwise
        // the existing loading animation is simply restarted.
        if (refreshLoadingLayout == null || refreshLoadingLayout.getParent() == null) {
            refreshLoadingLayout = (RelativeLayout) inflater.inflate(
                    R.layout.refresh_loading_layout, null);
            LogUtils.debug(TAG, "endLoadingWithResultStatus_mRefreshLoadingLayout:"
                    + refreshLoadingLayout + "---" + refreshLoadingLayout.hashCode() + "--view"
                    + this.hashCode());
            refreshLayout = (PullToRefreshLayout) refreshLoadingLayout.findViewById(R.id.refresh_loading_view);
            refreshLayout.setOnRefreshListener(refreshListener);
            // The overlay leaves 42dp at the top and 48dp at the bottom uncovered; at density 2
            // that is 84 + 96 = 180 px, so on a 1920 px screen it is 1740 px tall.
            int topMargin = DensityUtil.dpToPx(42.0F);
            int bottomMargin = DensityUtil.dpToPx(48.0F);
            LayoutParams refreshLoadingLayoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DensityUtil.screenHeight - (topMargin + bottomMargin));
            refreshLoadingLayoutParams.topMargin = topMargin;
            refreshLoadingLayoutParams.bottomMargin = bottomMargin;
            // MATCH_PARENT (-1) is used here as the child index, and addView with index -1 appends
            // the overlay last, so it draws above the grid.
            addView(
                    refreshLoadingLayout,
                    LayoutParams.MATCH_PARENT,
                    refreshLoadingLayoutParams);
            loadingView = (LoadingView) refreshLoadingLayout
                    .findViewById(R.id.content_view);
            // Pull-down is off while loading; the error and no-program branches of
            // endLoadingWithResultStatus turn it on so refreshListener can retry.
            loadingView.setCanPullDown(false);
            loadingView.setRetryButtonListener(retryListener);
            loadingView.startLoadingAnimation();
        } else {
            loadingView.startLoadingAnimation();
        }
    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        // Header and footer are added before setAdapter, the order this header/footer grid
        // expects.
        gridView = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.gv);
        gridView.addHeaderView(titleView);
        gridView.addFooterView(bottomView);
        gridView.setCanPullDown(true);
        gridView.setCanPullUp(true);
        gridView.setNumColumns(1);//设置gridView显示的列数
        pullToRefreshView = (PullToRefreshView) rootView
                .findViewById(R.id.prv_videoRoomEntrance_refreshView);
        // Pulling down reaches loadRoomList(REFRESH_MODE_HEADER) and pulling up reaches
        // requestRoomList(REFRESH_MODE_FOOTER) through the listeners declared further down.
        pullToRefreshView.bindHeader();
        pullToRefreshView.bindFooter();
        pullToRefreshView.setOnHeaderRefreshListener(headerRefreshListener);
        pullToRefreshView.setOnFooterRefreshListener(footerRefreshListener);
        // The adapter gets the presenter and this view, which routes clicks to onItemClick and
        // item updates to onItemChanged.
        adapter = new ProgramListAdapter(context, gridView, presenter,this);
        gridView.setAdapter(adapter);
    }


    /**
     * 节目item点击后进入对应房间
     */
    private void enterProgramRoom(
            ActivityRoomItem item,
            int position, EnterRoomSource source) {
        // Anchor and activity ids are sent as -1, so only roomId, type, position and source
        // identify the target. A negative position is clamped to 0. Multi-voice rooms take the
        // enterMultiVoiceRoom path; every other type uses enterRoomLive.
        LogUtils.info(TAG, "点击节目item" + " m_activity_id=" + item.activityId + "  roomId=" + item.roomId
                + "  roomType=" + item.roomType);
        // Reported before the activity check, so the event is counted even when no activity is
        // available and nothing is entered.
        BeaconReporter2.report("enter_room", System.currentTimeMillis());
        // Without a FragmentSwitcher instance getMyActivity returns null and the click is ignored.
        if (getMyActivity() != null) {
            if (position < 0) {
                position = 0;
            }
            if (item.roomType == VideoRoomType.VRT_MULTIVOICE.swigValue()) {
                enterRoomWithExtra(-1,
                        -1,
                        item.roomId,
                        position,
                        item.roomType,
                        source);
            } else {
                enterRoomLive(-1,
                        -1,
                        item.roomId,
                        position,
                        item.roomType,
                        source);
            }
        }

    }

    /**
     * 进入直播房间
     */
    public void enterRoomLive(int anchorId, int activityId, int roomId,
                              int position, int roomType, EnterRoomSource source) {
        // The source enum is stored as its swig integer value.
        EnterRoomParam enterRoomParam = new EnterRoomParam();
        enterRoomParam.setRoomId(roomId);
        enterRoomParam.setAnchorId(anchorId);
        enterRoomParam.setActivityId(activityId);
        enterRoomParam.setPosition(position);
        enterRoomParam.setRoomType(roomType);
        enterRoomParam.setEnterSource(source.swigValue());
        RoomEnterHelper.enterRoom(enterRoomParam);
    }

    /**
     * 进入语音房间
     */
    public void enterRoomWithExtra(int anchorId, int activityId, int roomId,
                                   int position, int roomType, EnterRoomSource source) {
        EnterRoomParam enterRoomParam = new EnterRoomParam();
        enterRoomParam.setRoomId(roomId);
        enterRoomParam.setAnchorId(anchorId);
        enterRoomParam.setActivityId(activityId);
        enterRoomParam.setPosition(position);
        enterRoomParam.setRoomType(roomType);
        enterRoomParam.setEnterSource(source.swigValue());
        // Only the multi-voice path sets an extra value before entering.
        enterRoomParam.setExtra("");
        RoomEnterHelper.enterMultiVoiceRoom(enterRoomParam);
    }

    /**
     * 获取清图片缓存的tag: ProgramListView+缓存标志
     */
    private String getTagPictrueCacheName() {
        // For a tagName of "hot" this yields "ProgramListViewhot", giving each tab a separate
        // image cache name.
        return TAG + getCacheTag();
    }

    /**
     * 添加节目单的数据
     *
     * @param roomDataList 返回的数据
     * @param refreshMode  刷新模式,0正常刷新,1重试刷新,2下拉刷新,3上拉加载更多刷新,4点击直播Tab刷新
     */
    public void addRoomList(Vector<ActivityRoomItem> roomDataList, int refreshMode) {
        // Both pull indicators are completed first, whatever the result. Any mode other than
        // FOOTER recycles images and empties the adapter before the new batch is added.
        LogUtils.debug(TAG, "LivePresender_addRoomList:onHeaderRefreshComplete()");
        pullToRefreshView.onHeaderRefreshComplete(0);
        pullToRefreshView.onFooterRefreshComplete();
        if (refreshMode != REFRESH_MODE_FOOTER) {
            LogUtils.debug(TAG, " clearImageCacheWhenRefresh");
            clearImageCache();
            adapter.clearData();
        }
        // After a replace the adapter is empty, so an empty batch ends here with status 3 (no
        // programs). A FOOTER batch that is empty while rows exist passes on, and the size check
        // below then shows the no-more footer.
        if (roomDataList == null || (roomDataList.size() == 0 && adapter.getData().size() == 0)) {
            LogUtils.debug(TAG, " roomDataList == null");
            // 没有节目单
            endLoadingWithResultStatus(MobileErrorCode.Mobile_Error_Success, 3);
            noMoreLayout.setVisibility(View.GONE);
            return;
        }
        LogUtils.debug(TAG, " 有节目数据" + " size=" + roomDataList.size());
        // Success saves the timestamp and removes the overlay before the rows are added.
        endLoadingWithResultStatus(MobileErrorCode.Mobile_Error_Success, END_STATUS_SUCCESS);
        adapter.addData(roomDataList);
        // After a full replace the grid jumps back to the top. setSelection is deferred through
        // HandlerUtil so it runs after the invalidation.
        if (refreshMode != REFRESH_MODE_FOOTER) {
            LogUtils.debug(TAG, "LiveFragment_onResumeInit_setSelection0");
            adapter.notifyDataSetInvalidated();
            gridView.requestFocus();
            HandlerUtil.getInstance().post(new Runnable() {

                @Override
                public void run() {
                    gridView.setSelection(0);
                }
            });
        }
        // The size check always passes for a Vector, so only size < pageSize decides. A batch of
        // 20 keeps pull-up enabled; a batch of 7 disables it and shows the no-more footer. Only
        // the latest batch counts, not the adapter total.
        if ((roomDataList.size() >= 0) && (roomDataList.size() < pageSize)) {
            // 没更多了，取消上拉加载
            gridView.setCanPullUp(false);
            LogUtils.debug(TAG, "LivePresender_rl_no_more.setVisibility");
            noMoreLayout.setVisibility(View.VISIBLE);
        } else {
            // 还有更多，加上上拉加载
            gridView.setCanPullUp(true);
            noMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新之前，清除图片缓存信息
     */
    private void clearImageCache() {
        // Recycles this tab's images under the recycle type from getRecycleType, then asks the VM
        // for a collection, which is only a hint.
        getImageManager().applyRecycleType(getTagPictrueCacheName(), getRecycleType());
        System.gc();
    }

    /**
     * 缓存一下刷新的过程的时间点
     */
    public void saveTimeCache() {
        // A timestamp of 0 means "no cache" to getCacheStatus. It is written when neither
        // hasEffectData nor the adapter has data, so the next load shows the overlay. apply()
        // writes asynchronously.
        LogUtils.debug(TAG, "saveTimeCache_getCacheTag():" + getCacheTag() + "---mHasEffectData:" + hasEffectData);
        boolean hasData = !(adapter.getData() == null || adapter.getData().size() == 0);
        long time = hasEffectData || hasData ? System.currentTimeMillis() : 0;
        mainModel.getPreferences().edit().putLong(getCacheTag(), time).apply();
    }

    /**
     * Writing 0 makes the next non-first, non-auto loadRoomList take the initLoadRoomList path as
     * if nothing were cached.
     */
    public void clearTimeCache() {
        mainModel.getPreferences().edit().putLong(getCacheTag(), 0).apply();
    }

    /**
     * 加载节目单数据
     */
    public void loadRoomList(int refreshMode) {
        // scrolledX is only logged here.
        int scrolledX_after = scrolledX;
        LogUtils.debug(TAG, "scrolledX_after:" + scrolledX_after
                + "---scrolledX" + scrolledX
                + "_TagName:" + tagName + "_customTag:" + tagName + "_isLoadingData:"
                + isLoadingData + "_tagName:"
                + tagName);
        LogUtils.debug(TAG, "loadRoomList_refreshMode:" + refreshMode);
        // The first-in flag is read and cleared before branching, so even a HEADER or FOOTER call
        // consumes it.
        boolean currentViewIsFirstIn = checkCurrentViewFirstIn();
        int cacheStatus = getCacheStatus();
        LogUtils.debug(TAG, "loadRoomList_refreshMode:" + refreshMode + "---cacheStatus:" + cacheStatus);
        // Clicking the tab never clears data. A failed overlay (status not 0) triggers the
        // overlay's own pull refresh, which reaches requestRoomList(REFRESH_MODE_LIVE_CLICK). A
        // successful overlay is left alone. With no overlay, the grid scrolls to the top and a
        // header refresh is posted to run afterwards.
        if (refreshMode == REFRESH_MODE_LIVE_CLICK) {
            // 点击直播tab不需要清理数据
            if (refreshLoadingLayout != null && loadingView.getCurrentStatus() != 0) {
                // refreshLoadingLayout不为null,获取数据不成功
                LogUtils.debug(TAG, "refreshMode == REFRESH_MODE_LIVE_CLICK_not LoadingView.STATUS_SUCCESS:refresh");
                refreshLayout.autoHeaderRefresh();
            } else if (refreshLoadingLayout != null && loadingView.getCurrentStatus() == 0) {
                LogUtils.debug(TAG, "refreshMode == REFRESH_MODE_LIVE_CLICK_LoadingView.STATUS_SUCCESS");
            } else {
                // refreshLoadingLayout为null
                gridView.requestFocusFromTouch();
                gridView.setSelection(0);
                HandlerUtil.getInstance().postDelayed(1, new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshView.startRefresh();
                    }
                });
            }
        } else if (refreshMode == REFRESH_MODE_HEADER || refreshMode == REFRESH_MODE_FOOTER) {
            presenter.requestRoomList(pageSize, refreshMode);
        } else if (currentViewIsFirstIn || refreshMode == REFRESH_MODE_AUTO) {
            if (currentViewIsFirstIn) {
                refreshMode = REFRESH_MODE_FIRST_IN;
            }
            if (!isLoadingData) {
                initLoadRoomList(refreshMode, false);
            } else {
                LogUtils.debug(TAG, "loadRoomList_isLoadingData_position:" + tagName);
            }
        } else {
            // cacheStatus 0 loads through initLoadRoomList, which skips the overlay if rows are
            // already shown. Status 2 refreshes silently in CACHE mode, which replaces the list.
            // Status 1 keeps the current list; for example, a timestamp 4 minutes old gives 1 and
            // no request, while 6 minutes gives 2.
            if (cacheStatus == 0) {
                if (!isLoadingData) {
                    initLoadRoomList(refreshMode, true);
                } else {
                    LogUtils.debug(TAG, "loadRoomList_isLoadingData_position:" + tagName);
                }
            } else if (cacheStatus == 2) {
                presenter.requestRoomList(pageSize, REFRESH_MODE_CACHE);
            } else {
                LogUtils.debug(TAG, "don't loadRoomList_mTagPosition:" + tagName);
            }
        }
    }

    /**
     * 获取房间进入方式
     */
    private EnterRoomSource getEnterRoomSource() {
        return EnterRoomSource.ERS_RoomList;
    }

    /**
     * 初始化加载节目单数据, 需要时显示LoadingView
     */
    public void initLoadRoomList(int refreshMode, boolean hasCache) {
        // The overlay is skipped only when a cache exists and the adapter already holds rows;
        // retries pass false, so they always show it.
        boolean notNeedInitLoadingView = hasCache && (adapter.getData() != null && adapter.getData().size() != 0);
        LogUtils.debug(TAG, "initLoadRoomListWithInitLoadingView_mTagPosition:" + tagName + "---notNeedInitLoadingView:" + notNeedInitLoadingView);
        if (!notNeedInitLoadingView) {
            showRefreshLoadingLayout();
            noMoreLayout.setVisibility(View.GONE);
        }
        presenter.requestRoomList(pageSize, refreshMode);
    }

    /**
     * Requests with no overlay, no cache check and no change to the no-more footer.
     */
    public void forceRefreshRoomList(int refreshMode) {
        presenter.requestRoomList(pageSize, refreshMode);
        LogUtils.debug(TAG, "forceRefreshRoomList_mTagPosition:" + tagName);
    }

    /**
     * 请求节目单列表
     */
    private void requestRoomList(int refreshMode) {
        // The no-more footer is hidden first so it does not stay visible while the next page or
        // overlay refresh is pending.
        noMoreLayout.setVisibility(View.GONE);
        presenter.requestRoomList(pageSize, refreshMode);
    }

    /**
     * 获取缓存情况  0:没有缓存 1:有缓存 2:缓存过期
     */
    private int getCacheStatus() {
        // Returns 0 for a zero or missing timestamp, 2 when older than cacheTimeoutMillis, else 1;
        // e.g. saved 400000 ms ago → 400000 > 300000 → 2.
        long time = mainModel.getPreferences().getLong(getCacheTag(), 0);
        if (time == 0) {
            LogUtils.debug(TAG, "mTagName_data isNotCache_getCacheTag():" + getCacheTag());
            return 0;//data isNotCache
        }
        // 超过有效期
        if (System.currentTimeMillis() - time > cacheTimeoutMillis) {
            LogUtils.debug(TAG, "mTagName_data isNotCache---time out:" + (System.currentTimeMillis() - time) + "---getCacheTag():" + getCacheTag());
            return 2;//data isNotCache
        }
        LogUtils.debug(TAG, "mTagName_data isCache_getCacheTag():" + getCacheTag());
        return 1;//data isCache
    }

    /**
     * 获取不同标签下的主播列表位置标识
     */
    private String getCacheTag() {
        return tagName;
    }

    /**
     * remove mRefreshLoadingLayout
     */
    private void removeRefreshLoadingLayout() {
        // All three references are cleared so hasRefreshLoadingLayout reports false and
        // showRefreshLoadingLayout inflates a fresh overlay next time. The caller must ensure the
        // overlay exists.
        refreshLoadingLayout.setVisibility(View.GONE);
        removeView(refreshLoadingLayout);
        refreshLoadingLayout = null;
        refreshLayout = null;
        loadingView = null;
    }

    /**
     * 是否存在RefreshLoadingLayout
     */
    private boolean hasRefreshLoadingLayout() {
        return refreshLoadingLayout != null;
    }

    /**
     * Every outcome first stops the grid's header and footer indicators and, if present, the
     * overlay's pull refresh, so no spinner stays running.
     */
    public void endLoadingWithResultStatus(MobileErrorCode errorCode, int endStatus) {
        pullToRefreshView.onHeaderRefreshComplete(0);
        pullToRefreshView.onFooterRefreshComplete();
        if (refreshLayout != null) {
            refreshLayout.refreshFinish(0);
        }
        if (endStatus == END_STATUS_SUCCESS) {
            hasEffectData = true;
            saveTimeCache();
            LogUtils.debug(TAG, "endLoadingWithResultStatus_STATUS_SUCCESS:" + refreshLoadingLayout);
            // 网络请求成功并且存在RefreshLoadingLayout时数据刷新之前先隐藏RefreshLoadingLayout
            if (hasRefreshLoadingLayout()) {
                removeRefreshLoadingLayout();
            }
        } else if (endStatus == END_STATUS_NET_ERROR) {
            hasEffectData = false;
            LogUtils.debug(TAG, "endLoadingWithResultStatus_STATUS_NET_ERROR:" + refreshLoadingLayout);
            if (refreshLoadingLayout != null) {
                loadingView.setCanPullDown(true);
                loadingView.showNetworkError();
            } else {
                // 网络请求失败并且不存在RefreshLoadingLayout时给错误提示
                if (errorCode == MobileErrorCode.Mobile_Error_NoNetWork
                        || errorCode == MobileErrorCode.Mobile_Error_NetWorkErr) {
                    SystemNotification.showNoNetwork(context);
                } else if (errorCode == MobileErrorCode.Mobile_Error_Timeout) {
                    SystemNotification.showTimeout(context);
                }
            }
        } else if (endStatus == END_STATUS_UNKNOWN_ERROR) {
            hasEffectData = false;
            LogUtils.debug(TAG, "endLoadingWithResultStatus_STATUS_UNKOWN_ERROR:"
                    + (refreshLoadingLayout != null ? refreshLoadingLayout.hashCode() : "null")
                    + "--view" + this.hashCode());
            if (refreshLoadingLayout != null) {
                loadingView.setCanPullDown(true);
                loadingView.showRepairing();
            } else {
                // 请求失败并且不存在RefreshLoadingLayout时给错误提示
                SystemNotification.showUnknownError(context);
            }
        } else {
            hasEffectData = true;
            saveTimeCache();
            LogUtils.debug(TAG, "endLoadingWithResultStatus_NO_AUTHOR:" + refreshLoadingLayout);
            // 没有对应的节目单
            if (refreshLoadingLayout != null) {
                loadingView.setCanPullDown(true);
                loadingView.showNoSection();
            } else {
                showRefreshLoadingLayout();
                loadingView.setCanPullDown(true);
                loadingView.showNoSection();
            }
        }
    }

    int scrolledX = 0;
    int scrolledY = 0;
    /**
     * 上拉加载更多回调函数
     */
    PullToRefreshView.OnFooterRefreshListener footerRefreshListener = new PullToRefreshView.OnFooterRefreshListener() {
        @Override
        public void onFooterRefresh(PullToRefreshView view) {
            BeaconReporter2.report("load_up", System.currentTimeMillis());
            requestRoomList(REFRESH_MODE_FOOTER);// 底部往上加载更多的刷新
        }
    };
    /**
     * Pull-down inside the overlay reloads with LIVE_CLICK mode, which replaces the list; its
     * pull-up does nothing.
     */
    PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            requestRoomList(REFRESH_MODE_LIVE_CLICK);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        }
    };
    /**
     * 刷新按钮点击回调函数
     */
    LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {

        @Override
        public void onRetry(LoadingView loadingView) {
            initLoadRoomList(REFRESH_MODE_RETRY, false);// 点击重试时
        }
    };

    /**
     * Pull-down on the grid goes through loadRoomList, which sends HEADER straight to the
     * presenter.
     */
    PullToRefreshView.OnHeaderRefreshListener headerRefreshListener = new PullToRefreshView.OnHeaderRefreshListener() {
        @Override
        public void onHeaderRefresh(PullToRefreshView view, long id) {
            loadRoomList(REFRESH_MODE_HEADER);// 顶部下拉刷新
        }
    };

    @SuppressLint("NewApi")
    private void removeSearchBoxBridge(WebView webView) {
        // A null WebView is ignored; the interface is removed only on API levels 11 through 16.
        if (webView == null)
            return;
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    /**
     * Looks the module up through the game module manager of the application obtained by casting
     * this view's context.
     */
    protected <T> T getModule(Class<T> clazz) {
        return ((X5MobileApplication) context).getGameModuleManager()
                .getModule(clazz);
    }

    public FragmentSwitcher getSwitcher() {
        FragmentSwitcher switcher = FragmentSwitcher.getInstance();
        if (switcher == null) {
            MainFragmentActivity mainFragmentActivity = getMyActivity();
            LogUtils.info(TAG,
                    "the switcher is null, so  reload the switcher:" + mainFragmentActivity);
            switcher = FragmentSwitcher.create(
                    mainFragmentActivity.getSupportFragmentManager(),
                    MainFragmentActivity.containerId, mainFragmentActivity);
        }
        return switcher;
    }

    /**
     * Returns null when no FragmentSwitcher instance exists; enterProgramRoom and
     * getApplicationContext both check for that.
     */
    public MainFragmentActivity getMyActivity() {
        FragmentSwitcher switcher = FragmentSwitcher.getInstance();
        LogUtils.debug(TAG, "getSwitcher:" + (switcher != null ? switcher.currentFragment : "null"));
        return switcher != null ? switcher.getActivity() : null;
    }

    /**
     * 检查当前页面是否首次进入
     */
    private boolean checkCurrentViewFirstIn() {
        // The flag is cleared as soon as it reads true, so a later check for the same tag sees the
        // cleared value.
        boolean currentViewIsFirstIn = mainModel.isFirstIn(
                getCacheTag());
        if (currentViewIsFirstIn) {
            mainModel.clearFirstIn(getCacheTag());
        }
        LogUtils.debug(TAG, "currentViewIsFirstIn_:" + currentViewIsFirstIn);
        return currentViewIsFirstIn;
    }

    /**
     * This and the following lifecycle overrides only log and delegate to the superclass.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        LogUtils.debug(TAG, "onSaveInstanceState");
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        LogUtils.debug(TAG, "onRestoreInstanceState");
        super.onRestoreInstanceState(state);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogUtils.debug(TAG, "VideoListView_onLayout:" + this.hashCode());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.debug(TAG, "VideoListView_onDetachedFromWindow:" + this.hashCode());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.debug(TAG, "VideoListView_onAttachedToWindow:" + this.hashCode() + "---scrolledY:" + scrolledY);
    }

    /**
     * Resolves assets and, below, the image manager through the application that
     * getApplicationContext finds from the current activity.
     */
    public AssetsManager getAssets() {
        return getApplicationContext().getAssetsManager();
    }

    public IImageManager getImageManager() {
        return getAssets().getImageManager();
    }

    /**
     * Lazily caches the application taken from the activity, checked under a lock on
     * X5BaseApplication. It stays null, and is tried again on the next call, while no activity is
     * reachable.
     */
    public X5BaseApplication getApplicationContext() {
        if (application == null) {
            synchronized (X5BaseApplication.class) {
                if (application == null
                        && getMyActivity() != null) {
                    application = (X5BaseApplication) getMyActivity()
                            .getApplicationContext();
                }
            }
        }
        return this.application;
    }

    /**
     * Recycle policy applied by clearImageCache to this tab's images before each replacing
     * refresh.
     */
    protected IImageManager.UIRecycleType getRecycleType() {
        return IImageManager.UIRecycleType.URT_AUTO_RECYCLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An exception thrown while drawing is logged and not rethrown, so the frame is skipped.
        try {
            super.onDraw(canvas);
        } catch (Exception exp) {
            LogUtils.error(TAG, "VideoListView_onDraw:" + exp.getLocalizedMessage());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter's current rows are re-read, and the position indexes straight into them.
        programList = adapter.getData();
        if (programList == null)
            return;
        enterProgramRoom(
                programList.get(position),
                position, getEnterRoomSource());
    }

    @Override
    public void onItemChanged(int position) {
        // The whole grid is redrawn, whatever the changed position.
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getServerTime(){
        return presenter.getServerTime();
    }

    @Override
    public void showMessage(String message) {
        SystemNotification.showMessage(context, message);
    }


    @Override
    public void onRoomListLoaded(Vector<ActivityRoomItem> roomDataList, int refreshMode) {
        // Presenter success callback; the refresh mode is the one originally requested.
        addRoomList(roomDataList, refreshMode);
    }

    @Override
    public void onRoomListFailed(MobileErrorCode errorCode) {
        // Every failure takes the network-error branch, and the error code only chooses which
        // toast appears when no overlay is shown.
        endLoadingWithResultStatus(errorCode, END_STATUS_NET_ERROR);
    }
}
