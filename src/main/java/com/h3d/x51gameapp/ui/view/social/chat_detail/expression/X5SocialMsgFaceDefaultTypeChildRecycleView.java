/*
 * A seven-column RecyclerView grid of default expressions backed by an ExpressionTypeAdapter
 * created during construction. Two item decorations are added: an 18dp grid spacing in
 * initAdapter, then a map-based one whose only non-zero inset is the bottom. The session id
 * reaches the adapter through setBelongUIName, and refreshData hands a new list to the adapter and
 * redraws every cell. Unlike the big-picture view, this class has no setter that stores the list
 * in datas.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.chat.expression.MapItemDecoration;
import app.share.SpacingItemDecoration;
import app.chat.mvp.ExpressionSelectListener;

import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class X5SocialMsgFaceDefaultTypeChildRecycleView extends RecyclerView {


    public Context context;
    public final String tag = "X5SocialMsgExpressionTypeRecycleView";
    public final int spanCount = 7;
    public app.chat.expression.ExpressionTypeAdapter adapter;
    public String belongUIName = "";
    public List<X5SocialMsgExpressionChildInfo> datas = new ArrayList<X5SocialMsgExpressionChildInfo>();

    public X5SocialMsgFaceDefaultTypeChildRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialMsgFaceDefaultTypeChildRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialMsgFaceDefaultTypeChildRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be saved before init, since initAdapter builds the grid and the adapter
        // from it.
        this.context = context;
        init();
    }








    //init
    public final void init() {
        LogUtils.debug(tag, "(init) ");
        // Spacing is added inside initAdapter before the map decoration is added here.
        // RecyclerView sums the offsets of every decoration, so each cell gets both.
        initAdapter();
        initDecoration();
    }
    
    
    
    public final void initDecoration() {
        HashMap<String, Integer> knownDecorations = new HashMap<>();
        knownDecorations.put("top_decoration", 0);
        // The bottom is the only non-zero inset. The value is passed to MapItemDecoration as is.
        knownDecorations.put("bottom_decoration", 17);
        knownDecorations.put("left_decoration", 0);
        knownDecorations.put("right_decoration", 0);
        MapItemDecoration decoration = new MapItemDecoration(knownDecorations);
        addItemDecoration(decoration);
    }
    
    
    
    public final void initAdapter() {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        // Created while belongUIName is still its initial empty value. setBelongUIName later
        // pushes the real id through setSessionId.
        this.adapter = new app.chat.expression.ExpressionTypeAdapter(context, belongUIName, this);
        // The 18dp gap is converted to pixels once, at construction, for a grid of spanCount
        // columns.
        SpacingItemDecoration decoration = new SpacingItemDecoration(spanCount, DensityUtil.dpToPx(18.0F));
        addItemDecoration(decoration);
        setAdapter(adapter);
    }
    
    
    
    
    //public
    public void setBelongUIName(String belongUIName) {
        LogUtils.debug(tag, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        if (adapter != null) {
            adapter.setSessionId(belongUIName);
        }
    }





    public void refreshData(List<X5SocialMsgExpressionChildInfo> datas) {
        LogUtils.debug(tag, "(refreshData) ");
        if (adapter != null) {
            // The list goes straight to the adapter, and the whole grid is redrawn.
            adapter.setItems(datas);
            adapter.notifyDataSetChanged();
        }
    }


    public void setItemClickListener(ExpressionSelectListener listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }


    
}
