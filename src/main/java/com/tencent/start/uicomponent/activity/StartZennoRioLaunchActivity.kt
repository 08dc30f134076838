package com.tencent.start.uicomponent.activity

import android.widget.TextView
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.alert.measureMillis
import com.tencent.start.uicomponent.alert.md5Utf8
import com.tencent.start.uicomponent.connectivity.FileUtil
import java.io.File
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

class StartZennoRioLaunchActivity : StartZennoRioWebActivity(), KoinComponent {

    private val beaconReporter: BeaconReporter by inject()

    private lateinit var launchSteps: Array<() -> Unit>
    private var nextStepIndex = 0
    private var alertShowing = false

    private var loadingText: CharSequence? = null

    private val launchSession: LaunchGameSession by inject()
    private val zennoRioSdk: ZennoRioSdkInterface by inject()

    /**
     * Runs on an Anko background thread. A failed download sets success to false but does not stop
     * the loop. The next launch step always runs on the UI thread afterwards, whether downloads
     * succeeded or failed.
     */
    private inner class DownloadResources(
        private val inner: StartZennoRioLaunchActivity,
        private val success: Ref.BooleanRef
    ) : (AnkoAsyncContext<StartZennoRioLaunchActivity>) -> Unit {

        override fun invoke(ctx: AnkoAsyncContext<StartZennoRioLaunchActivity>) {
            // When c() returns null, nothing is downloaded and the launch still moves on.
            launchSession.c()?.let {
                for (url0 in it.guideResource) {
                    // Only the part before the first comma is the download address
                    val index = url0.indexOf(",")
                    val url: String
                    if (index > -1) {
                        url = url0.substring(0, index).trim()
                    } else {
                        url = url0
                    }
                    var cost: Long
                    // The cache file name is the MD5 of the URL, so the same URL always maps to
                    // the same file in cacheDir.
                    val fileName = url.md5Utf8()
                    val file = File(cacheDir.path, fileName)
                    cost = measureMillis {
                        if (!FileUtil.downloadFile(url, file)) {
                            success.element = false
                            StartLog.w("SDKLaunchActivity", "Game Guide download file from $url failed")
                        }
                    }
                    StartLog.i("SDKLaunchActivity", "Game Guide download file from $url in ${cost}ms")
                }
            }
            ctx.activityUiThread {
                if (!success.element) {
                    StartLog.w("SDKLaunchActivity", "downloadResource failed")
                }
                inner.runNextStep()
            }

        }
    }

    /**
     * Timer thread work is posted to the UI thread. Nothing changes while an alert is showing.
     */
    private inner class ProgressTask(
        val activity: StartZennoRioLaunchActivity,
        private val pos: Ref.IntRef,
        private val limit: Int,
        private val step: Int,
        private val elapsed: Ref.IntRef,
        private val timeoutMs: Long
    ) : TimerTask() {

        override fun run() {
            activity.runOnUiThread {
                if (!activity.alertShowing) {
                    // The limit is checked before adding, so pos can overshoot. With limit 90 and
                    // step 20, 80 becomes 100.
                    if (pos.element < limit) {
                        pos.element += step
                        activity.setProgressPos(pos.element)
                    } else if (activity.nextStepIndex >= activity.launchSteps.size - 1) {
                        // Each tick counts as 100 ms, whatever the timer period.
                        elapsed.element += 100
                        if (elapsed.element % 1000 == 0) {
                            loadingText?.let {
                                // Cycles through 1, 2, 3 dots: 1000 gives 1, 2000 gives 2, 3000
                                // gives 3, 4000 gives 1. Leading spaces match the trailing dots,
                                // so the text keeps its centre.
                                val dotCount = (elapsed.element - 1000) % 3 + 1
                                val status = "   "
                                    .subSequence(0, dotCount).toString() + it + "..."
                                    .subSequence(0, dotCount)
                                findViewById<TextView>(R.id.text_game_loading).text =
                                    status
                            }
                        }

                        // The game is stopped and the timeout recorded before the timeout dialog
                        // appears.
                        if (elapsed.element >= timeoutMs) {
                            StartLog.w("SDKLaunchActivity", "ProgressTimer timeout, stopGame will be invoked")
                            activity.stopGame()
                            activity.reportExtras["launchTimeout"] = "true"
                            activity.zennoRioSdk.d(1)
                            activity.showGameTimeout()
                        }
                    }
                }
            }
        }
    }


}
