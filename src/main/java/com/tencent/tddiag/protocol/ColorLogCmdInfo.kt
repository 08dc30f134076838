/*
 * Carries only the color task id, serialized as color_task_id.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ColorLogCmdInfo(
    @SerializedName("color_task_id")
    var taskId : Long
) {
}
