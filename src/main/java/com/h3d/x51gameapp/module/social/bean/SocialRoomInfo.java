/*
 * Declares the accessor set for room data, implemented by SocialRoomBean. Not every setter has a
 * matching getter, and the reverse also holds. For example, setSeatLimit, setCapacity and
 * setSeatCount all take a seat number, but only setSeatCount is read back by getSeatCount in
 * SocialRoomBean. Callers should check the implementation before relying on a round trip.
 */
package com.h3d.x51gameapp.module.social.bean;

public interface SocialRoomInfo {

	void setDescription(String address);

	String getNotice();

	int getLikeCount();

	String getCategory();

	void setGameId(String gid);

	void setPinned(boolean pinned);

	/**
	 * SocialRoomBean returns 0 here, and setBadgeUrl does not feed it.
	 */
	int getBadgeCount();

	void setTitle(String title);

	void setBadgeUrl(String badgeUrl);

	void setCancelled(boolean cancelled);

	String getTag();

	String getSummary();

	void setId(Long chatroom_id);

	void setUpdateTime(long time);

	void setNotice(String chatroom_notice);

	String getTitle();

	void setFooter(String footer);

	String getCover();

	/**
	 * In SocialRoomBean this is ignored; use setSeatCount to change getSeatCount.
	 */
	void setSeatLimit(int sl);

	String getHost();

	String getRegion();

	String getThumbnail();

	boolean isOpen();

	void setCover(String chatroom_image);

	String getCid();

	int getMemberCount();

	long getCreateTime();

	/**
	 * SocialRoomBean returns 0 for getRank and getScore, and setRating does not change them.
	 */
	int getRank();

	void setSummary(String summary);

	String getRemark();
 

	boolean isPinned();

	long getUpdateTime();

	String getNickname();

	void setOpen(boolean open);

	int getScore();

	void setThumbnail(String thumbnail);

	void setNickname(String userName);

	void setCreateTime(long createTime);

	void setLocation(String roomAddress);

	void setLikeCount(int likeCount);

	String getGameId();

	Long getId();

	int getLevel();

	int getType();

	String getZone();

	void setCommentCount(int commentCount);

	/**
	 * No getter reads this value back; getScore is separate.
	 */
	void setRating(int score);

	/**
	 * SocialRoomBean also exposes isCancelledFlag, which is not declared here but reads the same
	 * field.
	 */
	boolean isCancelled();

	void setSubtitle(String subtitle);

	String getUserName();

	void setWeight(int weight);

	void setLevel(int lv);

	int getPlayCount();

	int getCommentCount();

	void setUserName(String userName);

	String getStatusText();

	String getLocation();

	void setTag(String roomTag);

	void setCid(String cid);

	void setType(int type);

	void setZone(String zone);

	void setMemberCount(int loginCount);

	void setRemark(String remark);

	void setSlogan(String slogan);

	int getSeatCount();
	
	String getDescription(); 
	
	/**
	 * In SocialRoomBean this setter is ignored.
	 */
	void setCapacity(int seatLimit);

	void setSeatCount(int seatNumber);
	
}
