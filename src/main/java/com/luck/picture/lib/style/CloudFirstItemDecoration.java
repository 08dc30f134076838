/*
 * Puts equal spacing around each item of a vertical or horizontal list and leaves out the trailing
 * edge of the last item. The spacing is converted from dp to pixels once, in the constructor.
 */
package com.luck.picture.lib.style;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around the items of a linear list; the last item gets no trailing spacing.
 */
public class CloudFirstItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean isVertical;

    public CloudFirstItemDecoration(int spacing, boolean isVertical, Context context) {
        // Multiplying by the display density turns dp into pixels, and the cast truncates, so 5 at
        // density 2.75 gives 13, not 13.75.
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density);
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);      // item position
        // An adapter must be attached to the list, because its count is read directly here.
        int itemCount = parent.getAdapter().getItemCount();

        if (isVertical) {
            outRect.top = spacing;        // item top
            outRect.left = spacing;          // item left
            outRect.right = spacing;        // item right
            // With 4 items only position 3 skips the bottom edge, so neighbours end up 2 × spacing
            // apart (one item's bottom plus the next item's top), while the outer edges get a
            // single spacing.
            if (position == itemCount - 1) {        // item bottom
                return;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
            if (position == itemCount - 1) {        // item right
                return;
            }
            outRect.right = spacing;
        }
    }
}
