/*
 * Fetches the remote log configuration for a client, applies its color-level commands and log-pull
 * commands, and reports the outcome back to the server and to StatReporter. A ConfigManager loads
 * the color state saved in SharedPreferences on its executor when it is built. updateLogConfig
 * gates each call with a stored per-guid next-check time, then fetches on the executor and passes
 * the response to onUpdate or onUpdateFail. Those handlers write the next-check time, the config
 * version, the color commands and the handled pull-task ids back to the same preferences, which
 * later calls read again.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ColorCmdDetail
import com.tencent.tddiag.protocol.ColorLogCmdInfo
import com.tencent.tddiag.protocol.ColorStateLongTerm
import com.tencent.tddiag.protocol.LogLevel
import com.tencent.tddiag.protocol.PullLogCmdInfo
import com.tencent.tddiag.protocol.ReqUpdateLogConfigStatus
import com.tencent.tddiag.protocol.RspGetLogConfig
import com.tencent.tddiag.protocol.RspUpdateLogConfigStatus
import com.tencent.tddiag.upload.UploadTask
import com.tencent.tddiag.util.LogUtil
import com.tencent.tddiag.util.ProcessUtil
import com.tencent.tddiag.util.RequestUtil
import java.io.IOException
import java.util.concurrent.Executor

/**
 * Both the constructor's color loading and every fetch run as tasks on the given executor; appId
 * and appKey sign the fetch and the status upload.
 */
class ConfigManager(val context: Context, val appId: String, val appKey: String, val executor: Executor) {
    /**
     * All persisted state lives in this one private preferences file, and several keys are
     * suffixed with the client guid so that each guid keeps its own version, schedule and handled
     * ids.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("tddiag_config_record", Context.MODE_PRIVATE)
    }

    /**
     * Assigned by loadColorInfo and by onUpdate; as a lateinit property, reading it before either
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var shortTermColorState: ColorState

    init {
        executor.execute {
            try {
                loadColorInfo()
            } catch (e: Throwable) {
                // The error is rethrown unless the debug flag is exactly false; otherwise only its
                // stack trace is printed.
                if (DebugConfig.isDebug != false) {
                    throw e
                } else {
                    e.printStackTrace()
                }
            }
        }
    }

    fun updateLogConfig(clientInfo: ClientInfo, isDirectReq: Boolean, reportSource: Int): Boolean {
        if (!isDirectReq) {
            // A stored value of the wrong type is read as 0, so the schedule falls back to a fresh
            // start.
            val nextCheckTime = try {
                prefs.getLong("next_check_${clientInfo.guid}", 0)
            } catch (e: ClassCastException) {
                0L
            } - 1 * 24 * 3600
            val currentTime = RequestUtil.getServerTime()

            // Calls after the stored time, or more than a day before it, go on to fetch; with the
            // default 0 the window is [-86400, 0), so a positive server time never skips.
            if (nextCheckTime <= currentTime && currentTime < nextCheckTime + 24 * 3600) {
                LogUtil.i("tddiag.cfgMgr", "skip update due to interval too short")
                return false
            }
        }

        // The start time is taken before the task is queued, so the reported cost includes time
        // spent waiting on the executor.
        val startTime = SystemClock.elapsedRealtime()
        executor.execute {
            var version: String
            try {
                if (!RequestUtil.isNetworkConnected(context)) {
                    LogUtil.i("tddiag.cfgMgr", "skip update due to no network")
                    return@execute
                }
                version = try {
                    // A missing or mistyped version is sent as "0".
                    prefs.getString("version_${clientInfo.guid}", "0")!!
                } catch (e: ClassCastException) {
                    "0"
                }
                LogUtil.i("tddiag.cfgMgr", "update version=${version}")
                try {
                    val rsp = LogConfigFetcher.fetchLogConfig(
                        appId, appKey, clientInfo, shortTermColorState.enabled, version)
                    val cost = SystemClock.elapsedRealtime() - startTime
                    // Only code 0 counts as success; any other code is reported as failure kind 2
                    // together with the server message.
                    if (rsp.code == 0) {
                        onUpdate(rsp, clientInfo, cost, reportSource)
                    } else {
                        val errMsg = "${rsp.code} ${rsp.msg}"
                        onUpdateFail(2, clientInfo, cost, reportSource, errMsg)
                    }
                } catch (e: IOException) {
                    // IO failures are failure kind 1 and malformed JSON is kind 3, so the three
                    // kinds can be told apart in the stat report.
                    LogUtil.e("tddiag.cfgMgr","getLogConfig error", e)
                    val cost = SystemClock.elapsedRealtime() - startTime
                    onUpdateFail(1, clientInfo, cost, reportSource, e.toString())
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("tddiag.cfgMgr", "getLogConfig error", e)
                    val cost = SystemClock.elapsedRealtime() - startTime
                    onUpdateFail(3, clientInfo, cost, reportSource, e.toString())
                }
            } catch (e: Throwable) {
                if (DebugConfig.isDebug != false) {
                    throw e
                } else {
                    e.printStackTrace()
                }
            }
        }
        // True only means a fetch was queued; the network check and the outcome happen later on
        // the executor.
        return true
    }

    private class ColorValidator {
        fun isColorCmdValid(info: ColorCmdDetail?): Boolean {
            return if (info == null) {
                false
            } else {
                // A command is live only while its end timestamp is after the current server time,
                // so saved commands expire without any server call.
                info.endTimestamp > RequestUtil.getServerTime()
            }
        }

        fun isLongTermValid(info: ColorStateLongTerm?): Boolean {
            return info != null && info.enabled
        }
    }

    /**
     * Disabled states carry level 7 throughout this class, so taking the minimum of two states
     * yields the enabled one's level whenever it is below 7.
     */
    private class ColorState(val enabled: Boolean, @LogLevel val level: Int)

