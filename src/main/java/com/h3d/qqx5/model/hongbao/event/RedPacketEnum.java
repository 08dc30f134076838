/*
 * Groups three red packet enums, none with explicit values: packet status, system error codes and
 * notify types, each numbered by declaration order.
 */
package com.h3d.qqx5.model.hongbao.event;

public class RedPacketEnum {

    /**
     * 红包的状态
     */
    public enum VideoRedPacketStatusType {
        VRPST_NULL, //无状态
        VRPST_COOL, // 冷却
        VRPST_CAN_GRAB, //可领取
        VRPST_OVER // 领取完毕
    }

    /**
     * 红包系统的错误码
     */
    public enum RedPacketErrorCode {
        /**
         * VRPEC_SUCC is ordinal 0; the five failure codes follow at 1 to 5.
         */
        VRPEC_SUCC,
        VRPEC_CONFIG_CHANGE,
        VRPEC_ERROR,
        VRPEC_NO_GIFT,
        VRPEC_NOT_ENOUGH,
        VRPEC_HAD_GRAB
    }

    /**
     * 红包系统中维护的通知类型
     */
    public enum VideoRedPacketNotifyType {
        VRPNT_NULL, //空类型
        VRPNT_BEST, // 手气最佳排行榜通知
        VRPNT_GRAB, // 领取通知
        VRPNT_SEND, // 发送红包通知
        VRPNT_SUPER_SEND // 超级红包飘屏
    }
}
