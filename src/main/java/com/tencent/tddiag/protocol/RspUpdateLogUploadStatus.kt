/*
 * Upload status response giving a return code, message, server time, optional temporary storage
 * credentials and an upload URL.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class RspUpdateLogUploadStatus {
    @SerializedName("ret_code")
    var code : Int = 0
    @SerializedName("ret_msg")
    var msg : String? = null
    @SerializedName("server_time")
    var serverTime : Long = 0
    @SerializedName("cos_secret_info")
    var cosSecretInfo: TmpCosSecretInfo? = null
    @SerializedName("upload_url")
    var uploadUrl : String? = null
}
