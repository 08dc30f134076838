/*
 * Lottery reward kinds, starting with LotType_Invalid, then video room items, then later kinds for
 * chase-wind PK, rumor hype, medal and year activity rewards.
 */
package com.h3d.qqx5.model.video.lottery.enu;

public enum RewardType {

	LotType_Invalid,
	
	LotType_VideoExp,
	LotType_VideoMoney,
	LotType_DreamGift,
	LotType_VideoVip,
	LotType_VideoFreeWhistle,
	LotType_VideoGift,
	LotType_SkinGift,
	LotType_VideoFreeBarrage,
	LotType_AnchorExp,
	LotType_VideoGoldCoin,

	//追风奖励
	LotType_VideoPK2017Gift,
	LotType_R_ThemeBarrage,			//主题弹幕
	LotType_XingXing,				//星星
	LotType_FreeGift,				//免费礼物
	
	R_XuanBei,//流言炒作奖励
	
	R_MedalReward,	//勋章
	R_YearActivityReward 		//年度活动
}
