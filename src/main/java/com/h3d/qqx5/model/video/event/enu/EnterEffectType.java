package com.h3d.qqx5.model.video.event.enu;

public enum EnterEffectType {
	/**
	 * Declared first, so the no-effect default holds ordinal 0.
	 */
	EET_DEFAULT,// 此为默认值，一般表示没有入场特效
	EET_CHAMPION, // 追风排行榜 冠军
	EET_SECOND_PLACE, // 追风排行榜 亚军
	EET_THIRD_PLACE, // 追风排行榜 季军

	EET_GOLD_HUMMER_TITLE, // 金锤子排行榜称号头衔
	ERET_PKHaoShen,// 当前已获得仙号
	ERET_PKXianHao,//当前已获得隐藏仙号
	ERET_PKShengHao,// 当前已获得隐藏神号
	ERET_HUANGJIN_ZHULIREN,//当前已获得黄金助力人称号
	ERET_ZHIZUN_ZHULIREN,//当前已获得至尊助力人称号
	ERET_CHUANSHUO_ZHULIREN,//当前已获得传说助力人称号
    ERET_PKTopTen_2022,         //<! 2022年度前十排行榜入场特效
}
