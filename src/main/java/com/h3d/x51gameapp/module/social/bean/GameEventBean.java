/*
 * Holds one social room entry as public fields and serves them through SocialRoomInfo accessors,
 * many of which read and write a field with a different name. Each backed getter and setter pair
 * shares one field, so a value given to setTitle comes back from getTitle through detail, while
 * setTag and getTag use the field named title. Category, host, region, score, rank, share and
 * favorite counts, remark and the members grouped further down store nothing: their setters drop
 * input and their getters return null or 0. The open, reserved and cancelled flags each answer to
 * more than one method name over the same boolean.
 */
package com.h3d.x51gameapp.module.social.bean;

public class GameEventBean implements SocialRoomInfo {

    /**
     * Boxed, so it stays null until setId or a direct write; getId hands it back as is.
     */
    public Long messageId;
    public String owner;
    /**
     * Backs getNickname and setNickname; setSubtitle further down is empty and leaves this field
     * alone.
     */
    public String subtitle;
    // 封面
    public String address;
    /**
     * Backs getNotice and setNotice, not the nickname accessors.
     */
    public String nickname;
    /**
     * Holds the comment count.
     */
    public int position;
    public int level;
    /**
     * Backs the thumbnail accessors; getTag reads title instead.
     */
    public String tag;
    /**
     * Holds the update time exactly as passed to setUpdateTime.
     */
    public long timestamp;
    /**
     * Holds the member count.
     */
    public int priority;
    /**
     * Holds the like count; getRank ignores it and returns 0.
     */
    public int rank;
    /**
     * Holds the seat count.
     */
    public int count;
    public int type;
    /**
     * Backs getLocation and setLocation.
     */
    public String avatar;
    public String cid;
    /**
     * Written by setTitle and read by getTitle.
     */
    public String detail;
    public String stamp;
    //游戏ID
    public String gameId;
    /**
     * Holds the create time as a raw long with no conversion, unlike GameNoticeBean, which keeps
     * it as text.
     */
    public long duration;
    /**
     * Read and written by the pinned accessors, writeReserved, getReservedValue and
     * isReservedFlag.
     */
    public boolean reserved;
    /**
     * Backs getTag and setTag, not getTitle.
     */
    public String title;
    /**
     * Backs the description accessors, while getSummary reads body.
     */
    public String summary;
    public String body;
    public String zone;
    /**
     * Starts false; read by isCancelled, isCancelledFlag and isDismissed.
     */
    public boolean cancelled = false;
    /**
     * Starts false; setOpen and setOpenFlag both write it, and isOpen, isOpenFlag and isSticky all
     * read it.
     */
    public boolean open = false;

    @Override
    public String getGameId() {
        return gameId;
    }

    @Override
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getZone() {
        return zone;
    }

    @Override
    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public void setUserName(String userName) {
        this.owner = userName;
    }

    @Override
    public String getUserName() {
        return owner;
    }

    @Override
    public void setTitle(String title) {
        this.detail = title;
    }

    @Override
    public String getNotice() {
        return nickname;
    }

    @Override
    public void setNotice(String notice) {
        this.nickname = notice;
    }

    /**
     * Returns null whatever was passed to setCategory, since that setter keeps nothing.
     */
    @Override
    public String getCategory() {
        return null;
    }

    public void setCategory(String category) {

    }

    @Override
    public String getTag() {
        return title;
    }

    @Override
    public void setTag(String tag) {
        this.title = tag;
    }

    @Override
    public String getThumbnail() {
        return tag;
    }

    @Override
    public void setThumbnail(String thumbnail) {
        this.tag = thumbnail;
    }

    @Override
    public int getMemberCount() {
        return priority;
    }

    @Override
    public void setMemberCount(int memberCount) {
        this.priority = memberCount;
    }

    @Override
    public String getDescription() {
        return summary;
    }

    @Override
    public void setDescription(String description) {
        this.summary = description;
    }

    @Override
    public String getTitle() {
        return detail;
    }

