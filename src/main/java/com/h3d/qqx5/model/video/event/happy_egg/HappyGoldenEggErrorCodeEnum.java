package com.h3d.qqx5.model.video.event.happy_egg;

public enum HappyGoldenEggErrorCodeEnum
{
	/**
	 * Success comes first at ordinal 0, so append new codes at the end.
	 */
	HGEEC_Success,
	HGEEC_RefreshTimesNotEnough,//捶蛋接口调用次数太多
	HGEEC_HammerNotEnough,//金锤子余额不足
	HGEEC_AlreadyStartCrit,//已经开启暴击了
	HGEEC_ActivityOver,//活动已经结束
	HGEEC_EggOpen,//异常
	HGEEC_CritTimesNotEnough,//名次不足暴击上限
}
