/*
 * Caches the current process name, whether that name equals the package name, and a host-process
 * flag that setHostProcess must fix before isHostProcess is called. On API 28+ the name comes from
 * Application.getProcessName, and on older systems it comes from reflection on ActivityThread. The
 * cached fields are plain vars without synchronization.
 */
package com.tencent.tddiag.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build

internal object ProcessUtil {
    private var processName: String? = null

    fun isHostProcess(): Boolean =
        hostProcess ?: throw IllegalStateException("call TDDiag.install() first")

    @JvmStatic
    fun getProcessName(): String {
        if (processName == null) {
            processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                try {
                    @SuppressLint("PrivateApi")
                    val clsName = "android.app.ActivityThread"
                    val method = Class.forName(clsName).getDeclaredMethod("currentProcessName")
                    method.invoke(null) as String
                } catch (e: Exception) {
                    // On failure the empty string is cached, so reflection is not retried on later
                    // calls.
                    LogUtil.e(TAG, "get process name error", e)
                    ""
                }
            }
        }
        return processName!!
    }

    fun isMainProcess(context: Context): Boolean {
        if (mainProcess == null) {
            // The result is computed once, and the context passed to later calls is ignored.
            mainProcess = getProcessName() == context.packageName
        }
        return mainProcess!!
    }

    fun setHostProcess(value: Boolean) {
        // The first call fixes the flag. Repeating the same value is accepted, but a different
        // value throws.
        if (hostProcess == null) {
            hostProcess = value
        } else if (hostProcess != value) {
            throw IllegalStateException("host process already set")
        }
    }

    private const val TAG = "ProcessUtil"

    private var hostProcess: Boolean? = null
    private var mainProcess: Boolean? = null
}
