/*
 * Packet with CLSID 41962 that carries a notice title, message, room ID, time limit and award
 * count, plus nested enums for the notice kind and the jump target.
 */
package com.h3d.qqx5.model.video.event.happy_egg;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventHappyGoldenEggPublishNotice extends BasePacket {

	@Override
	public int CLSID() {
		return 41962;
	}
	//通知类型
	public enum PublishNoticeType
	{
		PNT_Invalid,
		PNT_CriTime,//暴击时间到
		PNT_TitleReward,//称号奖励
	}
	@FieldIndex(1)
	public String title;
	@FieldIndex(2)
	public int roomId;
	@FieldIndex(3)
	public int timeLimit;
	@FieldIndex(4)
	public String message;
	@FieldIndex(5)
	public int awardCount;
	
	public enum JumpRoomType
	{
		JRT_Video,		//跳转视频房
		JRT_Voice,		//跳转语音房
		JRI_FRAME		//跳转外链
	}
}
