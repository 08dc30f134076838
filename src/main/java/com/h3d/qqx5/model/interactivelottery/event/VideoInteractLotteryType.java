/*
 * Two draw modes by ordinal: manual is 0, automatic is 1.
 */
package com.h3d.qqx5.model.interactivelottery.event;

public enum VideoInteractLotteryType {
    VILT_Manual,//手动开奖
    VILT_Auto;//自动开奖
}
