package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Task id and both timestamps default to 0, and pathList may be null.
 */
class PullLogCmdDetail {
    @c_2("pull_task_id")
    var taskId : Long = 0
    @c_2("pull_start_stamp")
    var startTimestamp : Long = 0
    @c_2("pull_end_stamp")
    var endTimestamp : Long = 0
    @c_2("specific_paths")
    var pathList : List<String>? = null
}
