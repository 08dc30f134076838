/*
 * Downloads a URL over HttpURLConnection into a local file, reporting progress on a 0 to 1000
 * scale and a final result code to an optional listener. The String overload checks the path and
 * hands off to the File overload, which checks the URL, resets the target file, streams the body
 * in 1024-byte chunks and reports the outcome from its finally block.
 */
package com.tencent.start.uicomponent.connectivity

import com.tencent.start.common.utils.StartLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object HttpDownloader {
    /**
     * 下载成功
     */
    const val SUCCESS = 0

    /**
     * path为空
     */
    const val ERROR_PATH_EMPTY = -1

    /**
     * 下载的链接url为空或目标文件为空
     */
    const val ERROR_URL_EMPTY = -2

    /**
     * 下载过程中失败
     */
    const val ERROR_DOWNLOAD = -3

    /**
     * 下载文件，path为下载文件的保存路径，且path必须为文件target的全路径
     */
    fun download(
        url: String?,
        path: String?,
        listener: DownloadListener2?
    ) {
        // A null or empty path reports ERROR_PATH_EMPTY with a null file and opens no connection.
        if (path.isNullOrEmpty()) {
            listener?.onResult(ERROR_PATH_EMPTY, null)
            return
        }
        val target = File(path)
        download(url, target, listener)
    }

    fun download(url: String?, file: File?, listener: DownloadListener2?) {
        if (url.isNullOrEmpty() || file == null) {
            listener?.onResult(ERROR_URL_EMPTY, null)
            return
        }
        var input: InputStream? = null
        var output: FileOutputStream? = null
        // 回调结果在关闭流之前通知，失败时为ERROR_DOWNLOAD
        var result = SUCCESS
        try {
            // An existing file is deleted and recreated empty; otherwise missing parent
            // directories are made first so createNewFile can succeed.
            if (file.exists()) {
                file.delete()
            } else {
                file.parentFile?.mkdirs()
            }
            file.createNewFile()
            val remoteUrl = URL(url)
            val conn = remoteUrl.openConnection() as HttpURLConnection
            conn.doInput = true
            input = conn.inputStream
            output = FileOutputStream(file)
            // 回调下载进度，满进度为1000
            val total = conn.contentLength.toLong()
            var readSize: Long = 0
            val barFull = 1000
            var tempProgress = 0
            val buffer = ByteArray(1024)
            var count = input.read(buffer)
            while (count != -1) {
                readSize += count.toLong()
                output.write(buffer, 0, count)
                // A zero length skips intermediate progress, avoiding division by zero.
                if (total != 0L) {
                    // Example: total 50000, first chunk 1024 gives 1024 * 1000 / 50000 = 20, which
                    // is reported because it is at least 10 above the last reported value.
                    val progress = (readSize * barFull / total).toInt()
                    if (progress - tempProgress >= 10) {
                        tempProgress = progress
                        listener?.onProgress(tempProgress)
                    }
                }
                count = input.read(buffer)
            }
            // 通知进度100%
            listener?.onProgress(barFull)
            input.close()
            output.close()
        } catch (t: Throwable) {
            // Any throwable, such as a malformed URL or read failure, becomes ERROR_DOWNLOAD; the
            // possibly partial file is still passed to onResult.
            result = ERROR_DOWNLOAD
            StartLog.e("HttpHUCUtil", "downLoad: $url", t)
        } finally {
            listener?.onResult(result, file)
            // Each close is guarded separately so a failure on one stream does not stop the other
            // closing.
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    interface DownloadListener2 {
        fun onProgress(progress: Int)

        /**
         * The file is null only when input checks fail before any download starts.
         */
        fun onResult(code: Int, file: File?)
    }
}
