/*
 * Runs one upload task up to hand-off: it notifies the listener, returns early when a URL already
 * exists, packs the logs into a zip, reports the start, checks traffic limits, then asks
 * UploadManager to start and uploads the zip. Each early stop goes through onFail or notifyLimited
 * with a numeric code, which tells the caller why it stopped.
 */
package com.tencent.tddiag.proguard

import android.os.SystemClock
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil
import java.io.File
import java.io.IOException

internal class StartUploadTask(
    val uploadManager: UploadManager,
    val task: UploadTask
) : Runnable {

    override fun run() {
        try {
            LogUtil.i("tddiag.upMgr", "startUpload id=" + task.taskKey)
            // onStart is posted to UploadManager's handler rather than called on this worker
            // thread.
            task.listener?.let {
                uploadManager.handler.post(Runnable(it::onStart))
            }

            if (task.url?.isNotEmpty() == true) {
                LogUtil.i("tddiag.upMgr", "url exist, already uploaded")
                uploadManager.onSuccess(task)
                return
            }

            val zipFile: File?
            task.packStartTime = SystemClock.elapsedRealtime()
            try {
                // IOException maps to failure code 3 and IllegalStateException to code 2; any
                // other exception reaches the outer catch.
                zipFile = uploadManager.packLogs(task)
            } catch (e: IOException) {
                uploadManager.onFail(task, 3, e.message.toString())
                return
            } catch (e: IllegalStateException) {
                uploadManager.onFail(task, 2, e.message.toString())
                return
            }
            // A null zip means there was nothing to pack and fails with code 5.
            if (zipFile == null) {
                uploadManager.onFail(task, 5, "no log")
                return
            }

            StatReporter.report(true, task, 0, "")

            // For allowed tasks, the general limiter must accept zipSize (code 4 when refused). On
            // a metered network the metered limiter must accept it too (code 5).
            if (UploadTaskStore.isUploadAllowed(task, uploadManager.importantLabels)) {
                val limiter = uploadManager.trafficLimiter
                if (limiter != null && !limiter.tryAcquire(task.zipSize)) {
                    uploadManager.notifyLimited(task, 4)
                    return
                }
                if (RequestUtil.isNetworkMetered(uploadManager.context)) {
                    val meteredLimiter = uploadManager.meteredTrafficLimiter
                    if (meteredLimiter != null && !meteredLimiter.tryAcquire(task.zipSize)) {
                        uploadManager.notifyLimited(task, 5)
                        return
                    }
                }
            } else {
                // Traffic is still counted even when the limits do not apply.
                uploadManager.trafficLimiter?.tryAcquire(task.zipSize, true)
                if (RequestUtil.isNetworkMetered(uploadManager.context)) {
                    uploadManager.meteredTrafficLimiter?.tryAcquire(task.zipSize, true)
                }
            }

            // Packing and upload start times are recorded separately, so pack duration is their
            // difference.
            task.uploadStartTime = SystemClock.elapsedRealtime()
            // The zip is uploaded only if startUpload returns true; an IOException there fails
            // with code 4.
            if (uploadManager.startUpload(task)) {
                try {
                    uploadManager.uploadZip(task, zipFile)
                } catch (e: IOException) {
                    uploadManager.onFail(task, 4, e.toString())
                }
            }
        } catch (e: Throwable) {
            // Unless DebugConfig.isDebug is exactly false, including when it is null, the error is
            // rethrown on the worker thread.
            if (DebugConfig.isDebug != false) throw e else e.printStackTrace()
        }
    }
}
