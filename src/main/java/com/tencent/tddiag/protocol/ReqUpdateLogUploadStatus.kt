package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Status, reason and type are plain ints limited only by their annotations, and all default to 0.
 */
class ReqUpdateLogUploadStatus {
    // 请求序列号
    var seq : Long = 0
    @c_2("client_info")
    var clientInfo : ClientInfo? = null
    @c_2("time_stamp")
    var timestamp : Long = 0
    /**
     * The URL, failure reason, nested infos and version fields stay null unless assigned.
     */
    @c_2("cos_url")
    var cosUrl : String? = null
    @UploadStatus
    @c_2("upload_status")
    var uploadStatus : Int = 0
    @UploadLogFailReasonType
    @c_2("reason_type")
    var reasonType : Int = 0
    @c_2("upload_fail_reason")
    var uploadFailReason : String? = null
    @UploadType
    @c_2("upload_type")
    var uploadType : Int = 0
    @c_2("auto_log_info")
    var autoLogInfo : AutoLogInfo? = null
    @c_2("pull_log_cmd_info")
    var pullLogCmdInfo : PullLogCmdInfo? = null
    @c_2("encrypted_version")
    var encryptedVersion : String? = null
    @c_2("ext_info")
    var extInfo : String? = null
}
