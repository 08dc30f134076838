/*
 * Lists the channels of one server (channelType) and colours each row by how full it is.
 * setDataList or setDataListWithType copies the server's green and recommended flags into
 * adapter-wide fields, and every row's name suffix follows those fields. A row counts as selected
 * only when its channelId matches selectedInfo and the presenter's isCurrentGroup accepts
 * channelType. A click only forwards the server and channel to the listener, and the adapter
 * neither changes its selection nor redraws. To show a new selection, the caller must pass it back
 * through setDataList and notify.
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

import app.chat2.CozeChatPresenter;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.util.ArrayList;
import java.util.List;

public class ServerChannelAdapter extends RecyclerView.Adapter<ServerChannelAdapter.ServerChannelHolder> {
    
    public Context context;
    public RecyclerView recyclerView;
    
    public String tag = "X5SocialModuleChannelListChildViewAdapter";
    public String belongUIName = "";
    public List<X5AppPocketChannelInfo> dataList = new ArrayList<X5AppPocketChannelInfo>();
    public X5AppPocketChannelInfo selectedInfo = null;
    /**
     * isSelected hands this to the presenter on every bind, so a data setter should run before
     * rows are bound.
     */
    public ServerInfo channelType = null;
    public ServerChannelSelectListener serverSelectListener = null;
    /**
     * These two flags are copied from channelType only inside the data setters, and setChannelType
     * alone leaves them unchanged.
     */
    public boolean esportsFlag;
    public boolean greenFlag;
    /**
     * Looked up once in the constructor, and isSelected calls it on every bind without a null
     * check.
     */
    public CozeChatPresenter channelService = null;
    
    
    /**
     * 服务器和频道的名称 -> 列表adapter
     */
    public ServerChannelAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.channelService = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
    }


    @NonNull
    @Override
    public ServerChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.x5_social_channel_server_item_view, parent, false);
        return new ServerChannelHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ServerChannelHolder holder, int position) {
        LogUtils.verbose(tag, "(onBindViewHolder) position:" + position);
        //业务逻辑
        X5AppPocketChannelInfo channelInfo = dataList.get(position);

        //布局逻辑
        bindChannelName(holder.channelName, channelInfo.channelName);
        setTextColorForSelection(holder.channelName, isSelected(channelInfo));
        setStatusBackground(holder.statusView, channelInfo);
        setItemClick(holder.itemLayout, channelInfo);
    }




    //跟business相关
    public void setBelongUIName(String belongUIName) {
        this.belongUIName = belongUIName;
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void setChannelType(ServerInfo channelType) {
        this.channelType = channelType;
    }


    public void setServerSelectListener(ServerChannelSelectListener serverSelectListener) {
        this.serverSelectListener = serverSelectListener;
    }



    /**
     * Dereferences channelType at once, so it must be non-null. The previous selectedInfo is kept,
     * and nothing is redrawn.
     */
    public void setDataListWithType(ServerInfo channelType, List<X5AppPocketChannelInfo> dataList) {
        LogUtils.debug(tag, "(setDataList) dataList:" + dataList);
        greenFlag = channelType.green;
        esportsFlag = channelType.recommended;
        setChannelType(channelType);
        this.dataList = dataList;
    }


    /**
     * Same as setDataListWithType but also replaces selectedInfo. The caller must still notify the
     * adapter.
     */
    public void setDataList(ServerInfo channelType, X5AppPocketChannelInfo selectedInfo, List<X5AppPocketChannelInfo> dataList) {
        LogUtils.debug(tag, "(setDataList) dataList:" + dataList);
        setChannelType(channelType);
        greenFlag = channelType.green;
        esportsFlag = channelType.recommended;
        this.selectedInfo = selectedInfo;
        this.dataList = dataList;
    }
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    //layout
    public class ServerChannelHolder extends RecyclerView.ViewHolder{

        public FrameLayout itemLayout;
        public View statusView;
        public TextView channelName;
        
        public ServerChannelHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.fl_channel_item_view);
            statusView = itemView.findViewById(R.id.v_sever_status);
            channelName = itemView.findViewById(R.id.tv_channel);
        }
    }


    
    
    
    public final boolean isSelected(X5AppPocketChannelInfo currentChannelInfo) {
        // Both checks must pass. Row channelId 5 with selectedInfo channelId 5 is still
        // unhighlighted if isCurrentGroup(channelType) returns false.
        boolean isCurrenciesChannel = false, isTimeValid = false;
        if (selectedInfo != null) {
            isCurrenciesChannel = selectedInfo.channelId == currentChannelInfo.channelId;
        }
        isTimeValid = channelService.isCurrentGroup(channelType);
        return isCurrenciesChannel && isTimeValid;
    }
    
    
    
    public final void setTextColorForSelection(TextView view, boolean isSelected) {
        // Reads colours through the view's own context rather than the adapter's context field.
        if (view.getContext() != null) {
            if (isSelected) {
                view.setTextColor(view.getContext().getColor(R.color.x5_big_area_channel_select_text_1));
            } else {
                view.setTextColor(view.getContext().getColor(R.color.x5_big_area_channel_unselect));
            }
        }
    }
    
    
    
    /**
     * The suffix comes from adapter-wide flags, so every row gets the same one. Esports wins when
     * both flags are set, and an empty name stays empty.
     */
    public final void bindChannelName(TextView txt, String channelName) {
        if (TextUtils.isEmpty(channelName)) {
            channelName = "";
        } else if (esportsFlag) {
            channelName = channelName + "（竞技频道）";
        } else if (greenFlag) {
            channelName = channelName + "（绿色频道）";
        }
        txt.setText(TextUtils.isEmpty(channelName) ? "" : channelName);
    }
    
    
    
    public final void setItemClick(FrameLayout itemLayout, X5AppPocketChannelInfo channelInfo) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the listener is notified. selectedInfo and the highlight stay as they are
                // until the caller sets new data.
                if (serverSelectListener != null) {
                    serverSelectListener.onServerChannelSelected(channelType, channelInfo);
                }
            }
        });
    }
    
    
    
    
    public final void setStatusBackground(View statusView, X5AppPocketChannelInfo channelInfo) {
        // A zero or negative maximum returns before dividing, and the status view's background is
        // left as it was.
        if (channelInfo.maxPlayerCount <= 0 ) {
            return;
        }
        // The sum is cast to float before dividing, so the result is not truncated to an integer.
        // With playerCount 30, m_holder_num 5 and maxPlayerCount 100, (30+5+10)/100 = 0.45, which
        // picks blue. The ratio can exceed 1.
        float countRadio = (float)(channelInfo.playerCount + channelInfo.m_holder_num + 10) / channelInfo.maxPlayerCount;
        // A ratio of 0.2 or less stays on this drawable, (0.2, 0.5] is blue, (0.5, 0.9] is orange,
        // and above 0.9 is red.
        int resource = R.drawable.x5social_channel_server_item_status_greem_bg;
        if (countRadio > 0.2f && countRadio <= 0.5f) {
            resource = R.drawable.x5social_channel_server_item_status_blue_bg;
        } else if (countRadio > 0.5f && countRadio <= 0.9f) {
            resource = R.drawable.x5social_channel_server_item_status_orange_bg;
        } else if (countRadio > 0.9f) {
            resource = R.drawable.x5social_channel_server_item_status_red_bg;
        }
        
        statusView.setBackgroundResource(resource);
    }


    
    


    public interface ServerChannelSelectListener {
        void onServerChannelSelected(ServerInfo channelType, X5AppPocketChannelInfo selectedInfo);
    }
}
