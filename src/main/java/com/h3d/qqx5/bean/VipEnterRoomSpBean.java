/*
 * Display model for a VIP entering a video room, holding name, avatar, on-screen duration, message
 * text and two effect codes. Effect codes are stored as enum ordinals, and the is...Effect checks
 * compare against those ordinals.
 */
package com.h3d.qqx5.bean;

import com.h3d.qqx5.model.video.event.enu.EnterEffectType;

/**
 * 视频进房间通知，显示封装在这里了
 */
public class VipEnterRoomSpBean{
	/**
	 * Stored codes are the ordinals of these constants (ERET_DEFAULT is 0, ERET_PKTopTen_2022 is
	 * 5), so reordering or inserting constants changes what existing stored codes mean.
	 */
	public enum EnterRoomEffectType{
		ERET_DEFAULT,
		ERET_NONLE_OR_GUARD,
		ERET_HAOSHEN,
		ERET_YEAR_GRAND_CERYMONY,     
		ERET_GOLD_HUMMER_TITLE,     // 金锤霸屏
		ERET_PKTopTen_2022,  //pk TOP10
	}
	private int vipLevel;//vip
	private String nickName;//昵称
	private String avatarUrl;//头像
	private int duration;//屏幕停留时间
	/**
	 * Starts at ERET_DEFAULT's ordinal, 0, so a bean with no effect set matches none of the
	 * is...Effect checks.
	 */
	private int enterRoomEffect=EnterRoomEffectType.ERET_DEFAULT.ordinal(); 
	
	private boolean showEffect;//能否显示特效
	
	
	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Initialized to "", so the getter returns an empty message rather than null unless null is
	 * set explicitly.
	 */
	private String enterMessage = "";
	
	public void setEnterMessage(String msg){
		enterMessage = msg;
	}
	public String getEnterMessage(){
		return enterMessage;
	}

	/**
	 * 设置进入房间效果类型，取值为 EnterRoomEffectType 的序号
	 * @param enterRoomEffect
	 */
	public void setEnterRoomEffect(int enterRoomEffect) {
		this.enterRoomEffect = enterRoomEffect;
	}
	
	public int getEnterRoomEffect() {
		return enterRoomEffect;
	}

	/**
	 * 是否是金锤霸屏效果
	 * @return
	 */
	public boolean isGoldHummerTitleEffect() {
		// ERET_GOLD_HUMMER_TITLE is ordinal 4, so this is true only when the stored code is 4.
		return getEnterRoomEffect() == EnterRoomEffectType.ERET_GOLD_HUMMER_TITLE.ordinal();
	}

	/**
	 * 是否是年度盛典效果
	 * @return
	 */
	public boolean isYearGrandCeremonyEffect() {
		// True only for code 3, the ordinal of ERET_YEAR_GRAND_CERYMONY.
		return getEnterRoomEffect() == EnterRoomEffectType.ERET_YEAR_GRAND_CERYMONY.ordinal();
	}

	/**
	 * 是否是豪神效果
	 * @return
	 */
	public boolean isHaoshenEffect() {
		// True only for code 2, the ordinal of ERET_HAOSHEN.
		return getEnterRoomEffect() == EnterRoomEffectType.ERET_HAOSHEN.ordinal();
	}
	
	
	
	/**
	 * 设置能否显示特效
	 * @param showEffect
	 */
	public void setShowEffect(boolean showEffect) {
		this.showEffect = showEffect;
	}

	/**
	 * Separate from enterRoomEffect: this code is an ordinal of EnterEffectType, not of
	 * EnterRoomEffectType, and starts at EET_DEFAULT's ordinal.
	 */
	private int enterEffect=EnterEffectType.EET_DEFAULT.ordinal();

	public int getEnterEffect() {
		return enterEffect;
	}

	public void setEnterEffect(int isEffect) {
		enterEffect=isEffect;
	}
	
	
}
