package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Every field starts at 0, null or false until it is assigned.
 */
class ReqGetLogConfig {
    // 请求序列号
    var seq : Long = 0
    @c_2("client_info")
    var clientInfo : ClientInfo? = null
    @c_2("time_stamp")
    var timestamp : Long = 0
    var version : String? = null
    @c_2("is_color_state")
    var isColorState : Boolean = false
}
