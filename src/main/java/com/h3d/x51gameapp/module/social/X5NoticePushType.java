/*
 * Numbers the kinds of push notification from 1 to 6; getValue returns the number stored for each
 * constant.
 */
package com.h3d.x51gameapp.module.social;

/**
 * 推送通知的推送类型
 * 
 */
public enum X5NoticePushType {
	
	X51_GAME_PRIVATE_CHAT(1),
	X52_GAME_PRIVATE_CHAT(2),
	X5_MOBILE_PRIVATE_CHAT(3),
	X5_COMMUNITY_PRIVATE_CHAT(4),
	X5_SUBSCRIPTION_NOTIFICATION(5),
	X51_GAME_PRIVATE_ANONYMOUS_CHAT(6),
	;
	
	/**
	 * 键
	 */
	private int value;
	
	X5NoticePushType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}

}
