/*
 * Gson-mapped reply telling the H5 page the current account type and whether it is enabled.
 */
package com.h3d.x51gameapp.module.h5.model

import com.google.gson.annotations.SerializedName

/**
 * 返回h5页面当前的账号登录信息
 */
class X5AccountH5JSResult {
    @SerializedName("accountType")
    var accountType:Int = 0

    @SerializedName("enable")
    var enable:Boolean = false


}
