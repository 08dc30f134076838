/*
 * Holds one social room or session row as public fields and reaches them through SocialRoomInfo
 * accessors plus several alias groups that reuse the same fields. Most accessors here are backed,
 * including category, host, region, score, rank, share and favorite counts, remark, play count,
 * badge count and status text. Create time lives as decimal text in durationText and is parsed on
 * each read. Because one field often sits behind several names, such as order behind setRank and
 * setSeatLimit, the last write through any of them is what every matching getter returns.
 */
package com.h3d.x51gameapp.module.social.bean;

import android.text.TextUtils;

public class GameNoticeBean implements SocialRoomInfo {

    public String zone;
    public String summary;
    /**
     * Backs getTag, setTag and setLastMessage; getTitle reads detail instead.
     */
    public String title;
    /**
     * Backs getRemark and setRemark.
     */
    public String remark;
    /**
     * Boxed id, null until setId or a direct write.
     */
    public Long messageId;
    public String owner;
    /**
     * Backs the nickname accessors and setSession.
     */
    public String subtitle;
    // 封面
    public String address;
    /**
     * Backs getNotice and setNotice.
     */
    public String nickname;
    /**
     * Holds the favorite count.
     */
    public int index;
    /**
     * Backs the comment count and setSex.
     */
    public int position;
    public int level;
    /**
     * Backs the thumbnail accessors.
     */
    public String tag;
    public long timestamp;
    /**
     * Backs the member count and setUnreadCount.
     */
    public int priority;
    /**
     * Backs getTitle, setTitle and setPstid.
     */
    public String detail;
    public String cid;
    public String stamp;
    //游戏ID
    public String gameId;
    /**
     * Backs the like count and setTop; getRank reads order instead.
     */
    public int rank;
    /**
     * Backs the seat count and setDnd.
     */
    public int count;
    /**
     * Backs getRank, setRank and setSeatLimit.
     */
    public int order;
    public int type;
    /**
     * Backs host and badge url.
     */
    public String label;
    /**
     * Backs category and slogan.
     */
    public String extra;
    /**
     * Backs region and footer.
     */
    public String hint;
    /**
     * Backs score, rating and setAnonymousType.
     */
    public int mode;
    /**
     * Backs location and setName.
     */
    public String avatar;
    //创建时间以文本保存
    public String durationText;
    /**
     * Backs getSummary, setSummary, setZoneId, getBody, writeBody and readBody.
     */
    public String body;
    public boolean open = false;
    /**
     * Read by isPinned, isReservedFlag, getReservedValue and getReservedExtra; written by
     * setPinned, setReservedValue and setFromSelf.
     */
    public boolean reserved = false;
    public boolean cancelled = false;
    /**
     * Starts at 0 and backs the share count.
     */
    public int version = 0;
    // 头像Id
    public int weight;
    /**
     * Read by getBadgeCount and getCapacity, written by setCapacity.
     */
    public int capacity;
    // 自己的匿名昵称
    public String statusText;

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

    @Override
    public String getCategory() {
        return extra;
    }

