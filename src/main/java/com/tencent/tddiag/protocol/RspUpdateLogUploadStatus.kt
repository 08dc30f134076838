package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Both cosSecretInfo and uploadUrl are nullable, and nothing here checks them.
 */
class RspUpdateLogUploadStatus {
    @c_2("ret_code")
    var code : Int = 0
    @c_2("ret_msg")
    var msg : String? = null
    @c_2("server_time")
    var serverTime : Long = 0
    @c_2("cos_secret_info")
    var cosSecretInfo: TmpCosSecretInfo? = null
    @c_2("upload_url")
    var uploadUrl : String? = null
}
