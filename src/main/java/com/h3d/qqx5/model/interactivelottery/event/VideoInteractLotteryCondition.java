package com.h3d.qqx5.model.interactivelottery.event;

/**
 * Ordinal-only: VILC_None 0, VILC_Follow 1, VILC_Guard 2.
 */
public enum VideoInteractLotteryCondition {
    VILC_None, // 无条件
    VILC_Follow,//需关注
    VILC_Guard;//需守护
}
