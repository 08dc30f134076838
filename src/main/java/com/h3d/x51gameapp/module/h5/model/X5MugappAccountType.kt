package com.h3d.x51gameapp.module.h5.model

/**
 * 账号类型，默认none：未登陆
 */
enum class X5MugappAccountType {

    // 未登陆
    none,

    // 游戏圈登陆
    app,

    // mugapp登陆
    x51,

    // 信箱登陆
    x52,

    // authserver登陆
    x5m

}
