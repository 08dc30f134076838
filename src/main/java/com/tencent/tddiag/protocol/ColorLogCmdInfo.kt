package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Carries only a task id, under the same key as ColorCmdDetail.taskId.
 */
class ColorLogCmdInfo(
    @c_2("color_task_id")
    var taskId : Long
) {
}
