/*
 * Wraps the optional list of pull-log commands in a config response.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class PullLogInfo {
    @SerializedName("pull_cmd_infos")
    var cmdInfos : List<PullLogCmdDetail>? = null
}
