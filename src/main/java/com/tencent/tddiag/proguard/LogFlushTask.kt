/*
 * Flushes logs through DiagCore's logger adapter; a failure is rethrown unless DebugConfig.isDebug
 * is exactly false.
 */
package com.tencent.tddiag.proguard

internal class LogFlushTask : Runnable {

    override fun run() {
        try {
            DiagCore.loggerAdapter.flushLog()
        } catch (e: Throwable) {
            if (DebugConfig.isDebug != false) throw e else e.printStackTrace()
        }
    }
}
