/*
 * Lets a Coze message record pass through code written for SocialRoomInfo. Most accessors backed
 * by fields use other names: userName reads and writes text, nickname url, location avatarUrl, tag
 * extra, memberCount level, seatCount count, likeCount status, and id msgId. createTime and
 * updateTime map directly. Every other setter discards its value. Every other getter returns a
 * fixed empty string, 0, false or null.
 */
package app.social.chat;

import com.h3d.x51gameapp.module.social.bean.SocialRoomInfo;

public class CozeMsgItem implements SocialRoomInfo {

    public String text;
    public String url;
    public String avatarUrl;
    public String extra;
    /**
     * Read and written only as the seat count.
     */
    public int count;
    public long createTime;
    /**
     * Exposed as memberCount, not through getLevel. getLevel returns 0 and setLevel discards its
     * argument.
     */
    public int level;
    /**
     * Boxed, so getId returns null until setId or a direct assignment gives it a value.
     */
    public Long msgId;
    public long updateTime;
    /**
     * Starts at 0 and is exposed as the like count.
     */
    public int status = 0;

    @Override
    public Long getId() {
        return msgId;
    }

    @Override
    public String getTag() {
        return extra;
    }

    @Override
    public void setRemark(String remark) {

    }

    @Override
    public void setSlogan(String slogan) {
    }

    @Override
    public void setSeatLimit(int seatLimit) {

    }

    @Override
    public String getUserName() {
        return text;
    }

    @Override
    public void setTag(String tag) {
        this.extra = tag;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setCapacity(int capacity) {

    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public void setSubtitle(String subtitle) {
    }

    @Override
    public void setDescription(String description) {
    }

    /**
     * The nickname is kept in the url field, which getNickname returns.
     */
    @Override
    public void setNickname(String nickname) {
        this.url = nickname;
    }
    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public int getScore() {
        return 0;
    }

    @Override
    public String getRemark() {
        return "";
    }

    @Override
    public void setThumbnail(String thumbnail) {

    }

    @Override
    public void setFooter(String footer) {

    }

    @Override
    public int getMemberCount() {
        return level;
    }

    @Override
    public void setMemberCount(int memberCount) {
        this.level = memberCount;
    }

    @Override
    public void setUserName(String userName) {
        text = userName;
    }

    @Override
    public int getRank() {
        return 0;
    }

    @Override
    public String getNickname() {
        return url;
    }

    @Override
    public int getLikeCount() {
        return status;
    }

    @Override
    public void setCreateTime(long time) {
        createTime = time;
    }

    @Override
    public void setUpdateTime(long time) {
        this.updateTime = time;
    }

    @Override
    public void setCommentCount(int commentCount) {

    }

    @Override
    public int getSeatCount() {
        return count;
    }

    @Override
    public int getCommentCount() {
        return 0;
    }

    @Override
    public void setSummary(String summary) {
    }

    /**
     * The location is kept in avatarUrl and read back by getLocation.
     */
    @Override
    public void setLocation(String location) {
        this.avatarUrl = location;
    }

    @Override
    public String getNotice() {
        return "";
    }

    @Override
    public void setId(Long id) {
        this.msgId = id;
    }

    /**
     * Ignores the level field. Use getMemberCount to read it.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getPlayCount() {
        return 0;
    }

    @Override
    public String getZone() {
        return "";
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void setZone(String zone) {

    }

    @Override
    public void setSeatCount(int seatCount) {
        this.count = seatCount;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getThumbnail() {
        return "";
    }

    @Override
    public void setRating(int rating) {

    }

    @Override
    public void setLikeCount(int likeCount) {
        this.status = likeCount;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void setCover(String cover) {

    }

    @Override
    public String getCover() {
        return "";
    }

    @Override
    public boolean isPinned() {
        return false;
    }

    @Override
    public String getGameId() {
        return "";
    }

    @Override
    public void setCid(String cid) {

    }

    @Override
    public String getCid() {
        return "";
    }

    /**
     * Returns null rather than the empty string that the other text getters use, so callers must
     * check for null. getHost, getRegion and getCategory also return null.
     */
    @Override
    public String getStatusText() {
        return null;
    }

    @Override
    public String getLocation() {
        return avatarUrl;
    }

    public void setPinnedFlag(boolean pinned) {

    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public void setPinned(boolean pinned) {

    }

    @Override
    public void setLevel(int level) {

    }

    @Override
    public String getHost() {
        return null;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public void setNotice(String notice) {

    }

    @Override
    public void setGameId(String gameId) {

    }

    public boolean isHidden() {
        return false;
    }

    public String getFooter() {
        return "";
    }

    @Override
    public int getBadgeCount() {
        return 0;
    }

    public boolean isOpen() {
        return false;
    }

    public void setOpen(boolean open) {

    }

    public boolean isMuted() {
        return false;
    }

    public boolean isTop() {
        return false;
    }

    @Override
    public void setWeight(int weight) {

    }

    @Override
    public void setCancelled(boolean cancelled) {

    }

    @Override
    public void setBadgeUrl(String badgeUrl) {

    }

    @Override
    public String getCategory() {
        return null;
    }

}
