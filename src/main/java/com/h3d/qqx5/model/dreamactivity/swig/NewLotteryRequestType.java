/*
 * Request kinds with no explicit codes, so declaration order sets each ordinal.
 */
package com.h3d.qqx5.model.dreamactivity.swig;

public enum NewLotteryRequestType {
    ENLRT_Null,
    ENLRT_Main,//分享菜单主页
    ENLRT_Rule,
    ENLRT_LuckyRecord,//幸运台
    ENLRT_LotteryRecord;//梦想记录
}
