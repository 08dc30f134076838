package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Defaults are code 0, reqInterval 0 and serverTime 0, with null nested objects.
 */
class RspGetLogConfig() {
    @c_2("ret_code")
    var code : Int = 0
    @c_2("ret_msg")
    var msg : String? = null
    @c_2("cfg_time_interval")
    var reqInterval : Int = 0
    @c_2("server_time")
    var serverTime : Long = 0
    @c_2("color_info")
    var colorInfo : ColorInfo? = null
    var version : String? = null
    @c_2("pull_log_info")
    var pullLogInfo : PullLogInfo? = null
}
