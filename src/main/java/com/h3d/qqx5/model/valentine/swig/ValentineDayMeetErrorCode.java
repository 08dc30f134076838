package com.h3d.qqx5.model.valentine.swig;

/**
 * Plain enum without codes: VDMEC_Success has ordinal 0 and VDMEC_AnchorStopTest has ordinal 13,
 * so keep the declaration order fixed.
 */
public enum ValentineDayMeetErrorCode {
    VDMEC_Success,            // 进活动房间 customId=0

    VDMEC_ActivityEnd,        // 活动已结束    次回到 首页
    VDMEC_ConfigUpdate,        // 活动配置有更新，请重启
    VDMEC_Loading,            // 正在加载        重写发送进房间包
    VDMEC_NotActRoom,        // 不是活动房间    customId=1
    VDMEC_InAnswer,            // 已开始答题        不显示 发光，直接进房间 customId=2
    VDMEC_NotInAnswer,        // 未在答题中    显示发光
    VDMEC_HasAnswer,        // 已答过        显示发光
    VDMEC_MedalError,        // 勋章错误    弹出提示框
    VDMEC_RoomNotLive,        // 未开播    直接进房间  customId=3
    VDMEC_JoinBeyond,        // 可加入群聊的时间    toast
    VDMEC_JoinError,        // 加群失败        toast
    VDMEC_AnchorNotAnswer,    // 主播暂未答题    toast  主播开始答题后方可进群
    VDMEC_AnchorStopTest,    // 主播已结束答题
}
