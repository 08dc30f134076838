/*
 * Holds the networking helpers: JSON through a lazily created Gson, UTF-8-aware truncation,
 * HMAC-SHA256 request signatures, a server-clock estimate and connectivity checks. postRequest
 * sends JSON synchronously through OkHttp to cgiHost, so setEnvironment must run first, because
 * cgiHost is lateinit. setServerTime updates the offset that getServerTime adds to the monotonic
 * clock.
 */
package com.tencent.tddiag.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.proguard.RetryInterceptor
import com.tencent.tddiag.proguard.StatReporter
import com.tencent.tddiag.util.AlgorithmUtil.getHmacSha256
import com.tencent.tddiag.util.AlgorithmUtil.toHexString
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal object RequestUtil {
    @JvmStatic
    fun String.cutTo(limit: Int): String {
        check(limit >= MAX_UTF8_BYTE_LENGTH) { "expect limit >= $MAX_UTF8_BYTE_LENGTH, but $limit" }
        // If every char took 4 bytes, the string would still fit, e.g. limit 10 returns any string
        // of up to 2 chars unchanged.
        if (length <= limit / MAX_UTF8_BYTE_LENGTH) return this
        // Every char encodes to at least one byte, so chars beyond limit can never fit and are
        // dropped before encoding.
        val half = if (length > limit) substring(0, limit) else this
        val bytes = half.toByteArray()
        // When the result is still too long, only the first limit-3 bytes are decoded, e.g. 7 of
        // them for limit 10. A character split at that cut decodes as a replacement character.
        return if (bytes.size > limit) String(bytes, 0, limit - MAX_UTF8_BYTE_LENGTH + 1) else half
    }

    /**
     * Gson returns null for empty input, which is reported here as a syntax error instead.
     */
    fun <T> String.fromJson(classOfT: Class<T>): T = gson.fromJson(this, classOfT) ?: throw JsonSyntaxException("empty")

    fun Any.toJson(): String = gson.toJson(this)

    @JvmName("cutToOf")
    fun cutTo(s: String, limit: Int): String = s.cutTo(limit)

    @JvmName("fromJsonOf")
    fun <T> fromJson(json: String, classOfT: Class<T>): T = json.fromJson(classOfT)

    @JvmName("toJsonOf")
    fun toJson(obj: Any): String = obj.toJson()

    /**
     * The counter starts at 1 and increments atomically, so concurrent callers get distinct
     * values.
     */
    fun generateSequence(): Long = sequence.getAndIncrement().toLong()

    @Throws(IOException::class)
    fun generateSignature(appId: String, appKey: String, content: String): Map<String, String> = mapOf(
        "AppId" to appId,
        "Signature" to getHmacSha256(content, appKey).toHexString(),
    )

    fun getServerTime(): Long {
        // The result is in seconds. Because elapsedRealtime is monotonic, changes to the device
        // clock do not shift it.
        return SystemClock.elapsedRealtime() / 1000 + serverTimeOffset
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // On API 29+, only wifi, cellular, bluetooth and ethernet transports count as connected.
        // Older versions use NetworkInfo.isAvailable, and any null along the way yields false.
        return if (Build.VERSION.SDK_INT >= 29) {
            val nw = connectivityManager?.activeNetwork
            val actNw = connectivityManager?.getNetworkCapabilities(nw)
            actNw?.run { hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) }
        } else {
            connectivityManager?.activeNetworkInfo?.run { isAvailable }
        } ?: false
    }

    fun isNetworkMetered(context: Context): Boolean {
        // A missing connection or connectivity service is reported as metered.
        return if (!isNetworkConnected(context)) true
        else (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.isActiveNetworkMetered ?: true
    }

    @Throws(IOException::class)
    fun postRequest(url: String, headers: Map<String, String>, content: String, retryCount: Int = 0): String {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)
        val request = Request.Builder().url("$cgiHost$url").post(requestBody).apply {
            headers.forEach { (k, v) ->
                addHeader(k, v)
            }
        }.build()
        // A new client is built for every call. The retry interceptor is added only when
        // retryCount exceeds 1.
        val client = OkHttpClient.Builder().also {
            if (retryCount > 1) it.addInterceptor(RetryInterceptor(retryCount))
        }.build()
        // execute blocks the calling thread. The HTTP status is not checked, so any response with
        // a body returns that body.
        return client.newCall(request).execute().use {
            it.body()?.use {
                it.string()
            } ?: throw IOException("response.body() is null")
        }
    }

    fun setEnvironment(env: String) {
        cgiHost = env
    }

    fun setServerTime(value: Long) {
        // A gap of more than 1800 seconds between the given time and the device wall clock is
        // reported as stat 769, along with the difference.
        if ((value - System.currentTimeMillis() / 1000).absoluteValue > (30 * 60)) {
            // 时间差异超过30分钟
            StatReporter.report(769, mapOf("extra1" to value - System.currentTimeMillis() / 1000))
        }
        // The offset is stored against elapsedRealtime, e.g. value 1000000 at 500 s elapsed gives
        // offset 999500, so getServerTime keeps advancing from there.
        serverTimeOffset = value - SystemClock.elapsedRealtime() / 1000
    }

    private lateinit var cgiHost: String
    /**
     * Until setServerTime runs, getServerTime matches the device wall clock in seconds.
     */
    private var serverTimeOffset = System.currentTimeMillis() / 1000 - SystemClock.elapsedRealtime() / 1000
    private val gson by lazy { Gson() }
    private val sequence = AtomicInteger(1)

    /**
     * Maximum number of bytes a single character takes in UTF-8.
     */
    private const val MAX_UTF8_BYTE_LENGTH = 4
}
