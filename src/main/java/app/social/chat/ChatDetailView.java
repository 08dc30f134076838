/*
 * Declares what the chat pages call on the chat module: send and update messages, load friend,
 * group, member and history data, enter and switch global hall channels, and set the input,
 * loading and open state. The loading and query methods return nothing. Each passes its response
 * event to a RequestCallback typed for that event. switchChannel reports through
 * ChatModule.SwitchCallback instead. ChatStateListener objects are attached and detached through
 * addListener and removeListener.
 */
package app.social.chat;

import app.chat2.ChatView;
import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.AnonymousFriendRes;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventRecord;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapEvent;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapRes;
import com.h3d.x51gameapp.module.social.event.TimedEvent;

import java.util.HashMap;

/**
 * The chat module (ChatModule) as the chat pages use it: the global hall connection and its
 * channels, relations and invites, and the chat page it is bound to through bindPresenter.
 */
public interface ChatDetailView {
    /**
     * Takes the message bean together with a separate int type and content string. The isFlag
     * boolean has the same shape as the flag on updateMessage.
     */
    void sendChatMessage(X5SocialMsgInfo bean, int type, String content, boolean isFlag);
    void updateMessage(X5SocialMsgInfo bean, boolean isFlag);
    void setInputEnabled(boolean isFlag);
    void loadFriendInfo(long id, RequestCallback<TimedEvent> onComplete);
    void sendFriendInfo(EventFriendInfoMsg friendInfo);
    void disconnectServer();
    void scrollToBottom();
    void sendGlobalInvite(EventInviteMsg inviteMsg);
    boolean isChatOpen();
    void sendMemberInfo(EventMemberInfoMsg memberInfo);
    void showEnterResultToast(int result);
    void loadHistory(long id, RequestCallback<PlayerBeanMapRes> onComplete);
    void loadGroupInfo(long id, RequestCallback<EventRecord> onComplete);
    void enterGlobalHall(String tag, int id);
    void refreshUi();
    void setChatOpen(boolean isFlag);
    boolean hasMoreData();
    /**
     * Unlike the other loaders, the callback comes first, followed by the start and end ids of the
     * range.
     */
    void queryRange(RequestCallback<EventItemListMsg> onComplete, long startId, long endId);
    void loadMembers(long id, RequestCallback<PlayerBeanMapEvent> onComplete);
    void resetState();
    /**
     * The outcome arrives through ChatModule.SwitchCallback, not a RequestCallback.
     */
    void switchChannel(int channelType, int serverId, ChatModule.SwitchCallback callback);
    /**
     * Takes the callback first, as queryRange does, then a single int index.
     */
    void queryByIndex(RequestCallback<EventDetailMsg> onComplete, int index);
    void requestCozeConfig(int configType, RequestCallback<CozeFriendListRes> onComplete);
    void requestAnonymousRelation(GlobalPlayerId player, RequestCallback<AnonymousFriendRes> onComplete);
    AppellationBean getChatSession(boolean isFlag, int type);
    void reconnectIfInGlobalHall();
    void openAttireMainUI();
    void dismissKeyboard();
    void flushPendingEvents();
    /**
     * Pair with removeListener, which takes the same ChatStateListener type.
     */
    void addListener(ChatStateListener chatStateListener);
    void removeListener(ChatStateListener chatStateListener);
    void bindPresenter(ChatView view);
    TimeRangeBean getChatInfo();
    /**
     * Values are AppellationBean objects keyed by Integer. getChatSession returns a single
     * AppellationBean for a flag and an int type.
     */
    HashMap<Integer, AppellationBean> getAppellationMap(boolean relation);
    void setLoading(boolean isFlag);
    void deleteMessage(int index);
}
