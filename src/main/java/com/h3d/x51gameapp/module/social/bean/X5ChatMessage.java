package com.h3d.x51gameapp.module.social.bean;

/**
 * A row of table "x5_chat" (X5ChatDao): one private chat message. The columns are kept in the
 * SocialPostInfo fields of SocialPostDetailBean, so the chat dispatcher and the handlers reach the
 * same values under either name: user key in userName, session in nickname, message sign in
 * location, sender key in avatarUrl, nick in cover, head image in favoriteCount, sex in
 * commentCount, coze type in likeCount, media status in replyCount, the private-chat system flag
 * in deleted, hot level in priority, the hot-level-up flag in hidden, the anonymous type in
 * shareCount and the own anonymous nickname in remark.
 */
public class X5ChatMessage extends PrivateChatMessage {

    // Set on messages loaded from history; not stored.
    public boolean historyMessage;
    // Set when the message is read on this device; not stored.
    public int readFlag;

    public String getUserKey() {
        return userName;
    }

    public void setUserKey(String userKey) {
        this.userName = userKey;
    }

    public String getSession() {
        return nickname;
    }

    public void setSession(String session) {
        this.nickname = session;
    }

    public String getMsgSign() {
        return location;
    }

    public void setMsgSign(String msgSign) {
        this.location = msgSign;
    }

    public void setMsgKey(String msgKey) {
        this.location = msgKey;
    }

    public String getFromUser() {
        return avatarUrl;
    }

    public void setFromUser(String fromUser) {
        this.avatarUrl = fromUser;
    }

    public String getNick() {
        return cover;
    }

    public void setNick(String nick) {
        this.cover = nick;
    }

    public void setName(String name) {
        this.cover = name;
    }

    public int getPlayerAvatar() {
        return favoriteCount;
    }

    public void setAvatar(int avatar) {
        this.favoriteCount = avatar;
    }

    public void setHeadImg(int headImg) {
        this.favoriteCount = headImg;
    }

    public int getSex() {
        return commentCount;
    }

    public void setSex(int sex) {
        this.commentCount = sex;
    }

    public int getMsgType() {
        return likeCount;
    }

    public void setMsgType(int msgType) {
        this.likeCount = msgType;
    }

    public void setCozeType(int cozeType) {
        this.likeCount = cozeType;
    }

    @Override
    public int getSoundState() {
        return replyCount;
    }

    public int getMediaStatus() {
        return replyCount;
    }

    public void setMediaStatus(int mediaStatus) {
        this.replyCount = mediaStatus;
    }

    public boolean isPrivateChatSysMsg() {
        return deleted;
    }

    public void setPrivateChatSysMsg(boolean privateChatSysMsg) {
        this.deleted = privateChatSysMsg;
    }

    public int getHotLevel() {
        return priority;
    }

    public void setHotLevel(int hotLevel) {
        this.priority = hotLevel;
    }

    public boolean isHotLevelUp() {
        return hidden;
    }

    public void setHotLevelUp(boolean hotLevelUp) {
        this.hidden = hotLevelUp;
    }

    public int getIsAnonymous() {
        return shareCount;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.shareCount = isAnonymous;
    }

    public int getAnonymousType() {
        return shareCount;
    }

    public void setAnonymousType(int anonymousType) {
        this.shareCount = anonymousType;
    }

    public String getX51SelfAnonymousNickName() {
        return remark;
    }

    public void setX51SelfAnonymousNickName(String nickName) {
        this.remark = nickName;
    }

    public boolean isHistoryMessage() {
        return historyMessage;
    }

    public void setHistoryMessage(boolean historyMessage) {
        this.historyMessage = historyMessage;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
