/*
 * Request body for fetching log config, carrying a sequence number, client info, a timestamp, the
 * config version and whether the client is in color state.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ReqGetLogConfig {
    // 请求序列号
    var seq : Long = 0
    @SerializedName("client_info")
    var clientInfo : ClientInfo? = null
    @SerializedName("time_stamp")
    var timestamp : Long = 0
    var version : String? = null
    @SerializedName("is_color_state")
    var isColorState : Boolean = false
}
