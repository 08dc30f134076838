/*
 * A horizontal RecyclerView that builds its own MatchingHeaderAdapter and forwards data, the click
 * listener, the UI name and the scale to it. resize sets this view's height to 68 dp times the
 * scale, matching the adapter's item height, and then rebinds the tiles at the same scale.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.List;

import app.karaoke.message.MatchPlayerRank;

public class X5MatchingHeaderRecycleView extends RecyclerView {

    public final String TAG = "X5MatchingHeaderRecycleView";

    public Context context;

    public MatchingHeaderAdapter adapter;

    public String belongUIName = "";

    public X5MatchingHeaderRecycleView(Context context) {
        this(context, null);
    }

    public X5MatchingHeaderRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init runs after field initializers, so the adapter is created while belongUIName is still
     * empty. setBelongUIName forwards the real name afterwards.
     */
    public X5MatchingHeaderRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void setScale(double scale) {
        if (null != adapter) {
            adapter.updateScale(scale);
        }
    }

    public final void init() {
        LogUtils.d(TAG, "(init) ");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        adapter = new MatchingHeaderAdapter(context, belongUIName, this);
        setAdapter(adapter);
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so this view must already have RelativeLayout params
     * when it is called. Scale 1.5 gives 102 dp, the same as the adapter's item height.
     */
    public final void setHeight(double scale) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.height = DensityUtil.dpToPx((float) (scale * 68.0F));
    }

    public void resize(double Scale) {
        this.setHeight(Scale);
        this.setScale(Scale);
    }

    /**
     * Both stores the list and notifies, unlike calling adapter.setDataList on its own.
     */
    public void refreshData(List<MatchPlayerRank> dataList) {
        LogUtils.d(TAG, "(refreshData) ");
        if (adapter != null) {
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setBelongUIName(String uiName) {
        LogUtils.d(TAG, "(setBelongUIName) ");
        this.belongUIName = uiName;
        if (adapter != null) {
            adapter.setBelongUIName(uiName);
        }
    }

    public void setItemClickListener(MatchingHeaderAdapter.ItemClickListener listener) {
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }
}
