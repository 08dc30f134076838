/*
 * Binds a row of flame levels. In each CozePlayerBrief, level is a score threshold compared with
 * points, and nick is the label. setData supplies the list, the current score and the count of lit
 * levels, then rebinds every row. Lit rows show a bright icon and the others a dark one. The first
 * unlit row, when a next threshold exists, also gets a bright icon whose container height is cut
 * in proportion to progress toward that threshold, and the container's full height is kept in its
 * tag so recycled rows can be restored.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.social.event.CozePlayerBrief;
import com.tencent.qqxwandroid.R;

import java.util.List;

public class FlameLevelAdapter extends RecyclerView.Adapter<FlameLevelViewHolder> {

    /**
     * This is null until setData runs, and getItemCount treats that as an empty list.
     */
    public List<CozePlayerBrief> items;
    public Context context;
    //当前分数
    public int points;
    //有光的个数
    public int litCount;

    public FlameLevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FlameLevelViewHolder holder, int position) {
        if (position >= items.size()) {
            return;
        }
        CozePlayerBrief item = items.get(position);
        holder.leftArrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.rightArrow.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        //显示光
        if (position < litCount && position < AppConstants.hmDrawableIds.length) {
            holder.lightFlameIcon.setVisibility(View.VISIBLE);
            holder.lightFlameIcon.setImageDrawable(DrawableUtils.loadDrawable(holder.lightFlameIcon.toString(), AppConstants.hmDrawableIds[position]));
        } else {
            holder.lightFlameIcon.setVisibility(View.GONE);
        }
        //未点亮的等级显示暗色火焰
        if (position >= litCount && position < AppConstants.hmHighlightDrawableIds.length) {
            holder.darkFlameIcon.setVisibility(View.VISIBLE);
            holder.darkFlameIcon.setImageDrawable(DrawableUtils.loadDrawable(holder.darkFlameIcon.toString(), AppConstants.hmHighlightDrawableIds[position]));
        } else {
            holder.darkFlameIcon.setVisibility(View.GONE);
        }
        // Rows are recycled, so a height shrunk for a partial row is first restored from the tag
        // before this row sets its own height.
        if (holder.flameLayout.getTag() instanceof Integer) {
            ViewGroup.LayoutParams fullParams = holder.flameLayout.getLayoutParams();
            fullParams.height = (Integer) holder.flameLayout.getTag();
            holder.flameLayout.setLayoutParams(fullParams);
        }
        //当前等级按分数比例显示部分光
        if (position == litCount && position < AppConstants.hmDrawableIds.length) {
            // Only the first unlit level shows progress. With level 100, a next level of 200 and
            // 150 points, the ratio is 50 / 100 = 0.5, so the height is half of 34.56 dp in
            // pixels. The last level has no next threshold, so its span is 0 and it gets no
            // partial fill.
            int minusPoint = points - item.level;
            //到下一等级所需的分数差
            int nextLevelSpanHeight = (position + 1 <= items.size() - 1) ? items.get(position + 1).level - item.level : 0;
            if (nextLevelSpanHeight > 0) {
                holder.lightFlameIcon.setVisibility(View.VISIBLE);
                holder.lightFlameIcon.setImageDrawable(DrawableUtils.loadDrawable(holder.lightFlameIcon.toString(), AppConstants.hmDrawableIds[position]));
                // This cast requires flameLayout's layout params to be
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.flameLayout.getLayoutParams();
                // Records the full height once, before the first shrink, so the restore step above
                // has the original value.
                if (holder.flameLayout.getTag() == null) {
                    holder.flameLayout.setTag(params.height);
                }
                params.height = (int) (DensityUtil.dpToPx(34.56f) * ((float) minusPoint / (float) nextLevelSpanHeight));
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                holder.flameLayout.setLayoutParams(params);
            }
        }

        holder.flameNameText.setText(TextUtils.isEmpty(item.nick) ? "" : item.nick);
    }

    @NonNull
    @Override
    public FlameLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.x5_our_flame_item, parent, false);
        return new FlameLevelViewHolder(v);
    }

    public void setData(List<CozePlayerBrief> items, int points, int litCount) {
        this.items = items;
        this.points = points;
        this.litCount = litCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
