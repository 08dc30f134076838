package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Holds only a return code and message, and the code defaults to 0.
 */
class RspUpdateLogConfigStatus() {
    @c_2("ret_code")
    var code : Int = 0
    @c_2("ret_msg")
    var msg : String? = null
}
