/*
 * Holds the dot ImageView and the divider on its right for one indicator item; BottomRoundAdapter
 * sets the dot background for selection and hides the divider on the last item.
 */
package app.chat.expression;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqxwandroid.R;

/**
 * <pre>
 *     desc  : 表情包底部小圆点图标
 *
 * </pre>
 */

public class RoundImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View dividerView;

    public RoundImageViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.item_img_round);
        dividerView = itemView.findViewById(R.id.view_right);
    }
}
