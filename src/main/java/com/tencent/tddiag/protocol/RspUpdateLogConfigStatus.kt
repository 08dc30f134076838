/*
 * Minimal response holding only a return code and message.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class RspUpdateLogConfigStatus() {
    @SerializedName("ret_code")
    var code : Int = 0
    @SerializedName("ret_msg")
    var msg : String? = null
}
