package app.social.chat;

import app.chat2.ChatView;
import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.AppellationBean;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.EventFriendInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventInviteMsg;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.EventMemberInfoMsg;
import com.h3d.x51gameapp.module.social.event.EventRecord;
import com.h3d.x51gameapp.module.social.event.EventSyncAckReq;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapEvent;
import com.h3d.x51gameapp.module.social.event.PlayerBeanMapRes;
import com.h3d.x51gameapp.module.social.event.TimedEvent;

import java.util.HashMap;

/**
 * Contract between the chat detail screen and its presenter, which is attached through
 * bindPresenter.
 */
public interface ChatDetailView {


    void sendChatMessage(X5SocialMsgInfo bean, int type, String content,boolean isFlag);

    void updateMessage(X5SocialMsgInfo bean, boolean isFlag);

    void setInputEnabled(boolean isFlag);

    void loadFriendInfo(long id, RequestCallback<TimedEvent> onComplete);

    void showUserCard(EventFriendInfoMsg player);

    void notifyDataChanged();

    void scrollToBottom();

    void handleInviteEvent(EventInviteMsg event);

    boolean isChatOpen();

    public void showDialog(EventMemberInfoMsg x5TalkFrameInfo);

    void setTabIndex(int session);

    void loadHistory(long n16CallBackUserData, RequestCallback<PlayerBeanMapRes> onComplete);

    void loadGroupInfo (long id, RequestCallback<EventRecord> onComplete);

    void showToast(String msg,int key);

    void clearInput();

    void setChatOpen(boolean isFlag);

    public boolean hasMoreData();

    /**
     * The callback comes first and two longs follow. Swapping id and seqId still compiles, so keep
     * the order id, then seqId.
     */
    public void loadMessagesPage(RequestCallback<EventItemListMsg> onComplete, long id,
                                 long seqId);

    void loadMembers(long confGroupId, RequestCallback<PlayerBeanMapEvent> onComplete);

    void resetState();

    void loadOptions(int tabIndex,int type, ChatOptionHelper.SwitchCallback listener);

    /**
     * The callback comes first, as in loadMessagesPage, unlike the other load methods.
     */
    void loadUnread(RequestCallback<EventDetailMsg> onComplete, int type);

    void loadCategory(int tabIndex, RequestCallback<CozeFriendListRes> onComplete);

    void sendRequest(GlobalPlayerId globalPlayerId, RequestCallback<EventSyncAckReq> onComplete);

    AppellationBean getChatSession(boolean isFlag,int type);

    void reload();

    void hideLoading();

    void dismissKeyboard();

    void openChat(long id);

    void addListener(ChatStateListener chatStateListener);

    void removeListener(ChatStateListener chatStateListener);

    void showEmpty();
    void bindPresenter(ChatView is);
    TimeRangeBean getChatInfo();
    /**
     * Keyed by Integer. The result is a HashMap, so callers get no ordering of entries.
     */
    HashMap<Integer,AppellationBean> getChatCache(boolean isFlag);

    void setLoading(boolean isFlag);

    /**
     * Takes an int, while loadHistory takes a long under the same parameter name.
     */
    void deleteMessage(int n16CallBackUserData);
}
