/*
 * Lists the results of nest tasks, each with a numeric code and a message.
 */
package com.h3d.qqx5.model.nest.enu;

public enum NestTaskErrorEnum {
        NTR_OK(0, "成功"),
        NTR_Unknown(1, "未知错误"),
        NTR_NotInNest(2, "当前不在主播房间中"),
        NTR_AlreadyPublished(3, "未知错误"),
        NTR_NotPermit(4, "没有权限"),
        NTR_NotGuildMember(5, "不是后援团成员"),
        NTR_NotPublish(6, "主播还未发布团务"),
        NTR_AlreadyTaken(7, "已领取"),
        NTR_TreasureBoxActive(8, "人气宝箱已激活"),
        NTR_TreasureBoxNotActive(9, "人气宝箱未激活"),
        NTR_TreasureBoxTaken(10, "人气宝箱已领取过");

        public int code;
        public String errorContent;

        NestTaskErrorEnum(int code, String errorContent) {
            this.code = code;
            this.errorContent = errorContent;
        }

        /**
         * Uses the code as an array index and accepts the result only if that constant's code
         * matches, so codes must stay equal to their declaration positions. Code 7 gives
         * NTR_AlreadyTaken, while 11 or -1 give NTR_Unknown, whose code is 1.
         */
        public static NestTaskErrorEnum convertToEnum(int code) {
            NestTaskErrorEnum[] allEnums = NestTaskErrorEnum.class.getEnumConstants();
            if (code < allEnums.length && code >= 0 && allEnums[code].code == code) {
                return allEnums[code];
            }
            return NTR_Unknown;
        }
    }
