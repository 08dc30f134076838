package com.tencent.tddiag.protocol

import h4.c_2

/**
 * cmdInfos stays null rather than empty when nothing is assigned.
 */
class PullLogInfo {
    @c_2("pull_cmd_infos")
    var cmdInfos : List<PullLogCmdDetail>? = null
}