    @Override
    public long getCreateTime() {
        return duration;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.duration = createTime;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public void setPinned(boolean pinned) {
        this.reserved = pinned;
    }

    @Override
    public boolean isPinned() {
        return reserved;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Host and region are not kept: both getters return null and both setters drop their input.
     */
    @Override
    public String getHost() {
        return null;
    }

    public void setHost(String host) {

    }

    @Override
    public String getRegion() {
        return null;
    }

    public void setRegion(String region) {

    }

    @Override
    public int getSeatCount() {
        return count;
    }

    @Override
    public void setSeatCount(int seatCount) {
        this.count = seatCount;
    }

    /**
     * Score and rank are not kept and read as 0; the like count held in the rank field has no
     * bearing on getRank.
     */
    @Override
    public int getScore() {
        return 0;
    }

    public void setScore(int score) {

    }

    @Override
    public int getRank() {
        return 0;
    }

    public void setRank(int rank) {

    }

    public int getShareCount() {
        return 0;
    }

    public void setShareCount(int shareCount) {

    }

    public int getFavoriteCount() {
        return 0;
    }

    public void setFavoriteCount(int favoriteCount) {

    }

    /**
     * Remark is not kept; setRemark is empty, so this returns null every time.
     */
    @Override
    public String getRemark() {
        return null;
    }

    @Override
    public void setRemark(String remark) {

    }

    @Override
    public Long getId() {
        return messageId;
    }

    @Override
    public void setId(Long id) {
        this.messageId = id;
    }

    @Override
    public String getSummary() {
        return body;
    }

    @Override
    public void setSummary(String summary) {
        this.body = summary;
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
    public String getNickname() {
        return subtitle;
    }

    @Override
    public void setNickname(String nickname) {
        this.subtitle = nickname;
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
    public String getLocation() {
        return avatar;
    }

    @Override
    public void setLocation(String location) {
        this.avatar = location;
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
    public int getCommentCount() {
        return position;
    }

    @Override
    public void setCommentCount(int commentCount) {
        this.position = commentCount;
    }

    /**
     * Stamp is reached only through this getter, setStamp and the public field.
     */
    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    @Override
    public long getUpdateTime() {
        return timestamp;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        this.timestamp = updateTime;
    }

    /**
     * Reads the same flag as isCancelled.
     */
    public boolean isCancelledFlag() {
        return cancelled;
    }

    public boolean isReservedFlag() {
        return reserved;
    }

    public boolean isOpenFlag() {
        return open;
    }

    /**
     * Same write as setOpen.
     */
    public void setOpenFlag(boolean open) {
        this.open = open;
    }

    /**
     * Badge, footer, seat limit, rating, subtitle, weight, slogan and capacity are not stored
     * either: the setters ignore input and the getters read 0 or null.
     */
    @Override
    public int getBadgeCount() {
        return 0;
    }

    @Override
    public void setBadgeUrl(String badgeUrl) {
    }

    @Override
    public void setFooter(String footer) {
    }

    @Override
    public void setSeatLimit(int seatLimit) {
    }

    @Override
    public void setRating(int rating) {
    }

    @Override
    public void setSubtitle(String subtitle) {
    }

    @Override
    public void setWeight(int weight) {
    }

    @Override
    public int getPlayCount() {
        return 0;
    }

    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public void setSlogan(String slogan) {
    }

    @Override
    public void setCapacity(int capacity) {
    }

    /** Names X5MobileSessionDao uses for the has-unread, cancelled and self-send columns. */
    public boolean isSticky() {
        // Same flag as isOpen, so setOpen or setOpenFlag changes what this reports.
        return open;
    }

    public boolean isDismissed() {
        // Same flag as isCancelled.
        return cancelled;
    }

    /**
     * Same write as setPinned.
     */
    public void writeReserved(boolean reserved) {
        this.reserved = reserved;
    }

    /**
     * Same value isPinned returns.
     */
    public boolean getReservedValue() {
        return reserved;
    }
}
