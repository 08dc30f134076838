/*
 * Wraps one OkHttpClient for JSON POSTs, GETs with optional per-call timeouts, header-carrying
 * requests with retries that report numeric error codes, and file downloads that either block or
 * run asynchronously. Every request goes through an interceptor that adds the client header for
 * matching hosts once setClientHeader has stored a non-empty value. The blocking calls log
 * IOExceptions and report them as null, false or an error code rather than rethrowing. The async
 * download reports through DownloadListener2, and evictConnections acts on the shared connection
 * pool.
 */
package com.tencent.start.uicomponent.connectivity

import android.util.Pair

import com.tencent.start.common.utils.StartLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.NoRouteToHostException
import java.net.PortUnreachableException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.util.concurrent.TimeUnit

import kotlin.reflect.KProperty1

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

private const val TAG = "HttpUtil"

class HttpUtil {
    // Requests to the service host carry the client header once it has been set
    private val client: OkHttpClient = OkHttpClient
        .Builder()
        .addInterceptor(object : Interceptor {
            // clientHeader is read each time a request passes through, not when the client is
            // built, so a header set after construction still applies even though the field is
            // declared further down; the host test is a substring match, so any host containing
            // that text qualifies.
            override fun intercept(chain: Interceptor.Chain?): Response? {
                var request = chain?.request()
                if (request?.url()?.host()?.contains("service.example") == true && clientHeader.isNotEmpty()) {
                    val newRequest = request.newBuilder()?.addHeader("start-client-header", clientHeader)?.build()
                    return chain?.proceed(newRequest)
                }
                return chain?.proceed(request)
            }
        })
        .build()

    /**
     * Media type for the request bodies built by post and postWithHeaders.
     */
    val JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * onProgress receives tenths of a percent (0 to 1000); onFailure receives the -1 or -2 codes
     * produced by DownloadCallback.
     */
    interface DownloadListener2 {
        fun onSuccess(path: String)
        fun onProgress(progress: Int)
        fun onFailure(code: Int)
    }

