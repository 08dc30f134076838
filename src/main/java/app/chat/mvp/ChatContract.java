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
import com.h3d.x51gameapp.module.social.event.ChannelGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the view and presenter interfaces of one chat MVP pair.
 */
public abstract interface ChatContract
{
    /**
     * Extends FragmentViewHost, so every chat view is also a fragment view host.
     */
    public abstract static interface ChatContractView
        extends FragmentViewHost
    {
        abstract void onListLoaded(boolean success, X51AppCozeType cozeType, List<X5SocialMsgInfo> x5SocialMsgInfoList, boolean bValid);

        abstract void refreshList();

        abstract void onSendFinished();

        abstract void showLoading();

        abstract void hideLoading();

        abstract void onMessagesLoaded(ArrayList<X5SocialMsgInfo> x5SocialMsgInfoList);

        /**
         * Nine positional arguments, with long, int and int values in a row. Reordering them
         * compiles without error, so keep callers and implementations aligned.
         */
        abstract void onMessagesFetched(boolean success, X51AppCozeType cozeType, boolean bValid, long fileid, String TAG, long start_offset, int len, int str_len, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void resetInput();

        abstract void showErrorCode(int errorCode);

        abstract void onNoMoreMessages();

        /**
         * coze_timeout and nConcurrent are both int and adjacent, so they are easy to transpose.
         */
        abstract void onCozeStateUpdated(boolean success, X51AppCozeType cozeType, String cozeId, int coze_timeout, int nConcurrent);

        abstract void showNotice(int count, String coze_id, String arg2, String arg3, String arg4, int arg5);

        abstract void onHistoryLoaded(boolean success, X51AppCozeType cozeType, String cozeId, long start_offset, int len, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void onMessagesAppended(boolean success, List<X5SocialMsgInfo> x5SocialMsgInfoList);

        abstract void onChannelChanged();

        abstract void scrollToBottom();

        abstract void showToast(String cozeId);

        abstract void onCurrentFragmentBackFromOtherAnimEnd();
    }

    /**
     * Extends BasePresenter, which carries the shared lifecycle methods.
     */
    public abstract static interface ChatPresenter
        extends BasePresenter
    {
        abstract void sendCozeMessage(X51AppCozeType cozeType, String cozeId, long timeout, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void sendTextMessage(String content, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void resendMessage(String curr_chat, boolean ret, X5SocialMsgInfo x5SocialMsgInfo);

        abstract void sendFileMessage(X51AppCozeType cozeType, String cozeId, String paths, String timestamp, @Nullable X5SocialMsgInfo x5SocialMsgInfo);

        abstract void refresh();

        /**
         * Results go to contactFetchCallback. The nullable message info and the adjacent int
         * arguments len and st_mode need the same care with order.
         */
        abstract void loadHistoryMessages(X51AppCozeType cozeType, String cozeId, long fileId, long startLocation, int len, int st_mode, long timeout, @Nullable X5SocialMsgInfo x5SocialMsgInfo, ContactFetchCallback contactFetchCallback);

        abstract void loadMore();

        abstract void bindChannel(ChannelGroup registry_proto, X5AppPocketChannelInfo target_entry);

        abstract boolean hasMore();

        abstract String getChatTitle();

        abstract X51AppCozeType getCozeType();

        abstract X5CommunityPrivateChatCommonBean getPrivateChatInfo();

        abstract ChannelGroup getSelectedItem();

        abstract X5AppPocketChannelInfo getChannelInfo();

        abstract void setEditable(boolean is_pk_bt_state);

        abstract void deleteMessage(X5SocialMsgInfo msg);

        abstract void clearUnread();

        abstract boolean isConnected();

        abstract ArrayList<X5AppPocketChannelInfo> getChannelInfoList();

        abstract void setVisible(boolean is_valid);

        abstract int getPageIndex();

        abstract GlobalPlayerId getCallback();

        abstract GlobalPlayerId getSendCallback();

        abstract long getLastMsgTime();

        abstract void updateInputState(boolean strCloudNickName);

        abstract void updateState(boolean is_valid, int status_code);

        abstract ArrayList<ChannelGroup> getChannels();

        abstract String getCozeId();

        abstract String getChannelName();

        abstract X52MobileCommonBean getMobileCommonBean();
    }
}
