package com.h3d.qqx5.model.the10profit.event;

/**
 * 玩家任务状态
 */
public enum PlayerTenTimeGainTaskStatus
{
    /**
     * No explicit codes; a constant's only number is its ordinal, starting at 0.
     */
    PTTGTS_Done,// 完成
    PTTGTS_Progressing,    // 进行中
    PTTGTS_Locking,        // 任务未解锁
    PTTGTS_Rewarded,    // 已领取
}
