/*
 * Lists the results of video room picture operations, from success through upload and review
 * failures. swigValue returns each code, and the codes 0 to 9 match declaration order.
 */
package com.h3d.qqx5.model.person_center.event;

public enum VideoRoomPicErrorCode {
    VRPEC_SUC(0),
    VRPEC_QSTORE_ERROR(1),
    VRPEC_PERMISSION_ERROR(2),
    VRPEC_PIC_STATUS_ERROR(3),
    VRPEC_ROOMID_ERROR(4),
    VRPEC_PIC_INDEX_INVALID(5),
    VRPEC_INTERAL(6),
    VRPEC_FORBID_UPLOAD(7),// 当前玩家被禁止上传
    VRPEC_UicCHeckFaild(8),// 图片审核失败
    VRPEC_UicForbid(9),// 图片违规不能上传
    ;

    private final int swigValue;

    private VideoRoomPicErrorCode(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
