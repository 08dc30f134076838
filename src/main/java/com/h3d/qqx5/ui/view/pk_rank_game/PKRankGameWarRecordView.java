/*
 * Shows the list of past match records with pull-to-refresh. Two PullToRefreshLayouts take turns:
 * loadingLayout wraps a LoadingView while the adapter is empty, and recordLayout wraps the
 * RecyclerView once it has items. A pull on either layout, or a retry tap, goes through
 * requestRecords. That method arms a four-second timeout and forwards the request to the listener
 * set by the owner. onRecordsLoaded cancels the timeout, fills the adapter and chooses which
 * layout to show.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.model.common.MobileErrorCode;
import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameErrorEvent;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.tencent.tmgp.MGCForAndroid.R;

public class PKRankGameWarRecordView extends RelativeLayout {
    // 图片资源标记
    private String imgTag = "";

    // 刷新部分
    private PullToRefreshLayout.RefreshListener refreshListener;
    /**
     * Fallback for when no answer arrives in time: it ends both refresh animations with the same
     * code used for an empty result and switches the LoadingView to its prompt.
     */
    private final Runnable stopRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (loadingLayout != null) {
                loadingLayout.refreshFinish(1);
            }
            if (recordLayout != null) {
                recordLayout.refreshFinish(1);
            }

            if (loadingView != null) {
                loadingView.showPrompt();
            }

        }
    };

    private PullToRefreshLayout loadingLayout;
    private PullToRefreshLayout recordLayout;
    private LoadingView loadingView;
    private RecyclerView recordList;

    /**
     * Its item count, not the latest response, decides which of the two layouts is visible.
     */
    private WarRecordAdapter adapter;

    public PKRankGameWarRecordView(Context context) {
        super(context);
        initView(context);
    }

    public PKRankGameWarRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PKRankGameWarRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setIMGTAG(String src) {
        imgTag = src;
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.pk_rank_game_warrecord_view, this);

        // 刷新部分
        loadingLayout = (PullToRefreshLayout) findViewById(R.id.rank_record_loading_layout);
        loadingView = (LoadingView) findViewById(R.id.list_rank_record_loading);
        loadingView.setCanPullDown(true);
        loadingView.setCanPullUp(false);
        // The same prompt text is set again in onRecordsLoaded, because showLoadFailed may have
        // replaced the displayed state.
        loadingView.setPromptMessage("暂无数据");
        loadingView.setBackgroundResource(0);
        loadingView.setupHeader();
        loadingView.setupFooter();
        loadingView.startLoading();
        // A retry is reported through loadingLayout, because retry is only reachable while the
        // empty-state layout is shown.
        loadingView.setRetryButtonListener(new LoadingView.RetryButtonListener() {
            @Override
            public void onRetry(LoadingView view) {
                requestRecords(loadingLayout);
            }
        });

        // A pull in the empty state restarts the spinner before requesting. The pull on
        // recordLayout below skips this because the LoadingView is hidden then.
        loadingLayout.setOnRefreshListener(new PullToRefreshLayout.RefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (loadingView != null) {
                    loadingView.startLoading();
                }
                requestRecords(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }

        });

        recordLayout = (PullToRefreshLayout) findViewById(R.id.rank_record_layout);
        recordLayout.setOnRefreshListener(new PullToRefreshLayout.RefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                
            }
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                requestRecords(pullToRefreshLayout);
            }
        });

        recordList = (RecyclerView) findViewById(R.id.list_rank_record);
        recordList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        recordList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter receives the tag value current at construction; a later setIMGTAG only
        // changes this view's field.
        adapter = new WarRecordAdapter(LayoutInflater.from(context), imgTag);
        recordList.setAdapter(adapter);

        // Starts in the empty state until the first load completes.
        loadingLayout.setVisibility(VISIBLE);
        recordLayout.setVisibility(GONE);

    }

    /**
     * The owner performs the actual fetch and is expected to answer through onRecordsLoaded.
     */
    void setOnRefreshListener(PullToRefreshLayout.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void onRecordsLoaded(PKRankGameErrorEvent event, MobileErrorCode error) {
        // Cancelled first so the timeout cannot overwrite the real result's UI state.
        HandlerUtil.getInstance().removeCallbacks(stopRefreshTask);

        if (adapter == null || getContext() == null) {
            return;
        }

        boolean hasRecords = event != null && event.records != null && event.records.size() != 0;
        try {
            // A null or empty list leaves the adapter's previous rows untouched. In that case
            // recordLayout stays visible, because visibility below follows getItemCount, not this
            // response.
            if (hasRecords) {
                adapter.setData(event.records);
            }
        } finally {
            if (loadingView != null) {
                // A non-null error shows the failed state with retry. Otherwise the "no data"
                // prompt appears without retry, though it is visible only when the adapter is
                // empty.
                if (error != null) {
                    loadingView.showLoadFailed();
                } else {
                    loadingView.setPromptMessage("暂无数据");
                    loadingView.setRetryButtonVisible(false);
                    loadingView.showPrompt();
                }
            }

            if (recordLayout != null) {
                // Result code 0 is passed when rows arrived and 1 otherwise, the same 1 the
                // timeout uses.
                recordLayout.refreshFinish(hasRecords ? 0 : 1);
                // recordLayout becomes INVISIBLE rather than GONE while empty, whereas
                // loadingLayout is removed with GONE once rows exist.
                recordLayout.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            if (loadingLayout != null) {
                loadingLayout.refreshFinish(hasRecords ? 0 : 1);
                loadingLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

        }
    }

    private void requestRecords(PullToRefreshLayout pullToRefreshLayout) {
        // The timer is armed before forwarding, so even with no refreshListener set the animation
        // ends after four seconds and the prompt appears.
        HandlerUtil.getInstance().postDelayed(4000L, stopRefreshTask);
        if (refreshListener != null) {
            refreshListener.onRefresh(pullToRefreshLayout);
        }
    }

}
