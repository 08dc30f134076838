/*
 * Lets an outer pull-to-refresh container ask, through Pullable, whether a pull may start on this
 * RecyclerView. Each check first takes the caller's switch, which is the proxy's answer when
 * refreshProxy is set and the canRefresh or canGetMore flag otherwise. It then requires the list
 * to sit at the matching edge.
 */
package com.h3d.x51gameapp.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

public class X5RefreshRecycleView extends RecyclerView implements Pullable {
    //调用者是否想要使用下拉刷新
    public boolean canRefresh = false;

    //调用者是否想要使用上拉加载更多
    public boolean canGetMore = false;

    //此接口及相关转发内容允许调用者根据其自己的View内容是否可以继续滚动来控制外部刷新容器的刷新开关
    public Pullable refreshProxy;

    public X5RefreshRecycleView(@NonNull Context context) {
        super(context);
    }

    public X5RefreshRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public X5RefreshRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullUp() {
        // Pull-up also needs more adapter items than laid-out children, so a list that fits on
        // screen never loads more. For example, 20 items with 8 children passes, but 5 items with
        // 5 children fails. It then requires that the list cannot scroll any further down.
        boolean ret = (refreshProxy == null ? canGetMore : refreshProxy.canPullUp() );
        if (ret){
            ret = (getAdapter()!=null && getAdapter().getItemCount()>getChildCount());
            if (ret){
                ret = !canScrollVertically(1);
            }
        }
        return ret;
    }

    @Override
    public boolean canPullDown() {
        // Pull-down needs at least one child and no room to scroll up, so an empty list cannot be
        // refreshed.
        boolean ret = (refreshProxy == null ? canRefresh : refreshProxy.canPullDown() );
        if (ret){
            ret = (getChildCount() > 0 && !canScrollVertically(-1));
        }
        return ret;
    }

    public void setCanRefresh(boolean bRefresh){
        canRefresh = bRefresh;
    }

    public void setCanGetMore(boolean bGetMore){
        canGetMore = bGetMore;
    }

    public void setRefreshProxy(Pullable refreshProxy){
        this.refreshProxy = refreshProxy;
    }
}
