package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Carries only a pull task id, under the same key as PullLogCmdDetail.taskId.
 */
class PullLogCmdInfo(
    @c_2("pull_task_id")
    var taskId : Long
) {
}
