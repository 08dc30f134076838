/*
 * Enumerates the UI places a social person card can be opened from, each carrying a fixed integer
 * code in value.
 */
package com.h3d.qqx5.bean.beacon;

public enum SocialPersonCard{
	CARD_FROM_UI_HALL_PORTRAIT(0),//大厅头像
	CARD_FROM_UI_CHAT_ADAPTER(1),//ChatAdapter 消息搜索列表—点击头像
	CARD_FROM_UI_CHAT_FRAGMENT(2),//ChatFragment 消息列表周围的人点击头像后切换到“消息”标签页点击头像进入聊天
	CARD_FROM_UI_GUILD_LIST(3);//点击公会列表头像
	
	public int value;
	
	private SocialPersonCard(int value){
		this.value = value;
	}
}
