/*
 * Names the client action that led to a nickname modification, from entering a room or viewing
 * another player's card to daily sign-in and login, with MNST_None as the invalid source.
 */
package com.h3d.qqx5.model.video.modifyNick.enu;

public enum ModifyNickSourceType {
    /**
     * 非法类型
     */
    MNST_None,
    /**
     * 进房间
     */
    MNST_EnterRoom,
    /**
     * 显示详细资料，查看其他玩家资料
     */
    MNST_LoadPlayerCardInfo,
    /**
     * 领取活动福利
     */
    MNST_TakeActivityRewards,
    /**
     * 查询活动完成情况
     */
    MNST_GetActivityCompleteCnt,
    /**
     * 查询活动中心信息
     */
    MNST_GetActivityCenterInfo,
    /**
     * 签到
     */
    MNST_TakeDailyWage,
    /**
     * 登录时
     */
    MNST_OnLogin,
}
