/*
 * This activity launches a cloud game as an ordered list of steps while a timer fills a progress
 * bar and enforces a timeout. onCreate builds the steps and runs the first one, and each step
 * moves the launch forward by calling runNextStep, which advances nextStepIndex. SDK status
 * callbacks reach LaunchStatusListener: queueing updates the text, ready opens the play page, and
 * errors finish the activity with result 1. ProgressTask ticks every 100 ms on the UI thread. Once
 * the bar is full and the last step is running, it animates the loading text and, after
 * LAUNCH_TIMEOUT_MS, stops the game and reports a timeout.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.tencent.start.sdk.listener.CGGameStatusListener
import com.tencent.start.sdk.listener.CGStartGameParam
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.activity.StartZennoRioPlayActivity.Companion.openPlayActivity
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.alert.measureMillis
import com.tencent.start.uicomponent.alert.md5Utf8
import com.tencent.start.uicomponent.connectivity.FileUtil
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread
import org.jetbrains.anko.doAsync
import org.koin.android.ext.android.inject
import com.tencent.start.uicomponent.di.StartUIKoinComponent

class StartZennoRioLaunchActivity : StartBaseActivity(), StartUIKoinComponent {

    private val beaconReporter: BeaconReporter by inject()

    /**
     * Index 0 downloads the resources and index 1 starts the game. ProgressTask reads
     * nextStepIndex, so timeout counting starts only once index 1 is reached.
     */
    private lateinit var launchSteps: Array<() -> Unit>
    private var nextStepIndex = 0
    /**
     * While this is true, ProgressTask neither moves the bar nor counts toward the timeout.
     */
    private var alertShowing = false

    private var loadingText: CharSequence? = null

    private val launchSession: StartGameSession by inject()
    private val zennoRioSdk: ZennoRioSdk by inject()

    /**
     * These extras are sent with the timeout error report; ProgressTask adds "launchTimeout" to
     * them before reporting.
     */
    internal val reportExtras = mutableMapOf<String, String>()
    private var progressTimer: Timer? = null

    companion object {
        const val PROGRESS_LIMIT = 90
        const val LAUNCH_TIMEOUT_MS = 60_000L

        fun launchForResult(activity: Activity, extras: Bundle, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, StartZennoRioLaunchActivity::class.java).putExtras(extras), requestCode)
        }
    }

    /**
     * Steps run one after another: the game's guide resources are downloaded, then the game is
     * started; the play page opens once the game is ready. The progress bar runs up to
     * PROGRESS_LIMIT meanwhile, and the last step times out after LAUNCH_TIMEOUT_MS.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_cloud_game_launch)
        loadingText = getString(R.string.start_cloud_game_launching)
        // The BooleanRef starts true and DownloadResources sets it false on any failed download.
        // That failure is only logged, and the launch still moves on to startGame.
        launchSteps = arrayOf(
            { doAsync(null, DownloadResources(this, Ref.BooleanRef().apply { element = true })) },
            { startGame() })
        progressTimer = Timer("Timer-launch-progress").also {
            // The task runs at once and then every 100 ms, starting from pos 0 and elapsed 0. With
            // step 1 and limit 90, the bar reaches 90 after about 90 ticks, roughly 9 s.
            it.schedule(ProgressTask(this, Ref.IntRef(), PROGRESS_LIMIT, 1, Ref.IntRef(), LAUNCH_TIMEOUT_MS), 0, 100)
        }
        // Only step 0 is started here; each later step runs through runNextStep.
        launchSteps[nextStepIndex]()
    }

    override fun onDestroy() {
        // Cancelling the timer here stops further ticks from being posted to this activity after
        // it is destroyed.
        stopGame()
        super.onDestroy()
    }

    internal fun runNextStep() {
        // getOrNull makes a call past the last step a no-op. For example, after startGame, a
        // further call moves the index to 2 and runs nothing.
        if (isFinishing) return
        nextStepIndex++
        launchSteps.getOrNull(nextStepIndex)?.invoke()
    }

    internal fun setProgressPos(pos: Int) {
        findViewById<ProgressBar>(R.id.progress_game_loading).progress = pos
    }

    /** Stops the launch progress; the cloud game itself is stopped by the callers that need it. */
    internal fun stopGame() {
        progressTimer?.cancel()
        // Clearing the field makes repeated calls harmless, and several exit paths call this
        // function.
        progressTimer = null
    }

    internal fun showGameTimeout() {
        beaconReporter.reportErrorEvent(28005, 1, reportExtras)
        Toast.makeText(this, R.string.start_cloud_game_launch_timeout, Toast.LENGTH_SHORT).show()
        setResult(1)
        finish()
    }

    private fun startGame() {
        val loginInfo = launchSession.gameInfo
        val gameConfig = launchSession.playInfo
        // If either value is missing, the activity finishes with result 1 before the SDK is asked
        // to start anything.
        if (loginInfo == null || gameConfig == null) {
            Toast.makeText(this, R.string.start_cloud_game_launch_param_invalid, Toast.LENGTH_SHORT).show()
            stopGame()
            setResult(1)
            finish()
            return
        }
        // A "cmdLine" intent extra, when present, takes precedence over the command line from the
        // game config.
        val param = CGStartGameParam.Builder(loginInfo.userId, gameConfig.id, "",
            intent.getStringExtra("cmdLine") ?: gameConfig.cmdLine, loginInfo.token).build()
        // Only a false return is handled here; failures that happen later arrive through
        // LaunchStatusListener.
        if (!zennoRioSdk.startGame(param, LaunchStatusListener())) {
            showGameError(R.string.start_cloud_game_error_launch)
        }
    }

    private fun showGameError(messageRes: Int) {
        stopGame()
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
        setResult(1)
        finish()
    }

    /** Game status while launching: ready opens the play page, a schedule or start error ends the page. */
    private inner class LaunchStatusListener : CGGameStatusListener {
        /**
         * Every handled branch switches to the UI thread through runOnUiThread before it touches
         * views or finishes. Status ids not listed here are only logged.
         */
        override fun onGameStatus(statusId: Int, message: String) {
            StartLog.i("SDKLaunchActivity", "launch GameStatusId $statusId message: $message")
            when (statusId) {
                CGGameStatusListener.kGameStatusIdScheduleQueueing -> runOnUiThread {
                    findViewById<TextView>(R.id.text_game_loading).setText(R.string.start_cloud_game_queueing)
                }
                CGGameStatusListener.kGameStatusIdGameReady -> runOnUiThread {
                    val loginInfo = launchSession.gameInfo
                    val gameConfig = launchSession.playInfo
                    // The isFinishing check keeps the play page from opening after a timeout or
                    // error has already finished this activity.
                    if (!isFinishing && loginInfo != null && gameConfig != null) {
                        // stopGame only cancels the progress timer, so the cloud game keeps
                        // running for the play page.
                        stopGame()
                        setProgressPos(100)
                        openPlayActivity(loginInfo, gameConfig)
                        finish()
                    }
                }
                CGGameStatusListener.kGameStatusIdScheduleError,
                CGGameStatusListener.kGameStatusIdGameStartFailed,
                CGGameStatusListener.kGameStatusIdGameError -> runOnUiThread {
                    if (!isFinishing) showGameError(R.string.start_cloud_game_error_launch)
                }
            }
        }
    }

    /**
     * This runs on the doAsync background thread. For each guide resource URL it downloads the
     * file into cacheDir, naming the file by the URL's MD5, then hops to the UI thread to advance
     * the launch.
     */
    private inner class DownloadResources(
        private val inner: StartZennoRioLaunchActivity,
        private val success: Ref.BooleanRef
    ) : (AnkoAsyncContext<StartZennoRioLaunchActivity>) -> Unit {

        override fun invoke(ctx: AnkoAsyncContext<StartZennoRioLaunchActivity>) {
            launchSession.playInfo?.let {
                for (url0 in it.guideResource) {
                    // Only the part before the first comma is the download address
                    val index = url0.indexOf(",")
                    val url: String
                    if (index > -1) {
                        // The trim applies only when a comma is present. For example, "u1 ,x"
                        // becomes "u1", while "u1 " without a comma stays as it is.
                        url = url0.substring(0, index).trim()
                    } else {
                        url = url0
                    }
                    var cost: Double
                    // The same URL always maps to the same file name, so a repeat launch targets
                    // the same cache file.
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
                // The launch advances to startGame even when downloads failed. runNextStep returns
                // early if the activity is finishing.
                inner.runNextStep()
            }

        }
    }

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
                    // Each tick first adds step to pos until it reaches limit. After that, once
                    // the last step is running, each tick adds 100 to elapsed.
                    if (pos.element < limit) {
                        pos.element += step
                        activity.setProgressPos(pos.element)
                    } else if (activity.nextStepIndex >= activity.launchSteps.size - 1) {
                        elapsed.element += 100
                        if (elapsed.element % 1000 == 0) {
                            loadingText?.let {
                                // On each full second the dot count cycles 1, 2, 3: at 1000 it is
                                // 0%3+1=1, at 2000 it is 2, at 3000 it is 3, and at 4000 it is 1
                                // again. With a count of 2, the text becomes two spaces, the
                                // loading text, then "..". This overwrites any queueing text set
                                // by LaunchStatusListener.
                                val dotCount = (elapsed.element - 1000) % 3 + 1
                                val status = "   "
                                    .subSequence(0, dotCount).toString() + it + "..."
                                    .subSequence(0, dotCount)
                                findViewById<TextView>(R.id.text_game_loading).text =
                                    status
                            }
                        }

                        // 60000 ms is 600 counted ticks, so the timeout fires about 60 s after the
                        // bar is full and startGame is running. The timer is cancelled first so no
                        // further tick repeats this block.
                        if (elapsed.element >= timeoutMs) {
                            StartLog.w("SDKLaunchActivity", "ProgressTimer timeout, stopGame will be invoked")
                            activity.stopGame()
                            activity.reportExtras["launchTimeout"] = "true"
                            activity.zennoRioSdk.stopGame(1)
                            activity.showGameTimeout()
                        }
                    }
                }
            }
        }
    }


}
