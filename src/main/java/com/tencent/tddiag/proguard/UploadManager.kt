/*
 * Resumes, packs and uploads log archives to object storage, and reports each task's start,
 * progress and outcome to a server. Tasks come in from the store at construction or through
 * scheduleUpload, which applies the limiters and queues a StartUploadTask on a single-thread
 * priority executor. startUpload gets an upload ticket, packLogs builds the zip, and uploadZip
 * sends it either as one PUT or as a multipart upload. onPartUploaded, onSuccess and onFail then
 * close the task. A second single-thread executor serialises changes to uploadTasks and the task
 * store, and every listener callback is posted to the main thread.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.tddiag.TDDiagConfig
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.protocol.RspUpdateLogUploadStatus
import com.tencent.tddiag.protocol.UploadLogFailReasonType
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.AlgorithmUtil
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.RequestUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.TreeMap
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.roundToInt

class UploadManager(val context: Context, config: TDDiagConfig) {

    private val appId: String = config.appId
    private val appKey: String = config.appKey
    private val loggerAdapter: LoggerAdapter = config.loggerAdapter
    /**
     * Falls back to an empty set, so when no labels are configured no label counts as important in
     * isUploadAllowed checks.
     */
    val importantLabels = config.importantLabels ?: setOf()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Keyed by taskKey. The map is not synchronised; every write in this class happens inside
     * uploadExecutor jobs, which run one at a time.
     */
    val uploadTasks = HashMap<String, UploadTask>()
    /**
     * Single worker with a FIFO queue. Jobs run in submission order, so store loads, saves and
     * removals queued here never overlap.
     */
    val uploadExecutor = ThreadPoolExecutor(
        /*corePoolSize=*/1, /*maximumPoolSize=*/1, /*keepAliveTime=*/10L,
        TimeUnit.SECONDS, LinkedBlockingQueue()
    ).apply {
        // Lets the only thread exit after 10 idle seconds, so the pool holds no thread while
        // nothing is queued.
        allowCoreThreadTimeOut(true)
    }
    // Future（submit 提交的任务）优先执行
    private val priorityExecutor = ThreadPoolExecutor(
        /*corePoolSize=*/1, /*maximumPoolSize=*/1,
        /*keepAliveTime=*/10L, TimeUnit.SECONDS,
        PriorityBlockingQueue<Runnable>(11, compareByDescending { it is Future<*> }),
        ThreadFactory { Thread(it, "tddiag_upload_${threadCounter.getAndIncrement()}") }
    ).apply {
        allowCoreThreadTimeOut(true)
    }

    private val fuseLimiter by lazy {
        // Its events and bottomLine are checked in scheduleUpload, and recordEvent is fed the
        // outcome of every finished or failed attempt.
        FuseLimiter(context, "upload_fuse",10, 6, TimeUnit.HOURS)
    }

    private val countLimiter by lazy {
        // Only exists when config.countLimit is set. The pair is (first, second) with the window
        // in milliseconds. Null means no count limit is applied.
        config.countLimit?.let {
            RateLimiter(context, "upload_count", it.first, it.second, TimeUnit.MILLISECONDS)
        }
    }

    val trafficLimiter by lazy {
        // Daily quota taken from the first value of config.trafficQuota, while
        // meteredTrafficLimiter below takes the second value. Both are null when no quota is
        // configured.
        config.trafficQuota?.let {
            RateLimiter(context, "upload_traffic", it.first, 1, TimeUnit.DAYS)
        }
    }

    val meteredTrafficLimiter by lazy {
        config.trafficQuota?.let {
            RateLimiter(context, "upload_metered_traffic", it.second, 1, TimeUnit.DAYS)
        }
    }

    init {
        // Loading runs on uploadExecutor, so the constructor never touches disk and later store
        // jobs queue behind this load.
        uploadExecutor.execute {
            try {
                val stored = UploadTaskStore.loadTasks(context, importantLabels)
                val tasks = stored.tasks
                val droppedKeys = stored.droppedKeys
                LogUtil.i(TAG, "loaded task loaded=${tasks.size} dropped=${droppedKeys.size}")
                if (droppedKeys.isNotEmpty()) {
                    StatReporter.instance.report(
                        529, mapOf(
                            "task_id" to droppedKeys,
                            "extra1" to 1
                        )
                    )
                }
                // Counts both kept and dropped tasks, e.g. 3 loaded plus 2 dropped reports 5.
                val total = droppedKeys.size + tasks.size
                if (total > 0) {
                    StatReporter.instance.report(
                        528, mapOf(
                            "extra1" to total
                        )
                    )
                }
                if (tasks.isEmpty()) {
                    return@execute
                }
                // Tasks are registered even when offline, so they stay known until a later run can
                // resume them.
                for (task in tasks) {
                    uploadTasks[task.taskKey!!] = task
                }
                if (!RequestUtil.isNetworkConnected(context)) {
                    LogUtil.i(TAG, "skip resume due to no network")
                    return@execute
                }
                for (task in tasks) {
                    // Every resume counts as a retry and is saved before scheduling, so the higher
                    // count survives a crash during the attempt.
                    task.retryCount++
                    UploadTaskStore.saveTask(task, context, false)
                    scheduleUpload(task)
                }
            } catch (t: Throwable) {
                // Rethrows when isDebug is true or null; the error is only printed when isDebug is
                // exactly false.
                if (DebugConfig.isDebug != false) throw t
                t.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the server accepted the start and returned both a ticket and a URL
     * prefix. Every false path has already called onFail with reason 1, -2 or 4.
     */
    fun startUpload(task: UploadTask): Boolean {
        LogUtil.i(TAG, "onStart id=${task.taskKey}")
        val startRequest: RspUpdateLogUploadStatus
        try {
            startRequest = SendCallBack.instance.let {
                val req = it.buildRequest(task)
                it.send(req, appId, appKey, task.clientInfo!!, 0)
            }
        } catch (e: IOException) {
            onFail(task, 1, "upload start failed $e")
            return false
        }
        val serverTime = startRequest.serverTime
        if (serverTime > 0) {
            LogUtil.i(TAG, "setServerTime $serverTime")
            // Applied for every response that carries a positive time, before the code is checked,
            // so even rejected starts update the clock.
            RequestUtil.setServerTime(serverTime)
        }
        when (startRequest.code) {
            0 -> {
                // success
            }
            1000 -> {
                // Reason -2 is also the one case where onFail, if it does not retry, records no
                // fuse event.
                onFail(task, -2, "label limited: '${task.label}'")
                return false
            }
            else -> {
                onFail(
                    task, 1,
                    "upload start rsp: ${startRequest.code} ${startRequest.msg}"
                )
                return false
            }
        }
        task.ticket = startRequest.cosSecretInfo
        task.urlPrefix = startRequest.uploadUrl
        // Both fields are needed later by uploadZip, which builds tmpPath from urlPrefix and signs
        // every request with ticket.
        if (task.ticket == null || task.urlPrefix.isNullOrEmpty()) {
            onFail(task, 4, "get ticket failed")
            return false
        }
        return true
    }

    fun scheduleUpload(task: UploadTask) {
        // Only tasks for which this returns true pass through the fuse and count limiters; the
        // others are queued with no limit check.
        val important = UploadTaskStore.isUploadAllowed(task, importantLabels)
        if (important) {
            val fuse = fuseLimiter
            // When the event count has reached bottomLine, the window is reset at the current time
            // and the count is checked again. The task is fused only if the count is still at or
            // above bottomLine after the reset.
            val fused = if (fuse.events >= fuse.bottomLine) {
                fuse.resetWindow(System.currentTimeMillis())
                fuse.events >= fuse.bottomLine
            } else {
                false
            }
            if (fused) {
                notifyLimited(task, 2)
                return
            }
            // A null limiter yields null, not false, so the task goes through when no count limit
            // is configured.
            if (countLimiter?.tryAcquire() == false) {
                notifyLimited(task, 3)
                return
            }
        } else {
            // The result is ignored, so this branch never stops a task.
            countLimiter?.tryAcquire(force = true)
        }
        priorityExecutor.execute(StartUploadTask(this, task))
    }

    /**
     * Returns the zip, or throws IllegalStateException when nothing could be packed. A fresh zip
     * resets objectKey and uploadId, so an earlier multipart session is not reused for new
     * content.
     */
    fun packLogs(task: UploadTask): File? {
        var zipFile: File?
        // 如果 zip 文件已经存在，尝试直接使用，避免重复打包
        task.zipName?.takeIf { it.isNotEmpty() }?.let { File(it) }?.run {
            // A leftover zip from an earlier attempt is reused as is, keeping its saved objectKey
            // and uploadId so a multipart upload can resume.
            if (isFile) {
                task.zipSize = length()
                return this
            }
        }

        val files = mutableListOf<File>()
        // 等待缓存落盘
        if ((task.endTimestamp - System.currentTimeMillis() / 1000) > -15 * 60) {
            ActionReceiver.sender.send(context, Intent("com.tencent.tddiag.ACTION_FLUSH_LOG"))
            Thread.sleep(500)
        }
        loggerAdapter.getLogFiles(task.startTimestamp, task.endTimestamp, task.includeCache)
            ?.takeIf { it.isNotEmpty() }?.let { files.addAll(it) }
        val extraPathList = task.extraPathList
        if (!extraPathList.isNullOrEmpty()) {
            files.addAll(extraPathList.map { File(it) })
        }

        if (files.isEmpty()) {
            return null
        }
        // 500 MiB for uploadType 1 or an unmetered network, otherwise 200 MiB.
        var zipSizeLimit =
            if (task.uploadType == 1
                || !RequestUtil.isNetworkMetered(context)
            ) {
                500L * 1024 * 1024
            } else {
                200L * 1024 * 1024
            }
        // task.sizeLimit applies only if it lies within 1..limit. On a metered network 50 MiB is
        // kept, while 0 or 300 MiB leaves 200 MiB.
        task.sizeLimit.takeIf { it in 1..zipSizeLimit }?.run { zipSizeLimit = this }

        val entries = ArrayList<FileCollector.FileEntry>()
        for (file in files) {
            val base = file.parentFile?.absolutePath ?: ""
            // Entry names are made relative to the parent of each listed path, so a listed
            // directory keeps its own name as the first path segment in the zip.
            val realBase = "$base/"
            if (!file.canRead()) {
                LogUtil.i("tddiag.pack", "can not read ${file.absolutePath}")
            } else if (file.isFile) {
                entries.add(FileCollector.FileEntry(file, realBase))
            } else if (file.isDirectory) {
                file.listFiles()?.forEach { subFile ->
                    if (!subFile.canRead()) {
                        LogUtil.i("tddiag.pack", "can not read ${subFile.absolutePath}")
                    } else if (subFile.isFile) {
                        entries.add(FileCollector.FileEntry(subFile, realBase))
                    } else if (subFile.isDirectory) {
                        // Entries two levels down are handed to FileCollector.collectFiles with
                        // the same base.
                        subFile.listFiles()?.forEach {
                            FileCollector.collectFiles(it, realBase, entries)
                        }
                    } else {
                        LogUtil.i("tddiag.pack", "Invalid file type ${subFile.absolutePath}")
                    }
                }
            } else {
                LogUtil.i("tddiag.pack", "Invalid file type ${file.absolutePath}")
            }
        }

        var totalFileLength = 0L
        // 简单检测一下文件总大小，不超过 zipLimit 不需要裁剪文件
        for (entry in entries) {
            totalFileLength += entry.length
            if (totalFileLength > zipSizeLimit) {
                break
            }
        }
        if (totalFileLength > zipSizeLimit) {
            // Sorting uses FileEntry's own ordering, then keeps the longest prefix that fits. With
            // a 200 limit and sorted sizes 80, 90, 50, the running sum reaches 220 at index 2, so
            // one file is dropped. If the first entry alone is too large, every entry is cleared.
            entries.sort()
            totalFileLength = 0
            for (index in entries.indices) {
                totalFileLength += entries[index].length
                if (totalFileLength > zipSizeLimit) {
                    LogUtil.i("tddiag.pack", "skip ${entries.size - index} files due to too large")
                    entries.subList(index, entries.size).clear()
                    break
                }
            }
        }

        // Entries are also empty when no listed file was readable.
        zipFile = if (entries.isEmpty()) {
            LogUtil.i("tddiag.pack", "nothing packed")
            null
        } else {
            val cacheDir = context.externalCacheDir?.takeIf { it.canWrite() } ?: context.cacheDir
            val tmpDir = File(cacheDir, "tddiag_tmp").apply { mkdirs() }
            // A timestamp plus a random number names the zip.
            File(tmpDir, "${System.currentTimeMillis()}_${(Math.random() * Int.MAX_VALUE).toInt()}.zip")
                .also { zipFile ->
                    try {
                        ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use {out ->
                            for (entry in entries) {
                                val absolutePath = entry.absolutePath
                                val base = entry.basePath
                                // Guards the substring below, which assumes every entry path
                                // starts with its base.
                                if (!absolutePath.startsWith(base)) {
                                    throw IllegalStateException("base not match")
                                }
                                val name = absolutePath.substring(base.length)
                                LogUtil.d("tddiag.pack", "put path=$name")
                                val zipEntry = ZipEntry(name)
                                zipEntry.time = entry.lastModified
                                // The size comes from the entry's recorded length; a file that
                                // grows before it is copied can make the stream reject the entry.
                                zipEntry.size = entry.length
                                out.putNextEntry(zipEntry)
                                FileInputStream(entry.file).use {
                                    it.copyTo(out)
                                }
                                out.closeEntry()
                            }
                        }
                    } catch (e: Exception) {
                        // A partly written zip is removed before the error goes on to the caller,
                        // so the next attempt does not reuse a broken archive.
                        if (zipFile.exists()) {
                            zipFile.delete()
                        }
                        throw e
                    }
                }
        }

        if (zipFile == null) {
            throw IllegalStateException("nothing packed, limit=$zipSizeLimit")
        }

        task.apply {
            zipName = zipFile.absolutePath
            val clientInfo = clientInfo!!
            val guid = clientInfo.guid
            val ts = CosUploader.TIMESTAMP_FORMAT.format(Calendar.getInstance().time)
            // The key holds a formatted time, the first five guid characters (or "null"), and a
            // random number below 100000.
            objectKey = "TDOSLog_${ts}_${if (guid == null) "null" else if (guid.length > 5) guid.substring(0, 5) else guid}_" +
                    "${(Math.random() * 100_000).toInt()}.zip"
            // Cleared because the new objectKey cannot continue a multipart session that was
            // opened for another object.
            uploadId = null
            zipSize = zipFile.length()
        }
        // Saved right away, so a retry finds the zip name and key and skips packing again.
        UploadTaskStore.saveTask(task, context, false)
        return zipFile
    }

    /**
     * Files up to 10 MiB go in one signed PUT. Larger ones use the multipart path, which resumes
     * from the saved uploadId and etags when it can.
     */
    fun uploadZip(task: UploadTask, file: File) {
        task.tmpPath = task.urlPrefix + task.objectKey
        if (file.length() <= 10 * 1024 * 1024) {
            val ticket = task.ticket!!
            val tmpPath = task.tmpPath!!
            LogUtil.i("tddiag.cos", "start upload")
            val startTime = SystemClock.elapsedRealtime()
            // A TreeMap keeps the signed headers sorted by name. Host is added only to this map,
            // with a null builder, since the HTTP client sets the Host header itself.
            val headers = TreeMap<String, String>()
            val uri = Uri.parse(tmpPath)
            val host = uri.host ?: throw IOException("Invalid url $tmpPath")
            val path = uri.path ?: throw IOException("Invalid url $tmpPath")
            val builder = Request.Builder().url(tmpPath)
            CosUploader.addHeader("Host", host, null, headers)
            CosUploader.addHeader("Content-Type", "application/zip", builder, headers)
            CosUploader.addHeader("Content-Length", file.length().toString(), builder, headers)
            // The MD5 digest is Base64 encoded, and it is part of the signed header set.
            CosUploader.addHeader("Content-MD5", AlgorithmUtil.toBase64(AlgorithmUtil.getMd5(file)), builder, headers)
            builder.header("Authorization", CosUploader.buildAuthorization("put", path, null, headers, ticket))
            if (!ticket.securityToken.isNullOrEmpty()) {
                builder.header("x-cos-security-token", ticket.securityToken!!)
            }
            builder.put(RequestBody.create(null, file))
            val response = OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(RetryInterceptor(3))
                .build()
                .newCall(builder.build())
                .execute()
            response.use {
                // The body is read before throwing, so the error message carries the server's
                // reply.
                if (!it.isSuccessful) {
                    val code = it.code()
                    val rsp = it.body().use { body -> body?.string() }
                    throw IOException("simple upload error code=$code rsp=$rsp")
                }
                LogUtil.i("tddiag.cos", "upload simple finish cost ${SystemClock.elapsedRealtime() - startTime}ms")
            }
            onSuccess(task)
            return
        }

        // The part count is rounded to the nearest whole number, and the last part takes the rest
        // of the file. 12 MiB gives 2.4, so 2 parts of 5 and 7 MiB; 13 MiB gives 2.6, so 3 parts
        // of 5, 5 and 3 MiB.
        task.partCount = (file.length().toFloat() / PART_SIZE).roundToInt()
        if (!task.uploadId.isNullOrEmpty()) {
            // When a saved uploadId exists, the parts already on the server are listed so that
            // only missing ones are sent again.
            task.etagList = try {
                CosUploader.listMultipartUpload(
                    task.ticket!!,
                    task.tmpPath!!,
                    task.uploadId!!,
                    task.partCount
                )
            } catch (e: IOException) {
                // 不影响重新创建
                null
            }
        }

        if (task.etagList == null) {
            val ticket = task.ticket!!
            val tmpPath = task.tmpPath!!
            LogUtil.i("tddiag.cos", "create multipart upload")
            val params = TreeMap<String, String>()
            val headers = TreeMap<String, String>()
            // The uploads query parameter is both in the URL and in the signed parameter set, so
            // the signature covers it.
            val url = "$tmpPath?uploads"
            CosUploader.addEncodedParam("uploads", "", params)
            val builder = Request.Builder().url(url)
            val uri = Uri.parse(tmpPath)
            val host = uri.host ?: throw IOException("Invalid url $tmpPath")
            val path = uri.path ?: throw IOException("Invalid url $tmpPath")
            CosUploader.addHeader("Host", host, null, headers)
            CosUploader.addHeader("Content-Type", "application/zip", builder, headers)
            CosUploader.addHeader("Content-Length", "0", builder, headers)
            builder.header("Authorization", CosUploader.buildAuthorization("post", path, params, headers, ticket))
            if (!ticket.securityToken.isNullOrEmpty()) {
                builder.header("x-cos-security-token", ticket.securityToken!!)
            }
            builder.post(RequestBody.create(null, ""))
            val response = OkHttpClient.Builder()
                .addInterceptor(RetryInterceptor(3))
                .build()
                .newCall(builder.build())
                .execute()
            val uploadId = response.use {
                val rsp = it.body().use { body -> body?.string() }
                if (!it.isSuccessful || rsp.isNullOrEmpty()) {
                    throw IOException("create multipart error code=${it.code()} rsp=$rsp")
                }
                CosUploader.parseUploadId(rsp).also { id ->
                    LogUtil.i("tddiag.cos", "created id=$id")
                }
            }
            task.uploadId = uploadId
            // 尽可能保存分配到的 uploadId
            UploadTaskStore.saveTask(task, context, false)
            // A fresh array of nulls means every part is uploaded.
            task.etagList = arrayOfNulls(task.partCount)
        }

        val tasks = ArrayList<Future<*>>()
        val failed = AtomicBoolean()
        // Holds the list's lock while filling it, so a part that fails early and calls
        // onPartUploaded cannot cancel the futures until every future has been added.
        synchronized(tasks) {
            for (partIndex in 1..task.partCount) {
                // Only parts with no etag are sent. Byte ranges are [beginBytes, endBytes), and
                // the last part runs to the end of the file.
                if (task.etagList!![partIndex - 1].isNullOrEmpty()) {
                    val beginBytes = PART_SIZE * (partIndex - 1)
                    val endBytes = if (partIndex == task.partCount) file.length()
                    else PART_SIZE * partIndex
                    tasks.add(
                        priorityExecutor.submit(
                            PartUploadTask(
                                beginBytes, endBytes, partIndex.toString(), partIndex,
                                this, task, file.length(), tasks, file, failed
                            )
                        )
                    )
                }
            }
        }
        // 如果所有 part 都已上传，这里直接 complete
        onPartUploaded(tasks, task, failed, null)
    }

    /**
     * The task is dropped for good, not kept for retry. Listeners get -4, and the reason (2 for
     * fuse, 3 for count) goes only to the stat report.
     */
    fun notifyLimited(task: UploadTask, reason: Int) {
        LogUtil.i(TAG, "upload limit task=${task.taskKey} reason=$reason")
        uploadExecutor.execute {
            try {
                uploadTasks.remove(task.taskKey)
                UploadTaskStore.removeTask(task, context)
            } catch (t: Throwable) {
                if (DebugConfig.isDebug != false) throw t
                t.printStackTrace()
            }
        }
        task.listener?.let {
            // Listener callbacks always go through the main-thread handler.
            handler.post { it.onFailure(-4) }
        }
        StatReporter.instance.report(
            529, mapOf(
                "task_id" to (task.taskKey ?: ""),
                "extra1" to reason,
                "extra2" to (task.label?:"")
            )
        )
    }

    /**
     * A non-empty url marks that the object upload already finished. A repeat call then skips the
     * result report and zip cleanup and only resends the finish request.
     */
    fun onSuccess(task: UploadTask) {
        val id = task.taskKey!!
        LogUtil.i("tddiag.upMgr", "onSuccess id=$id")
        if (task.url.isNullOrEmpty()) {
            StatReporter.instance.reportResult(true, task, 0, "")
            task.url = task.tmpPath
            UploadTaskStore.saveTask(task, context, false)
            task.zipName?.let { File(it).delete() }
        }

        task.finishStartTime = SystemClock.elapsedRealtime()
        val rspOrError = try {
            val finishRequest = SendCallBack.instance.buildRequest(task, loggerAdapter.pubKey)
            // The finish request is sent with type 3. Any IOException becomes a failed result with
            // its text as the message.
            val finishRsp = SendCallBack.instance.send(finishRequest, appId, appKey, task.clientInfo!!, 3)
            if (finishRsp.code == 0) {
                Pair(true, "")
            } else {
                Pair(false, "${finishRsp.code} ${finishRsp.msg}")
            }
        } catch (e: IOException) {
            Pair(false, e.toString())
        }
        val finish = rspOrError.first
        val msg = rspOrError.second
        val finishCode = if (finish) 1 else 0

        uploadExecutor.execute {
            try {
                // The task is kept for a later finish retry only when the finish failed and no
                // listener is set.
                if (finish || task.listener != null) {
                    // 如果完成信息没有发送成功，但是使用了监听器，也把任务删掉
                    uploadTasks.remove(id)
                    UploadTaskStore.removeTask(task, context)
                }
                // Every finish outcome, success or failure, is recorded by the fuse.
                fuseLimiter.recordEvent(finish)
            } catch (t: Throwable) {
                if (DebugConfig.isDebug != false) throw t
                t.printStackTrace()
            }
        }
        task.listener?.let {
            if (finish) {
                handler.post { it.onSuccess() }
            } else {
                handler.post { it.onFailure(-3) }
            }
        }
        StatReporter.instance.report(
            515, mapOf(
                "status" to finishCode,
                "cost" to (SystemClock.elapsedRealtime() - task.finishStartTime),
                "source" to StatReporter.instance.sourceOf(task.uploadType),
                "task_id" to task.taskKey.toString(),
                "upload_type" to if (task.partCount <= 0) 0 else 1,
                "extra3" to task.retryCount,
                "extra4" to RequestUtil.cutTo(msg, 500)
            )
        )
    }

    fun onFail(task: UploadTask, @UploadLogFailReasonType reason: Int, errMsg: String) {
        val id = task.taskKey!!
        // A retryable failure keeps the task in the store and map and only records a fuse event. A
        // final failure reports to the server, removes the task and deletes the zip.
        val willRetry = UploadTaskStore.shouldRetry(task, reason)
        if (willRetry) {
            LogUtil.i("tddiag.upMgr", "onFail save for retry id=$id $errMsg")
            uploadExecutor.execute {
                try {
                    fuseLimiter.recordEvent(false)
                } catch (t: Throwable) {
                    if (DebugConfig.isDebug != false) throw t
                    t.printStackTrace()
                }
            }
        } else {
            LogUtil.i("tddiag.upMgr", "onFail id=$id $errMsg")
            // uploadType 3 tasks never send the fail request, and errors from sending it are
            // ignored.
            if (task.uploadType != 3) {
                try {
                    val startRequest = SendCallBack.instance.buildFailRequest(task, reason, errMsg)
                    SendCallBack.instance.send(startRequest, appId, appKey, task.clientInfo!!, 0)
                } catch (e: IOException) {
                }
            }
            uploadExecutor.execute {
                try {
                    uploadTasks.remove(id)
                    UploadTaskStore.removeTask(task, context)
                    if (reason != -2) {
                        fuseLimiter.recordEvent(false)
                    }
                } catch (t: Throwable) {
                    if (DebugConfig.isDebug != false) throw t
                    t.printStackTrace()
                }
            }
            task.zipName?.let { File(it).delete() }
        }
        // 及时给外部回调
        task.listener?.let {
            handler.post { it.onFailure(reason) }
        }
        when (reason) {
            2, 3, 5 -> {
                StatReporter.instance.reportFailure(false, task, reason, errMsg)
            }

            else -> {
                StatReporter.instance.reportResult(false, task, reason, errMsg)
            }
        }
    }

    /**
     * Called with a null error once the part futures are queued, and also as each part finishes.
     * The failed flag works as a once-only guard: the first caller to flip it either fails the
     * task or completes it, and every later call does nothing.
     */
    fun onPartUploaded(futures: List<Future<*>>, task: UploadTask, failed: AtomicBoolean, e: Throwable?) {
        if (e != null) {
            if (failed.compareAndSet(false, true)) {
                synchronized(futures) {
                    for (f in futures) {
                        // Parts not yet started are cancelled without interrupting ones already
                        // running.
                        f.cancel(false)
                    }
                }
                onFail(task, 4, e.toString())
            }
            // else: 已经失败了，等待结束即可，不要再加载了
        } else {
            // Progress is the share of parts with an etag, e.g. 3 of 8 gives 37.5, which rounds to
            // 38.
            var part = 0
            for (etag in task.etagList!!) {
                if (!etag.isNullOrEmpty()) {
                    part++
                }
            }
            val total = task.etagList!!.size
            // 有一个没传完就绝对还没结束
            if (part < total) {
                task.listener?.let { l ->
                    handler.post { l.onProgress(((part.toFloat() / total) * 100).roundToInt()) }
                }
            } else if (failed.compareAndSet(false, true)) {
                try {
                    CosUploader.completeMultipartUpload(
                        task.ticket!!, task.tmpPath!!,
                        task.uploadId!!, task.etagList!!
                    )
                    onSuccess(task)
                } catch (e: IOException) {
                    onFail(task, 4, e.toString())
                }
            }
        }
    }

    val handler: Handler
        get() = mainHandler

    companion object {
        private const val TAG = "tddiag.upMgr"
        /**
         * Each multipart part except the last is exactly 5 MiB.
         */
        private const val PART_SIZE = 5L * 1024 * 1024
        /**
         * Numbers the priority executor's threads across all instances.
         */
        private val threadCounter = AtomicInteger(0)
    }
}
