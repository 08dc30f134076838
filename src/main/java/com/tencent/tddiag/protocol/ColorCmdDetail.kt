/*
 * Gson-mapped color command holding a task id, an end timestamp and a log level, each zero when
 * absent.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ColorCmdDetail {
    @SerializedName("color_task_id")
    var taskId : Long = 0
    @SerializedName("color_end_stamp")
    var endTimestamp : Long = 0
    @SerializedName("color_level")
    @LogLevel
    var level : Int = 0
}
