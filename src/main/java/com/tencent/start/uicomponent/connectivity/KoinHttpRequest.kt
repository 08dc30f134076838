/*
 * Adapts the SDK's StartHttpRequestInterface onto the HttpUtil client from Koin. It turns cookie
 * and host arguments into request headers and passes the retry count through.
 */
package com.tencent.start.uicomponent.connectivity

import android.util.Pair
import com.tencent.start.sdk.StartHttpRequestInterface
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import org.koin.core.get

class KoinHttpRequest : StartHttpRequestInterface,
    StartUIKoinComponent {

    private val client: HttpUtil = get()

    override fun get(
        url: String?, cookie:String?, retry: Int, readwriteTimeout: Int
    ): Pair<String, Int> {
        val headers = mutableMapOf<String, String>()
        if (!cookie.isNullOrEmpty()) {
            headers["Cookie"] = cookie
        }
        // The timeout arrives in seconds and is converted to milliseconds, for example 5 → 5000,
        // then used for both timeout arguments.
        val timeoutLong = readwriteTimeout.toLong() * 1000
        return client.getWithHeaders(url!!, headers, timeoutLong, timeoutLong, retry)
    }

    override    fun post(
        url: String?, body: String?, cookie: String?, host: String?, retry: Int, readwriteTimeout: Int
    ): Pair<String, Int>? {
        val headers = mutableMapOf<String, String>()
        if (!cookie.isNullOrEmpty()) {
            headers["Cookie"] = cookie
        }
        if (!host.isNullOrEmpty()) {
            headers["Host"] = host
        }
        // readwriteTimeout is not passed on for POST. A null url or body throws
        // NullPointerException because of the !! operator.
        return client.postWithHeaders(url!!, body!!, headers, retry)
    }
}
