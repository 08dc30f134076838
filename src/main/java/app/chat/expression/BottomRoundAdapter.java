/*
 * Draws a row of small page-indicator dots. The adapter reports a fixed dot count. The dot at
 * selectedIndex gets the selected background and every other dot gets the normal one. Callers move
 * the highlight through setSelectedIndex, which rebinds every dot.
 */
package app.chat.expression;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqxwandroid.R;

/**
 * <pre>
 *     desc  : 表情包底部小圆点图标
 *
 * </pre>
 */

public class BottomRoundAdapter extends RecyclerView.Adapter<RoundImageViewHolder> {
    public int selectedIndex = 0;
    public int itemCount;
    public Context context;

    public BottomRoundAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RoundImageViewHolder holder, int position) {
        // position + 1 == itemCount marks the last dot, so with itemCount 4 only position 3 loses
        // its trailing divider. Setting both states keeps recycled holders correct.
        if (position + 1 == itemCount) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        if (position == selectedIndex) {
            holder.imageView.setBackgroundResource(R.drawable.x5_round_bg_select);
        } else {
            holder.imageView.setBackgroundResource(R.drawable.x5_round_bg_normal);
        }
    }

    @NonNull
    @Override
    public RoundImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.x5_rv_bottom_img_round, parent, false);
        return new RoundImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

}
