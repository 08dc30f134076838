/*
 * Callback interface through which a chat presenter pushes things to the screen: list loads,
 * single incoming messages, appends, prepends, updates, friend-list data, titles, toasts and empty
 * or error states. Only signatures are declared. CozeChatPresenter receives an instance through
 * attachView and drops it through detachView.
 */
package app.chat2;

import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import app.social.message.FriendListMessage;

import java.util.List;

public abstract interface ChatView
{
    abstract void onListLoaded(boolean model_settings, List<X5SocialMsgInfo> psSrc, boolean x_data_mode_index);

    abstract void onNoMoreData();

    abstract void onMessageReceived(X5SocialMsgInfo msg);

    abstract void onMessagesAppended(boolean find_models, List<X5SocialMsgInfo> msg_list);

    abstract void onMessagesUpdated(List<X5SocialMsgInfo> msg_list);

    abstract void onMessagesPrepended(List<X5SocialMsgInfo> msg_list);

    abstract void onDataReceived(FriendListMessage friend_list_message);

    abstract void showErrorCode(int errcode);

    abstract void onReset();

    abstract void onRefresh();

    abstract void onRequestResult(ContactSingle contact);

    abstract void showTitle(String cost_info);

    abstract void showToast(String toast_desc);

    abstract void showEmpty();
}
