/*
 * Implements SocialRoomInfo for a room entry and keeps about two dozen fields, among them ids,
 * text, counts, times and the open, cancelled and pinned flags. Several members hold nothing.
 * Category, host, region and status text return null, and badge, rank, score and play counts
 * return 0. The setters for badge url, footer, seat limit, capacity, rating, subtitle, weight and
 * slogan discard their values. Seat data is kept only through setSeatCount.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialRoomBean implements SocialRoomInfo{
	public Long id;
	public String nickname;
	public String userName;
	public String cid;
	public String tag;
	public String location;
	public String title;
	public String notice;
	public String summary;
	public String description;
	public String zone;
	public String gameId;
	public String cover;
	public String thumbnail;
	public String remark;
	public int seatCount;
	public long createTime;
	public long updateTime;
	public int memberCount;
	public boolean open;
	public int level;
	/**
	 * commentCount and likeCount start at 0, and cancelled and pinned start at false, until their
	 * setters run.
	 */
	public int commentCount = 0;
	public int likeCount = 0;
	public boolean cancelled = false;
	public boolean pinned = false;
	public int type;
	public void setDescription(String address){
		this.description = address;
	}
	public String getNotice(){return this.notice;}
	public int getLikeCount(){return this.likeCount;}
	/**
	 * Always null, and no setter exists for it.
	 */
	public String getCategory(){return null;}
	public void setGameId(String gid){
	    this.gameId = gid;
	}
	public void setPinned(boolean pinned){
		this.pinned = pinned;
	}
	/**
	 * Always 0, and setBadgeUrl stores nothing.
	 */
	public int getBadgeCount(){return 0;}
	public void setTitle(String title){
		this.title = title;
	}
	public void setBadgeUrl(String badgeUrl){}
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
	public String getTag(){
		return this.tag;
	}
	public String getSummary(){
		return this.summary;
	}
	/**
	 * Boxed Long, so getId returns null until this is called.
	 */
	public void setId(Long chatroom_id){
		this.id = chatroom_id;
	}
	public void setUpdateTime(long time){this.updateTime = time;}
	public void setNotice(String chatroom_notice){
		this.notice = chatroom_notice;
	}
	public String getTitle(){
		return this.title;
	}
	public void setFooter(String footer){}
	public String getCover(){
		return this.cover;
	}
	/**
	 * Discards the value. Only setSeatCount changes what getSeatCount returns; for example,
	 * setSeatLimit(8) leaves getSeatCount at 0 on a new bean.
	 */
	public void setSeatLimit(int sl){}
	/**
	 * getHost and getRegion always return null.
	 */
	public String getHost(){return null;}
	public String getRegion(){return null;}
	public String getThumbnail(){
		return this.thumbnail;
	}
	public boolean isOpen(){
		return this.open;
	}
	public void setCover(String chatroom_image){
		this.cover = chatroom_image;
	}
	public String getCid(){
		return this.cid;
	}
	public int getMemberCount(){return this.memberCount;}
	public long getCreateTime(){return this.createTime;}
	/**
	 * getRank and getScore always return 0, whatever is passed to setRating.
	 */
	public int getRank(){return 0;}
	public void setSummary(String summary){this.summary = summary;}
	public String getRemark(){
		return this.remark;
	}
	public boolean isPinned(){return this.pinned;}
	public long getUpdateTime(){
		return this.updateTime;
	}
	public String getNickname(){return this.nickname;}
	public void setOpen(boolean open){
		this.open = open;
	}
	public int getScore(){return 0;}
	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}
	public void setNickname(String userName){
		this.nickname = userName;
	}
	public void setCreateTime(long createTime){
		this.createTime = createTime;
	}
	public void setLocation(String roomAddress){
		this.location = roomAddress;
	}
	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}
	public String getGameId(){
		return this.gameId;
	}
	public Long getId(){
		return this.id;
	}
	public int getLevel(){return this.level;}
	public int getType() {return this.type;}
	public String getZone(){
		return this.zone;
	}
	public void setCommentCount(int commentCount){this.commentCount = commentCount;}
	/**
	 * isCancelledFlag and isCancelled read the same field, so both reflect the last setCancelled
	 * call.
	 */
	public boolean isCancelledFlag(){return this.cancelled;}
	public void setRating(int score){}
	/**
	 * Reads the same field as isOpen.
	 */
	public boolean isOpenFlag(){return this.open;}
	public boolean isCancelled(){return this.cancelled;}
	public void setSubtitle(String subtitle){}
	/**
	 * Reads the same field as isPinned, and setPinnedFlag and setPinned both write it.
	 */
	public boolean isPinnedFlag(){return this.pinned;}
	public String getUserName(){
		return this.userName;
	}
	public void setPinnedFlag(boolean pinned){
		this.pinned = pinned;
	}
	/**
	 * setWeight, setSubtitle, setSlogan, setFooter and setCapacity all discard their arguments.
	 */
	public void setWeight(int weight){}
	public void setLevel(int lv) {this.level = lv;}
	/**
	 * Always 0, and no setter exists for it.
	 */
	public int getPlayCount(){return 0;}
	public int getCommentCount(){ return this.commentCount;}
	public void setUserName(String userName){this.userName = userName;}
	/**
	 * Always null.
	 */
	public String getStatusText(){return null;}
	public String getLocation(){return this.location;}
	public void setTag(String roomTag) {this.tag = roomTag;}
	public void setCid(String cid){this.cid = cid;}
	public void setType(int type) {this.type = type;}
	public void setZone(String zone){this.zone = zone;}
	/**
	 * Stores the argument as the member count read by getMemberCount.
	 */
	public void setMemberCount(int loginCount){this.memberCount = loginCount;}
	public void setRemark(String remark){
		this.remark = remark;
	}
	public void setSlogan(String slogan) {}
	public int getSeatCount() {return this.seatCount;}
	public String getDescription() {return this.description;}
	/**
	 * Discards the value; only setSeatCount on the next line changes the seat count.
	 */
	public void setCapacity(int seatLimit) {}
	public void setSeatCount(int seatNumber) {this.seatCount = seatNumber;}

}
