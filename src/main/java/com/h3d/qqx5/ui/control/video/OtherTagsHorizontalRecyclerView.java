/*
 * Horizontal RecyclerView with fixed size that builds its LinearLayoutManager in the constructor
 * and reports the first visible position.
 */
package com.h3d.qqx5.ui.control.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OtherTagsHorizontalRecyclerView extends RecyclerView {

    private static final String TAG = "OnlinePlayerRecyclerView";
    private Context context = null;
    private LinearLayoutManager layoutManager;

    public OtherTagsHorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OtherTagsHorizontalRecyclerView(Context context) {
        this(context,null);
    }

    public OtherTagsHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupLayout();
    }

    private void setupLayout() {
        setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
    }

    /**
     * Returns RecyclerView.NO_POSITION (-1) while nothing is laid out; the 0 fallback applies only
     * if the layout manager field is unset.
     */
    public int getFirstVisibleItemIndex() {
        if (layoutManager != null)
            return layoutManager.findFirstVisibleItemPosition();
        return 0;
    }
}
