/*
 * Overlay that shows a paged ranking list with pull-to-refresh, load-more paging and error states,
 * and forwards user actions to a RankCallback. showRankList shows an initial set of rows and marks
 * the next page as a fresh start. showRankPage then appends each page the owner delivers, stops
 * the pull indicators, and turns load-more off once a page comes back with fewer than 20 rows.
 * Refresh gestures and the retry button clear the held rows and ask the owner for data through
 * onRequestData, while load-more gestures go to onLoadMore. handleError shows a full error state
 * when no rows are held and a toast otherwise.
 */
package com.h3d.qqx5.ui.view.valentine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.h3d.qqx5.model.valentine.data.RankItem;
import com.h3d.qqx5.model.valentine.data.RankPage;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.qqx5.ui.view.rank.RankingPullToRefreshListview;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.SystemNotification;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class ValentineDayMeetRankView extends RelativeLayout implements View.OnClickListener {
    private String TAG = "ValentineDayMeetRankView";
    private Context context = null;
    private View rootView = null;
    private RankingPullToRefreshListview rankList = null;
    private PullToRefreshLayout refreshLayout = null;
    private LoadingView loadingView = null;
    private ImageView backButton = null;
    private View maskView = null;
    private LinearLayout backLayout = null;

    private LinearLayout tipsLayout = null;
    /**
     * Rows currently shown; passed to the adapter through setData after each change.
     */
    private ArrayList<RankItem> rankItems = new ArrayList<RankItem>();
    private RankAdapter adapter = null;
    /**
     * Set once a page arrives with fewer than 20 rows; cleared by showRankList and
     * requestRankData.
     */
    private boolean noMoreData = false;
    /**
     * Set by showRankList. The next showRankPage then replaces the rows instead of appending to
     * them, and clears it.
     */
    private boolean isFirstPage = false;

    public interface RankCallback {
        public void onItemClick(View v);

        public void onLoadMore();

        public void onRequestData();
    }

    private RankCallback callback = null;

    /**
     * Row taps are filtered by ClickUtil and then passed straight to the owner.
     */
    RankAdapter.OnItemClickListener itemClickListener = new RankAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View v) {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (callback != null) {
                callback.onItemClick(v);
            }
        }
    };

    /**
     * The retry button restarts the loading animation and then requests the data again from the
     * start.
     */
    LoadingView.RetryButtonListener retryListener = new LoadingView.RetryButtonListener() {
        @Override
        public void onRetry(LoadingView loadingView) {
            ValentineDayMeetRankView.this.loadingView.startLoadingAnimation();
            requestRankData();
        }
    };

    /**
     * Both pull containers route refresh to requestRankData and load-more to the owner's
     * onLoadMore, so either gesture source behaves the same.
     */
    PullToRefreshLayout.RefreshListener refreshListener = new PullToRefreshLayout.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            requestRankData();
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            if (callback != null) {
                callback.onLoadMore();
            }
        }
    };

    RankingPullToRefreshListview.RefreshListener listListener = new RankingPullToRefreshListview.RefreshListener() {
        @Override
        public void onRefresh() {
            requestRankData();
        }

        @Override
        public void onLoadMore() {
            if (callback != null) {
                callback.onLoadMore();
            }
        }
    };

    public ValentineDayMeetRankView(Context context) {
        super(context);
        initView(context);
    }

    public ValentineDayMeetRankView(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public ValentineDayMeetRankView(Context context, AttributeSet set, int defStrArt) {
        super(context, set, defStrArt);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = View.inflate(context, R.layout.valentine_rank_layout, this);
        rankList = (RankingPullToRefreshListview) rootView.findViewById(R.id.rptrl_vote_list);
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.rtrl_vote_list_loading_view);
        loadingView = (LoadingView) rootView.findViewById(R.id.lv_loading);
        loadingView.setBackgroundResource(0);

        maskView = (View) rootView.findViewById(R.id.v_mask);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backLayout = (LinearLayout) rootView.findViewById(R.id.ln_back);

        tipsLayout = (LinearLayout) rootView.findViewById(R.id.ln_tips);

        adapter = new RankAdapter(this.context, rankList);
        adapter.setOnItemClickListener(itemClickListener);
        rankList.setAdapter(adapter);

        // listListener makes the list's own gestures trigger refresh or load-more.
        rankList.setInterface(listListener);
        rankList.enableScrollListener();
        rankList.removeFooter(true);
        rankList.initFooter(2);

        backLayout.setOnClickListener(this);
        maskView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);

        // Starts hidden until showRankList is called.
        hide();
    }

    @Override
    public void onClick(View v) {
        //抖动检测
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = v.getId();
        // The back icon, its surrounding layout and the mask all close the overlay.
        if (id == R.id.iv_back || id == R.id.v_mask || id == R.id.ln_back) {
            hide();
        }
    }

    public void showRankList(ArrayList<RankItem> items) {
        setVisibility(VISIBLE);
        // A new list always starts with more data assumed, the loading layer and empty tip hidden
        // and the list shown.
        isFirstPage = true;
        noMoreData = false;
        refreshLayout.setVisibility(GONE);
        tipsLayout.setVisibility(GONE);
        rankList.setVisibility(VISIBLE);
        stopRefreshing();

        // The caller's list is kept as is; the first showRankPage after this swaps in a new list
        // instead of adding to it.
        this.rankItems = items;
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    public void hide() {
        setVisibility(GONE);
    }


    private void showLoading() {
        LogUtils.debug(TAG, "(showAndBeginLoading) ");
        refreshLayout.setVisibility(VISIBLE);
        loadingView.setCanPullDown(true);
        loadingView.setCanPullUp(false);
        loadingView.showContentViews();
        loadingView.startLoadingAnimation();
        loadingView.setRetryButtonListener(retryListener);
    }

    public void showRankPage(RankPage rankPage) {
        // A page shorter than 20 rows is taken as the last: a page of 15 sets noMoreData, while a
        // full page of 20 keeps load-more on, and if the next page is empty it sets noMoreData
        // then.
        if (rankPage.items.size() < 20) {
            noMoreData = true;
        }
        // After requestRankData the held list is already empty, so a page following a refresh
        // replaces the old rows even without this flag.
        if (isFirstPage) {
            rankItems = new ArrayList<RankItem>();
            isFirstPage = false;
        }
        rankItems.addAll(rankPage.items);
        adapter.setData(rankItems);
        adapter.notifyDataSetChanged();

        refreshLayout.setVisibility(GONE);
        // The empty tip replaces the list when no rows are held after the page, for example when
        // the first page comes back empty.
        if (rankItems == null || rankItems.size() == 0) {
            tipsLayout.setVisibility(VISIBLE);
            rankList.setVisibility(GONE);
        } else {
            tipsLayout.setVisibility(GONE);
            rankList.setVisibility(VISIBLE);
        }

        stopRefreshing();

        if (noMoreData) {
            rankList.setCanLoadMore(false);
        } else {
            rankList.setCanLoadMore(true);
        }
    }

    /**
     * Shows the error for errorType and ends any pull-to-refresh or load-more in progress.
     */
    public void handleError(int errorType) {
        showErrorState(errorType);
        stopRefreshing();
    }

    /**
     * Ends the pull state on both the list and the refresh layout; called after every page, new
     * list or error so no spinner is left running.
     */
    public void stopRefreshing() {
        rankList.onRefreshComplete();
        rankList.resetFooterLayout();
        refreshLayout.refreshFinish(0);
    }


    public void setValentineRankCallback(RankCallback callback) {
        this.callback = callback;
    }


    public void showErrorState(int errorType) {
        // With no rows held, the loading view shows a full-screen state: types 0 and 2 show the
        // network error and 1 shows the repairing state. With rows held, each type shows its own
        // toast instead so the list stays visible. Any other type does nothing in either branch.
        if (rankItems == null || rankItems.size() == 0) {
            switch (errorType) {
                case 0:
                case 2:
                    loadingView.showNetworkError();
                    break;
                case 1:
                    loadingView.showRepairing();
                    break;
            }
        } else {
            switch (errorType) {
                case 0:
                    SystemNotification.showNetworkBusyToast(context);
                    break;
                case 2:
                    SystemNotification.showConnectFailedRetryToast(context);
                    break;
                case 1:
                    SystemNotification.showConnectFailedToast(context);
                    break;
            }
        }
    }

    private void requestRankData() {
        // The adapter is not updated here; the rows it shows change with the next showRankPage.
        // noMoreData is cleared so load-more is allowed again.
        rankItems = new ArrayList<RankItem>();
        noMoreData = false;
        if (callback != null) {
            callback.onRequestData();
        }
    }
}
