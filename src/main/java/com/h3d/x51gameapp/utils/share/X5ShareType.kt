package com.h3d.x51gameapp.utils.share

/**
 * 分享类型
 */
enum class X5ShareType {
    /**
     * QQ
     */
    QQ,

    /**
     * QQ空间
     */
    QQ_ZONE,

    /**
     * 微信
     */
    WX,

    /**
     * 朋友圈
     */
    WX_CIRCLE
}
