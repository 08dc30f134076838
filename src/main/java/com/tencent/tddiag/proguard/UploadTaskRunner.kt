/*
 * Registers one upload task with its manager on a worker thread and turns away any task whose key
 * is already registered. If the network is connected, it schedules the upload; if not, it reports
 * failure and may persist the task for a later retry. Listener callbacks are posted through the
 * manager's handler rather than run on this thread.
 */
package com.tencent.tddiag.proguard

import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil

class UploadTaskRunner(
    val manager: UploadManager,
    val task: UploadTask
) : Runnable {
    override fun run() {
        try {
            // The key has to be generated before the map lookup, because duplicates are detected
            // only by taskKey.
            UploadTaskStore.generateTaskKey(task)
            val uploadTasks = manager.uploadTasks
            if (uploadTasks.containsKey(task.taskKey)) {
                LogUtil.i("tddiag.upMgr", "skip exist upload task id=${task.taskKey}")
                task.listener?.let {
                    manager.handler.post {
                        // This duplicate path passes -1 to the listener, while the no-network path
                        // below passes 1.
                        it.onFailure(-1)
                    }
                }
                return
            } else {
                uploadTasks[task.taskKey!!] = task
            }
            if (RequestUtil.isNetworkConnected(manager.context)) {
                task.retryCount = 1
                UploadTaskStore.saveTask(task, manager.context, false)
                manager.scheduleUpload(task)
            } else {
                LogUtil.i("tddiag.upMgr", "can not upload due to no network")
                task.listener?.let {
                    manager.handler.post {
                        it.onFailure(1)
                    }
                }
                // The task is saved only when shouldRetry accepts it with argument 1, but either
                // way it stays registered in the manager's map.
                if (UploadTaskStore.shouldRetry(task, 1)) {
                    LogUtil.i("tddiag.upMgr", "save for retry")
                    UploadTaskStore.saveTask(task, manager.context, false)
                }
            }
        } catch (e: Throwable) {
            // rethrow unless the flag is explicitly false
            if (DebugConfig.isDebug != false) {
                throw e
            } else {
                e.printStackTrace()
            }
        }
    }
}
