/*
 * Holds a user id, level and nickname as plain public fields with matching getters and setters,
 * and has no network tags.
 */
package com.h3d.x51gameapp.module.social.bean;

public class SocialKeyBean {
	
	/**
	 * Boxed Long, so it stays null until set, and getUserId returns that null as it is; unboxing
	 * it to a long would then throw.
	 */
	public Long userId;
	public int level;
	public String nickname;
	
	public Long getUserId() {
		return userId;
	}
	public int getLevel() {
		return level;
	}
	public String getNickname() {
		return nickname;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public void setLevel(int level) {
		this.level =  level;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
}
