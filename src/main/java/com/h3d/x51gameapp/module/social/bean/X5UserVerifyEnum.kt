package com.h3d.x51gameapp.module.social.bean

/**
 * Declared from no badge upward; reordering changes every constant's ordinal.
 */
enum class X5UserVerifyEnum {
    //未认证，没有认证标识
    NOT_CERTIFIED,
    //官方，
    OFFICIAL,
    //蓝v
    BLUE_V,
    //大v
    BIG_V
}
