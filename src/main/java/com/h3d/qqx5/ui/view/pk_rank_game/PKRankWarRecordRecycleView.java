/*
 * Marks a RecyclerView as pullable for the pull-to-refresh framework: a pull down is allowed only
 * at the top of a non-empty list, and a pull up is never allowed.
 */
package com.h3d.qqx5.ui.view.pk_rank_game;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.view.pulltorefresh.Pullable;

public class PKRankWarRecordRecycleView extends RecyclerView implements Pullable {

    public PKRankWarRecordRecycleView(Context context) {
        super(context);
    }

    public PKRankWarRecordRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PKRankWarRecordRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // canScrollVertically(-1) is false once the list is at its top edge; with no child views
        // the pull is refused.
        return getChildCount() > 0 && !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return false;
    }
}
