/*
 * Adds grid item spacing: every item gets SPACING below it and first-column items get no left
 * offset. Items in other columns get a left offset equal to half the parent's content width minus
 * the item width.
 */
package app.recharge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.utils.DensityUtil;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final int SPACING = DensityUtil.dpToPx(20.16f);
    public final int spanCount;
    public int cachedWidth = 0;

    public GridSpacingDecoration(int spanCount2) {
        this.spanCount = spanCount2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        outRect.bottom = SPACING;
        if (childAdapterPosition % spanCount == 0) {
            outRect.left = 0;
        } else {
            // The item width is read once and cached, which assumes every item has the same width.
            // Layout params are tried first; if they give match_parent, wrap_content or nothing
            // (all ≤ 0), an unconstrained measure(0, 0) supplies the width.
            if (cachedWidth <= 0) {
                if (view.getLayoutParams() != null) {
                    cachedWidth = view.getLayoutParams().width;
                }
                if (cachedWidth <= 0) {
                    view.measure(0, 0);
                    cachedWidth = view.getMeasuredWidth();
                }
            }
            // Example: a 1080px parent with 40px padding on each side and 400px items gives left =
            // -400 + (1080 - 40 - 40) / 2 = 100.
            outRect.left = -cachedWidth + ((parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd()) / 2);
        }
    }
}
