package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Task id, end timestamp and level all stay 0 until set.
 */
class ColorCmdDetail {
    @c_2("color_task_id")
    var taskId : Long = 0
    @c_2("color_end_stamp")
    var endTimestamp : Long = 0
    @c_2("color_level")
    @LogLevel
    var level : Int = 0
}
