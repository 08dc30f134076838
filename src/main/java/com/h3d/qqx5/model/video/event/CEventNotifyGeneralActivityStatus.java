/*
 * Signals whether one kind of general activity is active, as a boolean plus an int activity type,
 * under CLSID 39651.
 */
package com.h3d.qqx5.model.video.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventNotifyGeneralActivityStatus extends BasePacket
{
	/**
	 * The eighteen constants have no explicit values, so ordinals follow declaration order:
	 * GAT_Invalid is 0, GAT_FirstCharge is 4 and GAT_LuckyDrawActivity is 17. Inserting a constant
	 * anywhere but the end shifts every later ordinal.
	 */
	public static enum GeneralActivityType
	{
		GAT_Invalid,
		GAT_HappyGoldenEgg,
		GAT_RodGodWealth,
		GAT_ValentineDayMeet,
		GAT_FirstCharge,	              //首充活动
		GAT_VideoNewLottery2020,          //2.0新幸运抽奖活动		
		GAT_VideoPkRankMatch,              //视频PK排位赛活动
		GAT_VoiceNewLottery2020,          //语音2.0新幸运抽奖活动
		GAT_VoiceGlobalBattle,             //语音暖场公告全球战活动
		GAT_TenTimesGain,              //语音房10倍收益活动
		GAT_PayVoteActivity,               //购买投票活动
		GAT_AccountUnregister,          //账号注销协议活动
		GAT_PurchaseLimited,              //限次累充有礼活动
		GAT_RoomActivityList,              //活动列表（圣诞庆典 等分类）
		GAT_NewTenTimesGain,              //语音房10倍收益 新活动
		GAT_HeatBoxLimitActivity,	//活力宝箱
		GAT_WeekStarMatchActivity, //明星周赛活动
		GAT_LuckyDrawActivity,	// 抽奖活动
	}
	
	@FieldIndex(1)
	public boolean isActive;
	
	@FieldIndex(2)
	public int activityType;
	
    @Override
    public int CLSID()
   	{
   		return 39651;
   	}
}
