package com.h3d.qqx5.model.heartbeat;

/**
 * Ordinal-only: AAEC_Success is 0, and AAEC_Uknow sits at 4, not last.
 */
public enum AppointmentActErrorCode {
    AAEC_Success,//预约成功
    AAEC_NotRoomAnchor,//不是房间主播
    AAEC_LoverDownMic,//对方已下麦
    AAEC_NotInMic,//未上麦
    AAEC_Uknow,//未知错误
    AAEC_HasPC,//已经配对
    AAEC_HasOtherActivity,//已有倒计时或码上有约
    AAEC_ILLEGAL,//违规
    AAEC_UICFORBID;//封播
}
