/*
 * A four-column grid RecyclerView that shows a list of ContactSingle items through
 * FaceBigPicAdapter. Construction builds the grid and adapter, adds a decoration whose map has a
 * bottom value of 10 and other values of 0, and sets a white background. setData and refreshData
 * hand a new list to the adapter and rebind. setBelongUIName and setItemClickListener forward
 * their values to the adapter.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.utils.LogUtils;

import app.chat.expression.MapItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 当前聊天页，聊天运营头部，运营展示图片列表
 */
public class X5SocialModuleOprationDetailHeaderListView extends RecyclerView {

    public final String TAG = "X5SocialMsgExpressionBigPicChildView";
    public Context context;
    public final int spanCount = 4;//每行展示4个
    public String belongUIName = "";

    public FaceBigPicAdapter adapter;
    public X51AppCozeType cozeType = X51AppCozeType.X51ACT_Private;

    public List<ContactSingle> dataList = new ArrayList<>();


    public X5SocialModuleOprationDetailHeaderListView(@NonNull Context context) {
        this(context, null);
    }

    public X5SocialModuleOprationDetailHeaderListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialModuleOprationDetailHeaderListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化view
     */
    public final void initView() {
        LogUtils.d(TAG, "(init) ");
        //初始化adapter, item
        initAdapter();
        addDecorations();

        setBackgroundColor(Color.parseColor("#ffffff"));
    }


    public final void addDecorations() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 10);
        map.put("left_decoration", 0);
        map.put("right_decoration", 0);

        // 项目项间距离设置
        addItemDecoration(new MapItemDecoration(map));
    }

    public final void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        setLayoutManager(layoutManager);

        // belongUIName is still empty here because the constructor runs before any setter;
        // setBelongUIName later passes the real key through setDataKey.
        adapter = new FaceBigPicAdapter(context, belongUIName, this);
        setAdapter(adapter);
    }

    /**
     * 刷新adapter
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(X51AppCozeType cozeType, List<ContactSingle> data) {
        LogUtils.d(TAG, "(refreshData) ");
        // cozeType is stored even when adapter is null; the list itself is passed only to the
        // adapter, while setData also keeps it in dataList.
        this.cozeType = cozeType;
        if (adapter != null) {
            adapter.setDataList(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     */
    public void setData(X51AppCozeType cozeType, List<ContactSingle> data) {
        dataList = data;

        refreshData(cozeType, data);

    }

    public void setBelongUIName(String belongUIName) {
        LogUtils.d(TAG, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        if (adapter != null) {
            // The key is stored on this view and sent to the adapter, but this method does not
            // trigger a rebind.
            adapter.setDataKey(belongUIName);
        }
    }

    public void setItemClickListener(FaceBigPicAdapter.OnItemClickListener clickListener) {
        if (adapter != null) {
            // The listener is held by the adapter, not by this view.
            adapter.setClickListener(clickListener);
        }
    }
}
