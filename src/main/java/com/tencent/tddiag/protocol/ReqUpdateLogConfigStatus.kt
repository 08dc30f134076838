/*
 * Request body reporting config status, with seq, client info and timestamp, plus an optional
 * color command id and an optional list of pull command ids.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ReqUpdateLogConfigStatus {
    // 请求序列号
    var seq : Long = 0
    @SerializedName("client_info")
    var clientInfo : ClientInfo? = null
    @SerializedName("time_stamp")
    var timestamp : Long = 0
    @SerializedName("color_log_cmd_info")
    var colorLogCmdInfo : ColorLogCmdInfo? = null
    @SerializedName("pull_log_cmd_infos")
    var pullLogCmdInfos : List<PullLogCmdInfo>? = null
}
