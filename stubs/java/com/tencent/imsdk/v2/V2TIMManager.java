// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves. Part of
// the in-process IM service kept by V2TIMManager: only the members the app calls.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM service of this process: it keeps every user's one-to-one conversations in memory and
 * delivers a message to its receiver's listeners when the receiver is the logged-in user, or when
 * the receiver logs in later. Callbacks run on the calling thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    /** One user's conversation with one other user. */
    static final class Conversation {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        long readTimestamp;

        Conversation(String peer) {
            this.peer = peer;
        }

        int indexOf(String msgID) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).msgID.equals(msgID)) return i;
            }
            return -1;
        }

        V2TIMConversation snapshot() {
            V2TIMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            return new V2TIMConversation(peer, unread, pinned, last, readTimestamp);
        }
    }

    final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    final Map<String, Integer> receiveOpts = new HashMap<>();
    /** Users the service refuses to send for: the error code and text each send answers with. */
    final Map<String, Object[]> mutedUsers = new HashMap<>();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private final Map<String, List<Conversation>> conversations = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> undelivered = new HashMap<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private boolean initialized;
    private String loginUser;
    private long nextMsgId = 1;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Connects to the in-process service; the app id must be positive. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) return false;
        initialized = true;
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) {
            listener.onConnecting();
            listener.onConnectSuccess();
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        sdkListeners.clear();
    }

    /** Logs userID in and hands it the messages that arrived while it was offline. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig missing");
            return;
        }
        loginUser = userID;
        callback.onSuccess();
        List<V2TIMMessage> pending = undelivered.remove(userID);
        if (pending != null) {
            for (V2TIMMessage message : pending) notifyListeners(message);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Service side, as the app's server mutes an account: userID's sends are refused with code and
     * desc (the app reads 120005, 120006 and 120010) until code 0 lifts the mute.
     */
    public void setUserMuted(String userID, int code, String desc) {
        if (code == 0) mutedUsers.remove(userID);
        else mutedUsers.put(userID, new Object[]{code, desc});
    }

    void stamp(V2TIMMessage message, String sender, String peer) {
        message.msgID = String.valueOf(nextMsgId++);
        message.sender = sender;
        message.userID = peer;
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000;
    }

    List<Conversation> conversationsOf(String user) {
        List<Conversation> list = conversations.get(user);
        if (list == null) {
            list = new ArrayList<>();
            if (user != null) conversations.put(user, list);
        }
        return list;
    }

    Conversation conversation(String user, String peer, boolean create) {
        for (Conversation conv : conversationsOf(user)) {
            if (conv.peer.equals(peer)) return conv;
        }
        if (!create || user == null) return null;
        Conversation conv = new Conversation(peer);
        conversationsOf(user).add(conv);
        return conv;
    }

    /** Stores the receiver's copy as unread and delivers it now or at the receiver's next login. */
    void deliver(String receiver, V2TIMMessage copy) {
        Conversation conv = conversation(receiver, copy.getSender(), true);
        conv.messages.add(copy);
        conv.unread++;
        if (receiver.equals(loginUser)) {
            notifyListeners(copy);
        } else {
            List<V2TIMMessage> pending = undelivered.get(receiver);
            if (pending == null) undelivered.put(receiver, pending = new ArrayList<>());
            pending.add(copy);
        }
    }

    private void notifyListeners(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) listener.onRecvNewMessage(message);
    }
}
