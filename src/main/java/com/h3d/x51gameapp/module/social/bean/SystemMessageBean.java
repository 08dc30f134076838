/*
 * Holds a system message as public fields behind SocialPostInfo accessors with crossed names:
 * signature is kept in summary, summary in title, avatar URL in nickname, nickname in subtitle and
 * extra in url. Unlike the other post beans it stores the update time. Favorite, share and reply
 * counts, priority, location, remark, deleted and hidden are not stored and read as 0, an empty
 * string, null or false. The pinned and locked methods at the end carry no @Override and keep
 * nothing.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SystemMessageBean implements SocialPostInfo {

    public Long messageId;

    public String owner;

    /**
     * Backs getNickname and setNickname.
     */
    public String subtitle;

    /**
     * Returned by getUpdateTime as stored.
     */
    public long updateTime;

    /**
     * Backs the avatar URL accessors.
     */
    public String nickname;

    //封面
    public String address;

    public int position;

    public int level;

    public int rank;

    public String content;

    /**
     * Backs getSummary and setSummary.
     */
    public String title;

    public long createTime;

    public int status;

    /**
     * Backs getSignature and setSignature, not the summary accessors.
     */
    public String summary;

    /**
     * Backs getExtra and setExtra.
     */
    public String url;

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

    @Override
    public String getSignature() {
        return summary;
    }

    @Override
    public void setSignature(String signature) {
        this.summary = signature;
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
        return title;
    }

    @Override
    public void setSummary(String summary) {
        this.title = summary;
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

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Favorite count is not kept and reads 0.
     */
    @Override
    public int getFavoriteCount() {
        return 0;
    }

    @Override
    public void setFavoriteCount(int favoriteCount) {

    }

    @Override
    public int getLikeCount() {
        return rank;
    }

    @Override
    public void setLikeCount(int likeCount) {
        this.rank = likeCount;
    }

    /**
     * Share count is not kept and reads 0.
     */
    @Override
    public int getShareCount() {
        return 0;
    }

    @Override
    public void setShareCount(int shareCount) {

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
     * Priority is not kept and reads 0.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void setPriority(int priority) {

    }


    /**
     * Location reads as an empty string and setLocation keeps nothing, since this class has no
     * avatar field.
     */
    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public void setLocation(String location) {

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
        return url;
    }

    @Override
    public void setExtra(String extra) {
        this.url = extra;
    }


    /**
     * isPinned and isLocked return false, and setReserved and setLocked ignore their arguments.
     */
    public boolean isPinned() {
        return false;
    }

    public void setReserved(boolean reserved) {
    }

    public void setLocked(boolean locked) {
    }

    public boolean isLocked() {
        return false;
    }
}
