/*
 * A search result list that, when attached, climbs its ancestors to the first
 * X5PullToRefreshLayout and registers itself as that layout's listener. Pull-down is always
 * refused. Pull-up is offered only at the bottom of a list longer than its visible rows while more
 * result pages remain. A load-more gesture asks the LoadMoreListener for the next page of the same
 * keywords. The caller hands the new result back through setSearchResult, which also ends the
 * layout's pending loading state.
 */
package com.h3d.x51gameapp.ui.view.home.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;
import com.h3d.x51app.framework.ui.view.pulltorefresh.X5PullToRefreshLayout;
import com.h3d.x51gameapp.module.homepage.event.X5SearchIso;

/**
 * 搜索结果的RecyclerView，自行向上查找刷新布局并处理加载更多
 */
public class X5SearchResultView extends RecyclerView implements X5PullToRefreshLayout.OnRefreshListener, Pullable {
    private X5SearchIso searchResult = null;
    private X5PullToRefreshLayout refreshLayout = null;
    private LoadMoreListener loadMoreListener;

    public X5SearchResultView(Context context) {
        super(context);
    }

    public X5SearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5SearchResultView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If no ancestor is a refresh layout, refreshLayout stays null and setSearchResult has
        // nothing to finish.
        setRefresh(this);
    }

    private void setRefresh(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof X5PullToRefreshLayout) {
            refreshLayout = (X5PullToRefreshLayout) view;
            refreshLayout.setOnRefreshListener(this);
        } else {
            final ViewParent parent = view.getParent();
            if (parent instanceof View) {
                setRefresh((View) parent);
            }
        }
    }

    @Override
    public boolean canPullUp() {
        if (getAdapter() == null) {
            return false;
        }

        // When the item count is not above the laid-out row count, nothing is off screen, so no
        // load-more is offered.
        if (this.getAdapter().getItemCount() <= this.getChildCount()) {
            return false;
        }

        if (canScrollVertically(1)) {
            return false;
        }

        if (!this.isShown()) {
            return false;
        }

        if (searchResult == null) {
            return false;
        }
        // Example: 10 items, 6 rows laid out, bottom reached and page 1 of 3 gives true; page 3 of
        // 3 gives false.
        if (searchResult.page < searchResult.totalpage) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canPullDown() {
        return false;
    }

    @Override
    public void onRefresh(X5PullToRefreshLayout refreshLayout) {

    }

    /**
     * 设置搜索结果
     */
    public void setSearchResult(X5SearchIso result) {
        // Ends any load-more or refresh still running on the found layout before the new page is
        // stored.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(0);
            refreshLayout.finishRefresh(0);
        }
        searchResult = result;
    }

    public void setOnSearchResultLoadMore(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onLoadMore(X5PullToRefreshLayout pullToRefreshLayout) {
        if (loadMoreListener != null && searchResult != null) {
            // With page 2 stored, the listener is asked for page 3. A missing listener, result or
            // keywords instead ends the load-more at once, so the layout does not stay in loading.
            if (searchResult.keyWord != null && searchResult.keyWord.length > 0) {
                loadMoreListener.onLoadMore(searchResult.page + 1, searchResult.keyWord);
                return;
            }
        }
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.finishLoadMore(0);
        }
    }

    /**
     * 搜索结果加载更多监听
     */
    public interface LoadMoreListener {
        /**
         * 通知分页与参数
         *
         * @param page
         * @param keyWord
         */
        void onLoadMore(int page, String[] keyWord);
    }
}
