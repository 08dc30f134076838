/*
 * Sends diagnose logs to the installed LoggerAdapter when one is set and otherwise to
 * android.util.Log; d discards its input.
 */
package com.tencent.tddiag.util

import android.util.Log
import com.tencent.tddiag.protocol.LoggerAdapter

internal object LogUtil {
    fun d(tag: String, msg: String) {
        // Debug output is disabled.
    }

    fun e(tag: String, msg: String, tr: Throwable?) {
        // With no adapter set, the safe call yields null and the Elvis operator falls back to
        // Log.e.
        loggerAdapter?.printDiagnoseLog(tag, msg, tr) ?: Log.e(
            tag,
            msg,
            tr
        )
    }

    fun i(tag: String, msg: String) {
        loggerAdapter?.printDiagnoseLog(tag, msg, null) ?: Log.i(tag, msg)
    }

    fun setLoggerAdapter(value: LoggerAdapter?) {
        loggerAdapter = value
    }

    private var loggerAdapter: LoggerAdapter? = null
}
