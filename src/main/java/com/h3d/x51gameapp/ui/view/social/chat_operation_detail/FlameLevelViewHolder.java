/*
 * Holds the views of one flame level row, looked up by id once from the inflated item, so the
 * adapter can set icons, arrows and the label without repeated lookups.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqxwandroid.R;

public class FlameLevelViewHolder extends RecyclerView.ViewHolder {
    //背后背景
    public ImageView darkFlameIcon;
    /**
     * The adapter shrinks this container's height for a partly filled level and keeps its full
     * height in the tag.
     */
    public FrameLayout flameLayout;
    //火焰
    public ImageView lightFlameIcon;
    public TextView flameNameText;

    //左箭头
    public ImageView leftArrow;
    //右箭头
    public ImageView rightArrow;

    public FlameLevelViewHolder(@NonNull View itemView) {
        super(itemView);
        darkFlameIcon = itemView.findViewById(R.id.ivFlameLevelDark);
        flameLayout = itemView.findViewById(R.id.flLayout);

        lightFlameIcon = itemView.findViewById(R.id.ivFlameLevelLight);
        flameNameText = itemView.findViewById(R.id.tvFLameNameItem);
        leftArrow = itemView.findViewById(R.id.ivArrowsLeft);
        rightArrow = itemView.findViewById(R.id.ivArrowsRight);

    }
}
