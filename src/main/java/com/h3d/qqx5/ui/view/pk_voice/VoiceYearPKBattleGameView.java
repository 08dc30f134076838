/*
 * Shows a cross-year battle ranking for one of three game types. Type 16 loads a single unpaged
 * list through loadData, while 17 and 18 load pages by offset through loadDataByType. Pull-down,
 * retry and load-more all end in requestData, which asks the callback for data. Results come back
 * through setRankData (unpaged) or setPkRankData (paged, with total and offset), and both pass
 * through applyRankList. applyRankList fills the adapter and shows either the empty-state refresh
 * view or the list frame. Adapter listener queries are forwarded to the same callback, with null,
 * empty or zero fallbacks when no callback is set.
 */
package com.h3d.qqx5.ui.view.pk_voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3d.qqx5.model.pk_rank_game.event.PKRankGameListEvent;
import com.h3d.qqx5.model.pk_rank_game.event.PkRankPlayer;
import com.h3d.qqx5.model.video.rankdisplay.event.RankDisplayEvent;
import com.h3d.qqx5.model.video.rankdisplay.event.RankDisplayItem;
import com.h3d.qqx5.model.video.swig.VoiceYearPKBattleGameTypeEnum;
import com.h3d.qqx5.ui.control.LoadingView;
import com.h3d.qqx5.ui.control.PullEnableRecycleView;
import com.h3d.qqx5.ui.view.pulltorefresh.PullToRefreshLayout;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 语音房间跨年战场界面
 */

public class VoiceYearPKBattleGameView extends RelativeLayout implements LoadingView.RetryButtonListener, RankAdapter.RankAdapterListener, PullToRefreshLayout.RefreshListener {

    private final RankAdapter adapter; // 排行榜adapter
    /**
     * The next page starts at pageOffset + loadedCount; e.g. a server offset of 20 with 20 players
     * gives 40, and load-more stops once that reaches totalCount.
     */
    private AtomicInteger pageOffset = new AtomicInteger(0);//分页偏移
    private AtomicInteger loadedCount = new AtomicInteger(0);//已加载数据，用于计算分页
    private AtomicInteger totalCount = new AtomicInteger(0);//总数
    private PullToRefreshLayout refreshLayout; // 暂无数据时的刷新view
    private PullEnableRecycleView rankList; // 排行榜

    private PullToRefreshLayout rankListFrame; // 排行榜外层容器
    private LoadingView contentView; // 内容view

    private BattleGameCallback callback; // 数据回调
    private int gameType; // 排行榜类型

    public VoiceYearPKBattleGameView(Context context) {
        this(context, null);
    }

    public VoiceYearPKBattleGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceYearPKBattleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates at construction and starts the loading animation, which keeps running until the
        // first result reaches applyRankList.
        inflate(getContext(), R.layout.voice_year_pk_battle_list_view, this);
        refreshLayout = findViewById(R.id.refresh_loading_view);
        contentView = (LoadingView) findViewById(R.id.content_view);
        rankListFrame = (PullToRefreshLayout) findViewById(R.id.voice_pk_rank_list_frame);
        rankList = (PullEnableRecycleView) findViewById(R.id.voice_pk_rank_list);

        // The empty/error view allows pull-down refresh only; paging is handled by the list
        // itself.
        contentView.setCanPullDown(true);
        contentView.setCanPullUp(false);
        contentView.setPromptMessage("暂无数据");
        contentView.setBackgroundResource(0);
        contentView.setContentTipsTop(DensityUtil.dpToPx(-43.0F));
        contentView.setRetryButtonTop(-10);
        contentView.setRetryButtonVisible(true);
        contentView.setRetryButtonListener(this);
        contentView.startLoadingAnimation();

        adapter = new RankAdapter(context, this);
        rankList.setAdapter(adapter);
        rankList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rankList.setPullDownEnabled(true);

