/*
 * Fan club result codes, each carrying an explicit int from 0 to 7 returned by swigValue(), with 0
 * meaning success.
 */
package com.h3d.qqx5.model.fans_club.event;

public enum VideoFansClubErrorCode {

    VFCEC_Success(0),
    VFCEC_ConfigUpdate(1), // 配置已经变更，提示玩家重新拉取信息
    VFCEC_NameError(2), // 名称字符限制
    VFCEC_NameCooling(3), // 名称在冷却中
    VFCEC_NameHasExist(4), // 已经存在同名
    VFCEC_Loading(5), // 正在加载配置中
    VFCEC_NoAnchor(6), // 返回请求时 是非主播
    VFCEC_IsNotJoinClub(7); // 返回请求时 非粉丝团成员

    /**
     * Set once in the constructor; here it equals the ordinal, since codes run 0 to 7 in
     * declaration order.
     */
    private final int swigValue;

    VideoFansClubErrorCode(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return this.swigValue;
    }

}
