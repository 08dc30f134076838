package app.chat2;

import io.flutter.plugin.common.MethodChannel;
import androidx.annotation.Nullable;

import app.request.RequestCallback;
import app.social.message.FriendListMessage;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.module.social.event.CozeCall;
import com.h3d.x51gameapp.module.social.event.CozeCallParams;
import com.h3d.x51gameapp.module.social.event.CozeConfig;
import com.h3d.x51gameapp.module.social.event.MsgRequest;
import com.h3d.x51gameapp.module.social.event.ChannelGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contract between the coze chat screen and its presenter. It declares only signatures, so every
 * behaviour rule lives in the implementations. The view is handed over through attachView and
 * detachView.
 */
public abstract interface CozeChatPresenter
{
    abstract void addMessage(X5CommunityPrivateChatCommonBean listener, X5SocialMsgInfo handler);

    abstract boolean canSend(ChannelGroup registry_proto);

    abstract void bindChannel(ChannelGroup registry_proto, X5AppPocketChannelInfo target_entry);

    abstract void clearMessages();

    abstract void detachView(ChatView chat_view);

    abstract void onDataLoaded(Object obj);

    abstract void onDataFailed(Object obj);

    abstract void refreshContent();

    /**
     * Same parameter shape as updateState, a type plus a String and an int, but a separate entry
     * point. Keep callers on the one they mean.
     */
    abstract void updateCozeState(X51AppCozeType pushtype, String coze_type, int coze_timeout);

    /**
     * getCallback and getSendCallback return two separate GlobalPlayerId handles; do not swap
     * them.
     */
    abstract GlobalPlayerId getCallback();

    abstract X5AppPocketChannelInfo getChannelInfo();

    abstract ArrayList<X5AppPocketChannelInfo> getChannelInfoList();

    abstract ArrayList<ChannelGroup> getChannels();

    abstract ChannelGroup getSelectedItem();

    abstract GlobalPlayerId getSendCallback();

    abstract MsgRequest getMsgRequest();

    abstract X5CommunityPrivateChatCommonBean getPrivateChatInfo();

    abstract X5AppPocketCozeChatUIInfo getChatUiInfo();

    abstract CozeCall buildChannelCall(CozeCallParams cloud_conn_helper_1);

    abstract int getPageSize();

    abstract X51AppCozeType getCozeType();

    abstract int getPageIndex();

    /**
     * Results come back through request_callback, typed on FriendListMessage, rather than as a
     * return value. The two int arguments sit next to each other, so swapping them still compiles.
     */
    abstract void loadChannelMessages(X5AppPocketChannelInfo target_entry, int outer_pos, int out_width_height, RequestCallback<FriendListMessage> request_callback);

    abstract void attachView(ChatView chat_view);

    abstract void registerListener(String username, GlobalPlayerId callback);

    /**
     * timestamp is a map from String keys to arbitrary values, not a single time value.
     */
    abstract void sendCozeMessage(String message, X51AppCozeType content_type, GlobalPlayerId dst_file, HashMap<String, Object> timestamp);

    /**
     * Eight positional arguments, several of them String or boolean. A wrong order compiles
     * silently.
     */
    abstract void sendMessageWithOptions(X51AppCozeType coze_type, String extra_int, String config_id, boolean bEmoji, X5SocialMsgInfo info, String curr_chat, boolean g2_socket_timeout, MethodChannel.Result t2_socket_timeout);

    abstract void sendNote(X51AppCozeType coze_type, String coze_id, String curr_chat, @Nullable X5SocialMsgInfo old_uri);

    abstract void sendSystemMessage(X51AppCozeType addtype, String additem, String curr_chat, String save_file_path, boolean bEmoji, MethodChannel.Result timeout_break);

    abstract void sendTextMessage(X51AppCozeType content_type, String timestamp, String curr_chat, boolean bEmoji, X5SocialMsgInfo timeout_callback, String is_e_src);

    abstract void setCharacterMap(HashMap<String, X5GameCharacterListModel> hashmap);

    abstract void setCharacterList(X5GameCharacterListModel exportparams);

    abstract void setEditable(boolean flag);

    abstract void setEnabled(boolean flag);

    abstract void setExtras(HashMap<String, Object> hashmap);

    abstract void setRequest(CozeCall call);

    /**
     * Takes a long first and then an int.
     */
    abstract void setTimeout(long nextreload, int channel_id);

    abstract void setVisible(boolean flag);

    abstract void switchCozeType(X51AppCozeType new_chat_type);

    abstract void updateState(X51AppCozeType addtype, String rom_id, int timeout);

    abstract String getCozeId();

    abstract long getLastMsgTime();

    abstract List<X5SocialMsgInfo> getMessageList();

    abstract HashMap<String, X5GameCharacterListModel> getCharacterMap();

    abstract X5GameCharacterListModel getCharacterList();

    abstract CozeConfig getCozeConfig();

    abstract void setActive(boolean flag);

    abstract long getUserId();

    abstract int getUnreadCount();

    abstract void requestCozeCall(RequestCallback<CozeCall> callback);

    abstract void updateTimer(boolean running, long time);

    abstract void initChat(X5CommunityPrivateChatCommonBean chatInfo, X51AppCozeType cozeType);

    abstract void setPrivateChatInfo(X5CommunityPrivateChatCommonBean chatInfo);

    abstract X52MobileCommonBean getMobileCommonBean();
}
