/*
 * Request body reporting an upload's status, with client info and timestamp plus the storage URL,
 * status, failure reason type and text, upload type, optional auto-log or pull-log details, an
 * encryption version and extra info.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ReqUpdateLogUploadStatus {
    // 请求序列号
    var seq : Long = 0
    @SerializedName("client_info")
    var clientInfo : ClientInfo? = null
    @SerializedName("time_stamp")
    var timestamp : Long = 0
    @SerializedName("cos_url")
    var cosUrl : String? = null
    /**
     * Status, reason type and upload type are plain ints limited only by their annotations, and
     * each defaults to 0.
     */
    @UploadStatus
    @SerializedName("upload_status")
    var uploadStatus : Int = 0
    @UploadLogFailReasonType
    @SerializedName("reason_type")
    var reasonType : Int = 0
    @SerializedName("upload_fail_reason")
    var uploadFailReason : String? = null
    @UploadType
    @SerializedName("upload_type")
    var uploadType : Int = 0
    @SerializedName("auto_log_info")
    var autoLogInfo : AutoLogInfo? = null
    @SerializedName("pull_log_cmd_info")
    var pullLogCmdInfo : PullLogCmdInfo? = null
    @SerializedName("encrypted_version")
    var encryptedVersion : String? = null
    @SerializedName("ext_info")
    var extInfo : String? = null
}
