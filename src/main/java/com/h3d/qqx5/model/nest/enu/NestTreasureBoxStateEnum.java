/*
 * Defines the three states of the nest treasure box, each with a code and a label.
 */
package com.h3d.qqx5.model.nest.enu;

/**
 * 后援会人气宝箱状态 定义
 */
public enum  NestTreasureBoxStateEnum {
    NTBS_NOT_ACTIVE(0, "未激活"),
    NTBS_ACTIVE(1, "激活"),
    NTBS_TAKEN(2, "已领取");

    public int code;
    public String errorContent;

    NestTreasureBoxStateEnum(int code, String errorContent){
        this.code = code;
        this.errorContent = errorContent;
    }

    /**
     * Returns the state at that array index only if its code matches. Any other value, such as 3
     * or -1, is read as NTBS_NOT_ACTIVE.
     */
    public static NestTreasureBoxStateEnum convertToEnum(int code) {
        NestTreasureBoxStateEnum[] allEnums = NestTreasureBoxStateEnum.class.getEnumConstants();
        if(code < allEnums.length && code >= 0 && allEnums[code].code == code)
            return allEnums[code];
        return NTBS_NOT_ACTIVE;
    }
}
