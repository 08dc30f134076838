/*
 * Implements SocialPostInfo for a post list entry. It stores identity, author, cover, content,
 * extra, summary, times, status, level and like and comment counts. Every other interface member
 * is fixed: its setter drops the value and its getter returns a constant. Code that writes through
 * the interface and reads back must therefore expect 0, false, "" or null for replies, shares,
 * favorites, priority, location, remark and the deleted and hidden flags.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialPostBean implements SocialPostInfo{
	public Long id;
	public String avatarUrl;
	public String nickname;
	public String userName;
	public String signature;
	public String cover;
	public String content;
	public String extra;
	public long updateTime;
	public long createTime;
	public int status;
	public int commentCount;
	public int level;
	public int likeCount;
	/**
	 * Only this bean stores a summary; SocialPostDetailBean returns "" for it.
	 */
	public String summary;
	public void setAvatarUrl(String userHeader){
		this.avatarUrl = userHeader;
	}
	public void setStatus(int postStatus){
		this.status = postStatus;
	}
	public void setSignature(String userSignature){
		this.signature = userSignature;
	}
	public int getLikeCount(){return this.likeCount;}
	/**
	 * Discards its argument, and getReplyCount always returns 0.
	 */
	public void setReplyCount(int likeCount){}
	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}
	/**
	 * Discards the value; getLocation returns "" rather than null.
	 */
	public void setLocation(String userInfo){}
	public String getSummary(){return this.summary;}
	/**
	 * Deleted and hidden state is never kept here. isDeleted, isDeletedFlag, isHidden and
	 * isHiddenFlag all return false, and their four setters ignore their arguments.
	 */
	public boolean isDeleted(){return false;}
	public void setSummary(String postInfo){this.summary = postInfo;}
	public void setUpdateTime(long time){this.updateTime = time;}
	public void setCreateTime(long createTime){this.createTime = createTime;}
	/**
	 * Always 0, because setPriority stores nothing.
	 */
	public int getPriority(){return 0;}
	public void setExtra(String string){
		this.extra = string;
	}
	public void setDeleted(boolean delete){}
	public void setPriority(int priority){}
	public int getReplyCount(){return 0;}
	public void setDeletedFlag(boolean deleteflag){}
	public void setHiddenFlag(boolean hideftag){}
	public boolean isDeletedFlag(){return false;}
	public boolean isHiddenFlag(){return false;}
	public void setId(Long postId){
		this.id = postId;
	}
	public String getNickname(){
		return this.nickname;
	}
	/**
	 * Share and favorite counts return 0 whatever was passed to setShareCount or setFavoriteCount.
	 */
	public int getShareCount(){return 0;}
	public void setNickname(String userName){
		this.nickname = userName;
	}
	public void setCover(String postImage){this.cover = postImage;}
	public String getContent(){return this.content;}
	public long getCreateTime(){return this.createTime;}
	public Long getId(){
		return this.id;
	}
	public int getLevel(){return this.level;}
	public int getStatus(){
		return this.status;
	}
	public void setCommentCount(int postCommentCount){
		this.commentCount = postCommentCount;
	}
	public void setShareCount(int shareCount){}
	/**
	 * Drops the value, and getRemark always returns null.
	 */
	public void setRemark(String postAddress){}
	public String getUserName(){
		return this.userName;
	}
	public void setFavoriteCount(int favoriteCount){}
	public void setLevel(int lv){this.level = lv;}
	public int getFavoriteCount(){return 0;}
	public int getCommentCount(){return this.commentCount;}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getRemark(){return null;}
	public String getCover(){return this.cover;}
	public boolean isHidden(){return false;}
	/**
	 * Returns "" rather than null, unlike getRemark, so callers can use the result without a null
	 * check.
	 */
	public String getLocation(){return "";}
	public void setContent(String postTitle){
		this.content = postTitle;
	}
	public String getSignature(){
		return this.signature;
	}
	public String getAvatarUrl(){
		return this.avatarUrl;
	}
	public String getExtra(){return this.extra;}
	public void setHidden(boolean hideftag){}
	public long getUpdateTime(){
		return this.updateTime;
	}

}
