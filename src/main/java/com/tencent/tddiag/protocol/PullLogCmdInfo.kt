/*
 * Reports back one pull task id, serialized as pull_task_id.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class PullLogCmdInfo(
    @SerializedName("pull_task_id")
    var taskId : Long
) {
}
