/*
 * An OkHttp interceptor that re-sends a request after an IOException, blocking the calling thread
 * between attempts for 5 s, then 10 s, and so on. HTTP error responses are returned without retry.
 */
package com.tencent.tddiag.proguard

import com.tencent.tddiag.util.LogUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RetryInterceptor(
        private val maxRetries: Int
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // The count belongs to this request.
        var retryCount = 0
        while (true) {
            if (retryCount > 0) {
                LogUtil.i("tddiag.retry", "retry $retryCount for ${request.url()} in ${retryCount * 5_000L}ms")
                Thread.sleep(retryCount * 5_000L)
            }
            try {
                return chain.proceed(request)
            } catch (e: IOException) {
                retryCount++
                if (retryCount >= maxRetries) {
                    throw e
                }
            }
        }
    }
}
