/*
 * Shows a pageable pay-vote ranking in a RecyclerView with pull-to-refresh, and uses a LoadingView
 * for the empty and network-error states. loadData asks the registered callback for a page
 * starting at an offset, and the host replies through onRankDataLoaded. That method records the
 * server total, the page's start rank and its size, and hands the items to PayVoteRankAdapter.
 * Adapter callbacks pass straight through to the same callback, returning null, an empty string or
 * 0 when none is set. gameType goes with every request and decides whether paging is enabled and
 * whether extra data is reported.
 */
package com.h3d.qqx5.ui.view.payvote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3d.qqx5.model.payvote.bean.PayVoteMainData;
import com.h3d.qqx5.model.payvote.bean.PayVoteRankData;
import com.h3d.qqx5.model.payvote.bean.PayVoteRankItem;
import com.h3d.qqx5.model.video.swig.PayVoteRankGameTypeEnum;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PayVoteMainRankView extends RelativeLayout implements LoadingView.OnRetryButtonListener, PayVoteRankAdapter.Callback, PullToRefreshLayout.OnRefreshListener {


    public interface PayVoteMainRankViewCallback extends PayVoteRankAdapter.Callback {
        void requestRankList(boolean hasRank, int rankType, int gameType, int startIndex);

        void onExtraDataLoaded(int m, int n);
    }

    //图片的TAG
    private String imgTag = "";

    public void setIMGTAG(String imgTag) {
        this.imgTag = imgTag;
    }

    private PayVoteMainRankViewCallback callback;
    
    public void setPayVoteMainRankViewCallBack(PayVoteMainRankViewCallback callback) {
        this.callback = callback;
    }


    private PullToRefreshLayout refreshLayout;
    private PullToRefreshLayout frameRefreshLayout;
    private LoadingView loadingView;
    private PullEnableRecycleView rankListView;
    /**
     * Built while imgTag is still empty, because setIMGTAG can only be called after construction.
     */
    private final PayVoteRankAdapter rankAdapter;
    private int gameType;

    public PayVoteMainRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.pay_vote_main_rank_list_view, this);

        refreshLayout = ((PullToRefreshLayout) findViewById(R.id.refresh_loading_view));
        loadingView = (LoadingView) findViewById(R.id.content_view);
        frameRefreshLayout = (PullToRefreshLayout) this.findViewById(R.id.payvote_rank_list_frame);
        rankListView = (PullEnableRecycleView) this.findViewById(R.id.payvote_rank_list);

        loadingView.setCanPullDown(true);
        loadingView.setCanPullUp(false);
        loadingView.setPromptMessage("暂无数据");
        loadingView.setBackgroundResource(0);
        loadingView.setContentTipsTop(DensityUtil.dpToPx(-43.0F));
        loadingView.setRetryButtonTop(-10);
        loadingView.setRetryButtonVisible(true);
        loadingView.setRetryButtonListener(this);
        loadingView.startLoadingAnimation();

        rankAdapter = new PayVoteRankAdapter(context, imgTag, this);
        rankListView.setAdapter(rankAdapter);
        rankListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rankListView.setPullDownEnabled(true);

        refreshLayout.setOnRefreshListener(this);
        frameRefreshLayout.setOnRefreshListener(this);
    }

    public PayVoteMainRankView(Context context) {
        this(context, null);
    }

    public PayVoteMainRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Pull-up paging is enabled for game types 19 through 24 and disabled for all others.
     */
    public void setGameType(int gameType) {
        this.gameType = gameType;
        rankAdapter.setGameType(gameType);
        // 开放的赛事加载更多
        rankListView.setPullUpEnabled(gameType == 19 || gameType == 23 || 
        		gameType == 20 || gameType == 21
        		|| gameType == 24 || gameType == 22);
    }

    /**
     * Sent as hasRank with each request. It is a Boolean that starts out null and is unboxed in
     * loadData, so setHasRank must be called before any load.
     */
    private Boolean isLoadingMore;

    public void setHasRank(boolean hasRank) {
        isLoadingMore = hasRank;
    }

    /**
     * totalCount holds the last page's start rank (preRank), loadedCount that page's size, and
     * serverTotal the server's total. Their sum gives the next offset and decides whether more
     * pages remain.
     */
    private AtomicInteger totalCount = new AtomicInteger(0);
    private AtomicInteger loadedCount = new AtomicInteger(0);
    private AtomicInteger serverTotal = new AtomicInteger(0);

    @Override
    public String getItemText(int position, int seatId) {
    	if(callback != null){
    		return callback.getItemText(position, seatId);
    	}
    	return null;
    }


    @Override
    public String getHeadImageUrl(long personId, boolean anchor) {
    	if(callback != null){
    		return callback.getHeadImageUrl(personId, anchor);
    	}
    	return null;
    }


    @Override
    public String getImageTag() {
    	if(callback != null){
    		return callback.getImageTag();
    	}
        return "";
    }


    @Override
    public void onItemClick(int position) {
        if (callback != null) {
            callback.onItemClick(position);
        }
    }


    @Override
    public int getCurrentRoomId() {
        if (callback != null) {
            return callback.getCurrentRoomId();
        }
        return 0;
    }
    
    @Override
    public void onRankItemClick(PayVoteRankItem item, boolean vote) {
    	if(callback != null){
    		callback.onRankItemClick(item, vote);
    	}
    }

    @Override
    public void onVote(PayVoteRankItem item, int scene) {
        if (callback != null) {
        	callback.onVote(item, scene);
        }
    }

    /**
     * Both retry and pull-down restart from the first page.
     */
    @Override
    public void onRetry(LoadingView loadingView) {
        loadData(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        loadData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // Stops paging once preRank plus loadedCount reaches serverTotal, e.g. 20 loaded of 20
        // finishes at once with status 0 and sends no request.
        if (totalCount.get() + loadedCount.get() >= serverTotal.get()) {
            updateListVisibility(0);
            if (layout != null)
                layout.loadMoreFinish(0);
            return;
        }
        loadData(false);
    }

    private int scrollPosition = 0;
    private boolean isRefreshing;

    private PayVoteMainData mainData;
    public void setMainDataRes(PayVoteMainData mainData) {
        this.mainData = mainData;
    }


    /**
     * A refresh restarts at offset 0, and loading more continues after the last page. isRefreshing
     * is stored so that showRankList scrolls only after loading more. Without a callback nothing
     * is requested.
     */
    public void loadData(boolean refresh) {
        isRefreshing = refresh;

        if (refresh) {
            scrollPosition = 0;
        } else {
            // For example, preRank 20 with 20 items loaded requests offset 40.
            scrollPosition = totalCount.get() + loadedCount.get();
        }

        if (callback == null)
            return;
        
        callback.requestRankList(this.isLoadingMore,
        		PayVoteRankGameTypeEnum.PTTE_AnchorPoularity.swigValue(), gameType, scrollPosition);
    }

    /**
     * Ends the pull gesture on both layouts with the same status, then shows only one of them: the
     * loading frame when the adapter is empty, the list frame when it has items.
     */
    private void updateListVisibility(int status) {
        if (refreshLayout != null) {
            refreshLayout.refreshFinish(status);
            refreshLayout.setVisibility((rankAdapter != null && rankAdapter.getItemCount() > 0) ? View.GONE : View.VISIBLE);
        }
        if (frameRefreshLayout != null) {
            frameRefreshLayout.refreshFinish(status);
            frameRefreshLayout.setVisibility((rankAdapter != null && rankAdapter.getItemCount() > 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null data is shown as a network error. The counters are set before null items are removed,
     * so loadedCount includes nulls and the next offset moves past them. Non-empty pages for game
     * types 19, 21, 23 and 24 also pass extraFirst and extraSecond to the callback.
     */
    public void onRankDataLoaded(PayVoteRankData data) {
        if (data == null) {
            showRankList((List<PayVoteRankItem>)null, 0);
        } else {
            serverTotal.set(data.total);
            totalCount.set(data.preRank);

            if (data.rankList == null) {
                data.rankList = new ArrayList<>();
            }
            loadedCount.set(data.rankList.size());

            data.rankList.removeAll(Collections.singleton(null));

            if (!data.rankList.isEmpty() && (gameType == 19 || gameType == 21 
            || gameType == 23 || gameType == 24)) {
                if (callback != null) {
                    callback.onExtraDataLoaded(data.extraFirst, data.extraSecond);
                }
            }
            showRankList(data.rankList, totalCount.get());
        }
    }

    /**
     * A null list shows the network error with status 1. An empty list with a server total of 0
     * hides retry, shows the no-data prompt and gives the adapter the empty list, also with status
     * 1. Any other list is passed with true when preRank is nonzero and with false when it starts
     * at 0. After loading more, the list scrolls to the offset that request used.
     */
    private void showRankList(List<PayVoteRankItem> rankList, int preRank) {
        if (getContext() == null) return;

        int status = 0;

        if (rankList == null) {
            /* 网络错误 */
            loadingView.showNetworkError();
            status = 1;
            updateListVisibility(status);
            return;
        }

        if (rankList.isEmpty() && serverTotal.get() == 0) {
            loadingView.setRetryButtonVisible(false);
            loadingView.setPromptMessage("暂无数据");
            rankAdapter.setData(rankList, mainData, false);
            status = 1;
        } else {
            if (preRank != 0) {
                rankAdapter.setData(rankList, mainData, true);
            } else {
                rankAdapter.setData(rankList, mainData, false);
            }
        }

        updateListVisibility(status);
        loadingView.updatePromptView();

        if (!isRefreshing) {
            rankListView.smoothScrollToPosition(scrollPosition);
        }
    }
}
