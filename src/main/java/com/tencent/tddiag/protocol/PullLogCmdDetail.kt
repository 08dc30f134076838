/*
 * One pull-log command from the server, with a task id, start and end timestamps, and an optional
 * list of specific paths.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class PullLogCmdDetail {
    @SerializedName("pull_task_id")
    var taskId : Long = 0
    @SerializedName("pull_start_stamp")
    var startTimestamp : Long = 0
    @SerializedName("pull_end_stamp")
    var endTimestamp : Long = 0
    @SerializedName("specific_paths")
    var pathList : List<String>? = null
}
