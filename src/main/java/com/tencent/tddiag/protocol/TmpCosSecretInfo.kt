package com.tencent.tddiag.protocol

import h4.c_2

/**
 * expiredTime stays 0 until set, and no expiry check happens in this class.
 */
class TmpCosSecretInfo() {
    @c_2("tmp_secret_id")
    var secretId : String? = null
    @c_2("tmp_secret_key")
    var secretKey : String? = null
    @c_2("xcos_security_token")
    var securityToken : String? = null
    @c_2("expired_time")
    var expiredTime : Long = 0
}
