package com.h3d.qqx5.model.video.event.enu;

public enum OssCommonClickType
{
	/**
	 * OCCT_NULL holds ordinal 0, and inserting entries mid-list shifts every later ordinal.
	 */
	OCCT_NULL				,		//空值
	OCCT_AnchorLink			,		//直播间进入主播资料页
	OCCT_VoicePK			,		//语音房进行pk
	OCCT_PKAnchorRak		,		//视频房进入pk主播排行
	OCCT_PKPlayerRank		,		//视频房进入pk全服排行
	OCCT_TenTimesGainOutRoom,		//进入房间后播放礼物入场特效
	OCCT_TenTimesGainInRoom	,		//十倍礼物中奖礼物在房间内会有一个动画
	OCCT_GuardInfo			,		//查看守护状态
	OCCT_AccountRegister			//注册账号
}
