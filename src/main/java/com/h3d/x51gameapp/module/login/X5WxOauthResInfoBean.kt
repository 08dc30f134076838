/*
 * Carries an OAuth access token, openid, expiry and user profile fields, all nullable;
 * implementing Serializable lets the whole object be passed as one value.
 */
package com.h3d.x51gameapp.module.login

import java.io.Serializable

data class X5WxOauthResInfoBean(
    val access_token: String?,
    val openid: String?,
    var nickname: String?,
    var headimgurl: String?,
    var sex: Int?,
    val field_1: String?,
    val province: String?,
    val city: String?,
    val expires_in: Long?,
    val country: String?
): Serializable
