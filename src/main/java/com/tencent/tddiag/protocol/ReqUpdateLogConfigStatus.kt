package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Both command fields may be left null, and nothing here requires either one.
 */
class ReqUpdateLogConfigStatus {
    // 请求序列号
    var seq : Long = 0
    @c_2("client_info")
    var clientInfo : ClientInfo? = null
    @c_2("time_stamp")
    var timestamp : Long = 0
    @c_2("color_log_cmd_info")
    var colorLogCmdInfo : ColorLogCmdInfo? = null
    @c_2("pull_log_cmd_infos")
    var pullLogCmdInfos : List<PullLogCmdInfo>? = null
}
