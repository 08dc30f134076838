/*
 * Process-wide singleton that wires the diagnostics pieces together: initialize stores the context
 * and adapters, creates a single-thread executor and the ConfigManager, registers one broadcast
 * receiver, and in the host process creates the UploadManager. Every other method depends on that
 * state, so initialize must run first, which requireContext enforces. Host-only operations (push,
 * guid, sync, internal upload) are guarded with check(), while non-host processes forward uploads
 * to the host by broadcast. The guid stored in clientInfo by setGuid gates config updates and most
 * uploads.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.tencent.tddiag.TDDiagConfig
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LogLevel
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.ProcessUtil
import com.tencent.tddiag.util.RequestUtil
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object DiagCore {
    /**
     * Single-thread scheduled executor shared by ConfigManager and the delayed BuglyInitTask, so
     * their work never runs concurrently.
     */
    lateinit var executor: Executor
    lateinit var configManager: ConfigManager
    lateinit var uploadManager: UploadManager
    lateinit var loggerAdapter: LoggerAdapter
    lateinit var deviceInfoAdapter: DeviceInfoAdapter
    var appVersion: String? = null

    /**
     * Null until setGuid runs, or until a type-3 upload creates one with an empty guid.
     */
    var clientInfo: ClientInfo? = null
    /**
     * Built on first use, so no Handler exists until something posts to the main thread.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private lateinit var appContext: Context

    fun initialize(context: Context, config: TDDiagConfig, isHost: Boolean) {
        LogUtil.setLoggerAdapter(config.loggerAdapter)

        LogUtil.i("tddiag.core", "init host=$isHost")

        appContext = context
        ProcessUtil.setHostProcess(isHost)
        RequestUtil.setEnvironment(config.environment)
        appVersion = config.appVersion
        loggerAdapter = config.loggerAdapter
        deviceInfoAdapter = config.deviceInfoAdapter
        executor = Executors.newSingleThreadScheduledExecutor()
        configManager = ConfigManager(context, config.appId, config.appKey, executor)

        // compareAndSet lets only the first initialize in a process register the receiver; later
        // calls skip registration.
        if (ActionReceiver.started.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction("com.tencent.tddiag.ACTION_FLUSH_LOG")
                // The host receives upload requests forwarded by other processes, while other
                // processes receive color-level changes sent by the host.
                if (isHost) {
                    addAction("com.tencent.tddiag.ACTION_UPLOAD_LOG")
                } else {
                    addAction("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL")
                }
            }
            // Only senders holding this package-scoped permission can deliver to the receiver.
            val permission = "${context.packageName}.permission.TDOS_DIAGNOSE_BROADCAST"
            // From TIRAMISU onward the registration also passes RECEIVER_NOT_EXPORTED, which keeps
            // other apps' broadcasts out.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(ActionReceiver(), filter, permission, null)
            } else {
                context.registerReceiver(ActionReceiver(), filter, permission, null,
                    Context.RECEIVER_NOT_EXPORTED)
            }
        }

        if (isHost) {
            uploadManager = UploadManager(context, config)
            // Bugly bookkeeping runs 10 s after startup on the worker executor.
            mainHandler.postDelayed(DelayedInvokeTask {
                executor.execute(BuglyInitTask(requireContext()))
            }, 10 * 1000L)
        }
    }

    /**
     * Applies the level locally; only the host with broadcast true passes it on to the other
     * processes' receivers.
     */
    fun setColorLevel(@LogLevel level: Int, broadcast: Boolean) {
        LogUtil.i("tddiag.core", "setColorLevel $level")
        loggerAdapter.setColorLevel(level)
        if (broadcast && ProcessUtil.isHostProcess()) {
            ActionReceiver.sender.send(requireContext(), Intent("com.tencent.tddiag.ACTION_SET_COLOR_LEVEL")
                .putExtra("level", level))
        }
    }

    fun uploadLog(task: UploadTask, saveSync: Boolean) {
        // Non-host processes forward the task to the host process by broadcast.
        if (!ProcessUtil.isHostProcess()) {
            ActionReceiver.sender.send(requireContext(), Intent("com.tencent.tddiag.ACTION_UPLOAD_LOG")
                .putExtra("task", RequestUtil.toJson(task))
                .putExtra("saveSync", saveSync))
            // The host's result cannot come back, so sync mode blocks the caller for 500 ms and
            // returns with no result.
            if (saveSync) {
                Thread.sleep(500)
            } else {
                // Listeners cannot cross processes: the caller gets an error log, then onStart and
                // onSuccess on the main thread whatever the host later does.
                task.listener?.let {
                    LogUtil.e("tddiag.core", "listener only available in host process",
                        IllegalStateException("not host process"))
                    mainHandler.post(InvokeTask(it::onStart))
                    mainHandler.post(InvokeTask(it::onSuccess))
                }
            }
            return
        }
        uploadLogInternal(task, saveSync)
    }

    fun onPush(data: String) {
        LogUtil.i("tddiag.core", "onPush $data")
        check(ProcessUtil.isHostProcess()) { "call on host process only" }
        // Passes force true and 1 where sync passes 0; without a non-empty guid the push is only
        // logged.
        if (clientInfo?.guid?.isNotEmpty() == true) {
            configManager.updateLogConfig(clientInfo!!, true, 1)
        } else {
            LogUtil.i("tddiag.core", "ignored push due to guid not set")
        }
    }

    fun requireContext(): Context {
        check(::appContext.isInitialized) { "must call TDDiag.initialize() first" }
        return appContext
    }

    /**
     * Calling it again with the current guid does nothing. A new guid rebuilds clientInfo, and a
     * non-empty one also starts a non-forced config update. An empty guid still replaces
     * clientInfo, which then blocks sync, push and non-type-3 uploads.
     */
    fun setGuid(guid: String) {
        LogUtil.i("tddiag.core", "setGuid $guid")
        check(ProcessUtil.isHostProcess()) { "call on host process only" }
        if (clientInfo?.guid != guid) {
            StatReporter.guid = guid
            clientInfo = ClientInfo(requireContext(), guid,
                uuid, deviceInfoAdapter, appVersion)
            if (guid.isNotEmpty()) {
                configManager.updateLogConfig(clientInfo!!, false, 0)
            }
        }
    }

    /**
     * Returns ConfigManager's result, or false without a non-empty guid.
     */
    fun sync(force: Boolean): Boolean {
        LogUtil.i("tddiag.core", "sync force=$force")
        check(ProcessUtil.isHostProcess()) { "call on host process only" }
        if (clientInfo?.guid?.isNotEmpty() == true) {
            return configManager.updateLogConfig(clientInfo!!, force, 0)
        }
        LogUtil.i("tddiag.core", "can not sync, call TDDiag.setUserId() first")
        return false
    }

    fun uploadLogInternal(task: UploadTask, sync: Boolean) {
        LogUtil.i("tddiag.core", "uploadLogInternal sync=$sync")
        check(ProcessUtil.isHostProcess()) { "call on host process only" }
        // Upload type 3 may go out without a guid.
        if (task.uploadType != 3) {
            // isEmpty() != false is true for an empty guid and also for a null clientInfo or guid,
            // so all three cases return here.
            if (clientInfo?.guid?.isEmpty() != false) {
                LogUtil.e("tddiag.core", "can not upload, call TDDiag.setUserId() first",
                    IllegalStateException("guid not set"))
                return
            }
        } else if (clientInfo == null) {
            clientInfo = ClientInfo(requireContext(), "", uuid, deviceInfoAdapter, appVersion)
        }
        task.clientInfo = clientInfo!!
        // Sync mode only assigns a task key and persists the task through UploadTaskStore, while
        // async mode runs it at once on the upload executor.
        if (sync) {
            UploadTaskStore.generateTaskKey(task)
            UploadTaskStore.saveTask(task, uploadManager.context, true)
        } else {
            uploadManager.uploadExecutor.execute(
                UploadTaskRunner(uploadManager, task))
        }
    }

    /**
     * Holds the install UUID in memory once it has been read or created.
     */
    object UuidHolder {
        var uuid: String? = null
    }
    /**
     * Loads the UUID from preferences once per process; if it is missing or stored under another
     * type (ClassCastException), a random UUID is generated and saved.
     */
    private val uuid: String get() {
        val context = requireContext()
        if (UuidHolder.uuid == null) {
            val prefs = context.getSharedPreferences("tddiag_uuid", Context.MODE_PRIVATE)
            UuidHolder.uuid = try { prefs.getString("uuid", null) } catch (_: ClassCastException) { null }
            if (UuidHolder.uuid == null) {
                UuidHolder.uuid = UUID.randomUUID().toString()
                prefs.edit().putString("uuid", UuidHolder.uuid).apply()
            }
        }
        return UuidHolder.uuid!!
    }
}
