// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves. Part of
// the in-process IM service kept by V2TIMManager: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;

    String msgID;
    String sender;
    String userID;
    long timestamp;
    boolean self;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final V2TIMFaceElem faceElem;
    private String faceUrl;
    private String nickName;
    private int localCustomInt;
    private String cloudCustomData;
    int status = V2TIM_MSG_STATUS_SENDING;

    V2TIMMessage(int elemType, V2TIMTextElem text, V2TIMCustomElem custom, V2TIMFaceElem face) {
        this.elemType = elemType;
        this.textElem = text;
        this.customElem = custom;
        this.faceElem = face;
    }

    /** The copy that the receiving side stores: same content and id, seen from the other user. */
    V2TIMMessage copyForReceiver() {
        // The receiver gets an in-process copy that shares the sender's elem objects and keeps the
        // same msgID, whereas in the Tencent SDK the receiving device gets the message from the
        // server.
        V2TIMMessage copy = new V2TIMMessage(elemType, textElem, customElem, faceElem);
        copy.msgID = msgID;
        copy.sender = sender;
        copy.userID = sender;
        copy.timestamp = timestamp;
        copy.self = false;
        copy.faceUrl = faceUrl;
        copy.nickName = nickName;
        copy.cloudCustomData = cloudCustomData;
        copy.status = V2TIM_MSG_STATUS_SEND_SUCC;
        return copy;
    }

    public int getStatus() {
        return status;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of the one-to-one conversation this message belongs to. */
    public String getUserID() {
        return userID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }
}
