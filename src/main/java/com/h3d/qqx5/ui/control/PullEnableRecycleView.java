/*
 * Extends RecyclerView with two switches that gate its Pullable answers. Both start off, so the
 * view reports no pull in either direction until setPullDownEnabled or setPullUpEnabled turns one
 * on.
 */
package com.h3d.qqx5.ui.control;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

/**
 * 这是一个自定义的ReclyleView。在原有的基础上增加是否有能力被拉动的功能。
 */
public class PullEnableRecycleView extends RecyclerView implements Pullable {
    private boolean pullUpEnabled = false;

    public void setPullUpEnabled(boolean pullUpEnabled) {
        this.pullUpEnabled = pullUpEnabled;
    }

    private boolean pullDownEnabled = false;

    public void setPullDownEnabled(boolean pullDownEnabled) {
        this.pullDownEnabled = pullDownEnabled;
    }

    @Override
    public boolean canPullDown() {
        // Down-pull needs at least one laid-out child and no room left to scroll upward.
        return this.pullDownEnabled && getChildCount() > 0 && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // Up-pull also needs more adapter items than attached children; e.g. 30 items with 10
        // children scrolled to the end qualifies, while 5 items all on screen does not.
        return this.pullUpEnabled && getAdapter() != null && getAdapter().getItemCount() > getChildCount() && !canScrollVertically(+1);
    }

    public PullEnableRecycleView(@NonNull Context context) {
        super(context);
    }

    public PullEnableRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullEnableRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
