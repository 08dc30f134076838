package com.h3d.qqx5.bean.beacon;

/**
 * Codes live in value, so reordering the constants leaves the reported numbers unchanged.
 */
public enum VideoCard{
	CARD_FROM_UI_PERSON(0),//个人中心照片墙点击主播头像
	CARD_FROM_UI_PORTRAIT(1),//app大厅直播区 其中的直播间页面 主播头像
	CARD_FROM_UI_AUDIENCE(2),//点击观众席头像
	CARD_FROM_UI_MORE(3);//更多界面点击头像
	
	public int value;
	
	private VideoCard(int value){
		this.value = value;
	}
}
