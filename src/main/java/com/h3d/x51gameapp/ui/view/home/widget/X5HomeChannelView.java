/*
 * Hosts one home-page channel: setChannel builds either a WebView or a vertical RecyclerView list,
 * depending on the channel type. For list channels, buildCells turns the channel's tab records
 * into ChannelCell entries and hands them to the adapter. The cells combine the banner and entry
 * data stored by setData with the information results gathered by appendInformations. Paging is
 * driven by the parent X5PullToRefreshLayout: while attached, this view is its refresh listener,
 * reports whether a pull is possible, and forwards load requests to the
 * OnShouldLoadChannelDataListener. That listener is expected to answer with data. Clicks coming
 * back from cells are relayed to a separate jump listener.
 */
package com.h3d.x51gameapp.ui.view.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.module.homepage.event.ChannelInfo;
import com.h3d.x51gameapp.module.homepage.event.ChannelTab;
import com.h3d.x51gameapp.module.homepage.event.HomeBanner;
import com.h3d.x51gameapp.module.homepage.event.HomeEntry;
import com.h3d.x51gameapp.module.homepage.event.HotItem;
import com.h3d.x51gameapp.module.homepage.event.X5NormalInformation;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页自定义频道View
 */
public final class X5HomeChannelView extends FrameLayout implements X5PullToRefreshLayout.OnRefreshListener, Pullable, OnHomeJumpListener {

    /**
     * Callbacks this view uses to ask its host for data. onLoadInformation and onLoadHistory
     * receive the next page index kept in the channel's paging state. onScrolled fires on every
     * RecyclerView scroll event.
     */
    public static interface OnShouldLoadChannelDataListener {
        /**
         * 当前View需要加载频道数据了
         */
        void onRefreshChannel(ChannelInfo channel);
        /**
         * 加载普通资讯数据
         */
        void onLoadInformation(ChannelInfo channel, int next);

        /**
         * 加载历史频道数据
         */
        void onLoadHistory(ChannelInfo channel, int next);

        /**
         * scroll 事件
         */
        void onScrolled(X5HomeChannelView view);
    }

