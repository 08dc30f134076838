// Stand-in for the diagnostics SDK (its core is absent): tells the diagnostics server how an upload
// goes, signed like the SDK's other requests, at the environment the config names.
package com.tencent.tddiag.proguard

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.AutoLogInfo
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.PullLogCmdInfo
import com.tencent.tddiag.protocol.ReqUpdateLogUploadStatus
import com.tencent.tddiag.protocol.RspUpdateLogUploadStatus
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.RequestUtil
import java.io.IOException

internal object SendCallBack {
    val instance: SendCallBack get() = this

    private const val URL = "log_task/trpc.rconfig.log_task_svr.UpdateLogUploadStatusService/UpdateLogUploadStatus"

    /** Status 1 asks to start (and for an upload ticket); with the stored url it reports the upload done (2). */
    fun buildRequest(task: UploadTask, pubKey: String? = null): ReqUpdateLogUploadStatus = base(task).apply {
        uploadStatus = if (task.url.isNullOrEmpty()) 1 else 2
        cosUrl = task.url
        encryptedVersion = pubKey
    }

    fun buildFailRequest(task: UploadTask, reason: Int, errMsg: String): ReqUpdateLogUploadStatus = base(task).apply {
        uploadStatus = 3
        reasonType = reason
        uploadFailReason = RequestUtil.cutTo(errMsg, 500)
    }

    private fun base(task: UploadTask) = ReqUpdateLogUploadStatus().apply {
        seq = RequestUtil.generateSequence()
        timestamp = RequestUtil.getServerTime()
        clientInfo = task.clientInfo
        uploadType = task.uploadType
        extInfo = task.extraInfo
        if (task.uploadType == 1) {
            pullLogCmdInfo = PullLogCmdInfo(task.taskId)
        } else {
            autoLogInfo = AutoLogInfo(task.label, task.summary, task.queryInfoList)
        }
    }

    @Throws(IOException::class)
    fun send(req: ReqUpdateLogUploadStatus, appId: String, appKey: String, clientInfo: ClientInfo, retryCount: Int): RspUpdateLogUploadStatus {
        req.clientInfo = clientInfo
        val body = RequestUtil.toJson(req)
        val rsp = RequestUtil.postRequest(URL, RequestUtil.generateSignature(appId, appKey, body), body, retryCount)
        try {
            return RequestUtil.fromJson(rsp, RspUpdateLogUploadStatus::class.java)
        } catch (e: JsonSyntaxException) {
            throw IOException("bad response $rsp", e)
        }
    }
}
