/*
 * A vertical RecyclerView that shows relation tags through RelationTagSelectListAdapter and passes
 * the adapter's tag selections on to an outside callback. Every constructor ends in the
 * three-argument one, which builds the adapter, adds zero-size decorations and sets the
 * background. Callers set the tag type with setType and then call refreshData, which pushes that
 * type, the selected tag and the list to the adapter and rebinds.
 */
package com.h3d.x51gameapp.ui.view.social.chat_operation_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.CounterBean;
import com.tencent.qqxwandroid.R;

import app.chat.expression.MapItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class X5RelationTagSelectChildView extends RecyclerView implements RelationTagSelectListAdapter.OnTagSelectedListener {

    public final String TAG = "X5SocialModuleChannelListChildView";
    public Context context;
    public List<AppellationBean> tagList = new ArrayList<>();

    public RelationTagSelectListAdapter adapter = null;

    /**
     * Reaches the adapter only on the next refreshData, so it must be set before that call.
     */
    public int tagType = RelationTagSelectListAdapter.TYPE_LEFT;
    public HashMap<Integer, CounterBean> relationTagNumMap = new HashMap<>();
    public RelationTagSelectListAdapter.OnTagSelectedListener callback = null;


    public X5RelationTagSelectChildView(@NonNull Context context) {
        this(context, null);
    }

    public X5RelationTagSelectChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5RelationTagSelectChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    @Override
    public void onTagSelected(AppellationBean tag) {
        if (callback != null) {
            callback.onTagSelected(tag);
        }
    }

    /**
     * 初始化view
     */
    public final void initView() {

        // The adapter is created here, during construction, so later calls find it non-null.
        initAdapter();
        addDecorations();

        setBackgroundColor(context.getColor(R.color.x5_container_bg));
    }

    public final void addDecorations() {
        HashMap<String, Integer> map = new HashMap<>();
        // All four margins are zero, so the decoration adds no gap around rows.
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        map.put("left_decoration", 0);
        map.put("right_decoration", 0);

        // 项目项间距离设置
        addItemDecoration(new MapItemDecoration(map));
    }

    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

        adapter = new RelationTagSelectListAdapter(context, this);
        // The adapter gets this view both through its constructor and through setCallback.
        adapter.setCallback(this);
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

    public void refreshData(AppellationBean selectedTag, List<AppellationBean> tagList) {

        if (adapter != null) {
            // The type is pushed before the list, so the adapter already has it when the new data
            // arrives.
            adapter.setType(tagType);
            adapter.setTagList(selectedTag, tagList);
            adapter.notifyDataSetChanged();
        }
    }

    public void setCallback(RelationTagSelectListAdapter.OnTagSelectedListener callback) {
        this.callback = callback;
    }

    public void setRelationTagNumMap(HashMap<Integer, CounterBean> map) {

        if (adapter != null) {
            // This method does not itself call notifyDataSetChanged; refreshAdapter or refreshData
            // rebinds the rows.
            adapter.setTagNumMap(map);
        }
    }

    public void setType(int type) {
        tagType = type;
    }


}