    static String TAG = "X5HomeChannelView";
    // 滚动距离阈值
    static int scrollThreshold = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.75F);

    /** 频道信息数据 */
    private ChannelInfo channel;

    /** banner item list 用于构建cell数据 */
    public List<HomeBanner> banners;
    /** entry item list 用于构建cell数据 */
    public List<HomeEntry> entries;

    /** 加载数据更多的监听器 */
    private OnShouldLoadChannelDataListener loadListener = null;
    /**
     * Receives the jump callbacks that this view relays. While it is null, every jump is silently
     * dropped.
     */
    private OnHomeJumpListener jumpListener;

    /** 是否开启上拉加载 */
    private boolean pullUpEnabled = false;
    /** 是否开启下拉刷新 */
    private boolean pullDownEnabled = false;

    /** 显示内容的容器 */
    private WebView webView = null;
    /**
     * Only created for non-web channels, so it stays null for web channels and before setChannel
     * runs. That is why most methods check it first.
     */
    private RecyclerView recyclerView = null;
    /**
     * Created once in the constructor and reused. It is constructed with this view as its second
     * argument.
     */
    private final ChannelAdapter adapter;
    /** cell item 数据源 */
    private final List<ChannelCell> cells = new ArrayList<>();

    /**
     * 频道标签数据
     */
    private final List<ChannelTab> tabs = new ArrayList<>();
    /**
     * 频道链接
     */
    private String url = "";
    /**
     * 热点item列表
     */
    private final List<HotItem> hotItems = new ArrayList<>();
    /**
     * 普通资讯列表
     */
    private final List<X5NormalInformation.InformationResult> infoResults = new ArrayList<>();

    /**
     * The two shorter constructors delegate here, so the adapter exists no matter which
     * constructor is used.
     */
    public X5HomeChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new ChannelAdapter(context, this);
    }

    public X5HomeChannelView(Context context) {
        this(context, null);
    }

    public X5HomeChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Re-binds the cells the adapter already holds without rebuilding them from the tabs.
     */
    public final void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 传一个频道对象进来，根据频道类型，创建显示内容的容器，并在其中加载频道内容
     *
     * @param ci 频道信息
     */
    public void setChannel(ChannelInfo ci) {
        Context ctx = getContext();
        channel = ci;
        if (channel == null)
            return;
        // 创建对应的cell item 容器
        if (channel.isWebChannel()) {
            // For web channels, the page is not loaded here. buildCells loads it later, using the
            // URL taken from tab type 105.
            webView = new WebView(ctx);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
            webView.getSettings().setJavaScriptEnabled(true);//设置使用人js交互
            webView.getSettings().setUseWideViewPort(true);//将图片调整到适合WebView的大小
            webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setVerticalScrollBarEnabled(false);
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // For list channels, both pull directions are switched on. The pull checks also depend
            // on the channel's load type and the list position.
            recyclerView = new RecyclerView(ctx);
            recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setVerticalScrollBarEnabled(false);
            addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            setPullDownEnabled(true);
            setPullUpEnabled(true);
        }
        // A channel without tabs still gets its container, but no cells are built.
        if (channel.tabs == null) {
            return;
        }
        // Tabs are appended rather than replaced, because this list is not cleared here.
        tabs.addAll(channel.tabs);
        buildCells();
    }

    /**
     * The channel counts as empty when each content kind (link 105, normal information 103,
     * history 104) is either not a tab or has no data. Example: with tab 103 and three information
     * results, the first clause is true but the second becomes false, so the method returns false.
     */
    public final boolean isContentEmpty() {
        if(channel == null) return true;

        // 链接、普通资讯、历史资讯都没有数据
        boolean empty = !channel.hasTab(105) || TextUtils.isEmpty(url);
        empty = empty && (!channel.hasTab(103) || infoResults.size() == 0);
        empty = empty && (!channel.hasTab(104) || hotItems.size() == 0);
        return empty;
    }

    /**
     * Compares the list's scroll offset with scrollThreshold, which is 75% of the screen height
     * and is fixed when the class loads. For example, on a 1920 px screen the threshold is 1440
     * px. Web channels always report an offset of 0.
     */
    public final boolean isScrolledPastThreshold() {
        int scrollY = recyclerView != null ? recyclerView.computeVerticalScrollOffset() : 0;
        return scrollY >= scrollThreshold;
    }

    /**
     * 构建cell内容
     */
    private void buildCells() {
        // Channel id 0 is used when no channel is set yet.
        int channelId = channel != null ? channel.id : 0;

        // Cells are rebuilt from scratch on every call. The information and hot-item lists persist
        // between calls, so earlier pages are shown again.
        cells.clear();
        for (int i = 0, n = tabs.size(); i < n; i++) {
            ChannelTab tab = tabs.get(i);
            if (tab == null)
                continue;

            int tabId = tab.type;
            ChannelCell cell = new ChannelCell(channelId, tabId);

            // Type 101 is tested by its own if, so after adding its cell it also falls into the
            // else-if chain below and matches none of those branches.
            if (101 == tabId) {
                cells.add(cell);
                cell.setContent(tab.content);
            }

            if (106 == tabId) {
                cells.add(cell);
                cell.setContent(tab.content);
            } else if (102 == tabId) {
                // 轮播广告
                cells.add(cell);

                // Banners and entries are attached only if setData has already run. Otherwise the
                // banner cell is added without them.
                if(banners != null)
                    cell.setBanners(banners);
                if(entries != null)
                    cell.setEntries(entries);
            } else if (105 == tabId) {
                // 频道链接
                url = tab.content;
            } else if (104 == tabId) {
                // 历史资讯
                addHotItems(channelId, tabId);
            } else if (103 == tabId) {
                // 普通资讯
                addInformations(channelId, tabId);
            }

        }

        // A web channel loads the URL taken from tab 105, or an empty string if that URL is null.
        if (channel != null && channel.isWebChannel()) {
            if (webView != null) {
                webView.loadUrl(url != null ? url : "");
            }
        } else {
            // 没有更多数据时追加底部cell
            if (-1 == (channel != null ? channel.getLoadType() : -1) && cells.size() > 0) {
                cells.add(new ChannelCell(channelId, 1006));
            }
            adapter.setCells(cells);
        }
    }

    /**
     * 添加热点
     */
    private void addHotItems(int channelId, int tabId) {
        // Adds one cell per hot item, skipping null items and items whose inner list is null or
        // empty.
        for (int j = 0, hn = hotItems.size(); j < hn; j++) {
            HotItem hi = hotItems.get(j);
            if (hi == null || hi.items == null || hi.items.isEmpty()) {
                continue;
            }
            ChannelCell cell = new ChannelCell(channelId, tabId);
            cell.hotItem = hi;
            cells.add(cell);
        }
    }

    /**
     * 添加普通资讯
     */
    private void addInformations(int channelId, int tabId) {
        // Adds one cell per non-null information result, in the order the results were received.
        for (int k = 0, kn = infoResults.size(); k < kn; k++) {
            X5NormalInformation.InformationResult ir = infoResults.get(k);
            if (ir == null) {
                continue;
            }
            ChannelCell cell = new ChannelCell(channelId, tabId);
            cell.information = ir;
            cells.add(cell);
        }
    }

    /**
     * 保存HomeCells
     *
     * @param replace 是否重新构建cell
     */
    public void setData(List<HomeBanner> banners2, List<HomeEntry> entries2, boolean replace) {
        // Copies the elements into lists owned by this view. banners2 and entries2 must be
        // non-null, because addAll throws on null. With replace false, the cells shown stay
        // unchanged until the next buildCells call.
        if (this.banners != null)
            this.banners.clear();
        if (this.entries != null)
            this.entries.clear();
        if (this.banners == null)
            this.banners = new ArrayList<>();
        this.banners.addAll(banners2);
        if (this.entries == null)
            this.entries = new ArrayList<>();
        this.entries.addAll(entries2);

        if (replace) {
            buildCells();
        }
    }

    /**
     * 加载普通资讯数据
     */
    public void appendInformations(List<X5NormalInformation.InformationResult> list,
                                   int page, int pageCount) {
        // The data is accepted only while the channel still needs loading and its current load
        // type is 103.
        if (null == list || null == channel || !channel.needLoadData())
            return;
        if (103 != channel.getLoadType()) {
            return;
        }
        infoResults.addAll(list);
        // Removes every null element, including any left over from earlier pages.
        infoResults.removeAll(Collections.singleton(null));
        // Stores the page after the one received. For example, receiving page 2 sets the next page
        // to 3.
        channel.setPageCount(103, pageCount);
        channel.setNextPage(103, page + 1);

        // On the last type 103 page, the received items are shown and the layout is closed
        // before loadMore runs and the method returns.
        if (channel.isLastPage(103)) {
            // When the last 103 page arrives and the load type is not -1, loadMore then requests
            // whatever type getLoadType reports at that point.
            if(channel.getLoadType() != -1){
                Log.e(TAG, "普通资讯加载到最后一页，触发加载更多数据");
                finishRefreshLayout();
                buildCells();
                loadMore();
                return;
            }
        }

        finishRefreshLayout();

        buildCells();
    }

    /**
     * 设置加载更多的监听器
     */
    public void setOnShouldLoadChannelDataListener(OnShouldLoadChannelDataListener listener) {
        // The check is posted, so it runs on the UI thread after the current message finishes. If
        // the channel still needs data at that point, the first page is requested.
        this.loadListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null)
                    return;

                // 是否加载历史数据，若当前没有缓存数据，则主动触发加载
                if (channel != null && channel.needLoadData() && loadListener != null) {
                    Log.e(TAG, "当前页面没有历史资讯，主动触发加载数据 id = " + channel.id);
                    loadMore();
                }

            }
        });
    }

    public void setOnHomeJumpListener(OnHomeJumpListener listener) {
        jumpListener = listener;
    }

    /**
     * Applies the setting to whichever child container exists. Only the child is changed here; the
     * FrameLayout's own setting is not touched.
     */
    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        if (webView != null)
            webView.setVerticalScrollBarEnabled(enabled);
        if (recyclerView != null)
            recyclerView.setVerticalScrollBarEnabled(enabled);
    }

    /**
     * Like the scrollbar setting, the over-scroll mode is applied to the existing child container
     * only.
     */
    @Override
    public void setOverScrollMode(int mode) {
        if (webView != null)
            webView.setOverScrollMode(mode);
        if (recyclerView != null)
            recyclerView.setOverScrollMode(mode);
    }

    /**
     * Registers as the refresh listener only when the direct parent is an X5PullToRefreshLayout.
     * onDetachedFromWindow removes it again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof X5PullToRefreshLayout) {
            ((X5PullToRefreshLayout) getParent()).setOnRefreshListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getParent() instanceof X5PullToRefreshLayout) {
            ((X5PullToRefreshLayout) getParent()).setOnRefreshListener(null);
        }
    }

    /**
     * Allows a pull-down only for list channels with pull-down enabled, with at least one child
     * laid out, and when the list cannot scroll up any further.
     */
    @Override
    public boolean canPullDown() {
        if (channel != null && !channel.isWebChannel()) {
            if( recyclerView == null ){
                return false;
            }
            if( pullDownEnabled ){
                int child = recyclerView.getChildCount();
                return child > 0 && !recyclerView.canScrollVertically(-1);
            }
        }
        return false;
    }

    /**
     * Allows a pull-up only for list channels with pull-up enabled and a load type above 0. The
     * adapter must also have more items than there are visible children, and the list must be
     * unable to scroll down. For example, five items shown as five children returns false.
     */
    @Override
    public boolean canPullUp() {
        if (channel == null || channel.isWebChannel() || recyclerView == null || !pullUpEnabled)
            return false;

        // 没有更多数据了
        if( channel.getLoadType() <= 0 ){
            return false;
        }

        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= recyclerView.getChildCount()) {
            return false;
        }

        return !recyclerView.canScrollVertically(1);
    }

    public void setPullUpEnabled(boolean enabled) {
        pullUpEnabled = enabled;
    }

    public void setPullDownEnabled(boolean enabled) {
        pullDownEnabled = enabled;
    }

    /**
     * 加载更多的数据
     */
    private boolean loadMore() {
        // Returns true only when a request for type 103 or 104 was forwarded. Callers treat false
        // as "no callback will finish the indicator" and close it themselves.
        if (channel == null || loadListener == null)
            return false;

        int type = channel.getLoadType();
        if (103 == type) {
            // 普通资讯
            int site = channel.getNextPage(type);
            Log.e(TAG, "触发加载更多，加载普通资讯 next = " + site);
            loadListener.onLoadInformation(channel, site);
            return true;
        } else if (104 == type) {
            // 历史资讯
            int site = channel.getNextPage(type);
            Log.e(TAG, "触发加载更多，加载历史资讯 next = " + site);
            loadListener.onLoadHistory(channel, site);
            return true;
        }
        return false;
    }

    /**
     * If no request was forwarded, the footer indicator is closed at once through refreshFinish.
     */
    @Override
    public void onLoadMore(X5PullToRefreshLayout parent) {
        Log.e(TAG, "触发上拉加载");
        if(loadMore()){
            return;
        }
        if( parent != null ){
            parent.refreshFinish(0);
        }
    }

    /**
     * Clears the stored data and paging before loadMore, so the request starts again at page 0.
     * onRefreshChannel is also called whenever a channel and a listener are set.
     */
    @Override
    public void onRefresh(X5PullToRefreshLayout parent) {
        boolean b = false;
        if (channel != null && loadListener != null) {
            Log.e(TAG, "触发下拉刷新");
            hotItems.clear();
            infoResults.clear();
            resetPaging();//重置当前频道的分页信息
            b = loadMore();
            loadListener.onRefreshChannel(channel);
        }
        if( !b && parent != null )
            parent.refreshFinish(0);
    }

    /**
     * 重置当前频道的分页信息
     */
    public void resetPaging() {
        channel.setNextPage(103, 0);
        channel.setPageCount(103, 0);

        channel.setNextPage(104, 0);
        channel.setPageCount(104, 0);
    }

    /**
     * Requires the RecyclerView, so it may only be called on list channels after setChannel. It
     * then triggers the parent's autoRefresh.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // 主动刷新
        Object parent = getParent();
        if (parent instanceof X5PullToRefreshLayout)
            ((X5PullToRefreshLayout) parent).autoRefresh();
    }

    /**
     * Refreshes only when the list exists, is at or above offset 0, has no content, and sits
     * inside an X5PullToRefreshLayout.
     */
    public void autoRefreshIfTop() {
        // 列表在顶部且频道没有内容时，主动刷新
        if (recyclerView != null && recyclerView.computeVerticalScrollOffset() <= 0 && isContentEmpty()
                && getParent() instanceof X5PullToRefreshLayout)
            ((X5PullToRefreshLayout) getParent()).autoRefresh();
    }

    /**
     * Closes both the pull-down and the pull-up indicators, passing 0 to each.
     */
    private void finishRefreshLayout() {
        if (getParent() instanceof X5PullToRefreshLayout) {
            X5PullToRefreshLayout xpt = (X5PullToRefreshLayout) getParent();
            xpt.refreshFinish(0);
            xpt.loadMoreFinish(0);
        }
    }

    /**
     * Public entry point that lets callers close the indicators once their data request ends.
     */
    public void finishRefreshing() {
        finishRefreshLayout();
    }

    /**
     * Each jump callback forwards its argument unchanged while a jump listener is set.
     */
    @Override
    public void onJumpUrl(String extra) {
        if (jumpListener == null)
            return;
        jumpListener.onJumpUrl(extra);
    }

    @Override
    public void onJumpItem(int jumpId) {
        if (jumpListener == null)
            return;
        jumpListener.onJumpItem(jumpId);
    }

    @Override
    public void onJumpPage(String jumpId) {
        if (jumpListener == null)
            return;
        jumpListener.onJumpPage(jumpId);
    }

    /**
     * The type and datas arguments are not used. Instead, the channel id and this view's own
     * accumulated information list are passed on.
     */
    @Override
    public void onOpenInformation(int type, String url, List<X5NormalInformation.InformationResult> datas) {
        if (jumpListener == null)
            return;
        if (channel == null)
            return;

        jumpListener.onOpenInformation(channel.id, url, infoResults);
    }

    public void appendHotItems(List<HotItem> hotItems, int next) {
    }

    /**
     * Forwards every scroll event to the load listener together with this view.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if( loadListener != null ){
                loadListener.onScrolled(X5HomeChannelView.this);
            }
        }
    };
}
