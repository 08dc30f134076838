/*
 * Provides static entry points that forward to DiagCore, with each call wrapped in the same error
 * rule. In a non-debuggable build, a failure is printed and swallowed. Otherwise it is rethrown to
 * the caller. initialize sets DebugConfig.isDebug once and passes the context and host flag to
 * DiagCore. Every later call first calls DiagCore.requireContext() inside its try block, so a
 * failure there follows the same print-or-rethrow rule. The deprecated helpers only assemble an
 * UploadParam and hand it to upload.
 */
package com.tencent.tddiag

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import com.tencent.tddiag.proguard.DebugConfig
import com.tencent.tddiag.proguard.DiagCore
import com.tencent.tddiag.protocol.UploadListener
import com.tencent.tddiag.util.ProcessUtil
import java.io.File

object TDDiag {

    @JvmStatic
    fun initialize(context: Context, config: TDDiagConfig) {
        // Passing null lets the process check decide whether this process is the host.
        initializeInternal(context, config, null)
    }

    @JvmStatic
    fun initialize(context: Context, config: TDDiagConfig, host: Boolean) {
        initializeInternal(context, config, host)
    }

    @JvmStatic
    private fun initializeInternal(context: Context, config: TDDiagConfig, host: Boolean?) {
        // An Activity is swapped for its application context before being passed on; other
        // contexts go through as given.
        val realContext = if (context is Activity) context.applicationContext else context

        // Only the first initialize sets the flag, from the FLAG_DEBUGGABLE bit of the app's
        // flags; later calls keep that value.
        if (DebugConfig.isDebug == null) {
            DebugConfig.isDebug = try {
                val pkgInfo = realContext.applicationInfo
                (pkgInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Throwable) {
                // If reading the application info fails, the build is treated as non-debuggable.
                false
            }
        }

        try {
            // An explicit host argument wins; otherwise ProcessUtil.isMainProcess decides.
            val isHost = host ?: ProcessUtil.isMainProcess(realContext)
            DiagCore.initialize(realContext, config, isHost)
        } catch (t: Throwable) {
            // isDebug is false only for non-debuggable builds, so the error is swallowed there and
            // rethrown in debuggable builds.
            if (DebugConfig.isDebug == false) {
                t.printStackTrace()
            } else {
                throw t
            }
        }
    }

    @JvmStatic
    fun onPush(data: String) {
        try {
            DiagCore.requireContext()
            DiagCore.onPush(data)
        } catch (t: Throwable) {
            // Before any initialize has run, isDebug is still null, so this check fails and the
            // error is rethrown.
            if (DebugConfig.isDebug == false) {
                t.printStackTrace()
            } else {
                throw t
            }
        }
    }

    /**
     * 设置用户id
     *
     * @param id 用户id
     */
    @JvmStatic
    fun setUserId(id: String) {
        try {
            DiagCore.requireContext()
            DiagCore.setGuid(id)
        } catch (t: Throwable) {
            if (DebugConfig.isDebug == false) {
                t.printStackTrace()
            } else {
                throw t
            }
        }
    }

    /**
     * 同步tddiag配置
     *
     * @param force 是否强制更新
     */
    @JvmStatic
    fun syncConfig(force: Boolean = false): Boolean {
        try {
            DiagCore.requireContext()
            return DiagCore.sync(force)
        } catch (t: Throwable) {
            if (DebugConfig.isDebug == false) {
                t.printStackTrace()
            } else {
                throw t
            }
        }
        // Reached only when an error was swallowed in a non-debuggable build.
        return false
    }

    @JvmStatic
    fun upload(param: UploadParam) {
        try {
            DiagCore.requireContext()
            // Whether the save step is synchronous is read from the parameter object itself.
            DiagCore.uploadLog(param.toUploadTask(), param.isSaveSync())
        } catch (t: Throwable) {
            if (DebugConfig.isDebug == false) {
                t.printStackTrace()
            } else {
                throw t
            }
        }
    }

    /**
     * Each deprecated helper builds an UploadParam from its arguments; the flag passed to
     * setListener is true only when a listener is given.
     */
    @Deprecated("Use TDDiag.upload(param) instead")
    @JvmStatic
    fun uploadPaths(
        label: String, pathList: List<String>?, summary: String? = null,
        extraInfo: String? = null, listener: UploadListener? = null,
        saveSync: Boolean = false
    ) = upload(
        UploadParam(label)
            .setExtraPaths(pathList)
            .setExtraInfo(summary, extraInfo)
            .setListener(listener, listener != null)
            .setSaveSync(saveSync)
    )

    @Deprecated("Use TDDiag.upload(param) instead")
    @JvmStatic
    fun uploadFiles(
        label: String, fileList: List<File>?, summary: String? = null,
        extraInfo: String? = null, listener: UploadListener? = null,
        saveSync: Boolean = false
    ) = upload(
        UploadParam(label)
            .setExtraFiles(fileList)
            .setExtraInfo(summary, extraInfo)
            .setListener(listener, listener != null)
            .setSaveSync(saveSync)
    )

    /**
     * sizeLimit defaults to Long.MAX_VALUE when the caller gives none.
     */
    @Deprecated("Use TDDiag.upload(param) instead")
    @JvmStatic
    fun uploadLogs(
        label: String, startTimestamp: Long, endTimestamp: Long, extraPathList: List<String>? = null,
        summary: String? = null, extraInfo: String? = null, listener: UploadListener? = null,
        saveSync: Boolean = false, sizeLimit: Long = Long.MAX_VALUE
    ) = upload(
        UploadParam(label)
            .setTimestamp(startTimestamp, endTimestamp)
            .also {
                // Unlike uploadPaths, a null path list is not passed on here, so setExtraPaths is
                // skipped.
                if (extraPathList != null) {
                    it.setExtraPaths(extraPathList)
                }
            }
            .setExtraInfo(summary, extraInfo)
            .setListener(listener, listener != null)
            .setSaveSync(saveSync)
            .setSizeLimit(sizeLimit)
    )
}
