/*
 * Shows the servers of a channel list as rows and marks the one whose serverId matches
 * selectedChannel. setDataList stores the selection and the list, and RecyclerView then calls
 * onBindViewHolder per row. Each bind sets the indicator, the name suffix, the text colour, the
 * background and the click handler. A click replaces selectedChannel, tells the listener, and
 * redraws every row so the old highlight clears. Clicks change nothing until setItemClickListener
 * has been called.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class ChildChannelAdapter extends RecyclerView.Adapter<ChildChannelAdapter.ChildChannelHolder> {
    
    public Context context;
    public RecyclerView recyclerView;
    
    public String tag = "X5SocialModuleChannelListChildViewAdapter";
    public String belongUIName = "";
    /**
     * setDataList can replace this list with null, and getItemCount then reports zero rows, so
     * onBindViewHolder is never asked to read it.
     */
    public List<ServerInfo> dataList = new ArrayList<ServerInfo>();
    /**
     * Rows match this by serverId alone, and null leaves every row unhighlighted.
     */
    public ServerInfo selectedChannel = null;
    public ChannelSelectListener itemClickListener = null;
    


    /**
     * 服务器和频道的名称 -> 列表adapter
     */
    public ChildChannelAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }
    
    
    
    
    
    
    
    @NonNull
    @Override
    public ChildChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.x5_social_channel_item_view, parent, false);
        return new ChildChannelHolder(view);
    }
    
    
    
    @Override
    public void onBindViewHolder(@NonNull ChildChannelHolder holder, int position) {
        LogUtils.verbose(tag, "(onBindViewHolder) position:" + position);
        //业务逻辑
        ServerInfo serverInfo = dataList.get(position);
        
        
        //布局逻辑
        setViewVisible(holder.selectView, isSelected(serverInfo));
        bindChannelName(holder.channelName, serverInfo.serverName, serverInfo.green, serverInfo.recommended);
        setTextColorForSelection(holder.channelName, isSelected(serverInfo));
        setSelectedBackground(holder.itemLayout, isSelected(serverInfo));
        setItemClick(holder.itemLayout, serverInfo);
    }

    
    
    
    
    //跟business相关
    public void setBelongUIName(String belongUIName) {
        this.belongUIName = belongUIName;
    }
 
    
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }
    
    
    public void setItemClickListener(ChannelSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    
    
    
    /**
     * Neither value is copied and nothing is redrawn here, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setDataList(ServerInfo selectedChannel, List<ServerInfo> dataList) {
        LogUtils.debug(tag, "(setDataList) dataList:" + dataList);
        this.selectedChannel = selectedChannel;
        this.dataList = dataList;
    }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    //layout
    public class ChildChannelHolder extends RecyclerView.ViewHolder{

        public FrameLayout itemLayout;
        public View selectView;
        public TextView channelName;
        
        public ChildChannelHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.fl_channel_item_view);
            selectView = itemView.findViewById(R.id.v_select);
            channelName = itemView.findViewById(R.id.tv_channel);
        }
    }


    
    //view control
    public final void setViewVisible(View view, boolean isVisiable) {
        // GONE rather than INVISIBLE, so an unselected row gives up the indicator's space.
        view.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
    }
    
    
    
    public final boolean isSelected(ServerInfo currentServerInfo) {
        if (selectedChannel != null) {
            // Compares serverId with ==. With selectedChannel serverId 3, only rows whose serverId
            // is 3 count as selected.
            return selectedChannel.serverId == currentServerInfo.serverId;
        }
        return false;
    }
    
    
    
    public final void setTextColorForSelection(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setTextColor(context.getColor(R.color.x5_big_area_channel_select_text_1));
        } else {
            view.setTextColor(context.getColor(R.color.x5_big_area_channel_unselect));
        }
    }
    
    
    
    /**
     * The competitive suffix wins when both flags are set. A null or empty name shows as empty
     * text, with or without a flag.
     */
    public final void bindChannelName(TextView txt, String channelName, boolean isGreenChannel, boolean isExpectChannel) {
        if (TextUtils.isEmpty(channelName)) {
            channelName = "";
        } else if (isExpectChannel) {
            channelName = channelName + "（竞技频道）";
        } else if (isGreenChannel) {
            channelName = channelName + "（绿色频道）";
        }
        txt.setText(TextUtils.isEmpty(channelName) ? "" : channelName);
    }
    
    
    
    public final void setSelectedBackground(FrameLayout itemLayout, boolean isSelected) {
        // Both branches set a colour, so a recycled holder that was selected before does not keep
        // the selected background.
        itemLayout.setBackgroundColor(isSelected ? context.getColor(R.color.x5_bg) : context.getColor(R.color.x5_card_bg));
    }
    
    
    
    public final void setItemClick(FrameLayout itemLayout, ServerInfo serverInfo) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is ignored entirely, and even the local selection
                // stays the same.
                if (itemClickListener != null) {
                    // The selection must be stored before notifyDataSetChanged so the rebinds read
                    // it. With A (serverId 1) selected, a click on B (2) sets B, and the redraw
                    // moves the indicator from A to B.
                    selectedChannel = serverInfo;
                    itemClickListener.onChannelSelected(serverInfo);
                    // A full refresh is used because both the newly selected row and the
                    // previously selected row must rebind.
                    notifyDataSetChanged();
                }
            }
        });
    }


    
    
    
    




    /**
     * Receives the ServerInfo bound to the clicked row, after selectedChannel already points to
     * it.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(ServerInfo serverInfo);
    }
}
