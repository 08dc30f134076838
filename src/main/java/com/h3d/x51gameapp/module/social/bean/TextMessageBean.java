/*
 * Holds a post-style text message as public fields behind SocialPostInfo accessors, several of
 * which use a field with another name: avatar URL in nickname, nickname in subtitle, location in
 * avatar and share count in version. Priority has a field of its own. Signature, summary, update
 * time, reply count, remark, deleted, hidden and extra are not stored; their setters drop input
 * and their getters return an empty string, 0, null or false. The id is written through
 * setMessageId with a primitive long.
 */
package com.h3d.x51gameapp.module.social.bean;

public class TextMessageBean implements SocialPostInfo {

    /**
     * Boxed id, null until set; setMessageId takes a primitive long, so it never stores null.
     */
    public Long messageId;
    public String owner;
    /**
     * Backs the nickname accessors.
     */
    public String subtitle;
    /**
     * Backs getLocation and setLocation, not the avatar URL.
     */
    public String avatar;
    /**
     * Backs the avatar URL accessors, not getNickname.
     */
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
    /**
     * A field of its own here, whereas LinkMessageBean and PlainMessageBean keep priority in
     * count.
     */
    public int priority;
    /**
     * Starts at 0 and backs the share count.
     */
    public int version = 0;


    /**
     * @see SocialPostInfo#getAvatarUrl()
     */
    @Override
    public String getAvatarUrl() {
        // Avatar URL comes from nickname; getNickname reads subtitle.
        return nickname;
    }

    /**
     * @see SocialPostInfo#setAvatarUrl(String)
     */
    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.nickname = avatarUrl;
    }

    /**
     * @see SocialPostInfo#getStatus()
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * @see SocialPostInfo#setStatus(int)
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @see SocialPostInfo#getId()
     */
    @Override
    public Long getId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }


    /**
     * @see SocialPostInfo#getNickname()
     */
    @Override
    public String getNickname() {
        return subtitle;
    }

    /**
     * @see SocialPostInfo#setNickname(String)
     */
    @Override
    public void setNickname(String nickname) {
        this.subtitle = nickname;
    }

    /**
     * @see SocialPostInfo#getUserName()
     */
    @Override
    public String getUserName() {
        return owner;
    }

    /**
     * @see SocialPostInfo#setUserName(String)
     */
    @Override
    public void setUserName(String userName) {
        this.owner = userName;
    }

    /**
     * @see SocialPostInfo#getSignature()
     */
    @Override
    public String getSignature() {
        // Signature is not stored, so this returns an empty string whatever setSignature was
        // given.
        return "";
    }

    /**
     * @see SocialPostInfo#setSignature(String)
     */
    @Override
    public void setSignature(String signature) {

    }

    /**
     * @see SocialPostInfo#getLevel()
     */
    @Override
    public int getLevel() {
        return level;
    }

    /**
     * @see SocialPostInfo#setLevel(int)
     */
    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @see SocialPostInfo#getContent()
     */
    @Override
    public String getContent() {
        return content;
    }

    /**
     * @see SocialPostInfo#setContent(String)
     */
    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @see SocialPostInfo#getSummary()
     */
    @Override
    public String getSummary() {
        // Summary is not stored; setSummary drops its input and this returns an empty string.
        return "";
    }

    /**
     * @see SocialPostInfo#setSummary(String)
     */
    @Override
    public void setSummary(String summary) {

    }

    /**
     * @see SocialPostInfo#getCover()
     */
    @Override
    public String getCover() {
        return address;
    }

    /**
     * @see SocialPostInfo#setCover(String)
     */
    @Override
    public void setCover(String cover) {
        this.address = cover;
    }

    /**
     * @see SocialPostInfo#getCreateTime()
     */
    @Override
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @see SocialPostInfo#setCreateTime(long)
     */
    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * @see SocialPostInfo#getUpdateTime()
     */
    @Override
    public long getUpdateTime() {
        // Update time is not stored and reads 0; createTime is separate and unaffected.
        return 0L;
    }

    /**
     * @see SocialPostInfo#setUpdateTime(long)
     */
    @Override
    public void setUpdateTime(long updateTime) {

    }

    /**
     * @see SocialPostInfo#getFavoriteCount()
     */
    @Override
    public int getFavoriteCount() {
        return index;
    }

    /**
     * @see SocialPostInfo#setFavoriteCount(int)
     */
    @Override
    public void setFavoriteCount(int favoriteCount) {
        this.index = favoriteCount;
    }

    /**
     * @see SocialPostInfo#getLikeCount()
     */
    @Override
    public int getLikeCount() {
        return rank;
    }

    /**
     * @see SocialPostInfo#setLikeCount(int)
     */
    @Override
    public void setLikeCount(int likeCount) {
        this.rank = likeCount;
    }

    /**
     * @see SocialPostInfo#getShareCount()
     */
    @Override
    public int getShareCount() {
        // Share count is read from version, which starts at 0.
        return version;
    }

    /**
     * @see SocialPostInfo#setShareCount(int)
     */
    @Override
    public void setShareCount(int shareCount) {
        this.version = shareCount;
    }

    /**
     * @see SocialPostInfo#getCommentCount()
     */
    @Override
    public int getCommentCount() {
        return position;
    }

    /**
     * @see SocialPostInfo#setCommentCount(int)
     */
    @Override
    public void setCommentCount(int commentCount) {
        this.position = commentCount;
    }

    /**
     * @see SocialPostInfo#getReplyCount()
     */
    @Override
    public int getReplyCount() {
        // Reply count is not stored and reads 0.
        return 0;
    }

    /**
     * @see SocialPostInfo#setReplyCount(int)
     */
    @Override
    public void setReplyCount(int replyCount) {

    }

    /**
     * @see SocialPostInfo#getPriority()
     */
    @Override
    public int getPriority() {
        // Reads the dedicated priority field.
        return priority;
    }

    /**
     * @see SocialPostInfo#setPriority(int)
     */
    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @see SocialPostInfo#getLocation()
     */
    @Override
    public String getLocation() {
        // Location comes from the field named avatar.
        return avatar;
    }

    /**
     * @see SocialPostInfo#setLocation(String)
     */
    @Override
    public void setLocation(String location) {
        this.avatar = location;
    }

    /**
     * @see SocialPostInfo#getRemark()
     */
    @Override
    public String getRemark() {
        // Remark is not stored and reads null, unlike the empty strings from getSignature and
        // getSummary.
        return null;
    }

    /**
     * @see SocialPostInfo#setRemark(String)
     */
    @Override
    public void setRemark(String remark) {

    }

    /**
     * @see SocialPostInfo#isDeleted()
     */
    @Override
    public boolean isDeleted() {
        // Deleted is not stored; setDeleted drops its input, so this reads false.
        return false;
    }

    /**
     * @see SocialPostInfo#setDeleted(boolean)
     */
    @Override
    public void setDeleted(boolean deleted) {

    }

    /**
     * @see SocialPostInfo#isHidden()
     */
    @Override
    public boolean isHidden() {
        // Hidden is not stored and reads false.
        return false;
    }

    /**
     * @see SocialPostInfo#setHidden(boolean)
     */
    @Override
    public void setHidden(boolean hidden) {

    }

    /**
     * @see SocialPostInfo#getExtra()
     */
    @Override
    public String getExtra() {
        // Extra is not stored and reads null.
        return null;
    }

    /**
     * @see SocialPostInfo#setExtra(String)
     */
    @Override
    public void setExtra(String extra) {

    }
}
