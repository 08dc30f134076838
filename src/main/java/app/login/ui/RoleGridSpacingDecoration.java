/*
 * Spaces the two-column role grid. Items at the first two adapter positions get a slightly larger
 * top gap. Even positions are inset from the left edge, and odd positions are shifted by an amount
 * derived from half the screen width minus the item spacing and that same inset.
 */
package app.login.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.utils.DensityUtil;

/**
 * 角色选择 网格布局 间距参数
 *
 */
public class RoleGridSpacingDecoration extends RecyclerView.ItemDecoration {

    public float itemSpacing;
    public float screenWidth;

    public RoleGridSpacingDecoration() {
        this.itemSpacing = DensityUtil.dpToPx(130f);
        // Read once at construction from the system display metrics, so later width changes are
        // not picked up.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        outRect.top = DensityUtil.dpToPx(position <= 1 ? 16.32f : 14.88f);

        if (position % 2 == 0) {
            outRect.left = DensityUtil.dpToPx(27.36f);
        } else {
            // Example: on a 1080 px wide screen at density 3, 540 - 390 - about 82 gives a left
            // offset of about 68 px. A position of -1 (a view no longer in the adapter) also lands
            // here, since -1 % 2 is -1 in Java.
            outRect.left = (int) (screenWidth / 2 - itemSpacing -DensityUtil.dpToPx(27.36f));
        }
    }
}
