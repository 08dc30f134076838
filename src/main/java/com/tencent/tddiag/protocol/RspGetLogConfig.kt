/*
 * Config response parsed by Gson, holding a return code and message, a request interval, server
 * time, optional color and pull-log sections and a version string.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class RspGetLogConfig() {
    @SerializedName("ret_code")
    var code : Int = 0
    @SerializedName("ret_msg")
    var msg : String? = null
    @SerializedName("cfg_time_interval")
    var reqInterval : Int = 0
    @SerializedName("server_time")
    var serverTime : Long = 0
    @SerializedName("color_info")
    var colorInfo : ColorInfo? = null
    var version : String? = null
    @SerializedName("pull_log_info")
    var pullLogInfo : PullLogInfo? = null
}