    /**
     * Streams a response into cachePath, replacing any existing content; because it is used with
     * enqueue, every listener call runs on OkHttp's dispatcher thread, not the caller's.
     */
    class DownloadCallback(
        private val downloadListener: DownloadListener2,
        private val url: String,
        private val cachePath: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // -1 means the request itself failed, returned an error status or had no body. -2 means
            // reading or writing the stream failed.
            downloadListener.onFailure(-1)
            StartLog.e(TAG, "Exception when downloadAsync1 $url", e)
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            if (body == null || !response.isSuccessful) {
                response.close()
                downloadListener.onFailure(-1)
                return
            }
            val inputStream = body.byteStream()
            // contentLength is -1 when the server sends no length, in which case progress is never
            // reported but the copy still completes.
            val fileSize = body.contentLength()

            val file = File(cachePath)
            var fos: FileOutputStream? = null
            try {
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }
                fos = FileOutputStream(file)
                val buff = ByteArray(1024)
                // The next chunk is read before progress is reported. With 2048 bytes in 1024-byte
                // chunks, the first report is 500 and the last is 1000, sent just before the loop
                // sees -1.
                var len = inputStream.read(buff)
                var current = 0L
                while (len != -1) {
                    fos.write(buff, 0, len)
                    current += len
                    len = inputStream.read(buff)
                    // progress in tenths of a percent
                    if (fileSize > 0) {
                        // Example: 512 of 2048 bytes gives 512*1000/2048 = 250, i.e. 25.0%;
                        // multiplying before dividing keeps the fraction from truncating to zero.
                        downloadListener.onProgress((current * 1000 / fileSize).toInt())
                    }
                }
                downloadListener.onSuccess(file.absolutePath)
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
                downloadListener.onFailure(-2)
                StartLog.e(TAG, "Exception when downloadAsync2 $url", e)
            } finally {
                try {
                    fos?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
                response.close()
            }
        }

    }

    /**
     * Empty means the interceptor adds no header.
     */
    private var clientHeader: String = ""

    fun setClientHeader(value: String) {
        clientHeader = value
    }

    /**
     * Returns the body text whatever the status code, "" when there is no body, and null only
     * after an IOException.
     */
    fun post(url: String, json: String): String? {
        StartLog.i(TAG, "post url: $url json: $json")
        val body: RequestBody = RequestBody.create(JSON, json)
        val request: Request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        try {
            client.newCall(request).execute().use { response ->
                return if (response.body() == null) "" else response.body()!!.string()
            }
        } catch (e: IOException) {
            StartLog.e(TAG, "Exception when post $url $json", e)
        }
        return null
    }

    /**
     * Timeouts are in milliseconds. Leaving both at 10000 reuses the shared client; any other
     * value builds a derived client that still shares the connection pool and interceptor.
     */
    fun get2(
        url: String,
        connectTimeout: Long = 10000L,
        readTimeout: Long = 10000L
    ): String? {
        StartLog.i(TAG, "get url: $url")
        val request = Request.Builder()
            .url(url)
            .build()
        try {
            // Example: get2(url, 5000) builds a client with a 5 s connect timeout and a 10 s read
            // timeout for this one call.
            val call = if (connectTimeout == 10000L && readTimeout == 10000L) {
                client.newCall(request)
            } else {
                client.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .build().newCall(request)
            }
            call.execute().use { response ->
                return if (response.body() == null) "" else response.body()!!.string()
            }
        } catch (e: IOException) {
            StartLog.e(TAG, "Exception when get $url", e)
        }
        return null
    }

    /**
     * retries is the total number of attempts, with no delay between them. Any response, whatever
     * its status, returns (body, 0); if every attempt throws, the result is ("", code of the last
     * failure), where -5 marks a non-IO throwable.
     */
    fun getWithHeaders(
        url: String,
        mapData: MutableMap<String, String>,
        connectTimeout: Long = 10000L,
        readTimeout: Long = 10000L,
        retries: Int = 1
    ): Pair<String, Int> {
        var errorCode = 0
        var times = 0
        StartLog.i(TAG, "get url: $url")
        val builder = Request.Builder().url(url)
        for ((key, value) in mapData) {
            builder.addHeader(key, value)
        }
        val request = builder.build()

        while (true) {
            try {
                val call = if (connectTimeout == 10000L && readTimeout == 10000L) {
                    client.newCall(request)
                } else {
                    client.newBuilder()
                        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        .build().newCall(request)
                }
                call.execute().use { response ->
                    return Pair(if (response.body() == null) "" else response.body()!!.string(), 0)
                }
            } catch (e: IOException) {
                StartLog.e(TAG, "Exception when get $url", e)
                errorCode = toErrorCode(e)
            } catch (t: Throwable) {
                StartLog.e(TAG, "Exception when get $url", t)
                errorCode = -5
            }
            // The count is checked after the increment, so retries of 0 or less still makes one
            // attempt. With retries = 3, attempts 1, 2 and 3 run and then the loop breaks.
            times++
            if (times >= retries) {
                break
            }
        }

        return Pair("", errorCode)
    }

    /**
     * Same attempt and result rules as getWithHeaders, but it always uses the shared client's
     * timeouts; every path returns a Pair, never null.
     */
    fun postWithHeaders(
        url: String,
        data: String,
        mapData: MutableMap<String, String>,
        retries: Int = 1
    ): Pair<String, Int>? {
        var errorCode = 0
        var times = 0
        StartLog.i(TAG, "post url: $url data: $data")
        val body: RequestBody = RequestBody.create(JSON, data)
        val builder = Request.Builder().url(url).post(body)
        for ((key, value) in mapData) {
            builder.addHeader(key, value)
        }
        val request: Request = builder.build()

        do {
            try {
                // The use block closes the response even when the return exits from inside it.
                client.newCall(request).execute().use { response ->
                    return Pair(if (response.body() == null) "" else response.body()!!.string().toString(), 0)
                }
            } catch (e: IOException) {
                StartLog.e(TAG, "Exception when post $url $data", e)
                errorCode = toErrorCode(e)
            } catch (t: Throwable) {
                StartLog.e(TAG, "Exception when post $url", t)
                errorCode = -5
            }
            times++
        } while (times < retries)
        return Pair("", errorCode)
    }

    /**
     * Blocking download that returns true once the whole body has been copied. A null body makes
     * the !! throw, which the outer catch turns into false.
     */
    fun downloadFile(url: String, cacheFilePath: String): Boolean {
        StartLog.d(TAG, "download url: $url")
        var request = Request.Builder()
            .url(url)
            .get()
            .build()

        try {
            client.newCall(request).execute().use { response ->
                val body = response.body()!!
                val `is` = body.byteStream()
                val file = File(cacheFilePath)
                if (!file.exists()) {
                    val parent = file.parentFile
                    // mkdir creates only one directory level; if higher levels are missing,
                    // createNewFile throws and the method returns false.
                    parent.mkdir()
                    file.createNewFile()
                }
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(file)
                    val buff = ByteArray(1024)
                    do {
                        var len = `is`.read(buff)
                        if (len == -1) {
                            break
                        } else {
                            fos.write(buff, 0, len)
                        }
                    } while (true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    StartLog.e(TAG, "Exception when download $url", e)
                    return false
                } finally {
                    try {
                        fos?.close()
                    } catch (ex: Exception) {
                    }
                }
            }
        } catch (e: IOException) {
            StartLog.e(TAG, "Exception when get $url", e)

            return false
        } catch (e: Exception) {
            StartLog.e(TAG, "Exception when get $url", e)

            return false
        }

        return true
    }

    /**
     * Returns immediately; the outcome reaches downloadListener only through DownloadCallback.
     */
    fun downloadFileAsync(url: String, cachePath: String, downloadListener: DownloadListener2) {
        val request = Request.Builder()
            .url(url)
            .get()
            .build()
        client.newCall(request).enqueue(DownloadCallback(downloadListener, url, cachePath))
    }

    /**
     * Closes idle pooled connections, which also affects the derived timeout clients because they
     * share this pool.
     */
    fun evictConnections() {
        client.connectionPool().evictAll()
    }

    private val errorCodes: HashMap<KProperty1<UnknownHostException, Class<UnknownHostException>>, Int> = hashMapOf(
        UnknownHostException::javaClass to 6
    )

    // Maps a network exception to the numeric error code returned to callers
    private fun toErrorCode(e: Exception): Int {
        // Branch order matters: ConnectException, NoRouteToHostException and
        // PortUnreachableException are subclasses of SocketException, so they must be tested
        // before the SocketException branch or they would map to 2. Any other exception maps to
        // -1, which callers keep apart from 0 (success) and -5 (a non-IO throwable).
        return when (e) {
            is UnknownHostException -> {
                6
            }
            is ConnectException, is NoRouteToHostException, is PortUnreachableException -> {
                7
            }
            is ProtocolException -> {
                1
            }
            is URISyntaxException, is MalformedURLException -> {
                3
            }
            is UnknownServiceException -> {
                8
            }
            is SocketTimeoutException -> {
                28
            }
            is SocketException -> {
                2
            }
            else -> {
                -1
            }
        }
    }
}
