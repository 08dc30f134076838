/*
 * Maps a flat record of public fields onto the SocialPostInfo interface, where several interface
 * properties are backed by fields with other names and some have no backing field at all. Only
 * properties wired to a field survive a set-then-get round trip. The rest return fixed values and
 * drop whatever is passed to their setters.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialPostInfo2 implements SocialPostInfo {
	public Long recordId;
	public String name;
	public String tag;
	public String content;
	public String summary;
	public String photo;
	public String extra;
	/**
	 * Backs getLikeCount and setLikeCount.
	 */
	public int flag; //点赞数
	public int level;
	/**
	 * Backs getFavoriteCount and setFavoriteCount, not getReplyCount, which returns 0 in every
	 * case.
	 */
	public int replyCount;
	/**
	 * Backs getCommentCount and setCommentCount; getLikeCount reads flag instead.
	 */
	public int likeCount;
	public long createTime;
	public int visibility;
	public int status;

	/**
	 * Returns the boxed recordId, so it is null until setRecordId runs or the public field is
	 * assigned.
	 */
	@Override
	public Long getId() {
		return recordId;
	}

	public void setRecordId(Long recordId) {
		this.recordId = recordId;
	}

	@Override
	public String getNickname() {
		return tag;
	}

	@Override
	public String getContent() {
		return content;
	}

	/**
	 * Reads extra, which setCover writes; getExtra and setExtra never touch this field.
	 */
	@Override
	public String getCover() {
		return extra;
	}

	@Override
	public String getExtra() {
		return null;
	}

	/**
	 * Reads summary, which setLocation writes; getSummary returns an empty string whatever this
	 * field holds.
	 */
	@Override
	public String getLocation() {
		return summary;
	}

	@Override
	public String getUserName() {
		return name;
	}

	@Override
	public String getAvatarUrl() {
		return photo;
	}

	@Override
	public String getRemark() {
		return null;
	}

	@Override
	public long getCreateTime() {
		return createTime;
	}

	/**
	 * Returns 0 in every case, and setUpdateTime stores nothing, so createTime is the only
	 * timestamp kept.
	 */
	@Override
	public long getUpdateTime() {
		return 0;
	}

	@Override
	public String getSummary() {
		return "";
	}

	/**
	 * Discards its argument, so a later getSummary still returns an empty string.
	 */
	@Override
	public void setSummary(String summary) {

	}

	@Override
	public String getSignature() {
		return "";
	}

	@Override
	public void setSignature(String signature) {

	}

	@Override
	public int getPriority() {
		return visibility;
	}

	@Override
	public void setPriority(int priority) {
        this.visibility = priority;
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
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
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
	public int getReplyCount() {
		return 0;
	}

	@Override
	public void setReplyCount(int replyCount) {

	}

	@Override
	public int getLikeCount() {
		return flag;
	}

	@Override
	public void setLikeCount(int likeCount) {
		this.flag = likeCount;
	}

	@Override
	public int getFavoriteCount() {
		return replyCount;
	}

	@Override
	public void setFavoriteCount(int favoriteCount) {
		this.replyCount = favoriteCount;
	}

	@Override
	public int getShareCount() {
		return 0;
	}

	@Override
	public void setShareCount(int shareCount) {

	}

	@Override
	public int getCommentCount() {
		return likeCount;
	}

	@Override
	public void setCommentCount(int commentCount) {
		this.likeCount = commentCount;
	}

	@Override
	public void setAvatarUrl(String avatarUrl) {
		this.photo = avatarUrl;
	}

	@Override
	public void setLocation(String location) {
		this.summary = location;
	}

	@Override
	public void setExtra(String extra) {

	}

	@Override
	public void setRemark(String remark) {

	}

	@Override
	public void setCover(String cover) {
		this.extra = cover;
	}

	@Override
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public void setUserName(String userName) {
		this.name = userName;
	}

	@Override
	public void setNickname(String nickname) {
		this.tag = nickname;
	}

	@Override
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	@Override
	public void setUpdateTime(long updateTime) {

	}
}
