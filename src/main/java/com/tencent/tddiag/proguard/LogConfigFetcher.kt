/*
 * Fetches the log configuration from the server in one blocking call: it builds a request with a
 * fresh sequence and server timestamp, serializes it, signs that JSON body with the app id and
 * secret, posts it and parses the reply.
 */
package com.tencent.tddiag.proguard

import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ReqGetLogConfig
import com.tencent.tddiag.protocol.RspGetLogConfig
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil

import java.io.IOException

internal object LogConfigFetcher {

    @Throws(IOException::class)
    fun fetchLogConfig(
        appId: String, secret: String, clientInfo: ClientInfo,
        colorReady: Boolean, version: String
    ): RspGetLogConfig {
        // Construct Request
        val req = ReqGetLogConfig()
        req.clientInfo = clientInfo
        req.isColorState = colorReady
        req.seq = RequestUtil.generateSequence()
        req.timestamp = RequestUtil.getServerTime()
        req.version = version
        val body = RequestUtil.toJson(req)
        // The signature is computed over the exact body string that is posted, so every request
        // field must be set before this line.
        val signature = RequestUtil.generateSignature(appId, secret, body)
        // Send Request And Parse Result
        val url = "log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig"
        LogUtil.i("tddiag.config", "getLogConfig req=$body")
        val rsp = RequestUtil.postRequest(url, signature, body)
        LogUtil.i("tddiag.config", "getLogConfig rsp=$rsp")
        try {
            return RequestUtil.fromJson(rsp, RspGetLogConfig::class.java)
        } catch (e: JsonSyntaxException) {
            // The raw response is kept in the message so that a malformed reply can be diagnosed.
            throw JsonSyntaxException(e.message + " rsp=" + rsp)
        }
    }
}
