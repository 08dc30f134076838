/*
 * Spaces the columns of a grid RecyclerView by giving every item a right gap except items in the
 * last column. The constructor works out the gap once from the screen width, and getItemOffsets
 * divides it for each item.
 */
package app.share;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.backstack.SingletonUISwitcher;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int gap;
    public int availableWidth;

    public SpacingItemDecoration(int spanCount, int gap) {
        this.spanCount = spanCount;
        this.gap = gap;
        int avatarWidth = DensityUtil.dpToPx(34.0F);
        Context context = null;
        if(SingletonUISwitcher.getInstance()!=null){
            context = SingletonUISwitcher.getInstance().getActivity();
        }
        if (context != null) {
            // Width left after 32dp of margin and seven 34dp avatars. For example, a 1080px screen
            // at density 3 gives 1080 − 96 − 714 = 270px. Without an activity, availableWidth
            // stays 0 and every gap is 0.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(32.0F) - (avatarWidth * 7);
            availableWidth = screenWidth;
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Split into six gaps, one between each of seven avatars, so 270px gives 45px. The divisor
        // is 6 whatever spanCount is.
        int spacing = availableWidth / 6; // 间距大小
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount; // 当前列在当前行中的索引

        // 设置item水平间距
        outRect.top = 0; // 上下为 0
        outRect.bottom = 0;

        // 设置右数第一列的间距为 0
        if (column == spanCount - 1) { // 在最右侧列，不设置右侧间距
            outRect.right = 0;
            outRect.left=0;
            LogUtils.d("右边","(init) "  );
        } else {
            outRect.left = 0; // 不设置左侧间距
            outRect.right = spacing; // 设置右侧间距
            LogUtils.d("右边","(init) "  + DensityUtil.dpToPx((float) spacing ));
        }
    }

}
