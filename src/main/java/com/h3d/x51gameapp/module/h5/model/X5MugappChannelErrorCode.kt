package com.h3d.x51gameapp.module.h5.model

/**
 * Outcome codes for channel calls; roleListEmpty is reported separately from fail.
 */
enum class X5MugappChannelErrorCode {

    // 成功
    success,

    // 失败
    fail,

    // 无角色
    roleListEmpty,

    // 渠道-富文本链接需要打开新的页面，新的页面以该类型的渠道传递过去
    containUrlType

}