    public void setCategory(String category) {
        this.extra = category;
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

    // 文本为空时返回 0
    @Override
    public long getCreateTime() {
        if (!TextUtils.isEmpty(durationText)) {
            // Long.parseLong throws NumberFormatException when durationText holds non-digit text,
            // which writeDurationText can store unchecked; "1700" parses to 1700.
            return Long.parseLong(durationText);
        }
        return 0L;
    }

    // 0 不会覆盖已有的值
    @Override
    public void setCreateTime(long createTime) {
        if (createTime != 0L) {
            // Any nonzero value, negatives included, is kept as its decimal string, so 1500
            // becomes "1500" and getCreateTime parses it back.
            this.durationText = String.valueOf(createTime);
        }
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
     * Host and badge url share label, so setBadgeUrl changes what getHost returns.
     */
    @Override
    public String getHost() {
        return label;
    }

    public void setHost(String host) {
        this.label = host;
    }

    @Override
    public String getRegion() {
        return hint;
    }

    public void setRegion(String region) {
        this.hint = region;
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
     * Score and rating share mode, and setAnonymousType writes it too.
     */
    @Override
    public int getScore() {
        return mode;
    }

    public void setScore(int score) {
        this.mode = score;
    }

    /**
     * Rank is read from order, which setSeatLimit also writes.
     */
    @Override
    public int getRank() {
        return order;
    }

    public void setRank(int rank) {
        this.order = rank;
    }

    /**
     * Share count uses version, which starts at 0.
     */
    public int getShareCount() {
        return version;
    }

    public void setShareCount(int shareCount) {
        this.version = shareCount;
    }

    public int getFavoriteCount() {
        return index;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.index = favoriteCount;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public void setRemark(String remark) {
        this.remark = remark;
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
     * These three read the same flags as isCancelled, isPinned and isOpen.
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
     * getBody, getDurationText, getDescriptionText and getZoneValue return the fields behind
     * getSummary, the create-time text, getDescription and getZone, with no parsing.
     */
    public String getBody() {
        return body;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getDescriptionText() {
        return summary;
    }

    public String getZoneValue() {
        return zone;
    }

    public void setOpenFlag(boolean open) {
        this.open = open;
    }

    /**
     * The write methods set those fields directly; writeDurationText skips the zero check that
     * setCreateTime applies.
     */
    public void writeBody(String body) {
        this.body = body;
    }

    public void writeDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void writeDescription(String description) {
        this.summary = description;
    }

    public void writeZone(String zone) {
        this.zone = zone;
    }

    /**
     * Members of SocialRoomInfo, and the names X5SessionDao and the message handlers use, over the
     * fields above: badge url, slogan and footer share host, category and region; seat limit
     * shares rank; rating shares score; the reserved value is the pinned flag.
     */
    @Override
    public int getPlayCount() {
        // Play count reads weight, the field setHeadImg and setWeight write.
        return weight;
    }

    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int getBadgeCount() {
        // Badge count reads capacity, the same value getCapacity returns.
        return capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    public String getSubtitle() {
        return statusText;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.statusText = subtitle;
    }

    public String getBadgeUrl() {
        return label;
    }

    @Override
    public void setBadgeUrl(String badgeUrl) {
        this.label = badgeUrl;
    }

    public String getSlogan() {
        return extra;
    }

    @Override
    public void setSlogan(String slogan) {
        this.extra = slogan;
    }

    public String getFooter() {
        return hint;
    }

    @Override
    public void setFooter(String footer) {
        this.hint = footer;
    }

    @Override
    public void setSeatLimit(int seatLimit) {
        this.order = seatLimit;
    }

    public int getRating() {
        return mode;
    }

    @Override
    public void setRating(int rating) {
        this.mode = rating;
    }

    public boolean getReservedValue() {
        return reserved;
    }

    public boolean getReservedExtra() {
        return reserved;
    }

    public void setReservedValue(boolean reserved) {
        this.reserved = reserved;
    }

    /**
     * Reads open, the same as isOpen.
     */
    public boolean isSticky() {
        return open;
    }

    /**
     * Reads cancelled, the same as isCancelled.
     */
    public boolean isDismissed() {
        return cancelled;
    }

    /**
     * Returns the raw create-time text; readStamp, writeStamp, readZone and readBody likewise
     * reach stamp, zone and body directly.
     */
    public String readDurationText() {
        return durationText;
    }

    public String readStamp() {
        return stamp;
    }

    public void writeStamp(String stamp) {
        this.stamp = stamp;
    }

    public String readZone() {
        return zone;
    }

    public String readBody() {
        return body;
    }

    /** Names PrivateMessageHandler writes a session row with. */
    public void setUserKey(String userKey) {
        // Read back through getUserName.
        this.owner = userKey;
    }

    public void setSession(String session) {
        // Read back through getNickname.
        this.subtitle = session;
    }

    public void setName(String name) {
        // Read back through getLocation.
        this.avatar = name;
    }

    public void setSex(int sex) {
        // Stored where getCommentCount reads.
        this.position = sex;
    }

    public void setHeadImg(int headImg) {
        // Stored in weight, read back by getPlayCount.
        this.weight = headImg;
    }

    public void setUnreadCount(int unreadCount) {
        // Stored where getMemberCount reads.
        this.priority = unreadCount;
    }

    public void setLastMessage(String lastMessage) {
        // Stored in title, read back by getTag.
        this.title = lastMessage;
    }

    public void setFromSelf(boolean fromSelf) {
        // Stored in reserved, so isPinned reports it.
        this.reserved = fromSelf;
    }

    public void setAnonymousType(int anonymousType) {
        // Stored in mode, read back by getScore and getRating.
        this.mode = anonymousType;
    }

    public void setTop(int top) {
        // Stored in rank, read back by getLikeCount.
        this.rank = top;
    }

    public void setDnd(int dnd) {
        // Stored in count, read back by getSeatCount.
        this.count = dnd;
    }

    public void setZoneId(String zoneId) {
        // Stored in body, read back by getSummary, replacing any summary set earlier.
        this.body = zoneId;
    }

    public void setPstid(String pstid) {
        // Stored in detail, read back by getTitle.
        this.detail = pstid;
    }
}
