/*
 * Shows the group rows as a vertical RecyclerView backed by ServerChannelAdapter, built in the
 * same way as the channel list. Data arrives in one of two ways. refreshData passes the owning
 * server, the selected group and the list to setDataList. refreshGroups passes the selected
 * channel and the list to setDataListWithType. Both then rebind every row. Unlike the channel
 * list, the background is a fixed light gray and no default tap listener is installed. A listener
 * registered with setItemClickListener is handed to the adapter's setServerSelectListener.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import app.log.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat.expression.MapItemDecoration;

public class X5SocialModuleServerListChildView extends RecyclerView {

    /**
     * This tag is the same string the channel list uses, so log lines from both views appear under
     * one tag.
     */
    public final String tag = "X5SocialModuleChannelListChildView";
    public String belongUIName = "";
    public List<X5AppPocketChannelInfo> serverList = new ArrayList<>();
    public ServerChannelAdapter adapter;

    public Context context;

    public X5SocialModuleServerListChildView(@NonNull Context context) {
        this(context, null);
    }


    public X5SocialModuleServerListChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5SocialModuleServerListChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // context must be set before init, because setupAdapter builds the layout manager and the
        // adapter from it.
        this.context = context;
        init();
    }

    public final void init() {
        Logger2.d(tag, "(init) ");
        setupAdapter();
        addDecorations();
        // The background color is parsed from a literal instead of read from resources, so the
        // theme pass in the channel view does not change it.
        setBackgroundColor(Color.parseColor("#f1f1f1"));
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
        // The adapter exists from construction onward, so the null checks below pass on any
        // instance that has finished its constructor.
        adapter = new ServerChannelAdapter(context, this);
        setAdapter(adapter);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshData(ServerInfo serverInfo, X5AppPocketChannelInfo selected, List<X5AppPocketChannelInfo> newServerList) {
        Logger2.d(tag, "(refreshData) ");
        if (adapter != null) {
            // The previous selection and rows are replaced together before a full rebind, so the
            // highlighted group always comes from the same call as the rows.
            adapter.setDataList(serverInfo, selected, newServerList);
            adapter.notifyDataSetChanged();
        }

    }

    public void refreshGroups(ServerInfo selectedChannel, List<X5AppPocketChannelInfo> groupInfoList) {
        Logger2.d(tag, "(refreshData) ");
        if (adapter != null) {
            // Takes no selected group, unlike refreshData; the log message is the same as
            // refreshData's, so log lines cannot tell the two calls apart.
            adapter.setDataListWithType(selectedChannel, groupInfoList);
            adapter.notifyDataSetChanged();
        }

    }

    public void setBelongUIName(String belongUIName) {
        Logger2.d(tag, "(setBelongUIName) ");
        this.belongUIName = belongUIName;
        if (adapter != null) {
            adapter.setBelongUIName(belongUIName);
        }
    }

    /**
     * Before this is called, the adapter has no listener set from this class.
     */
    public void setItemClickListener(ServerChannelAdapter.ServerChannelSelectListener listener) {
        if (adapter != null) {
            adapter.setServerSelectListener(listener);
        }
    }


}
