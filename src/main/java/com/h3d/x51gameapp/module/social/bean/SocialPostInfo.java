/*
 * Declares the shared accessor set for post beans, implemented by SocialPostBean and
 * SocialPostDetailBean. Each implementation keeps some of these values in fields and answers the
 * rest with a constant. A value written through this interface can therefore read back as 0,
 * false, "" or null, depending on the concrete class.
 */
package com.h3d.x51gameapp.module.social.bean;

public interface SocialPostInfo {

	
	void setAvatarUrl(String userHeader);

	void setStatus(int postStatus);

	
	void setSignature(String userSignature);

	int getLikeCount();
	
	/**
	 * The parameter is named likeCount, but implementations treat it as the reply count; the like
	 * count has its own setter.
	 */
	void setReplyCount(int likeCount);
	
	void setLikeCount(int likeCount);
	
	void setLocation(String userInfo);
	
	String getSummary();
	
	/**
	 * SocialPostBean always returns false here, and SocialPostDetailBean returns its stored
	 * deleted flag.
	 */
	boolean isDeleted();
	
	void setSummary(String postInfo);
	
	
	void setUpdateTime(long time);
	
	void setCreateTime(long createTime);
	
	int getPriority();
	
	void setExtra(String string);
	
	void setDeleted(boolean delete);
	
	void setPriority(int priority);
	
	int getReplyCount();
	
	String getNickname();
	
	int getShareCount();
	
	void setNickname(String userName);
	
	void setCover(String postImage);
	
	void setCommentCount(int postCommentCount);
	
	void setShareCount(int shareCount);
	
	void setRemark(String postAddress);
	
	String getUserName();
	
	void setFavoriteCount(int favoriteCount);
 
	void setLevel(int lv);
	
	int getFavoriteCount();
	
	int getCommentCount();
	
	void setUserName(String userName);
	
	String getRemark();
	
	String getCover();
	
	boolean isHidden();
	
	String getLocation();
	
	void setContent(String postTitle);
	
	
	String getSignature();

	String getAvatarUrl();

	String getExtra();

	void setHidden(boolean hideftag);

	/**
	 * SocialPostBean returns the stored time, while SocialPostDetailBean always returns 0.
	 */
	long getUpdateTime();

	String getContent();

	long getCreateTime();
	
	Long getId();
	
	int getLevel();
	
	int getStatus();

}
