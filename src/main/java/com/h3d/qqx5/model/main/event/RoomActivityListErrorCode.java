/*
 * Lists the outcomes of a room activity list request, with success first and then the failure
 * reasons.
 */
package com.h3d.qqx5.model.main.event;

public enum RoomActivityListErrorCode {
    RALEC_Succ,
    RALEC_Fail,
    RALEC_ActivityEnd,// 活动已结束
    RALEC_OrderFail,
    RALEC_ConfigRefresh
}
