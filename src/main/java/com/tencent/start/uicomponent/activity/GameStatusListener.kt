/*
 * Handles game status callbacks from the cloud-game SDK by their numeric status id. Every callback
 * first records any trace id parsed from its message and logs most ids. A when block then
 * dispatches on the id. Message parsing goes through the activity's parse helpers, and each UI
 * change is wrapped in a dedicated Runnable holding this listener and posted with runOnUiThread.
 * Some ids only send stats events. Settings extras can turn off maintenance and child-protection
 * handling entirely.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGGameStatusListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.ZennoRioErrors
import com.tencent.start.uicomponent.service.report.BeaconReporter
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "SDKPlayActivity"

class GameStatusListener(
    val activity: StartZennoRioPlayActivity
) : CGGameStatusListener {
    override fun onGameStatus(statusId: Int, message: String) {
        // parse traceId
        activity.parseTraceId(message)?.let { activity.recordTraceId(it.first, it.second) }

        // Ids 110 and 35 are never logged here. Ids 1001, 206 and 210 log at debug level, and
        // every other id logs at info.
        if (statusId !in listOf(110, 35)) {
            if (statusId in listOf(1001, 206, 210)) {
                StartLog.d(TAG, "show GameStatusId $statusId message: $message")
            } else {
                StartLog.i(TAG, "show GameStatusId $statusId message: $message")
            }
        }

        when (statusId) {
            // 标准游戏状态
            41 -> {
                StartLog.i(TAG, "GameStatusIdDoReconnect $message")
                activity.runOnUiThread(ShowReconnectingRunnable(this))
            }
            42 -> {
                StartLog.i(TAG, "GameStatusIdReconnectSuccess")
                activity.runOnUiThread(ShowReconnectedRunnable(this))
            }
            51 -> {
                val game = activity.gameContext
                // The gamepad limit comes from the game context's pad type. Games needing a
                // virtual pad also get one announced as connected.
                activity.gameService.setGamepadMaxCount(game.gamePadType())
                // 触屏游戏
                if (game.needVirtualGamePad()) {
                    activity.gameService.sendGamePadInOut("START_VIRTUAL_GAME_PAD", "START_VIRTUAL_GAME_PAD", true)
                }
            }
            // 显示webView
            207 -> {
                StartLog.i(TAG, "GameStatusIdRequestWebsite: $message")
                // parseUrlRequest yields the URL and its headers as a pair, and both are handed to
                // the web view runnable.
                val pair = activity.parseUrlRequest(message)
                val url = pair.first
                val headers = pair.second
                activity.runOnUiThread(StartWebViewRunnable(this, url, headers))
            }
            // 存档时间信息
            220 -> {
                // Any parse or format failure is only logged, and no skip-archive dialog is shown.
                try {
                    val archiveTimeMs = activity.parseLastUploadingTime(message)
                    // The parsed value is scaled by 1000 into milliseconds for Date, then
                    // formatted as year-month-day hour:minute in the default locale.
                    val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(archiveTimeMs * 1000))
                    activity.runOnUiThread(ArchiveSkipDialogRunnable(timeStr, this, message))
                } catch (e: Throwable) {
                    StartLog.e(TAG, "Error when GameStatusIdAskIfIgnoreArchive: $message")
                }
            }
            33, 34 -> {
                StartLog.e(TAG, "GameStatusIdGameError: $message")
                val errorCode = activity.parseError(message)
                // The error triple is recorded before any string lookup, so it is kept even if the
                // dialog fails.
                activity.recordErrorCode(errorCode.first, errorCode.second, errorCode.third)
                val error = errorCode.second

                // The string id falls back in order: the exact (second, third) pair, then (second,
                // defaultCode), then a login-expiry check, then a threshold. For example, an
                // unmapped, non-expired error 20001 gets the launch string, and 30001 gets the
                // game string.
                val errorId = ZennoRioErrors.errorMessages.getOrElse(Pair(error, errorCode.third)) {
                    ZennoRioErrors.errorMessages.getOrElse(Pair(error, ZennoRioErrors.defaultCode)) {
                        when {
                            ZennoRioErrors.isLoginExpired(activity, errorCode.first, errorCode.second, errorCode.third) -> R.string.start_cloud_game_error_auth
                            error < 30000 -> R.string.start_cloud_game_error_launch
                            else -> R.string.start_cloud_game_error_game
                        }
                    }
                }
                val errorString = activity.getString(errorId)
                // Strings holding the literal %d-%d-%d are filled with the three error parts and
                // use the feedback dialog. Other strings go unchanged to the plain error dialog.
                return if (errorString.contains("%d-%d-%d")) {
                    activity.runOnUiThread(
                        GameErrorFeedbackDialogRunnable(
                            String.format(
                                errorString,
                                errorCode.first,
                                error,
                                errorCode.third
                            ), this
                        )
                    )
                } else {
                    activity.runOnUiThread(GameErrorDialogAltRunnable(errorString, this))
                }
            }
            // 网络数据消息
            35 -> {
                val stats = activity.parseNetStatus(message)
                // Only the second element of the net status pair, the delay, is passed on.
                val delay = stats.second
                val statisticsInfo = activity.parseDebugStatistics(message)
                val debugInfo = activity.parseDebugInfo(message)
                activity.runOnUiThread(UpdateNetDelayRunnable(this, delay, statisticsInfo, debugInfo))
            }
            // 退出游戏
            36 -> {
                StartLog.i(TAG, "GameStatusIdQuit finish")
                activity.runOnUiThread(ExitGameRunnable(this))
            }
            37 -> {
                // The stats event is sent before the launched runnable is posted.
                activity.statsReporter.reportErrorEvent(28008, 0, null)

                activity.runOnUiThread(GameLaunchedRunnable(this))
            }
            // 游戏剩余时间播报
            203 -> {
                StartLog.i(TAG, "GameStatusIdGameRemainSeconds: $message")
                activity.runOnUiThread(ShowCountdownTipsRunnable(this, message))
            }
            // 免费时长用完了
            204 -> {
                StartLog.i(TAG, "GameStatusIdExitBecauseOfNoTime: $message")
                activity.runOnUiThread(TimeRunOutExitRunnable(this))
            }
            // 结束免费时间提醒
            205 -> {
                StartLog.i(TAG, "GameStatusIdStopCountDown: $message")
                activity.runOnUiThread(CountdownCancelRunnable(this))
            }
            // 被其他地方登录退出
            209 -> {
                StartLog.i(TAG, "GameStatusIdExitBecauseOfLoginOtherSide: $message")
                activity.runOnUiThread(LoginOtherSideExitRunnable(this))
            }
            // 维护相关
            210 -> {
                // When extra game/ignore_maintain is exactly "1", the whole maintenance message is
                // dropped before parsing.
                val ignoreMaintain = activity.cgSettings.getExtra("game", "ignore_maintain") == "1"
                if (ignoreMaintain) {
                    StartLog.i(TAG, "MaintainServiceStatus ignored cause ignoreMaintain " +
                        "is $ignoreMaintain msg: $message")
                    return
                }

                val info = activity.parseMaintainMessage(message)
                val code = info.first.first
                val codeMessage = info.first.second
                val beginTs = info.second.first
                val now = info.second.second
                val targetStartTime = info.second.third

                // Codes come in pairs that share handling. Codes outside the listed pairs are
                // ignored without logging.
                when (code) {
                    1, 2 -> {
                        // A message equal to activity.lastMessage is skipped, so the same text
                        // does not notify again.
                        if (activity.lastMessage != codeMessage) activity.runOnUiThread(MaintainNotifyRunnable(this, now, targetStartTime, codeMessage))
                    }

                    3, 4 -> {
                        // Nothing is posted while a notification is already showing.
                        if (!activity.notifyShowing) activity.runOnUiThread(MaintainLoopTipRunnable(this, now, beginTs))
                    }

                    5, 6 -> {
                        // The countdown starts only once now has reached beginTs. An earlier code
                        // 5 or 6 does nothing.
                        if (now >= beginTs) {
                            activity.showCountdownTips(
                                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN,
                                R.string.start_cloud_game_game_maintain_tips_countdown,
                                beginTs,
                                now,
                                MaintainDialogUiPoster(this)
                            )
                        }
                    }

                    21, 22 -> activity.runOnUiThread(MaintainDialogRetryRunnable(this))

                    23, 24 -> activity.runOnUiThread(MaintainCancelTipRunnable(this, now))

                    25, 26 -> activity.runOnUiThread(MaintainChangeTipRunnable(this, now, targetStartTime))
                }
            }
            // 防沉迷相关
            211 -> {
                // When extra game/ignore_child_protect is exactly "1", the message is dropped and
                // no report is sent.
                val ignoreChildProtect = activity.cgSettings.getExtra("game", "ignore_child_protect") == "1"
                if (ignoreChildProtect) {
                    StartLog.i(TAG, "ChildProtectTimingInstruction ignored cause ignoreChildProtect " +
                        "is $ignoreChildProtect msg: $message")
                    return
                }

                val info = activity.parseNoticeMessage(message)
                val notifyType = info.first.first
                val messageBody = info.first.second
                val isCountdown = info.second.first
                val protectId = info.second.second
                val pushType = info.second.third

                // Type 1 shows a text notice, type 2 shows an exit alert, and type 3 shows
                // nothing. Any other type is logged as an error.
                when (notifyType) {
                    1 -> activity.runOnUiThread(ShowNotifyTextRunnable(this, messageBody))
                    2 -> activity.runOnUiThread(GameExitAlertRunnable(this, messageBody))
                    3 -> {}
                    else -> StartLog.e(TAG, "unknown child protect msg: $message")
                }

                // The report goes out for every parsed message, including types 3 and unknown
                // types.
                activity.gameService.childProtectReport(activity.userId, activity.gameId, activity.token, isCountdown, pushType)
            }
            215 -> {
                activity.runOnUiThread(ChannelMessageRunnable(this, message))
            }
            // 会员信息
            216 -> {
                try {
                    val response = activity.parseCommand(message)
                    val status = response.first
                    // Only command status 101 is handled. Other statuses are silently ignored.
                    if (status == 101) {
                        val data = response.second

                        val svip = data["svip"]?.jsonObject
                        val vip = data["vip"]?.jsonObject
                        // An svip flag above zero wins with 3. Otherwise a vip flag of 1 or 2 maps
                        // to itself, and anything else gives 0. A missing vip_flag key throws from
                        // !!, so the catch logs it and no update is posted.
                        val isVip = when {
                            svip != null && svip["vip_flag"]!!.jsonPrimitive.int > 0 -> 3
                            vip != null && vip["vip_flag"]!!.jsonPrimitive.int == 1 -> 1
                            vip != null && vip["vip_flag"]!!.jsonPrimitive.int == 2 -> 2
                            else -> 0
                        }

                        activity.runOnUiThread(VipInfoUpdater(isVip, vip, data, this, message))
                    }
                } catch (e: Throwable) {
                    StartLog.e(TAG, "Error when GameStatusIdStrategyQueryResponse: $message")
                }
            }
            217 -> {
                try {
                    val dataPair = activity.parseCommand(message)
                    val command = dataPair.first
                    val data = dataPair.second

                    // A missing or null text field becomes an empty string rather than skipping
                    // the notice.
                    activity.runOnUiThread(NotifyTextRunnable(data["text"]?.jsonPrimitive?.content ?: "", command, this, message))
                } catch (e: Throwable) {
                    StartLog.e(TAG, "Error when GameStatusIdStrategyShowTimerTips: $message")
                }
            }
            // 解码错误
            301 -> {
                StartLog.i(TAG, "decode overload")
                activity.statsReporter.reportErrorEvent(28130, 1, null)
            }
            302, 303 -> {
                // Sub-code 2 is reported when use_surface_view is "2", and 0 is reported
                // otherwise.
                if (activity.cgSettings.getExtra("game", "use_surface_view") == "2") {
                    activity.statsReporter.reportErrorEvent(28130, 2, null)
                } else {
                    activity.statsReporter.reportErrorEvent(28130, 0, null)
                }
            }
            305 -> {
                // The stats event is sent first, and then a toast is posted on the UI thread.
                activity.statsReporter.reportErrorEvent(28130, 3, null)
                activity.runOnUiThread(NoHardwareDecoderToastRunnable(this))
            }
        }
    }
}