        refreshLayout.setOnRefreshListener(this);
        rankListFrame.setOnRefreshListener(this);
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
        adapter.setGameType(gameType);
        // Pull-up paging is enabled only for the offset-paged types 17 and 18.
        rankList.setPullUpEnabled(gameType == 17 || gameType == 18);
    }

    /**
     * 获得子项文本
     */
    @Override
    public String getItemText(int waverId, int rank) {
        // Adapter queries are answered by the host callback; without one, a label or text is null.
        return callback != null ? callback.getItemText(waverId, rank) : null;
    }

    /**
     * 获得子项名称描述
     */
    @Override
    public String getItemLabel(long useId, boolean isSelf) {
        return callback != null ? callback.getItemLabel(useId, isSelf) : null;
    }

    @Override
    public String getImageTag() {
        return callback != null ? callback.getImageTag() : "";
    }

    @Override
    public int getCurrentRoomId() {
        return callback != null ? callback.getCurrentRoomId() : 0;
    }

    /**
     * 选中列表
     */
    @Override
    public void onItemSelected(int pos) {
        if (callback != null) {
            callback.onItemSelected(pos);
        }
    }

    /**
     * 点击其他
     */
    @Override
    public void onItemAction(long uid, boolean follow) {
        if (callback != null) {
            callback.onItemAction(uid, follow);
        }
    }

    @Override
    public void onRetry(LoadingView loadingView) {
        requestData(true);
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        requestData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // Type 16 is unpaged, so load-more returns without requesting anything.
        if (gameType == 16) {
            return;
        }
        // Example: offset 20 + loaded 20 >= total 40 ends paging and reports success to the
        // refresh views instead of requesting more.
        if (pageOffset.get() + loadedCount.get() >= totalCount.get()) {
            updateRefreshState(0);
            if (view != null) {
                view.loadMoreFinish(0);
            }
        } else {
            requestData(false);
        }
    }

    // 离开窗口时滚回顶部
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rankList != null) rankList.scrollToPosition(0);
    }

    /**
     * 拉取排行榜数据
     */
    public void requestData(boolean isRefresh) {
        // A refresh always restarts at offset 0; load-more continues after the rows already
        // received.
        int offset = 0;
        if (!isRefresh) {
            offset = pageOffset.get() + loadedCount.get();
        }
        // Without a callback nothing is requested, and the loading or refresh state is left as it
        // is.
        if (callback == null) {
            return;
        }
        // 16 无分页；17、18 按偏移分页
        if (gameType == 16) {
            callback.loadData(false);
        } else if (gameType == 17) {
            // Type 17 requests the PTTE_ZhanLi board with a true flag, and type 18 the
            // PTTE_ShenHao board with false.
            callback.loadDataByType(true, VoiceYearPKBattleGameTypeEnum.PTTE_ZhanLi.swigValue(), offset);
        } else if (gameType == 18) {
            callback.loadDataByType(false, VoiceYearPKBattleGameTypeEnum.PTTE_ShenHao.swigValue(), offset);
        }
    }

    /**
     * 改变PullToRefresh状态
     */
    private void updateRefreshState(int result) {
        // result is 0 on success and 1 otherwise, as passed by applyRankList. Exactly one of the
        // two containers is visible: the empty-state view when the adapter has no rows, the list
        // frame when it has some.
        if (refreshLayout != null) {
            refreshLayout.refreshFinish(result);
            refreshLayout.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
        if (rankListFrame != null) {
            rankListFrame.refreshFinish(result);
            rankListFrame.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置排行榜数据
     */
    public void setRankData(RankDisplayEvent event) {
        // Zeroing all counters makes onLoadMore see 0 + 0 >= 0, so the unpaged list never requests
        // another page.
        pageOffset.set(0);
        totalCount.set(0);
        loadedCount.set(0);
        if (event == null) {
            applyRankList(null, 0);
        } else {
            List<RankAdapter.RankItem> data = new ArrayList<>();
            if (event.items != null) {
                for (RankDisplayItem item : event.items) {
                    data.add(new RankAdapter.RankItem(item));
                }
            }
            applyRankList(data, 0);
        }
    }

    /**
     * 处理战力/神豪榜
     */
    public void setPkRankData(PKRankGameListEvent event) {
        if (event == null) {
            applyRankList(null, 0);
        } else {
            totalCount.set(event.total);
            pageOffset.set(event.offset);
            if (event.players == null) {
                event.players = new ArrayList<PkRankPlayer>();
            }
            // Counted before nulls are removed, so the next offset follows the server's page size
            // even when some slots were null.
            loadedCount.set(event.players.size());
            //移除null对象
            event.players.removeAll(Collections.singleton(null));
            List<RankAdapter.RankItem> data = new ArrayList<>();
            for (PkRankPlayer player : event.players) {
                data.add(new RankAdapter.RankItem(gameType, player));
            }
            // A nonzero server offset is passed as pageIndex, which makes the adapter append
            // rather than replace.
            applyRankList(data, pageOffset.get());
        }
    }

    /**
     * 更新排行榜数据
     *
     * @param data 列表数据
     */
    private void applyRankList(List<RankAdapter.RankItem> data, int pageIndex) {
        if (getContext() == null) {
            return;
        }
        // Starts as failure; only a non-empty list sets it to success. A null list shows the
        // network error, and an empty list hides the retry button and shows "暂无数据".
        int result = 1;
        if (data == null) {
            contentView.showNetworkError();
            updateRefreshState(result);
            return;
        }
        if (data.isEmpty()) {
            contentView.setRetryButtonVisible(false);
            contentView.setPromptMessage("暂无数据");
        } else {
            adapter.setData(data, pageIndex != 0);
            result = 0;
        }
        updateRefreshState(result);
        contentView.updatePromptView();
    }

    public void setPKBattleGameCallBack(BattleGameCallback callBack) {
        this.callback = callBack;
    }

    /**
     * 定义排行榜数据操作
     */
    public interface BattleGameCallback extends RankAdapter.RankAdapterListener {

        void loadData(boolean getWeekRank);

        void loadDataByType(boolean getWeekRank, int gameType, int offset);
    }
}
