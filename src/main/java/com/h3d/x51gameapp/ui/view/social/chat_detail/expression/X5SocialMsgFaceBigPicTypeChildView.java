/*
 * A self-configuring RecyclerView that lays big-picture expressions out in a five-column grid
 * backed by ExpressionBigPicAdapter. Every constructor ends in the three-argument one, which
 * stores the context and then builds the grid, the adapter and a zero-inset decoration.
 * setBelongUIName passes the session id on to the adapter, and setDatas keeps the list and hands
 * it to the adapter with a full refresh.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.expression.ExpressionBigPicAdapter;
import app.chat.expression.MapItemDecoration;
import app.chat.mvp.ExpressionSelectListener;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionChildInfo;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class X5SocialMsgFaceBigPicTypeChildView extends RecyclerView {



    public final int spanCount = 5;
    public final String tag = "X5SocialMsgExpressionBigPicChildView";
    public Context context;
    public ExpressionBigPicAdapter adapter;
    public String belongUIName = "";
    public List<X5SocialMsgExpressionChildInfo> datas = new ArrayList<X5SocialMsgExpressionChildInfo>();






    public X5SocialMsgFaceBigPicTypeChildView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialMsgFaceBigPicTypeChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialMsgFaceBigPicTypeChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before init, because initAdapter builds the layout manager
        // and the adapter from this field.
        this.context = context;
        init();
    }








    //init
    public final void init() {
        LogUtils.debug(tag, "(init) ");
        initAdapter();
        initDecoration();
    }
    
    
    
    public final void initDecoration() {
        HashMap<String, Integer> knownDecorations = new HashMap<>();
        // All four insets are zero, so this decoration adds no spacing between cells.
        knownDecorations.put("top_decoration", 0);
        knownDecorations.put("bottom_decoration", 0);
        knownDecorations.put("left_decoration", 0);
        knownDecorations.put("right_decoration", 0);
        MapItemDecoration decoration = new MapItemDecoration(knownDecorations);
        addItemDecoration(decoration);
    }
    
    
    
    public final void initAdapter() {
        setLayoutManager(new GridLayoutManager(context, spanCount));
        // The adapter is built while belongUIName is still its initial empty value, so the real
        // session id only reaches it through setBelongUIName.
        this.adapter = new ExpressionBigPicAdapter(context, belongUIName, this);
        setAdapter(adapter);
    }
    
    
    
    
    //public
    public void setBelongUIName(String belongUIName) {
        LogUtils.debug(tag, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        if (adapter != null) {
            // The null check only matters if this runs before initAdapter. After construction the
            // adapter is always set.
            adapter.setSessionId(belongUIName);
        }
    }





    public void refreshData(List<X5SocialMsgExpressionChildInfo> datas) {
        LogUtils.debug(tag, "(refreshData) ");
        if (adapter != null) {
            // refreshData does not update the datas field. Only setDatas keeps both in step.
            adapter.setItems(datas);
            // A full refresh redraws every cell for any new list, including an empty one.
            adapter.notifyDataSetChanged();
        }
    }


    public void setDatas(List<X5SocialMsgExpressionChildInfo> datas) {
        this.datas = datas;
        refreshData(datas);
    }


    public void setItemClickListener(ExpressionSelectListener listener) {
        if (adapter != null) {
            adapter.setClickListener(listener);
        }
    }


    
}
