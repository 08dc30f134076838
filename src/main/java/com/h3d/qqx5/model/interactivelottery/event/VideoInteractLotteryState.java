/*
 * Three lottery stages in declared order: not started, waiting for the draw, settlement.
 */
package com.h3d.qqx5.model.interactivelottery.event;

public enum VideoInteractLotteryState {
    VILS_NotStart, // 未开始
    VILS_WaitLottery, // 等待开奖
    VILS_Settlement; // 结算
}
