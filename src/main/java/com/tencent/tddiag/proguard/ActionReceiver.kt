/*
 * Handles three diagnostic broadcast actions, with each action tied to a process role. Uploads run
 * only in the host process: a JSON task is parsed and handed to DiagCore. Color-level changes
 * apply only in non-host processes. Log flushing runs in any process that receives the broadcast.
 * BroadcastSender is the sending side: it keeps the broadcast inside this app and requires
 * receivers to hold the app's diagnose permission.
 */
package com.tencent.tddiag.proguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.ProcessUtil
import com.tencent.tddiag.util.RequestUtil
import java.util.concurrent.atomic.AtomicBoolean

class ActionReceiver : BroadcastReceiver() {
    companion object {
        val sender = BroadcastSender()
        val started = AtomicBoolean(false)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.tencent.tddiag.ACTION_UPLOAD_LOG" -> {
                // Non-host processes ignore the upload action, so one broadcast never starts the
                // upload in more than one process.
                if (ProcessUtil.isHostProcess()) {
                    val taskString = intent.getStringExtra("task")
                    // The flag defaults to false when the extra is absent and is passed through
                    // unchanged to uploadLogInternal.
                    val saveSync = intent.getBooleanExtra("saveSync", false)
                    LogUtil.i("tddiag.receiver", "onReceive uploadLog $taskString")
                    if (taskString != null) {
                        try {
                            // A null result from fromJson drops the request without logging.
                            // Malformed JSON is caught and logged below, but other exceptions
                            // still propagate out of onReceive.
                            val task = RequestUtil.fromJson(taskString, UploadTask::class.java)
                            task?.also { DiagCore.uploadLogInternal(it, saveSync) }
                        } catch (e: JsonSyntaxException) {
                            LogUtil.e("tddiag.receiver", "parse task error", e)
                        }
                    }
                }
            }
            "com.tencent.tddiag.ACTION_FLUSH_LOG" -> {
                LogUtil.i("tddiag.core", "flushLog")
                // The flush is queued on DiagCore's executor rather than run on the broadcast
                // thread.
                DiagCore.executor.execute(LogFlushTask())
            }
            "com.tencent.tddiag.ACTION_SET_COLOR_LEVEL" -> {
                if (!ProcessUtil.isHostProcess()) {
                    val level = intent.getIntExtra("level", 0)
                    LogUtil.i("tddiag.receiver", "onReceive setColorLevel $level")
                    // A missing extra yields 0, which this range check drops along with any value
                    // above 7.
                    if (level in 1..7) {
                        DiagCore.setColorLevel(level, false)
                    }
                }
            }
        }
    }

    class BroadcastSender {
        fun send(context: Context, intent: Intent) {
            val pkgName = context.packageName
            // Setting the package limits delivery to this app, and the permission argument means
            // only receivers holding "<package>.permission.TDOS_DIAGNOSE_BROADCAST" get the
            // intent.
            intent.setPackage(pkgName)
            context.sendBroadcast(intent, "$pkgName.permission.TDOS_DIAGNOSE_BROADCAST")
        }
    }
}
