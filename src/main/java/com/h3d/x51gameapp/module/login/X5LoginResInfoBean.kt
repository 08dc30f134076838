package com.h3d.x51gameapp.module.login

import java.io.Serializable

/**
 * 登录返回的信息
 */
data class X5LoginResInfoBean(
    val uid: String?,
    val display_id: String?,
    var nickname: String?,
    var avatar_url: String?,
    var sex: Int?,
    val signature: String?,
    val nickname_auditing: String?,
    val avatar_auditing: String?,
    val signature_auditing: String?,
    val token: String?,
    val token_exp: String?,
    val app_device_id: String?
) : Serializable
