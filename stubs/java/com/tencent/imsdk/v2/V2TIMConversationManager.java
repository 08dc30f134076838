// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves. Part of
// the in-process IM service kept by V2TIMManager: only the members the app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    private final V2TIMManager im;

    V2TIMConversationManager(V2TIMManager im) {
        this.im = im;
    }

    /** The current user's conversations, pinned first, then by their last message, newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = new ArrayList<>();
        for (V2TIMManager.Conversation conv : im.conversationsOf(im.getLoginUser())) all.add(conv.snapshot());
        all.sort((a, b) -> a.isPinned() != b.isPinned() ? (a.isPinned() ? -1 : 1)
                : Long.compare(time(b), time(a)));
        int from = (int) Math.min(nextSeq, all.size());
        int to = (int) Math.min((long) from + count, all.size());
        if (callback != null) {
            callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size()));
        }
    }

    private static long time(V2TIMConversation conv) {
        return conv.getLastMessage() == null ? 0 : conv.getLastMessage().getTimestamp();
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.Conversation conv = find(conversationID);
        if (callback == null) return;
        if (conv == null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
        } else {
            callback.onSuccess(conv.snapshot());
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManager.Conversation conv = find(conversationID);
        if (conv != null) conv.pinned = isPinned;
        done(conv, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.Conversation conv = find(conversationID);
        if (conv != null) im.conversationsOf(im.getLoginUser()).remove(conv);
        if (callback != null) callback.onSuccess();
    }

    /**
     * cleanTimestamp and cleanSequence are ignored, so every unread message is cleared, unlike the
     * Tencent IM SDK, where a nonzero cleanTimestamp clears only the count of messages before that
     * time.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp,
                                                    long cleanSequence, V2TIMCallback callback) {
        V2TIMManager.Conversation conv = find(conversationID);
        if (conv != null) {
            conv.unread = 0;
            conv.readTimestamp = System.currentTimeMillis() / 1000;
        }
        done(conv, callback);
    }

    /**
     * The filter is not read, so every conversation of the logged-in user is counted, unlike the
     * Tencent IM SDK, which sums only the conversations the filter matches.
     */
    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        long total = 0;
        for (V2TIMManager.Conversation conv : im.conversationsOf(im.getLoginUser())) total += conv.unread;
        if (callback != null) callback.onSuccess(total);
    }

    private V2TIMManager.Conversation find(String conversationID) {
        if (conversationID == null || !conversationID.startsWith("c2c_")) return null;
        return im.conversation(im.getLoginUser(), conversationID.substring(4), false);
    }

    private static void done(V2TIMManager.Conversation conv, V2TIMCallback callback) {
        if (callback == null) return;
        if (conv == null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
        } else {
            callback.onSuccess();
        }
    }
}
