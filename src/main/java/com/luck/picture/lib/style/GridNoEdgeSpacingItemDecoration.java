/*
 * Gives grid items half the spacing on each inner side and none at the outer edges, so adjacent
 * cells end up one full spacing apart.
 */
package com.luck.picture.lib.style;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridNoEdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridNoEdgeSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);      // item position
        // The column comes from position mod spanCount, which holds only while every item spans
        // one column. With 3 columns, position 4 is column 1 and gets spacing / 2 on both sides;
        // integer division turns a spacing of 5 into 2 per side.
        int column = position % spanCount;     // item column

        outRect.left = column == 0 ? 0 : spacing  / 2;          // item left
        outRect.right = column == spanCount - 1 ? 0 : spacing / 2;        // item right
        outRect.top = position < spanCount ? 0 : spacing / 2;        // item top
        // Every position before the last spanCount items gets a bottom gap. With 6 items and 3
        // columns, positions 0–2 get one and positions 3–5 do not.
        outRect.bottom = position < ( state.getItemCount() - spanCount) ? spacing / 2 : 0;        // item bottom
    }
}
