package com.h3d.qqx5.model.the10profit.event;

/**
 * Carries no code field; inserting or reordering constants changes every later ordinal.
 */
public enum TenTimesGainErrorCode {
    TTGEC_Succ,                // 成功
    TTGEC_ActEnd,            // 活动结束
    TTGEC_CoinNotEnough,    // 钻石不足
    TTGEC_HadBuy,            // 已购买
    TTGEC_Fail,                // 失败
    TTGEC_ConfigRefresh,    // 活动配置刷新，请刷新活动界面
    TTGEC_HadTakeReward,    // 已领取奖励
    TTGEC_CanNotUnlock        // 暂不能解锁奖励
}
