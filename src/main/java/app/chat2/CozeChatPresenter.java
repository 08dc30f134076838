/*
 * Declares what a coze chat screen can ask of its presenter: opening chats, paging history from
 * local storage and the server, sending and resending messages, and switching channel groups.
 * Channel data has one shared shape. parseGlobalHallChannels turns a CozeConfigNotify into a
 * CozeFriendListRes, which is also the type requestGameHallChannels delivers and
 * setChannelGroupResult accepts. Several members come as setter and getter pairs, such as the coze
 * type, community chat bean, character list model and map, and current channel. Through these
 * pairs the interface also carries shared chat state for the screen.
 */
package app.chat2;

import io.flutter.plugin.common.MethodChannel;
import androidx.annotation.Nullable;

import app.request.RequestCallback;
import app.social.message.FriendListMessage;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.AppCozeFriendInfo;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeConfigNotify;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contract between the coze chat screen and its presenter (ChatService). It declares only
 * signatures, so every behaviour rule lives in the implementation. The view is handed over through
 * attachView and detachView.
 */
public abstract interface CozeChatPresenter
{
    X51AppCozeType getCozeType();

    void detachView(ChatView view);

    void showReportView(HashMap<String, Object> map);

    void requestGameHallChannels(RequestCallback<CozeFriendListRes> callback);

    void setCharacterListModel(X5GameCharacterListModel model);

    void openDetailFragment(String session, X51AppCozeType type, GlobalPlayerId playerId, HashMap<String, Object> map);

    /**
     * registerEvents and unregisterEvents take the same owner object, so each registration should
     * be undone with the owner it was made with.
     */
    void registerEvents(Object owner);

    int getTargetOnlineState();

    CozeFriendListRes parseGlobalHallChannels(CozeConfigNotify channelResult);

    /**
     * Takes the target group and channel ids separately from the channel info. It reports through
     * a RequestCallback typed to FriendListMessage rather than returning a value.
     */
    void requestChannelJump(X5AppPocketChannelInfo info, int targetGroupId, int targetChannelId, RequestCallback<FriendListMessage> callback);

    AppCozeFriendInfo getTargetBaseInfo();

    void requestGameMessages(boolean loadMore);

    int getContactCount();

    void restoreCurrentChannel();

    boolean isCurrentGroup(ServerInfo group);

    X5CommunityPrivateChatCommonBean getCommunityChatBean();

    void unregisterEvents(Object owner);

    int getHallDataVersion();

    ContactSingle getTargetContact();

    X5GameCharacterListModel getCharacterListModel();

    void openChat(X51AppCozeType type, String session, int entry);

    void openPrivateChat(X51AppCozeType type, String session, int entry);

    void loadLocalMessages(boolean loadMore, long count);

    void attachView(ChatView view);

    String getSessionKey();

    long getMsgIndex();

    void setReopenGlobalHall(boolean reopen);

    /**
     * Takes the same arguments as sendMessage, plus a needSendCallback flag and a Flutter
     * MethodChannel.Result. That Result is the object a platform-channel call must be answered
     * through, with success, error or notImplemented.
     */
    void sendMessageWithCallback(X51AppCozeType type, String session, String content, boolean isResend, X5SocialMsgInfo info, String imgMsgSign, boolean needSendCallback, MethodChannel.Result sendCallback);

    void setCharacterListMap(HashMap<String, X5GameCharacterListModel> map);

    void openPrivateChatManageDialog(X5CommunityPrivateChatCommonBean bean, X51AppCozeType type);

    GlobalPlayerId getSelfPlayerId();

    void openUserInfoPage(X5CommunityPrivateChatCommonBean bean, X5SocialMsgInfo info);

    void enterGlobalHall(X51AppCozeType type, String session, int entry);

    List<X5SocialMsgInfo> getMsgList();

    HashMap<String, X5GameCharacterListModel> getCharacterListMap();

    void setCozeType(X51AppCozeType type);

    void loadCommunityHistory(boolean loadMore);

    X5AppPocketChannelInfo getCurrentChannel();

    void sendMessage(X51AppCozeType type, String session, String content, boolean isResend, X5SocialMsgInfo info, String imgMsgSign);

    void resetMsgList();

    /**
     * Takes both a json string and a content string. Like sendMessageWithCallback, it can answer a
     * Flutter call through the given MethodChannel.Result.
     */
    void sendGameMessage(X51AppCozeType type, String session, String json, String content, boolean needSendCallback, MethodChannel.Result sendCallback);

    void setCommunityChatBean(X5CommunityPrivateChatCommonBean bean);

    long getEntryType();

    ServerInfo getCurrentGroup();

    void setCurrentChannel(ServerInfo group, X5AppPocketChannelInfo info);

    X52MobileCommonBean getX52MessageInfo();

    void openOfficialDetail(String desc, GlobalPlayerId playerId);

    void setChannelGroupResult(CozeFriendListRes listResult);

    ArrayList<ServerInfo> getChannelGroups();

    void onSendCardResult(boolean success);

    GlobalPlayerId getTargetPlayerId();

    ArrayList<X5AppPocketChannelInfo> getCurrentGroupChannels();

    void resendMessage(X51AppCozeType type, String session, String content, @Nullable X5SocialMsgInfo info);

    /**
     * loadLocalMessages takes a loadMore flag and a count, while this variant takes a count and an
     * explicit offset.
     */
    void loadLocalMessagesFrom(long count, int offset);

    X5AppPocketCozeChatUIInfo getChatUIInfo();
}
