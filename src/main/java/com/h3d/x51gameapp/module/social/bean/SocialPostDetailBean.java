/*
 * Implements SocialPostInfo for the detail view of a post. It keeps location, share, favorite,
 * reply and priority counts, a remark, and deleted and hidden flags. It drops signature, summary,
 * extra and update time, the values that SocialPostBean does keep. Reading those gives "", "",
 * null and 0, so code that moves data between the two beans loses whatever the target does not
 * store.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialPostDetailBean implements SocialPostInfo{
	public Long id;
	public String userName;
	public String nickname;
	public String location;
	/**
	 * Starts at 0 until setShareCount stores a value.
	 */
	public int shareCount = 0;
	public String avatarUrl;
	public String cover;
	public String content;
	public long createTime;
	public int status;
	public int favoriteCount;
	public int commentCount;
	public int level;
	public int replyCount;
	public int likeCount;
	public int priority;
	public String remark;
	public boolean deleted;
	public boolean hidden;
	public void setAvatarUrl(String userHeader){
		this.avatarUrl = userHeader;
	}
	public void setStatus(int postStatus){
		this.status = postStatus;
	}
	/**
	 * Ignored; getSignature always returns "".
	 */
	public void setSignature(String userSignature){}
	public int getLikeCount(){return likeCount;}
	/**
	 * Stores into replyCount even though the parameter is named likeCount. For example,
	 * setReplyCount(4) makes getReplyCount return 4 and leaves getLikeCount unchanged.
	 */
	public void setReplyCount(int likeCount){
		this.replyCount = likeCount;
	}
	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}
	public void setLocation(String userInfo){
		this.location = userInfo;
	}
	/**
	 * Always "", and setSummary on the next lines stores nothing.
	 */
	public String getSummary(){return "";}
	public boolean isDeleted(){return this.deleted;}
	public void setSummary(String postInfo){}
	/**
	 * Ignored; getUpdateTime always returns 0, so sorting these beans by update time leaves them
	 * all equal.
	 */
	public void setUpdateTime(long time){}
	public void setCreateTime(long createTime){
		this.createTime = createTime;
	}
	public int getPriority(){return this.priority;}
	/**
	 * Ignored; getExtra always returns null.
	 */
	public void setExtra(String string){}
	public void setDeleted(boolean delete){
		this.deleted = delete;
	}
	public void setPriority(int priority){
		this.priority = priority;
	}
	public int getReplyCount(){return this.replyCount;}
	/**
	 * Writes the same deleted field as setDeleted. For example, setDeletedFlag(true) then
	 * setDeleted(false) leaves both isDeleted and isDeletedFlag false, because the last call wins.
	 */
	public void setDeletedFlag(boolean deleteflag){
		this.deleted = deleteflag;
	}
	/**
	 * Shares the hidden field with setHidden, so isHidden and isHiddenFlag always agree.
	 */
	public void setHiddenFlag(boolean hideftag){
		this.hidden = hideftag;
	}
	public boolean isDeletedFlag(){return this.deleted;}
	public boolean isHiddenFlag(){return this.hidden;}
	public void setId(Long postId){
		this.id = postId;
	}
	public String getNickname(){
		return this.nickname;
	}
	public int getShareCount(){return this.shareCount;}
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
	public void setShareCount(int shareCount){
		this.shareCount = shareCount;
	}
	public void setRemark(String postAddress){
		this.remark = postAddress;
	}
	public String getUserName(){
		return this.userName;
	}
	public void setFavoriteCount(int favoriteCount){
		this.favoriteCount = favoriteCount;
	}
	public void setLevel(int lv){this.level = lv;}
	public int getFavoriteCount(){return this.favoriteCount;}
	public int getCommentCount(){return this.commentCount;}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getRemark(){return this.remark;}
	public String getCover(){return this.cover;}
	public boolean isHidden(){return this.hidden;}
	public String getLocation(){return this.location;}
	public void setContent(String postTitle){
		this.content = postTitle;
	}
	public String getSignature(){return "";}
	public String getAvatarUrl(){
		return this.avatarUrl;
	}
	public String getExtra(){return null;}
	public void setHidden(boolean hideftag){
		this.hidden = hideftag;
	}
	public long getUpdateTime(){
		return 0;
	}

}
