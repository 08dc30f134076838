/*
 * Builds and sends signed requests for a COS multipart upload, using OkHttp and a set of temporary
 * credentials. Each request method (list parts, upload one part, complete the upload) collects
 * lowercased query params and headers into sorted TreeMaps through addEncodedParam and addHeader.
 * It then passes those maps to buildAuthorization, whose result becomes the Authorization header.
 * uploadPart returns one part's ETag, listMultipartUpload recovers the ETags already stored,
 * indexed by part number, and completeMultipartUpload posts the ETags back as XML in part-number
 * order. Every failure reaches the caller as an IOException.
 */
package com.tencent.tddiag.proguard

import android.net.Uri
import android.os.SystemClock
import android.util.Xml
import com.tencent.tddiag.protocol.TmpCosSecretInfo
import com.tencent.tddiag.util.AlgorithmUtil
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil
import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * cos multipart upload
 */
internal object CosUploader {
    private const val TAG = "tddiag.cos"

    val TIMESTAMP_FORMAT = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH)

    /**
     * The key time "serverTime;expiredTime" is used as both sign time and key time. The text
     * hashed is four newline-terminated lines: method, path, params as k=v joined by '&', and
     * headers the same way. Because both maps are TreeMaps, entries come out in ascending key
     * order, so the q-header-list and q-url-param-list key lists match the order that was hashed.
     * For example, params {partnumber=2, uploadid=x} give the line "partnumber=2&uploadid=x" and
     * the list "partnumber;uploadid".
     */
    fun buildAuthorization(
            method: String,
            path: String,
            params: TreeMap<String, String>?,
            headers: TreeMap<String, String>,
            info: TmpCosSecretInfo): String {
        val keyTime = "${RequestUtil.getServerTime()};${info.expiredTime}"
        LogUtil.d(TAG, "keyTIme=$keyTime")
        val formatString = buildString {
            append(method)
            append('\n')
            append(path)
            append('\n')
            append(params?.map { "${it.key}=${it.value}" }?.joinToString("&") ?: "")
            append('\n')
            append(headers.map { "${it.key}=${it.value}" }.joinToString("&"))
            append('\n')
        }
        LogUtil.d(TAG, "formatString=$formatString")
        val formatSha1 = AlgorithmUtil.toHexString(AlgorithmUtil.getSha1(formatString))
        LogUtil.d(TAG, "formatSha1=$formatSha1")
        val str2Sign = "sha1\n$keyTime\n$formatSha1\n"
        LogUtil.d(TAG, "src=$str2Sign")
        // The sign key is the hex HMAC-SHA1 from keyTime and the secret key; the signature is the
        // hex HMAC-SHA1 from str2Sign and that hex key. A null secretKey throws here.
        val signKey = AlgorithmUtil.toHexString(AlgorithmUtil.getHmacSha1(keyTime, info.secretKey!!))
        val signature = AlgorithmUtil.toHexString(AlgorithmUtil.getHmacSha1(str2Sign, signKey))
        LogUtil.d(TAG, "signature=$signature")
        val paramKeys = params?.keys?.joinToString(";") ?: ""
        LogUtil.d(TAG, "paramKeys=$paramKeys")
        val headerKeys = headers.keys.joinToString(";")
        LogUtil.d(TAG, "headerKeys=$headerKeys")
        return "q-sign-algorithm=sha1" +
                "&q-ak=${info.secretId}" +
                "&q-sign-time=$keyTime" +
                "&q-key-time=$keyTime" +
                "&q-header-list=$headerKeys" +
                "&q-url-param-list=$paramKeys" +
                "&q-signature=$signature"
    }

    /**
     * The value is form-encoded as UTF-8, so a space becomes '+'. Adding the same key again
     * replaces the earlier value.
     */
    fun addEncodedParam(key: String, value: String, params: TreeMap<String, String>) {
        val k = key.lowercase()
        val v = URLEncoder.encode(value, "UTF-8")
        params[k] = v
    }

    /**
     * With a null builder the header is only signed and not set on the request; Host is passed
     * this way, leaving the HTTP client to send it from the URL.
     */
    fun addHeader(key: String, value: String, builder: Request.Builder?, headers: TreeMap<String, String>) {
        builder?.header(key, value)
        val k = key.lowercase()
        headers[k] = URLEncoder.encode(value, "UTF-8")
    }

    /**
     * Returns the text of the first UploadId element. If that element is empty or not followed by
     * text, the loop stops at once. Parser errors are swallowed, so every failure ends in the
     * IOException below, which carries the raw XML.
     */
    @Throws(IOException::class)
    fun parseUploadId(xml: String): String {
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "UploadId") {
                    event = parser.next()
                    if (event == XmlPullParser.TEXT && !parser.text.isNullOrEmpty()) {
                        return parser.text
                    }
                    break
                }
                event = parser.next()
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        throw IOException("parse uploadId error $xml")
    }

    /**
     * get partNumber and etag of a Part element
     * @return pair partNumber and etag
     */
    fun parsePartEntry(parser: XmlPullParser): Pair<Int, String> {
        // Starts from the parser's current position, expected to be a Part start tag. It reads
        // until the matching Part end tag or the end of the document, advancing the shared parser
        // so that the caller's next() resumes after this Part. A missing child, a parse error or a
        // non-numeric PartNumber leaves the defaults 0 and "", which the caller rejects.
        var partNumber = 0
        var etag = ""
        try {
            var event = parser.next()
            while (event != XmlPullParser.END_DOCUMENT && (event != XmlPullParser.END_TAG || parser.name != "Part")) {
                if (event == XmlPullParser.START_TAG && parser.name == "PartNumber") {
                    event = parser.next()
                    if (event == XmlPullParser.TEXT) {
                        partNumber = parser.text.toInt()
                    }
                } else if (event == XmlPullParser.START_TAG && parser.name == "ETag") {
                    event = parser.next()
                    if (event == XmlPullParser.TEXT) {
                        etag = parser.text
                    }
                }
                event = parser.next()
            }
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        } catch (e: NumberFormatException) {
        }
        return Pair(partNumber, etag)
    }

    @Throws(IOException::class)
    fun parseUploadList(xml: String, maxPartNumber: Int): Array<String?> {
        // Slot i holds the ETag of part i+1, and parts not listed stay null. For example, with
        // maxPartNumber 3 and listed parts 1 and 3, the result is [e1, null, e3]. A part number
        // outside 1..maxPartNumber, or an empty ETag, rejects the whole list.
        val etags = arrayOfNulls<String>(maxPartNumber)
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "Part") {
                    val (partNumber, etag) = parsePartEntry(parser)
                    if (partNumber in 1..maxPartNumber && etag.isNotEmpty()) {
                        etags[partNumber - 1] = etag
                    } else {
                        throw IOException("parse upload list error")
                    }
                }
                event = parser.next()
            }
            return etags
        } catch (e: XmlPullParserException) {
        }
        throw IOException("parse upload list error")
    }

    /**
     * Sends a GET with the uploadId query and maps the response body through parseUploadList. The
     * uploadId must be non-null. The client is built with RetryInterceptor(3).
     */
    @Throws(IOException::class)
    fun listMultipartUpload(info: TmpCosSecretInfo, url: String, uploadId: String?, maxPartNum: Int): Array<String?> {
        LogUtil.i(TAG, "list multipart upload")
        val params = TreeMap<String, String>()
        val headers = TreeMap<String, String>()
        val requestUrl = "$url?uploadId=$uploadId"
        addEncodedParam("uploadId", uploadId!!, params) // order is meaningless
        val builder = Request.Builder().url(requestUrl)
        val uri = Uri.parse(url)
        val host = uri.host ?: throw IOException("Invalid url $url")
        val path = uri.path ?: throw IOException("Invalid url $url")
        addHeader("Host", host, null, headers)
        addHeader("Content-Type", "application/zip", builder, headers)
        // Signing happens after every signed header is in the map; a header added to the map after
        // this line would not be covered by the signature.
        builder.header("Authorization", buildAuthorization("get", path, params, headers, info))
        if (!info.securityToken.isNullOrEmpty()) {
            // The security token is set after signing, so it is sent but not listed in
            // q-header-list.
            builder.header("x-cos-security-token", info.securityToken!!)
        }
        builder.get()
        OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build().newCall(builder.build()).execute().use { rsp ->
            val body = rsp.body().use { it?.string() }
            // A non-success code, a missing body or an empty body all throw, and the message
            // includes the code and body.
            if (!rsp.isSuccessful || null == body || body.isEmpty()) {
                throw IOException("list multipart error code=" + rsp.code() + " rsp=" + body)
            }
            return parseUploadList(body, maxPartNum)
        }
    }

    /**
     * upload part to cos
     *
     * @return etag of part
     */
    @Throws(IOException::class)
    fun uploadPart(info: TmpCosSecretInfo, url: String, uploadId: String?, partNumber: String, content: ByteArray): String {
        LogUtil.i(TAG, "upload part $partNumber of $url")
        val start = SystemClock.elapsedRealtime()
        val params = TreeMap<String, String>()
        val headers = TreeMap<String, String>()
        val requestUrl = "$url?partNumber=$partNumber&uploadId=$uploadId"
        // partNumber arrives as text, e.g. "2", and is signed exactly as given.
        addEncodedParam("partNumber", partNumber, params) // order is meaningless
        addEncodedParam("uploadId", uploadId!!, params) // order is meaningless
        val builder = Request.Builder().url(requestUrl)
        val uri = Uri.parse(url)
        val host = uri.host ?: throw IOException("Invalid url $url")
        val path = uri.path ?: throw IOException("Invalid url $url")
        addHeader("Host", host, null, headers)
        addHeader("Content-Type", "application/zip", builder, headers)
        addHeader("Content-Length", content.size.toString(), builder, headers)
        addHeader("Content-MD5", AlgorithmUtil.toBase64(AlgorithmUtil.getMd5(content)), builder, headers)
        builder.header("Authorization", buildAuthorization("put", path, params, headers, info))
        if (!info.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", info.securityToken!!)
        }
        builder.put(RequestBody.create(null, content))
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).addInterceptor(RetryInterceptor(3)).build().newCall(builder.build()).execute().use { rsp ->
            if (rsp.isSuccessful) {
                val etag = rsp.header("ETag")
                // A success response without an ETag header is treated as an error, just like a
                // failed status.
                if (!etag.isNullOrEmpty()) {
                    LogUtil.i(TAG, "upload part finish $partNumber cost ${SystemClock.elapsedRealtime() - start}ms")
                    return etag
                }
            }
            val code = rsp.code()
            val body = rsp.body().use { it?.string() }
            throw IOException("upload part error code=$code rsp=$body")
        }
    }

    /**
     * call cos multipart upload api
     *
     * @param info auth info to access cos
     * @param url authorize url path for upload
     * @param uploadId uploadId to join multipart task
     * @param etags etags of uploaded parts
     */
    @Throws(IOException::class)
    fun completeMultipartUpload(info: TmpCosSecretInfo, url: String, uploadId: String?, etags: Array<String?>) {
        LogUtil.i(TAG, "complete multipart upload of $url")
        val params = TreeMap<String, String>()
        val headers = TreeMap<String, String>()
        val requestUrl = "$url?uploadId=$uploadId"
        addEncodedParam("uploadId", uploadId!!, params)
        val builder = Request.Builder().url(requestUrl)
        val uri = Uri.parse(url)
        val host = uri.host ?: throw IOException("Invalid url $url")
        val path = uri.path ?: throw IOException("Invalid url $url")
        addHeader("Host", host, null, headers)
        addHeader("Content-Type", "application/xml", builder, headers)
        val str = StringWriter().use { writer ->
            val xml = Xml.newSerializer()
            xml.setOutput(writer)
            xml.startDocument("utf-8", null)
            xml.startTag(null, "CompleteMultipartUpload")
            // Array index i becomes PartNumber i+1, so etags must be ordered by part number with
            // no gaps; for example, [a, b] yields parts 1=a and 2=b.
            for (i in etags.indices) {
                xml.startTag(null, "Part")
                        .startTag(null, "PartNumber").text("${i + 1}").endTag(null, "PartNumber")
                        .startTag(null, "ETag").text(etags[i]).endTag(null, "ETag")
                        .endTag(null, "Part")
            }
            xml.endTag(null, "CompleteMultipartUpload")
            xml.endDocument()
            writer.flush()
            writer.toString()
        }
        addHeader("Content-Length", str.length.toString(), builder, headers)
        // Length and MD5 are computed from the finished XML string, so they must be added after
        // serialisation and before signing.
        addHeader("Content-MD5", AlgorithmUtil.toBase64(AlgorithmUtil.getMd5(str)), builder, headers)
        builder.header("Authorization", buildAuthorization("post", path, params, headers, info))
        if (!info.securityToken.isNullOrEmpty()) {
            builder.header("x-cos-security-token", info.securityToken!!)
        }
        val requestBody = RequestBody.create(null, str)
        builder.post(requestBody)
        OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build().newCall(builder.build()).execute().use { rsp ->
            if (rsp.isSuccessful) {
                LogUtil.i(TAG, "upload multipart finish")
                return
            }
            val code = rsp.code()
            val body = rsp.body().use { it?.string() }
            throw IOException("complete multipart error code=$code rsp=$body")
        }
    }
}
