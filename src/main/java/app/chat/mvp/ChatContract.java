/*
 * Groups the two halves of an MVP chat screen. ChatContractView receives results and lifecycle
 * callbacks. ChatPresenter accepts send, fetch and channel requests and exposes the current chat
 * state. Only signatures are declared, so ordering, threading and null handling are left to the
 * implementations. The view extends FragmentViewHost and the presenter extends BasePresenter,
 * which plugs both into the shared MVP base types. Results come back as lists of X5SocialMsgInfo,
 * often together with the X51AppCozeType they belong to.
 */
package app.chat.mvp;

import androidx.annotation.Nullable;

import app.mvp.BasePresenter;
import app.mvp.FragmentViewHost;
import app.social.chat.ContactFetchCallback;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.ServerInfo;

import java.util.ArrayList;
import java.util.List;

public abstract interface ChatContract
{
    /**
     * Callback side: the outcome of presenter work reaches the screen as arguments to these
     * methods, not as return values from the presenter.
     */
    public abstract static interface ChatContractView
        extends FragmentViewHost
    {
        /**
         * Passes a success flag and a validity flag separately, so a handler has to read both.
         */
        abstract void onSubmitted(boolean success, X51AppCozeType cozeType, List<X5SocialMsgInfo> x5SocialMsgInfoList, boolean bValid);

        abstract void onCancel();

        abstract void onEmpty();

        abstract void onFinish();

        abstract void onLoadStart();

        abstract void setHistory(ArrayList<X5SocialMsgInfo> x5SocialMsgInfoList);

        /**
         * Delivers a page of messages together with its file id, TAG, start offset, length and
         * string length values, so a handler receives the page's position alongside its content.
         */
        abstract void onPageLoaded(boolean success, X51AppCozeType cozeType, boolean bValid, long fileid, String TAG, long start_offset, int len, int str_len, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void onPause();

        abstract void showErrorCode(int errorCode);

        abstract void onResume();

        /**
         * Reports the send outcome with its coze id, a timeout value and a concurrency count, not
         * with the message list.
         */
        abstract void onSendResult(boolean success, X51AppCozeType cozeType, String cozeId, int coze_timeout, int nConcurrent);

        abstract void onInfoLoaded(int onlineStatus, String uid, String sex, String nick, String avatarUrl, int aiIdent);

        abstract void onFetchResult(boolean success, X51AppCozeType cozeType, String cozeId, long start_offset, int len, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void onMessagesAppended(boolean success, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void onStart();

        abstract void onStop();

        abstract void showMessage(String cozeId);

        abstract void onCurrentFragmentBackFromOtherAnimEnd();
    }

    public abstract static interface ChatPresenter
        extends BasePresenter
    {
        abstract void sendMessage(X51AppCozeType cozeType, String cozeId, long timeout, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void sendReply(String content, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void updateMessage(String curr_chat, boolean ret, X5SocialMsgInfo x5SocialMsgInfo);

        abstract void sendMedia(X51AppCozeType cozeType, String cozeId, String paths, String timestamp, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void refreshData();

        /**
         * This is the only request here that takes its own ContactFetchCallback, so a
         * caller-supplied listener is handed to the implementation next to the view.
         */
        abstract void sendVoiceMessage(X51AppCozeType cozeType, String cozeId, long fileId, long startLocation, int len, int st_mode, long timeout, @Nullable X5SocialMsgInfo x5SocialMsgInfo, ContactFetchCallback contactFetchCallback);

        abstract void clearAll();

        abstract void bindChannel(ServerInfo registry_proto, X5AppPocketChannelInfo target_entry);

        abstract boolean isOnline();

        abstract String getTitle2();

        abstract X51AppCozeType getCozeType();

        abstract X5CommunityPrivateChatCommonBean getPrivateChatInfo();

        abstract ServerInfo getSelectedItem();

        abstract X5AppPocketChannelInfo getChannelInfo();

        abstract void setBusy(boolean is_pk_bt_state);

        abstract void removeMessage(X5SocialMsgInfo msg);

        abstract void hideKeyboard();

        abstract boolean isEmpty();

        abstract ArrayList<X5AppPocketChannelInfo> getChannelInfoList();

        abstract void setMuted(boolean is_valid);

        abstract int getUnreadCount();

        /**
         * getEventCallback and getSendCallback both return a GlobalPlayerId, not a callback
         * object.
         */
        abstract GlobalPlayerId getEventCallback();

        abstract GlobalPlayerId getSendCallback();

        abstract long getLastTime();

        abstract void setReadOnly(boolean strCloudNickName);

        abstract void setProgress(boolean is_valid, int status_code);

        abstract ArrayList<ServerInfo> getChannels();

        abstract String getContent();

        abstract String getName2();

        abstract X52MobileCommonBean getCommonInfo();
    }
}
