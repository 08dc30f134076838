// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves. Part of
// the in-process IM service kept by V2TIMManager: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;

    private final String userID;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;
    private final long c2cReadTimestamp;

    V2TIMConversation(String userID, int unreadCount, boolean pinned, V2TIMMessage lastMessage, long c2cReadTimestamp) {
        this.userID = userID;
        this.unreadCount = unreadCount;
        this.pinned = pinned;
        this.lastMessage = lastMessage;
        this.c2cReadTimestamp = c2cReadTimestamp;
    }

    /** When the own side last read this conversation (as message timestamps count), 0 if never. */
    public long getC2CReadTimestamp() {
        return c2cReadTimestamp;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return V2TIM_C2C;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return userID;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
