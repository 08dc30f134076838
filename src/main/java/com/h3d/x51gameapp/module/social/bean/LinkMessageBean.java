/*
 * Holds a post-style message as public fields behind SocialPostInfo accessors, several of which
 * use a field with another name: avatar URL lives in nickname, nickname in subtitle, location in
 * avatar, priority in count and share count in version. Signature, summary, update time, reply
 * count, remark, deleted, hidden and extra are not stored; their setters drop input and their
 * getters return an empty string, 0, false or null. The id is written through setMessageId, which
 * takes a boxed Long, so the id may be null.
 */
package com.h3d.x51gameapp.module.social.bean;

public class LinkMessageBean implements SocialPostInfo {
    /**
     * Returned by getId; null until setMessageId or a direct write.
     */
    public Long messageId;

    public String avatar;

    public String owner;

    public String subtitle;

    public String nickname;

    /**
     * Backs the cover accessors.
     */
    public String address;

    /**
     * Holds the favorite count.
     */
    public int index;

    /**
     * Holds the comment count.
     */
    public int position;

    public int level;

    /**
     * Holds the like count.
     */
    public int rank;

    public String content;

    public long createTime;

    public int status;

    public int count;

    /**
     * Starts at 0 and backs the share count.
     */
    public int version = 0;


    @Override
    public String getAvatarUrl() {
        return nickname;
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.nickname = avatarUrl;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public Long getId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String getNickname() {
        return subtitle;
    }

    @Override
    public void setNickname(String nickname) {
        this.subtitle = nickname;
    }

    @Override
    public String getUserName() {
        return owner;
    }

    @Override
    public void setUserName(String userName) {
        this.owner = userName;
    }

    /**
     * Returns an empty string rather than null, so callers can use it without a null check;
     * getRemark and getExtra return null instead.
     */
    @Override
    public String getSignature() {
        return "";
    }

    @Override
    public void setSignature(String signature) {

    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void setSummary(String summary) {

    }

    @Override
    public String getCover() {
        return address;
    }

    @Override
    public void setCover(String cover) {
        this.address = cover;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads 0 whatever was passed in; createTime is unaffected by setUpdateTime.
     */
    @Override
    public long getUpdateTime() {
        return 0L;
    }

    @Override
    public void setUpdateTime(long updateTime) {

    }

    @Override
    public int getFavoriteCount() {
        return index;
    }

    @Override
    public void setFavoriteCount(int favoriteCount) {
        this.index = favoriteCount;
    }

    @Override
    public int getLikeCount() {
        return rank;
    }

    @Override
    public void setLikeCount(int likeCount) {
        this.rank = likeCount;
    }

    @Override
    public int getShareCount() {
        return version;
    }

    @Override
    public void setShareCount(int shareCount) {
        this.version = shareCount;
    }

    @Override
    public int getCommentCount() {
        return position;
    }

    @Override
    public void setCommentCount(int commentCount) {
        this.position = commentCount;
    }

    @Override
    public int getReplyCount() {
        return 0;
    }

    @Override
    public void setReplyCount(int replyCount) {

    }

    /**
     * Priority is held in count.
     */
    @Override
    public int getPriority() {
        return count;
    }

    @Override
    public void setPriority(int priority) {
        this.count = priority;
    }

    @Override
    public String getLocation() {
        return avatar;
    }

    @Override
    public void setLocation(String location) {
        this.avatar = location;
    }

    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public void setRemark(String remark) {

    }

    @Override
    public boolean isDeleted() {
        return false;
    }

    @Override
    public void setDeleted(boolean deleted) {

    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public void setExtra(String extra) {

    }
}
