package com.h3d.x51gameapp.module.social.bean;

/**
 * A stored or live chat message. The chat tables keep their columns in the SocialPostInfo fields
 * (see the DAOs' readEntity): user key in userName, session in nickname, sender key in avatarUrl,
 * sender nick in cover, message type in likeCount; the game chats (X52, X5 mobile) keep the game's
 * message id in updateTime, its content type in signature and the sender's avatar url in summary;
 * the X5 chats keep the head image in favoriteCount and the media (voice) state in priority.
 */
public interface ChatMessage extends SocialPostInfo {

    default String getUserKey() {
        return getUserName();
    }

    default String getOwnerKey() {
        return getUserName();
    }

    default String getSession() {
        return getNickname();
    }

    default String getSessionId() {
        return getNickname();
    }

    default void setSessionId(String sessionId) {
        setNickname(sessionId);
    }

    default String getSenderKey() {
        return getAvatarUrl();
    }

    default String getSenderId() {
        return getAvatarUrl();
    }

    default void setSenderId(String senderId) {
        setAvatarUrl(senderId);
    }

    default String getPlayerName() {
        return getCover();
    }

    default void setNickName(String nickName) {
        setCover(nickName);
    }

    default int getMsgType() {
        return getLikeCount();
    }

    default void setMsgType(int msgType) {
        setLikeCount(msgType);
    }

    default void setMsgTime(long msgTime) {
        setCreateTime(msgTime);
    }

    default long getMessageId() {
        return getUpdateTime();
    }

    default void setMsgId(long msgId) {
        setUpdateTime(msgId);
    }

    /** The game's content type (X5MessageContentType value); text when none is stored. */
    default int getContentType() {
        try {
            return Integer.parseInt(getSignature());
        } catch (NumberFormatException e) {
            return X5MessageContentType.TEXT.getValue();
        }
    }

    default String getAvatar() {
        return getSummary();
    }

    default void setAvatar(String avatar) {
        setSummary(avatar);
    }

    default int getPlayerAvatar() {
        return getFavoriteCount();
    }

    default int getSoundState() {
        return getPriority();
    }

    default boolean isPrivateChatSysMsg() {
        return false;
    }

    default boolean isHotLevelUp() {
        return false;
    }

    default int getHotLevel() {
        return 0;
    }
}
