/*
 * A RecyclerView adapter shared by both columns of a title picker; the type field switches its
 * layout and matching rules. Left rows, normal or special, match selectedTag by the selected flag
 * and show an arrow and a highlight background. Right rows match by id, and special titles
 * (selected true) show a remaining-use counter read from tagNumMap by tag id. A click records
 * selectedTag, calls callback and rebinds every row, unless it is a right-side special title with
 * no positive counter. setTagList and setTagNumMap only swap references, so the caller must
 * trigger a refresh.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.CounterBean;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑称谓的 recyclerview 的适配器，适用于左右两个 recyclerview
 */
public class RelationTagSelectListAdapter extends RecyclerView.Adapter<RelationTagSelectListAdapter.RelationTagViewHolder>{
    public String TAG = "X5RelationTagSelectListAdapter";

    public String tagName = "";
    /**
     * May be replaced by null through setTagList, which getItemCount() treats as an empty list.
     */
    public List<AppellationBean> tagList = new ArrayList<>();

    // 记录选中值
    public AppellationBean selectedTag = null;

    // 记录当前list的类型，左边的是选择普通和特殊的list,右边是具体某个称谓的list
    public static int TYPE_LEFT = 0;
    public static int TYPE_RIGHT = 1;
    /**
     * Must be set through setType() before the rows are bound, because binding, matching and
     * clicks all branch on it.
     */
    public int type = TYPE_LEFT;
    /**
     * Keyed by title id; CounterBean.limit is the number of uses left for that special title.
     */
    public HashMap<Integer, CounterBean> tagNumMap = new HashMap<>();

    /**
     * Used for inflating rows, resolving colors and showing toasts.
     */
    public Context context;

    // recyclerview 的回调
    public OnTagSelectedListener callback = null;

    public RecyclerView recyclerView;

    /**
     * 构造函数
     * @param context
     * @param recyclerView
     */
    public RelationTagSelectListAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * 设置选中项和数据
     * @param selectedTag
     * @param tagList
     */
    public void setTagList(AppellationBean selectedTag, List<AppellationBean> tagList) {
        // Neither argument is copied, and no notify call is made here, so the new list is shown
        // only after the caller refreshes the adapter.
        this.selectedTag = selectedTag;
        this.tagList = tagList;
    }

    /**
     * 用于存放 recyclerview 每一个 item 里面的 view
     */
    public class RelationTagViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parentLayout;
        public RelativeLayout itemLayout;                        //场次选项
        public View selectView;
        public ImageView arrowView;
        public TextView channelText;

        public TextView countRightText;       //右边的 次 的关键字
        public TextView countText;            // 中间数字
        public TextView countLeftText;       //左边的 次 的关键字
        public TextView countDisabledText;

        public RelationTagViewHolder(View itemView) {
            super(itemView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.fl_channel_item_view_parent);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.fl_channel_item_view);

            selectView = itemView.findViewById(R.id.v_select);
            arrowView = itemView.findViewById(R.id.iv_select_arrow);
            channelText = (TextView) itemView.findViewById(R.id.tv_channel);
            countRightText = itemView.findViewById(R.id.txt_cishu_right);
            countText = itemView.findViewById(R.id.txt_cishu);
            countLeftText = itemView.findViewById(R.id.txt_cishu_left);

