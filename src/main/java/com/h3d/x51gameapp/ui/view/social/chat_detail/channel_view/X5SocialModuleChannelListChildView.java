/*
 * Shows the channel rows as a vertical RecyclerView backed by ChildChannelAdapter. Every
 * constructor chains into the three-argument one, which stores the context and runs init to set up
 * the layout manager, adapter, item decoration and background. The owner supplies rows and the
 * current selection through refreshData, and registers a row-tap listener through
 * setItemClickListener, which passes it to the adapter in place of the do-nothing listener
 * installed at setup.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.event.ServerInfo;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat.expression.MapItemDecoration;

public class X5SocialModuleChannelListChildView extends RecyclerView {

    public final String tag = "X5SocialModuleChannelListChildView";
    public String belongUIName = "";
    public List<ServerInfo> channelList = new ArrayList<>();
    public ChildChannelAdapter adapter;

    public Context context;

    public X5SocialModuleChannelListChildView(@NonNull Context context) {
        this(context, null);
    }


    public X5SocialModuleChannelListChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialModuleChannelListChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be assigned before init, because setupAdapter and the background color both
        // read it.
        this.context = context;
        init();
    }

    public final void init() {
        Logger2.d(tag, "(init) ");
        setupAdapter();
        addDecorations();
        setBackgroundColor(context.getColor(R.color.x5_container_bg));
    }

    public final void addDecorations() {
        HashMap<String, Integer> m = new HashMap<String, Integer>();
        m.put("top_decoration", 0);
        m.put("bottom_decoration", 0);
        m.put("left_decoration", 0);
        m.put("right_decoration", 0);
        addItemDecoration(new MapItemDecoration(m));
    }

    public final void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(linearLayoutManager);
        // The adapter is created once here, so after construction the null checks in the methods
        // below always pass.
        adapter = new ChildChannelAdapter(context, this);
        setAdapter(adapter);
        // This listener ignores taps; it is only a placeholder until the owner registers a real
        // one through setItemClickListener.
        adapter.setItemClickListener(new ChildChannelAdapter.ChannelSelectListener() {
            @Override
            public void onChannelSelected(ServerInfo serverInfo) {

            }
        });
    }

    // 刷新Adapter的方法
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshData(ServerInfo selected, List<ServerInfo> newChannelList) {
        Logger2.d(tag, "(refreshData) ");
        // Hands the selection and the list to the adapter, then rebinds every row with a full
        // data-set change rather than a per-item update.
        if (adapter != null) {
            adapter.setDataList(selected, newChannelList);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * The name is stored here and also forwarded to the adapter, so both hold the same value.
     */
    public void setBelongUIName(String belongUIName) {
        Logger2.d(tag, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        if (adapter != null) {
            adapter.setBelongUIName(belongUIName);
        }
    }

    public void setItemClickListener(ChildChannelAdapter.ChannelSelectListener listener) {
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }


}
