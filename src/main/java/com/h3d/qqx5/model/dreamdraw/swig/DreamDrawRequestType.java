/*
 * Same names as NewLotteryRequestType minus ENLRT_Rule, so ENLRT_LuckyRecord is ordinal 2 here,
 * not 3.
 */
package com.h3d.qqx5.model.dreamdraw.swig;

public enum DreamDrawRequestType {
    ENLRT_Null,
    ENLRT_Main,//分享菜单主页
    ENLRT_LuckyRecord,//幸运台
    ENLRT_LotteryRecord;//梦想记录
}