            countDisabledText = itemView.findViewById(R.id.txt_cishu_buke);
        }
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever being called in that case.
        return tagList == null ? 0 : tagList.size();
    }

    @NonNull
    @Override
    public RelationTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.x5_item_relation_tag_view, parent, false);
        return new RelationTagViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RelationTagViewHolder holder, final int position) {
        final AppellationBean tag = tagList.get(position);

        // Called for every row, though setVisibleOrGone always hides the view.
        setVisibleOrGone(holder.selectView, isSelectedTag(tag));
        setTextValue(holder.channelText, tag.name);
        setTextColorBySelected(holder.channelText, isSelectedTag(tag));

        // Margins and backgrounds are set on every bind because recycled holders keep whatever a
        // previous row gave them. Right rows get a 24dp indent and a fixed background; left rows
        // get 16dp and a background that depends on selection.
        if (type == TYPE_RIGHT) {
            RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.channelText.getLayoutParams();
            tagParams.leftMargin = DensityUtil.dpToPx(24.0F);
            holder.channelText.setLayoutParams(tagParams);
            holder.itemLayout.setBackgroundColor(context.getColor(R.color.x5_game_select_name_left_bg));
        } else {
            RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) holder.channelText.getLayoutParams();
            tagParams.leftMargin = DensityUtil.dpToPx(16.0F);
            holder.channelText.setLayoutParams(tagParams);
            updateSelectedStyle(holder.arrowView, holder.itemLayout, isSelectedTag(tag));
        }
        // The listener is rebound on each bind so that it captures the tag now shown in this
        // holder.
        bindClickListener(holder.itemLayout, tag);

        /**
         * 特殊称谓要显示当前还有多少次的计数器
         */
        if (type == TYPE_RIGHT && tag.selected) {
            // The lookup autoboxes tag.id to an Integer key. A special title with no entry gets no
            // counter at all.
            CounterBean counter = this.tagNumMap.get(tag.id);
            if (counter != null) {
                // With limit 0, the counter texts are hidden, the disabled label is shown and the
                // name is greyed out. With limit 3, the two keyword texts are shown around "3".
                if (counter.limit <= 0) {
                    holder.countDisabledText.setVisibility(View.VISIBLE);
                    holder.countRightText.setVisibility(View.GONE);
                    holder.countText.setVisibility(View.GONE);
                    holder.countLeftText.setVisibility(View.GONE);

                    // 如果是不可用状态，内容字体要变色

                    holder.channelText.setTextColor(context.getColor(R.color.x5_text_sub));
                } else {
                    holder.countRightText.setVisibility(View.VISIBLE);
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countLeftText.setVisibility(View.VISIBLE);
                    holder.countDisabledText.setVisibility(View.GONE);

                    holder.countText.setText("" + counter.limit);
                }
            } else {
                // Both else branches clear the counter so that a recycled holder does not show a
                // previous row's count.
                hideCounter(holder);
            }
        } else {
            hideCounter(holder);
        }
    }

    private static void hideCounter(RelationTagViewHolder holder) {
        holder.countRightText.setVisibility(View.GONE);
        holder.countText.setVisibility(View.GONE);
        holder.countLeftText.setVisibility(View.GONE);
        holder.countDisabledText.setVisibility(View.GONE);
    }

    public final void bindClickListener(final RelativeLayout parent, final AppellationBean tag) {
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A special title with no remaining uses, or with no entry in tagNumMap, is
                // rejected with a toast.
                if (type == TYPE_RIGHT && tag.selected) {
                    // Applies the same rule as binding: a missing counter or a limit of 0 or less
                    // blocks the selection.
                    CounterBean counter = tagNumMap.get(tag.id);
                    if (counter == null || counter.limit <= 0) {
                        X5ToastUtil.showToast(context, "缺少该称谓道具，无法选择。");
                        return;
                    }
                }

                // With no callback set, a click changes nothing, not even the local highlight.
                if (callback != null) {
                    selectedTag = tag;
                    callback.onTagSelected(tag);
                    // All rows are rebound, not only the clicked one, so the previously
                    // highlighted row also loses its style.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public final void setVisibleOrGone(View view, boolean visible) {
        // 选择框始终隐藏，选中状态由字体和背景区分
        view.setVisibility(View.GONE);
    }

    public final void setTextValue(TextView text, String tagName) {
        text.setText(tagName);
    }

    public final void setTextColorBySelected(TextView text, boolean isSelected) {
        // Selected rows use R.color.x5_8a51fe and all others use R.color.x5_text_sub. The
        // right-side disabled case later overrides this with the sub color.
        text.setTextColor(context.getColor(isSelected ? R.color.x5_8a51fe : R.color.x5_text_sub));
    }

    /**
     * The left column matches on the selected flag, so its two rows stand for normal (false) and
     * special (true). The right column matches on id, and a null selectedTag highlights nothing
     * there.
     */
    public final boolean isSelectedTag(AppellationBean tag) {
        if (type == TYPE_LEFT) {
            return selectedTag.selected == tag.selected;
        } else {
            if (selectedTag == null) {
                return false;
            } else {
                return selectedTag.id == tag.id;
            }
        }
    }

    public final void updateSelectedStyle(ImageView arrowView, RelativeLayout layoutView, boolean selected) {
        int bgColor = context.getColor(selected ? R.color.x5_game_select_name_left_bg : R.color.x5_container_bg);
        arrowView.setImageResource(R.drawable.x5_family_freind_pop_bg);
        // Right rows never show the arrow, and their background is set in onBindViewHolder instead
        // of here.
        if (type == TYPE_LEFT) {
            if (selected) {
                arrowView.setVisibility(View.VISIBLE);
            } else {
                arrowView.setVisibility(View.GONE);
            }
            layoutView.setBackgroundColor(bgColor);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCallback(OnTagSelectedListener callback) {
        this.callback = callback;
    }


    public interface OnTagSelectedListener {
        void onTagSelected(AppellationBean selectedTag);
    }

    /**
     * Replaces the reference without notifying, so counters update only at the next rebind.
     */
    public void setTagNumMap(HashMap<Integer, CounterBean> tagNumMap) {
        this.tagNumMap = tagNumMap;
    }
}
