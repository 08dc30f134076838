/*
 * Uploads one byte range of a file as a single part of a multipart upload and stores the returned
 * ETag in the task. It then reports success, or any Throwable, to UploadManager.onPartUploaded
 * together with the shared future list and completion flag. Those two are shared with the task's
 * other parts.
 */
package com.tencent.tddiag.proguard

import com.tencent.tddiag.upload.UploadTask
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

internal class PartUploadTask(
    val start: Long,
    val end: Long,
    val objectKey: String,
    val partIndex: Int,
    val uploadManager: UploadManager,
    val task: UploadTask,
    partSize: Long,
    val partList: List<Future<*>>,
    val file: File,
    val completedFlag: AtomicBoolean
) : Runnable {

    override fun run() {
        try {
            val data: ByteArray = RandomAccessFile(file, "r").use { raf ->
                raf.seek(start)
                // The range is [start, end), so start 0 and end 1048576 read 1 MiB; end - start
                // must fit in an Int.
                val chunk = ByteArray((end - start).toInt())
                raf.read(chunk)
                return@use chunk
            }
            val etag: String = CosUploader.uploadPart(
                task.ticket!!, task.tmpPath!!, task.uploadId!!, objectKey, data)
            // Part indexes are 1-based, so part 1 fills slot 0 of etagList.
            task.etagList!![partIndex - 1] = etag

            uploadManager.onPartUploaded(partList, task, completedFlag, null)
        } catch (tr: Throwable) {
            uploadManager.onPartUploaded(partList, task, completedFlag, tr)
        }
    }
}
