// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves. Part of
// the in-process IM service kept by V2TIMManager: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager im;

    V2TIMMessageManager(V2TIMManager im) {
        this.im = im;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !im.msgListeners.contains(listener)) im.msgListeners.add(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text), null, null);
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, null, null, new V2TIMFaceElem(index, data));
    }

    /**
     * Sends a one-to-one message, refused while the sender is muted; groupID, priority,
     * onlineUserOnly and the push info are not used.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // Every outcome, success or error, is reported on the caller's thread before this method
        // returns, and onProgress is never called; the Tencent SDK sends over the network and
        // reports the result later.
        String me = im.getLoginUser();
        if (me == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (message == null || receiver == null || receiver.isEmpty()) {
            if (callback != null) callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "no message or receiver");
            return null;
        }
        // A mute is read from the in-process mutedUsers map rather than decided by a server; its
        // entry holds the error code at index 0 and its text at index 1, and a muted message is
        // marked failed and is neither stored nor delivered.
        Object[] muted = im.mutedUsers.get(me);
        if (muted != null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            if (callback != null) callback.onError((Integer) muted[0], (String) muted[1]);
            return null;
        }
        im.stamp(message, me, receiver);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        im.conversation(me, receiver, true).messages.add(message);
        im.deliver(receiver, message.copyForReceiver());
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    /** Messages of the conversation with userID older than lastMsg (all when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        // History comes only from conversations kept in this process, so a user who has not sent,
        // received or imported a message with userID gets an empty list, not the server-side
        // history the SDK can fetch.
        V2TIMManager.Conversation conv = im.conversation(im.getLoginUser(), userID, false);
        if (conv != null) {
            int end = conv.messages.size();
            if (lastMsg != null) end = conv.indexOf(lastMsg.msgID) < 0 ? end : conv.indexOf(lastMsg.msgID);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) result.add(conv.messages.get(i));
        }
        if (callback != null) callback.onSuccess(result);
    }

    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        String me = im.getLoginUser();
        if (me == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        im.stamp(message, sender, userID);
        message.self = me.equals(sender);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
        im.conversation(me, userID, true).messages.add(message);
        if (callback != null) callback.onSuccess(message);
        return message.msgID;
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMManager.Conversation conv = im.conversation(im.getLoginUser(), userID, false);
        if (conv != null) {
            conv.messages.clear();
            conv.unread = 0;
        }
        if (callback != null) callback.onSuccess();
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        for (V2TIMMessage message : messages) {
            V2TIMManager.Conversation conv = im.conversation(im.getLoginUser(), message.getUserID(), false);
            int index = conv == null ? -1 : conv.indexOf(message.msgID);
            if (index >= 0) conv.messages.remove(index);
        }
        if (callback != null) callback.onSuccess();
    }

    /** Stores the local and cloud custom data of a message already kept in a conversation. */
    public void modifyMessage(V2TIMMessage message, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMManager.Conversation conv = im.conversation(im.getLoginUser(), message.getUserID(), false);
        int index = conv == null ? -1 : conv.indexOf(message.msgID);
        if (index < 0) {
            if (callback != null) callback.onComplete(V2TIMManager.ERR_INVALID_PARAMETERS, "message not found", message);
            return;
        }
        V2TIMMessage stored = conv.messages.get(index);
        stored.setLocalCustomInt(message.getLocalCustomInt());
        stored.setCloudCustomData(message.getCloudCustomData());
        if (callback != null) callback.onComplete(0, "", stored);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        if (userIDList != null) {
            // Options live only in this process's receiveOpts map, keyed by the logged-in user and
            // the other user joined with a slash, so they do not outlast the process as the SDK's
            // server-side setting does.
            for (String userID : userIDList) im.receiveOpts.put(im.getLoginUser() + "/" + userID, opt);
        }
        if (callback != null) callback.onSuccess();
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList,
                                        V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        if (userIDList != null) {
            for (String userID : userIDList) {
                Integer opt = im.receiveOpts.get(im.getLoginUser() + "/" + userID);
                result.add(new V2TIMReceiveMessageOptInfo(userID, opt == null ? V2TIMMessage.V2TIM_RECEIVE_MESSAGE : opt));
            }
        }
        if (callback != null) callback.onSuccess(result);
    }
}
