// Stand-in for the diagnostics SDK (its core is absent): the SDK's own statistics. The maker's
// statistics service is not rebuilt: each event is written to the diagnostics log.
package com.tencent.tddiag.proguard

import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil

internal object StatReporter {
    val instance: StatReporter get() = this

    /** The user id the events are counted for. */
    var guid: String? = null

    fun report(eventId: Int, params: Map<String, Any?>) {
        LogUtil.i("tddiag.stat", "event=$eventId guid=$guid $params")
    }

    fun sourceOf(uploadType: Int): Int = when (uploadType) {
        1 -> 1
        3 -> 2
        else -> 0
    }

    /** Reports a step of an upload, such as the logs packed. */
    fun report(success: Boolean, task: UploadTask, reason: Int, msg: String) {
        report(513, mapOf("status" to if (success) 1 else 0, "reason" to reason, "task_id" to (task.taskKey ?: ""),
            "size" to task.zipSize, "extra4" to msg))
    }

    fun reportResult(success: Boolean, task: UploadTask, reason: Int, msg: String) {
        report(514, mapOf("status" to if (success) 1 else 0, "reason" to reason, "source" to sourceOf(task.uploadType),
            "task_id" to (task.taskKey ?: ""), "extra4" to msg))
    }

    fun reportFailure(success: Boolean, task: UploadTask, reason: Int, msg: String) {
        report(529, mapOf("status" to if (success) 1 else 0, "extra1" to reason, "task_id" to (task.taskKey ?: ""),
            "extra2" to (task.label ?: ""), "extra4" to msg))
    }
}