    companion object {
        private val validator = ColorValidator()

        private fun ConfigManager.loadColorInfo() {
            LogUtil.i("tddiag.cfgMgr", "load color info")
            // Unreadable or malformed saved JSON is logged and treated as absent, which then
            // clears both keys below.
            val shortTermInfo = try {
                prefs.getString("colorInfo", null)?.let {
                    RequestUtil.fromJson(it, ColorCmdDetail::class.java)
                }
            } catch (e: ClassCastException) {
                LogUtil.e("tddiag.cfgMgr", "parse colorInfo error", e)
                null
            } catch (e: JsonSyntaxException) {
                LogUtil.e("tddiag.cfgMgr", "parse colorInfo error", e)
                null
            }
            // An expired saved command becomes disabled here even though its JSON stays stored
            // until neither state is valid.
            val shortTermColor = if (validator.isColorCmdValid(shortTermInfo)) {
                ColorState(true, shortTermInfo!!.level)
            } else {
                ColorState(false, 7)
            }
            this.shortTermColorState = shortTermColor
            val longTermInfo = try {
                prefs.getString("colorLong", null)?.let {
                    RequestUtil.fromJson(it, ColorStateLongTerm::class.java)
                }
            } catch (e: ClassCastException) {
                LogUtil.e("tddiag.cfgMgr", "parse colorLong error", e)
                null
            } catch (e: JsonSyntaxException) {
                LogUtil.e("tddiag.cfgMgr", "parse colorLong error", e)
                null
            }
            val longTermColor = if (validator.isLongTermValid(longTermInfo)) {
                ColorState(true, longTermInfo!!.level)
            } else {
                ColorState(false, 7)
            }

            if (shortTermColor.enabled || longTermColor.enabled) {
                // Example: short-term enabled at 3 and long-term disabled at 7 gives level 3.
                val finalLevel = Math.min(shortTermColor.level, longTermColor.level)
                LogUtil.i("tddiag.cfgMgr", "set color level=${finalLevel}")
                DiagCore.setColorLevel(finalLevel, false)
                // The 544 event is reported only from the host process, though the level is set in
                // every process.
                if (ProcessUtil.isHostProcess()) {
                    StatReporter.instance.report(544, mapOf("status" to 1))
                }
            } else {
                LogUtil.i("tddiag.cfgMgr", "no valid color info")
                // Both keys are removed only when neither state is valid, so one valid state keeps
                // the other's stored JSON.
                prefs.edit().remove("colorInfo").remove("colorLong").apply()
            }
        }

        private fun ConfigManager.onUpdateFail(
            extra1: Int, clientInfo: ClientInfo, cost: Long, source: Int, extra4: String
        ) {
            LogUtil.i("tddiag.cfgMgr", "update fail")

            // avoid frequent update after fail
            val nextCheck = RequestUtil.getServerTime() + 3600 / 10  // in seconds
            prefs.edit().putLong("next_check_${clientInfo.guid}", nextCheck).apply()

            StatReporter.instance.report(
                512,
                mapOf(
                    "status" to 0,
                    "cost" to cost,
                    "source" to source,
                    "extra1" to extra1,
                    "extra2" to 0,
                    "extra3" to 0,
                    "extra4" to RequestUtil.cutTo(extra4, 500)
                )
            )
        }

        private fun ConfigManager.onUpdate(
            rsp: RspGetLogConfig,
            clientInfo: ClientInfo,
            cost: Long,
            source: Int
        ) {
            // Success stores the server's version and schedules the next check reqInterval seconds
            // after the server's time, which updateLogConfig then uses as its gate.
            prefs.edit()
                .putString("version_${clientInfo.guid}", rsp.version)
                .putLong("next_check_${clientInfo.guid}", rsp.serverTime + rsp.reqInterval)
                .apply()

            var color: ColorLogCmdInfo? = null
            val colorInfo = rsp.colorInfo
            // A reset takes precedence over any color command in the same response.
            if (colorInfo?.resetColorLevel == true) {
                LogUtil.i("tddiag.cfgMgr", "onUpdate reset color level")
                shortTermColorState = ColorState(false, 7)
                prefs.edit().remove("colorInfo").apply()
            } else if (colorInfo?.colorCmd != null) {
                val cmd = colorInfo.colorCmd!!
                if (validator.isColorCmdValid(cmd)) {
                    LogUtil.i("tddiag.cfgMgr", "onUpdate colorCmd level=${cmd.level}")
                    shortTermColorState = ColorState(true, cmd.level)
                    prefs.edit().putString("colorInfo", RequestUtil.toJson(cmd)).apply()
                } else {
                    LogUtil.i("tddiag.cfgMgr", "onUpdate colorCmd expired")
                    shortTermColorState = ColorState(false, 7)
                    prefs.edit().remove("colorInfo").apply()
                }
                // The task id is reported back whether the command was applied or had already
                // expired.
                color = ColorLogCmdInfo(cmd.taskId)
            }

            var longTermColor: ColorState
            val longTermInfo = colorInfo?.colorStateLongTerm
            // Absent long-term info counts as disabled and clears its saved JSON, unlike the
            // short-term command, which is kept when the response omits it.
            if (longTermInfo?.enabled == true) {
                LogUtil.i("tddiag.cfgMgr", "onUpdate long term colored, level=${longTermInfo.level}")
                longTermColor = ColorState(true, longTermInfo.level)
                prefs.edit().putString("colorLong", RequestUtil.toJson(longTermInfo)).apply()
            } else {
                LogUtil.i("tddiag.cfgMgr", "onUpdate not long term colored")
                longTermColor = ColorState(false, 7)
                prefs.edit().remove("colorLong").apply()
            }

            // When neither state is enabled the color level is left as it was unless a reset was
            // requested, unlike loadColorInfo.
            if (shortTermColorState.enabled || longTermColor.enabled) {
                val finalLevel = Math.min(shortTermColorState.level, longTermColor.level)
                LogUtil.i("tddiag.cfgMgr", "set color level=${finalLevel}")
                DiagCore.setColorLevel(finalLevel, true)
            } else if (colorInfo?.resetColorLevel == true) {
                LogUtil.i("tddiag.cfgMgr", "set color level=${shortTermColorState.level}")
                // After a reset the short-term state is the disabled default, so this sets level
                // 7.
                DiagCore.setColorLevel(shortTermColorState.level, true)
            }

            var logs: List<PullLogCmdInfo>? = null
            // An empty list is treated like a missing one, leaving the stored id set untouched and
            // logs null.
            val cmdInfos = rsp.pullLogInfo?.cmdInfos?.takeIf { it.isNotEmpty() }
            if (cmdInfos != null) {
                LogUtil.i("tddiag.cfgMgr", "onUpdate logCmd size=${cmdInfos.size}")
                LogUtil.i("tddiag.cfgMgr", "load log infos")
                val logIds = HashSet<String>()
                try {
                    // Ids handled in an earlier response are skipped so the same pull task is not
                    // uploaded twice.
                    prefs.getStringSet("logInfo_${clientInfo.guid}", null)?.let { logIds.addAll(it) }
                } catch (e: ClassCastException) {
                    LogUtil.e("tddiag.cfgMgr", "parse logInfo error", e)
                    prefs.edit().remove("logInfo_${clientInfo.guid}").apply()
                }

                // Every id in this response is collected, including ones past the upload limit,
                // and the set then replaces the stored one, so ids missing from this response are
                // no longer remembered.
                val processed = HashSet<String>()
                logs = ArrayList<PullLogCmdInfo>().also { infoList ->
                    cmdInfos.forEachIndexed { index, info ->
                        val id = info.taskId.toString()
                        // Only the first five entries can be uploaded; later ones are recorded and
                        // reported without uploading.
                        if (index < 5) {
                            if (logIds.contains(id)) {
                                LogUtil.i("tddiag.cfgMgr", "skip handled id=${id}")
                            } else {
                                LogUtil.i("tddiag.cfgMgr", "upload by pull id=${id}")
                                // The end time is moved an hour later on the response object
                                // itself before being copied into the upload task.
                                info.endTimestamp += 3600  // add 1 hour for upload
                                val task = UploadTask().apply {
                                    uploadType = 1
                                    taskId = info.taskId
                                    startTimestamp = info.startTimestamp
                                    endTimestamp = info.endTimestamp
                                    extraPathList = info.pathList
                                    includeCache = true
                                }
                                DiagCore.uploadLogInternal(task, false)
                            }
                        } else {
                            LogUtil.i("tddiag.cfgMgr", "out of limit id=${id}")
                        }
                        processed.add(id)
                        // Every entry is reported, skipped or not, so logs.size counts all
                        // commands in the response.
                        infoList.add(PullLogCmdInfo(info.taskId))
                    }
                }

                prefs.edit().putStringSet("logInfo_${clientInfo.guid}", processed).apply()
            }

            LogUtil.i("tddiag.cfgMgr", "update success color=${color != null} log=${logs != null}")

            // The status request and the success stat are both sent only when there is a color
            // command or a pull list.
            if (color != null || logs != null) {
                val appId = this.appId
                val appKey = this.appKey
                try {
                    val updateReq = ReqUpdateLogConfigStatus().apply {
                        this.clientInfo = clientInfo
                        seq = RequestUtil.generateSequence()
                        timestamp = RequestUtil.getServerTime()
                        colorLogCmdInfo = color
                        pullLogCmdInfos = logs
                    }
                    val updateReqJson = RequestUtil.toJson(updateReq)
                    val headers = RequestUtil.generateSignature(appId, appKey, updateReqJson)
                    LogUtil.i("tddiag.config", "updateLogConfigStatus req=${updateReqJson}")
                    val updateRspJson = RequestUtil.postRequest(
                        "log_config/trpc.rconfig.log_task_svr.UploadLogStatusService/UpdateLogConfigStatus",
                        headers, updateReqJson)
                    LogUtil.i("tddiag.config", "updateLogConfigStatus rsp=${updateRspJson}")
                    // Parsing the reply makes malformed JSON raise JsonSyntaxException, which is
                    // logged below like an IO error without stopping the stat report.
                    RequestUtil.fromJson(updateRspJson, RspUpdateLogConfigStatus::class.java)
                } catch (e: IOException) {
                    LogUtil.e("tddiag.config", "updateLogConfigStatus error", e)
                } catch (e: JsonSyntaxException) {
                    LogUtil.e("tddiag.config", "updateLogConfigStatus error", e)
                }

                // At most one color command is counted; the log count is the full list size,
                // including skipped and over-limit entries.
                val colorCmdCount = if (color == null) 0 else 1
                val logCmdCount = if (logs == null) 0 else logs.size
                StatReporter.instance.report(
                    512,
                    mapOf(
                        "status" to 1,
                        "cost" to cost,
                        "source" to source,
                        "extra1" to 0,
                        "extra2" to colorCmdCount,
                        "extra3" to logCmdCount
                    )
                )
            }

            // The server time is updated last, so the timestamps sent above still use the earlier
            // clock; a non-positive value is ignored.
            if (rsp.serverTime > 0L) {
                LogUtil.i("tddiag.cfgMgr", "setServerTime ${rsp.serverTime}")
                RequestUtil.setServerTime(rsp.serverTime)
            }
        }
    }
}
