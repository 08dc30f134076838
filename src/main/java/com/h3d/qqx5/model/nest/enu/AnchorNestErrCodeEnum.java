/*
 * Lists the results of anchor nest operations, each with a code and a message. convert maps a
 * received integer back to its constant.
 */
package com.h3d.qqx5.model.nest.enu;

public enum AnchorNestErrCodeEnum {
    ANT_Unknown(0, "未知错误"),
    ANT_Success(1, "成功"),
    ANT_PlayerErr(2, "查询的玩家与客户端玩家不一致"),
    ANT_NotNestRoom(3, "不是主播房间"),
    ANT_NoLimits(4, "没有权限"),
    ANT_AlreadyDone(5, "已经完成操作"),
    ;

    public int code;
    public String errorContent;

    AnchorNestErrCodeEnum(int code, String errorContent) {
        this.code = code;
        this.errorContent = errorContent;
    }

    /**
     * Each case matches one constant's code, so a new constant needs its own case. Unknown values
     * such as 6 return ANT_Unknown.
     */
    public static AnchorNestErrCodeEnum convert(int errCode) {
        switch (errCode) {
            case 0:
                return ANT_Unknown;
            case 1:
                return ANT_Success;
            case 2:
                return ANT_PlayerErr;
            case 3:
                return ANT_NotNestRoom;
            case 4:
                return ANT_NoLimits;
            case 5:
                return ANT_AlreadyDone;
            default:
                return ANT_Unknown;
        }
    }
}
