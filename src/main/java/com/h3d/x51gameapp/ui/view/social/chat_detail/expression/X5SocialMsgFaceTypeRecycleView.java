/*
 * A horizontal RecyclerView that lists expression type tabs through an ExpressionTypeAdapter
 * created in the constructor. refreshData gives the adapter a new list. updateSelection marks at
 * most one entry selected and redraws. setBelongUIName passes a name to the adapter as its
 * resource directory. Spacing between tabs is added only when initDecoration is called.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.expression;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgExpressionTypeInfo;
import com.h3d.x51gameapp.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

import app.chat.expression.MapItemDecoration;

public class X5SocialMsgFaceTypeRecycleView extends RecyclerView {
    public Context context;
    public ExpressionTypeAdapter adapter;
    public final String logTag = "X5SocialMsgExpressionTypeRecycleView";
    public String belongUIName = "";

    public X5SocialMsgFaceTypeRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialMsgFaceTypeRecycleView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public X5SocialMsgFaceTypeRecycleView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initView();
    }

    public final void initView() {
        LogUtils.d(logTag,"(init) ");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // belongUIName is still "" at this point, so any later name reaches the adapter only
        // through setBelongUIName.
        adapter = new ExpressionTypeAdapter(context, belongUIName, this);
        setNestedScrollingEnabled(false);
        setAdapter(adapter);

    }

    /**
     * Each call adds one more decoration; RecyclerView sums the offsets of all decorations, so
     * repeated calls stack the 10 right spacing.
     */
    public final void initDecoration() {
        HashMap<String, Integer> sizeMap = new HashMap<String, Integer>();
        sizeMap.put("top_decoration", 0);
        sizeMap.put("bottom_decoration", 0);
        sizeMap.put("left_decoration", 0);
        sizeMap.put("right_decoration", 10);
        MapItemDecoration mapItemDecoration = new MapItemDecoration(sizeMap);
        addItemDecoration(mapItemDecoration);
    }

    /**
     * 刷新界面数据
     * @param dataList
     */
    public void refreshData(List<X5SocialMsgExpressionTypeInfo> dataList){
        LogUtils.d(logTag,"(refreshData) ");
        if (adapter != null) {
            adapter.setDataList(dataList);
            // A full notifyDataSetChanged rebinds every tab, because the whole list may have been
            // replaced.
            adapter.notifyDataSetChanged();
        }
    }

    public void scrollToTop() {
        // The list is horizontal, so "top" here means the first tab.
        scrollToPosition(0);
    }

    public void setBelongUIName(String uiName){
        LogUtils.d(logTag,"(setBelongUIName) ");
        this.belongUIName = uiName;
        if(adapter != null){
            adapter.setResourceDir(uiName);
        }
    }

    /**
     * Any index outside the list leaves every entry deselected; for example, -1 clears the
     * selection. The adapter is always created in the constructor, so it is not null-checked here.
     */
    public void updateSelection(int position){
        List<X5SocialMsgExpressionTypeInfo> dataList = adapter.getDataList();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0 ; i < dataList.size(); ++i) {
                X5SocialMsgExpressionTypeInfo typeInfo = dataList.get(i);
                if(position == i){
                    typeInfo.selected = true;
                }else {
                    typeInfo.selected = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(ExpressionTypeAdapter.TypeClickListener itemClickListener){
        if(adapter != null){
            adapter.setClickListener(itemClickListener);
        }
    }
}
