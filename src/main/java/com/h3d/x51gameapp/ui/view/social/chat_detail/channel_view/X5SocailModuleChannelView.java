/*
 * Shows a shaded overlay holding a channel list of ServerInfo rows and a group list of
 * X5AppPocketChannelInfo rows, and passes row taps to a ChannelCallback. The four-argument
 * constructor is the working entry point. It inflates the content into this view, attaches the
 * view to the given parent so that it fills it, finds the child views by searching that parent,
 * hooks both adapters' listeners and applies the colors. A channel-row tap becomes onChannelClick
 * and a group-row tap becomes onChannelSelect. showChannels reveals the overlay and fills both
 * lists. refreshServerList, refreshServerGroups and scrollServerListToTop update the group list
 * afterwards.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.channel_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.h3d.x51app.framework.ui.X5BaseShadeView;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import app.log.Logger2;
import com.tencent.qqxwandroid.R;

import java.util.List;

public class X5SocailModuleChannelView extends X5BaseShadeView implements View.OnClickListener {

    public final String tag = "X5SocailModuleChannelView";

    /**
     * Only the four-argument constructor sets this. The other constructors leave it null and never
     * run init, so the child view fields also stay null.
     */
    public Context context;

    public String belongUIName = "";
    public ViewGroup parentView;
    public FrameLayout channelContainer;
    public TextView channelText;
    public View divider;
    public X5SocialModuleChannelListChildView channelList;
    public X5SocialModuleServerListChildView serverList;

    public X5SocailModuleChannelView(Context context) {
        super(context, null);
    }

    public X5SocailModuleChannelView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public X5SocailModuleChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChannelCallback callback;

    public interface ChannelCallback {
        void onChannelSelect(ServerInfo serverInfo, X5AppPocketChannelInfo channelInfo);

        void onChannelClick(ServerInfo serverInfo);
    }

    /**
     * Calls this(context) first, which reaches the base class without init, then assigns context
     * before init because init inflates the layout with it.
     */
    public X5SocailModuleChannelView(String belongUIName, Context context, ViewGroup parentView, int index) {
        this(context);
        this.belongUIName = belongUIName;
        this.context = context;
        init(parentView, index);
    }

    public void attachToParent(ViewGroup details, int index) {
        // The index is only logged. The view is appended after the parent's existing children and
        // sized to match the parent.
        Logger2.d(tag, "(attachToParent) index:" + index);
        parentView = details;
        parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final void init(ViewGroup parentView, int index) {
        Logger2.b(tag, "(init) ");
        LayoutInflater inflater = LayoutInflater.from(context);
        // container is a field inherited from X5BaseShadeView. The layout is inflated with
        // attachToRoot false and then added explicitly.
        container = (ViewGroup) inflater.inflate(R.layout.x5_social_channel_layout, this, false);
        addView(container);
        attachToParent(parentView, index);

        changeShadeBGColor(context.getResources().getColor(R.color.x5_fifty_percent_trans_black));

        // findViews must run after attachToParent, because it searches parentView, and this view's
        // inflated content is only reachable from there once it is attached.
        findViews();
        bindContainerClick();
    }

    public final void initChannelListListener() {
        // The channel adapter reports only a ServerInfo, which is forwarded as a channel click.
        channelList.setItemClickListener(new ChildChannelAdapter.ChannelSelectListener() {
            @Override
            public void onChannelSelected(ServerInfo serverInfo) {
                X5SocailModuleChannelView.this.notifyChannelClick(serverInfo);
            }
        });
    }

    public final void bindContainerClick() {
        channelContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ClickUtil decides what counts as a rapid repeat, and such taps return at once.
        if (ClickUtil.isFastClick()) {
            return;
        }

        view.getId();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void initServerListListener() {
        // The group adapter reports the owning server and the chosen group, and both are forwarded
        // as a selection.
        serverList.setItemClickListener(new ServerChannelAdapter.ServerChannelSelectListener() {
            @Override
            public void onServerChannelSelected(ServerInfo serverInfo, X5AppPocketChannelInfo channelInfo) {
                X5SocailModuleChannelView.this.notifyChannelSelect(serverInfo, channelInfo);
            }
        });
    }

    public final void findViews() {
        channelContainer = (FrameLayout) parentView.findViewById(R.id.rl_main);
        channelText = (TextView) parentView.findViewById(R.id.tv_channel);
        channelList = (X5SocialModuleChannelListChildView) parentView.findViewById(R.id.xsmclcv_channel_list);
        serverList = (X5SocialModuleServerListChildView) parentView.findViewById(R.id.xsmslcv_server_list);
        divider = parentView.findViewById(R.id.view_channel_divider);
        initChannelListListener();
        initServerListListener();
        applyTheme();
    }

    /**
     * If no callback has been set, the event is dropped without notice, which is also how
     * notifyChannelSelect behaves.
     */
    public final void notifyChannelClick(ServerInfo serverInfo) {
        if (callback != null) {
            callback.onChannelClick(serverInfo);
        }
    }

    public final void notifyChannelSelect(ServerInfo serverInfo, X5AppPocketChannelInfo groupInfo) {
        if (callback != null) {
            callback.onChannelSelect(serverInfo, groupInfo);
        }
    }

    public void setCallback(ChannelCallback callback) {
        this.callback = callback;
    }

    public void refreshChannelList(ServerInfo selected, List<ServerInfo> serverList) {
        channelList.refreshData(selected, serverList);
    }

    public void refreshServerList(ServerInfo serverInfo, X5AppPocketChannelInfo selected, List<X5AppPocketChannelInfo> newServerList) {
        serverList.refreshData(serverInfo, selected, newServerList);
    }

    public void refreshServerGroups(ServerInfo selectedChannel, List<X5AppPocketChannelInfo> groupInfoList) {
        serverList.refreshGroups(selectedChannel, groupInfoList);
    }

    public void scrollServerListToTop() {
        // Scrolls the group list back to its first row, for example after its data has been
        // replaced.
        serverList.scrollToPosition(0);
    }

    /**
     * Example: selectedChannel has serverId 7 and channels holds another object with serverId 7.
     * The channel list still receives the caller's object, but the group list receives the
     * matching element from channels. If nothing matches, the caller's object is passed on; if
     * several match, the last one wins. A null selectedChannel throws when serverId is read.
     */
    public void showChannels(ServerInfo selectedChannel, X5AppPocketChannelInfo selectedGroup, List<ServerInfo> channels, List<X5AppPocketChannelInfo> groups) {
        Logger2.d(tag, "(showView) ");
        super.showView();
        refreshChannelList(selectedChannel, channels);
        for (ServerInfo serverInfo : channels) {
            if (serverInfo.serverId == selectedChannel.serverId) {
                selectedChannel = serverInfo;
            }
        }
        refreshServerList(selectedChannel, selectedGroup, groups);
    }

    // 统一主题处理
    public final void applyTheme() {
        // Does nothing at all without a context. Each view is null-checked on its own, so a layout
        // missing some ids still gets the rest of its styling. Both adapters are then notified so
        // their rows rebind.
        if (context != null) {
            if (channelContainer != null && channelContainer.getContext() != null) {
                Drawable selectDrawable = channelContainer.getContext().getDrawable(R.drawable.x5_social_channel_bg);
                channelContainer.setBackground(selectDrawable);
            }
            if (channelList != null && channelList.getContext() != null) {
                channelList.setBackgroundColor(channelList.getContext().getColor(R.color.x5_container_bg));
            }

            if (divider != null && divider.getContext() != null) {
                divider.setBackgroundColor(divider.getContext().getColor(R.color.x5_album_list_view_divider));
            }

            if (channelText != null && channelText.getContext() != null) {
                channelText.setTextColor(channelText.getContext().getColor(R.color.x5_album_grid_preview_select));
            }

            if (channelList != null) {
                channelList.refreshAdapter();
            }

            if (serverList != null) {
                serverList.refreshAdapter();
            }
        }
    }
}
