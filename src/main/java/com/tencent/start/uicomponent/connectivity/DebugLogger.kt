package com.tencent.start.uicomponent.connectivity

import android.content.Context
import com.tencent.start.common.utils.StartLog

/** Debug lines of the play page, written to the component's log. */
object DebugLogger {
    fun log(context: Context, tag: String, message: String) {
        StartLog.i(tag, message)
    }
}
