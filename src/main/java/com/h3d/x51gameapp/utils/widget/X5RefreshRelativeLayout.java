/*
 * Gives a RelativeLayout the same Pullable contract as X5RefreshRecycleView. The switch comes from
 * refreshProxy when set, and from canRefresh or canGetMore otherwise. The layout must also be at
 * the matching scroll edge.
 */
package com.h3d.x51gameapp.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

public class X5RefreshRelativeLayout extends RelativeLayout implements Pullable {
    //调用者是否想要使用下拉刷新
    public boolean canRefresh = false;

    //调用者是否想要使用上拉加载更多
    public boolean canGetMore = false;

    //此接口及相关转发内容允许调用者根据其自己的View内容是否可以继续滚动来控制外部刷新容器的刷新开关
    public Pullable refreshProxy;

    public X5RefreshRelativeLayout(Context context) {
        super(context);
    }

    public X5RefreshRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5RefreshRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullUp() {
        // There is no item-count check here, so when the content cannot scroll down, the switch
        // alone decides pull-up.
        boolean ret = (refreshProxy == null ? canGetMore : refreshProxy.canPullUp() );
        if (ret){
            ret = !canScrollVertically(1);
        }
        return ret;
    }

    @Override
    public boolean canPullDown() {
        // Pull-down also needs at least one child and no room to scroll up.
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
