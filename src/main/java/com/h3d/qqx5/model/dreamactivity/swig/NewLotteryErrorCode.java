package com.h3d.qqx5.model.dreamactivity.swig;

/**
 * Ordinal-only: ENLEC_Succ0 is 0 and ENLEC_NotEnough 5, same order as DreamDrawErrorCode.
 */
public enum NewLotteryErrorCode {
    ENLEC_Succ0,// 成功
    ENLEC_Fail ,// 失败，原因未知
    ENLEC_ActivityEnd,//活动时间到期
    ENLEC_ConfigRefresh,//配置刷新
    ENLEC_Showing,//有其他礼物在演出
    ENLEC_NotEnough;//卖力气不足
}
