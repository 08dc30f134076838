/*
 * Runs a cloud game detail page: onCreate reads the intent extras, wires the click and scroll
 * listeners, then calls initSdk, which initializes the SDK on a background thread. On success
 * initSdk calls fetchGame, which runs GameListTask off the main thread. While the page is resumed,
 * a timer calls refreshGameStatus every 30 seconds; that updates the tag text and runs
 * MaintainStatusTask, whose results parseMaintainStatus turns into either the start group or the
 * maintenance group. Login results go through loginSucceeded, which stores LoginInfo in
 * gameManager.gameInfo and enables the start button, or through loginFailed, which shows a toast
 * and exits. EventBus events refresh the user, show popups, stop the page, set the role callback
 * and update the role name. Every failure path ends in exit, which sets the activity result code
 * and finishes.
 */
package com.tencent.start.uicomponent.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.tencent.start.common.utils.CompatUtil
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.IStartCGSettings
import com.tencent.start.sdk.StartCGSettings
import com.tencent.start.sdk.listener.CGInitParam
import com.tencent.start.sdk.listener.CGInitResultListener
import com.tencent.start.sdk.listener.CGStartUserVipInfoListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.START
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.command.PersistentConnectionManager
import com.tencent.start.uicomponent.command.PopupWindowManager
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.event.EventServeNotify
import com.tencent.start.uicomponent.event.ConfigHolder
import com.tencent.start.uicomponent.event.ItemInfo
import com.tencent.start.uicomponent.event.NameHolder
import com.tencent.start.uicomponent.alert.ZennoRioErrors
import com.tencent.start.uicomponent.config.StartConfig
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import com.tencent.start.uicomponent.connectivity.HttpUtil
import com.tencent.start.uicomponent.connectivity.KoinHttpRequest
import com.tencent.start.uicomponent.cloudconfig.CloudConfigApi
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.service.storage.StoreBase
import com.tencent.start.uicomponent.view.RoundImageView
import com.tencent.start.uicomponent.view.ScrollViewListener
import com.tencent.start.uicomponent.view.StartScrollView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import com.tencent.start.uicomponent.model.LoginInfo
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick
import com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity.Companion.openVipCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWelfareCenterActivity.Companion.openWelfareCenterDurationActivity

/**
 * Each dependency except settings comes from the Koin root scope when the activity is constructed;
 * the reporter and the two HTTP helpers are lazy and resolve only when first read through their
 * accessors.
 */
class StartZennoRioActivity : StartBaseActivity(), StartUIKoinComponent {

    companion object {
        const val TAG = "SDKGameActivity"

        /**
         * Request code for the launch page; onActivityResult reacts only to this code, and only to
         * the result codes 100 and 101.
         */
        const val REQUEST_CODE_GAME_TO_LAUNCH_PAGE = 0
        /**
         * Fallback HTTP solution that getHttpSolution returns when the cloud config is empty,
         * cannot be parsed, or has no "config" entry.
         */
        const val httpDefault = 1

        /**
         * Period of the status timer in milliseconds (30 * 1000 = 30000); the first run has no
         * delay.
         */
        const val UPDATE_GAME_STATUS_INTERVAL = 30 * 1000L
        /**
         * Minimum gap in milliseconds between two fetchGame calls that actually start a task,
         * measured against lastFetchTime.
         */
        const val FETCH_GAME_INFO_TIME_INTERVAL = 3000
    }

    /**
     * Non-null only between startStatusTimer and stopStatusTimer; the null check in
     * startStatusTimer stops a second timer from being created.
     */
    private var gameStatusTimer: Timer? = null

    val sdkService: ZennoRioSdk = getKoin().rootScope.get()
    val envManager: StartConfig = getKoin().rootScope.get()
    @Suppress("MemberVisibilityCanBePrivate")
    val userInfoStore: StoreBase = getKoin().rootScope.get()
    val reporterLazy: Lazy<BeaconReporter> = getKoin().rootScope.inject()
    val vipService: PopupWindowManager = getKoin().rootScope.get()
    val gameManager: StartGameSession = getKoin().rootScope.get()
    val sdkAuthHelper: PersistentConnectionManager = getKoin().rootScope.get()
    /**
     * Built per activity rather than taken from Koin; initSdk and getHttpSolution write extras
     * into this instance.
     */
    val settings: IStartCGSettings = StartCGSettings()

    private val userInfoHelperLazy: Lazy<KoinHttpRequest> = getKoin().rootScope.inject()
    private val sdkHelperLazy: Lazy<HttpUtil> = getKoin().rootScope.inject()

    /**
     * These inline accessors force the lazy values, so the first call resolves the helper from the
     * root scope.
     */
    private inline fun getUserInfoHelper(): KoinHttpRequest {
        return userInfoHelperLazy.value
    }

    private inline fun getSdkHelper(): HttpUtil {
        return sdkHelperLazy.value
    }
    
    internal inline fun getReporter(): BeaconReporter {
        return reporterLazy.value
    }

    /**
     * Set from the "gameId" extra in onCreate before initSdk runs, so fetchGame and its log see
     * the intent value.
     */
    internal var gameId = ""
    /**
     * Written only by recordErrorCode, together with lastErrorCode, which holds the same three
     * numbers as "module-error-detail" for the feedback extras.
     */
    private var errorCode: Triple<Int, Int, Int> = Triple(0, 0, 0)
    /**
     * True only until the first onResume; that resume skips fetchGame because initSdk's onSuccess
     * fetches the game itself, and each later resume fetches again.
     */
    private var pendingFetch = true
    /**
     * Background applied to the top container once the scroll position passes the header
     * threshold.
     */
    internal var highlightColor = Color.parseColor("#FF000102")
    /**
     * Scene value passed unchanged to both the VIP center and the welfare center openers.
     */
    internal val vipScene = 33
    /**
     * Set by the ConfigHolder event, called when the role info row is tapped, and cleared in
     * onDestroy so the listener is not kept after the page is gone.
     */
    private var userChangeCallback: START.ActivityListener? = null
    private var lastErrorCode: String = ""

    /**
     * Parses the maintenance JSON and shows either the maintenance views or the start group. The
     * five top-level keys are required, and each !! throws into the catch when one is missing. For
     * example, with serviceAvailable true and a data entry for this id with gameStatus 3, the
     * maintenance views show the formatted onlineTime; with gameStatus 2, the start group is shown
     * instead.
     */
    internal fun parseMaintainStatus(gameMaintainData: String, gameId: String) {
        try {
            StartLog.d(TAG, "gameMaintainData = $gameMaintainData")
            val json = Json.parseToJsonElement(gameMaintainData)
            val serviceAvailable = json.jsonObject["serviceAvailable"]!!.jsonPrimitive.boolean
            // The value is discarded, but a missing or non-integer key still throws and ends in
            // the catch branch.
            json.jsonObject["serviceStatus"]!!.jsonPrimitive.int
            val serviceOnlineTime = json.jsonObject["serviceOnlineTime"]!!.jsonPrimitive.long
            json.jsonObject["serviceOfflineTime"]!!.jsonPrimitive.long
            json.jsonObject["serverTime"]!!.jsonPrimitive.long
            var maintaining = true
            val maintainTime: String
            // When the whole service is unavailable, maintenance stays on regardless of the data
            // list, and the shown time is the service-wide online time.
            if (!serviceAvailable) {
                maintainTime = formatDate(serviceOnlineTime)
            } else {
                // Matches against the gameId parameter, not the activity field; an entry without a
                // "gameId" key yields null and is skipped.
                val gameInfo = json.jsonObject["data"]!!.jsonArray.firstOrNull {
                    it.jsonObject["gameId"]?.jsonPrimitive?.content == gameId
                }
                if (gameInfo != null) {
                    val gameStatus = gameInfo.jsonObject["gameStatus"]!!.jsonPrimitive.int
                    // Read through content and toLong, so both a JSON number and a numeric string
                    // parse; any other text throws NumberFormatException into the catch.
                    val onlineTime = gameInfo.jsonObject["onlineTime"]!!.jsonPrimitive.content.toLong()
                    gameInfo.jsonObject["offlineTime"]!!.jsonPrimitive.content.toLong()
                    // only game status 3 keeps the maintenance notice
                    if (gameStatus != 3) {
                        maintaining = false
                    }
                    maintainTime = formatDate(onlineTime)
                } else {
                    // No entry for this id means no maintenance, so the start group is shown with
                    // an empty time.
                    maintainTime = ""
                    maintaining = false
                }
            }

            if (maintaining) {
                findViewById<TextView>(R.id.tv_maintain_big_2).text = maintainTime
                // The big maintenance image is disabled so it does not respond while the notice is
                // shown.
                findViewById<ImageView>(R.id.v_maintain_big).isEnabled = false
                findViewById<Group>(R.id.g_start_special_wide).visibility = View.GONE
                findViewById<Group>(R.id.g_maintain_wide).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.v_maintain_big).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_maintain_big_1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_maintain_big_2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_maintain_big_3).visibility = View.VISIBLE
            } else {
                findViewById<Group>(R.id.g_maintain_wide).visibility = View.GONE
                findViewById<Group>(R.id.g_start_special_wide).visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
            StartLog.e(TAG, "Error when parseMaintainStatus ${e.message} $gameMaintainData")
            // On any parse or view error both groups are hidden, leaving neither the start button
            // group nor the notice visible.
            findViewById<Group>(R.id.g_start_special_wide).visibility = View.GONE
            findViewById<Group>(R.id.g_maintain_wide).visibility = View.GONE
        }
    }

    /**
     * Hides both status groups until the maintenance result arrives, and disables the start button
     * so it cannot be tapped before login. The debug flag defaults to envManager.isTest when the
     * extra is absent. The SDK init call runs inside doAsync; an exception thrown there reaches
     * the error handler, which runs off the main thread and so posts its toast and exit(1) to the
     * UI thread.
     */
    private fun initSdk() {
        StartLog.i(TAG, "fetchGame $gameId")

        findViewById<Group>(R.id.g_start_special_wide).visibility = View.GONE
        findViewById<Group>(R.id.g_maintain_wide).visibility = View.GONE

        val debug = intent.getBooleanExtra("debug", envManager.isTest)
        if (debug) {
            val toast = Toast.makeText(this, R.string.debug_env_notice, Toast.LENGTH_SHORT)
            toast.show()
        }
        val deviceId = intent.getStringExtra("deviceId") ?: ""
        gameManager.reportPlayInfoId()
        findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = false

        doAsync({ error ->
            runOnUiThread {
                Log.e(TAG, "Error when sdkInit ${error.message}", error)
                Toast.makeText(
                    this@StartZennoRioActivity,
                    R.string.start_cloud_game_error_init,
                    Toast.LENGTH_SHORT
                ).show()
                exit(1)
            }
        }) {
            // The first builder argument is 0 in debug and 1 otherwise; the device id defaults to
            // an empty string, and the HTTP solution comes from the cloud config through
            // getHttpSolution.
            val param = CGInitParam.Builder(
                if (debug) 0 else 1,
                "x5", 3
            ).setDeviceId(deviceId).setHttpSolution(getHttpSolution()).build();
            // The HTTP request helper is handed to the SDK before init is called.
            sdkService.setHttpRequest(getUserInfoHelper())
            sdkService.init(param, object : CGInitResultListener {
                // Looks up the message in three steps: the exact (errorCode, detailCode) pair,
                // then errorCode with ZennoRioErrors.defaultCode, then the auth, launch or game
                // category. Both branches below exit with 1, so any init error closes the page.
                override fun onError(module: Int, errorCode: Int, detailCode: Int) {
                    runOnUiThreadSafe {
                        recordErrorCode(module, errorCode, detailCode)
                        val errorMessage = ZennoRioErrors.errorMessages[errorCode to detailCode]
                            ?: ZennoRioErrors.errorMessages[errorCode to ZennoRioErrors.defaultCode]
                            ?: run {
                                if (ZennoRioErrors.isLoginExpired(
                                        this@StartZennoRioActivity,
                                        module,
                                        errorCode,
                                        detailCode
                                    )
                                ) R.string.start_cloud_game_error_auth
                                else {
                                    if (errorCode < 30000) R.string.start_cloud_game_error_launch
                                    else R.string.start_cloud_game_error_game
                                }
                            }

                        val message = getString(errorMessage)
                        // Strings with the "%d-%d-%d" placeholder get module, errorCode and
                        // detailCode filled in, for example 2-20001-5; other strings are shown as
                        // they are.
                        if (message.contains("%d-%d-%d")) {
                            Toast.makeText(
                                it,
                                String.format(
                                    message,
                                    module,
                                    errorCode,
                                    detailCode
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            exit(1)
                        } else {
                            Toast.makeText(it, message, Toast.LENGTH_SHORT)
                                .show()
                            exit(1)
                        }
                    }
                }

                override fun onSuccess() {
                    getSdkHelper().setClientHeader(settings.startSDKCommonHeaderEncryptText)
                    getReporter().startTokenPresent = true
                    runOnUiThreadSafe {
                        StartLog.i(TAG, "initSDK onSuccess debug: $debug")
                        val debugServer = intent.getStringExtra("debugServer") ?: ""
                        if (debugServer.isNotEmpty()) {
                            StartLog.i(TAG, "DebugPort set to ws://$debugServer/debug")
                            settings.putExtra("debug", "uri", "ws://$debugServer/debug")
                        }
                        fetchGame()
                        sdkAuthHelper.start()
                    }
                }

            })
        }
    }


    /**
     * Disables the start button first. When the SDK is not initialized, it returns with the button
     * still disabled. The throttle, by contrast, re-enables the button: with a last fetch at 10000
     * ms, a call at 12000 ms is dropped (gap 2000 < 3000), while a call at 13000 ms proceeds.
     * Because lastFetchTime starts at 0, the first call always passes.
     */
    private fun fetchGame() {
        val btnStartSpecialWide = findViewById<ImageView>(R.id.btn_start_special_wide)
        btnStartSpecialWide.isClickable = false
        StartLog.i(TAG, "fetchGame $gameId")
        if (!sdkService.isInit()) {
            StartLog.w(TAG, "fetchGame sdk is not init, ignore it!!!")
            return
        }
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFetchTime < FETCH_GAME_INFO_TIME_INTERVAL) {
            StartLog.w(TAG, "fetchGame time interval is too short, ignore it!!!")
            btnStartSpecialWide.isClickable = true
            return
        }

        // The timestamp is stored before the task starts, so a second call within 3000 ms is
        // throttled even while the first task is still running.
        lastFetchTime = currentTime
        // GameListTask receives the Anko async context; in this file, loginSucceeded is the path
        // that makes the start button clickable again.
        doAsync { GameListTask(this@StartZennoRioActivity)(this) }
    }

    private var lastFetchTime: Long = 0

    /**
     * Does nothing while gameManager.playInfo is null. The first tag takes precedence over the
     * second, and with neither tag the subtitle is cleared. It then runs the maintenance query for
     * the play info id, if there is one.
     */
    internal fun refreshGameStatus() {
        gameManager.playInfo?.run {
            when {
                this.isFirstTagActive -> {
                    findViewById<TextView>(R.id.text_btn_start_special_wide_2).text =
                        getString(R.string.msg_test_game)
                }
                this.isSecondTagActive -> {
                    // freeTagEndTs is formatted with the same resource pattern as the maintenance
                    // times, so it must be in epoch milliseconds.
                    val date = formatDate(freeTagEndTs)
                    findViewById<TextView>(R.id.text_btn_start_special_wide_2).text =
                        getString(R.string.msg_temp_free_game, date)
                }
                else -> {
                    findViewById<TextView>(R.id.text_btn_start_special_wide_2).text = ""
                }
            }

            // Inside this run block, this is the play info id string returned by
            // getPlayInfoIdOrNull.
            gameManager.getPlayInfoIdOrNull()?.run { queryUserInfo(this) }
        }
    }

    /**
     * Date takes epoch milliseconds, so the callers pass millisecond values; the VIP times in
     * queryVipInfo are converted from seconds separately and do not pass through here. The pattern
     * comes from resources and the device locale.
     */
    private fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat(application.getString(R.string.game_maintain_date_format), Locale.getDefault())
        return sdf.format(Date(timestamp))
    }

    /**
     * Starts MaintainStatusTask on a background thread with the given id; its result reaches
     * parseMaintainStatus through MaintainStatusListener.
     */
    private fun queryUserInfo(playInfoId: String) {
        doAsync { MaintainStatusTask(this@StartZennoRioActivity, playInfoId)(this) }
    }

    /**
     * TimerTask runs on the named timer thread, so each tick posts refreshGameStatus to the UI
     * thread before touching views.
     */
    private fun startStatusTimer() {
        if (gameStatusTimer == null) {
            gameStatusTimer = Timer("Timer-game-status").also {
                it.schedule(
                    object : TimerTask() {
                        override fun run() {
                            runOnUiThread { refreshGameStatus() }
                        }
                    },
                    0, UPDATE_GAME_STATUS_INTERVAL
                )
            }
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and the next onResume
     * creates a fresh one.
     */
    private fun stopStatusTimer() {
        gameStatusTimer?.cancel()
        gameStatusTimer = null
    }



    // Life Cycle

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById call, and the listeners are attached
        // before the restore and intent checks, which may exit early.
        super.onCreate(savedInstanceState)
        StartLog.i(
            TAG,
            "onCreate savedInstanceState ${savedInstanceState == null} api ${sdkService.sessionId}"
        )
        CompatUtil.transparentStatusBar(this)
        setContentView(R.layout.activity_start_cloud_game)
        // Locks the page to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        CompatUtil.fillStatusBar(this, findViewById(R.id.notch_container))
        CompatUtil.fillStatusBar(this, findViewById(R.id.game_detail_notch_container))
        findViewById<Button>(R.id.btn_back).onClick {
            exit(0)
        }

        // A tap before login info exists only shows the wait toast. After login, the current
        // intent extras, including any "cmdLine" set by onUpdateInfo, go to the launch page for a
        // result; Bundle.EMPTY is used when the intent has no extras.
        findViewById<ImageView>(R.id.btn_start_special_wide).onClick {
            if (gameManager.gameInfo == null) {
                Toast.makeText(
                    this@StartZennoRioActivity,
                    R.string.start_cloud_game_wait_user,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val extras = intent.extras ?: Bundle.EMPTY
                StartZennoRioLaunchActivity.launchForResult(
                    this@StartZennoRioActivity, extras, REQUEST_CODE_GAME_TO_LAUNCH_PAGE
                )
            }
        }

        // Both buy buttons open the VIP center with "ad_sdk.1", and both expiry date texts below
        // use "ad_sdk.2".
        findViewById<TextView>(R.id.btn_buy_vip).onClick {
            this@StartZennoRioActivity.openVipCenterActivity(vipScene,
                "ad_sdk.1"
            )
        }

        findViewById<TextView>(R.id.btn_buy_vip2).onClick {
            this@StartZennoRioActivity.openVipCenterActivity(vipScene,
                "ad_sdk.1"
            )
        }

        findViewById<TextView>(R.id.tv_vip_expire_date).onClick {
            this@StartZennoRioActivity.openVipCenterActivity(vipScene,
                "ad_sdk.2"
            )
        }

        findViewById<TextView>(R.id.tv_vip_expire_date2).onClick {
            this@StartZennoRioActivity.openVipCenterActivity(vipScene,
                "ad_sdk.2"
            )
        }

        findViewById<TextView>(R.id.tv_free_time_detail).onClick {
            this@StartZennoRioActivity.openWelfareCenterDurationActivity(vipScene
            )
        }

        findViewById<TextView>(R.id.tv_free_time_detail2).onClick {
            this@StartZennoRioActivity.openWelfareCenterDurationActivity(vipScene
            )
        }

        // Sends the last recorded error string, or an empty string when no error has been recorded
        // yet.
        findViewById<TextView>(R.id.tv_feedback).onClick {
            FeedbackHelper.submitFeedback(
                this@StartZennoRioActivity,
                newExtras = mapOf("errorCode" to lastErrorCode)
            )
        }

        findViewById<LinearLayout>(R.id.iv_nav_game_role_info).onClick {
            userChangeCallback?.onActivityReady(this@StartZennoRioActivity)
        }

        // The threshold is the header height minus the top container and mask heights. For
        // example, a header of 600, top 120 and mask 80 give 400: at y 100 the alpha is 0.75, at
        // 400 or more it is 0, and only above 400 are the mask and highlight shown. Once y reaches
        // the threshold the division is skipped, so a zero threshold is never divided by.
        findViewById<StartScrollView>(R.id.game_detail_list).setScrollViewListener(object :
            ScrollViewListener {
            override fun onScrollChanged(
                scrollView: ScrollView?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
                val topContainer = findViewById<LinearLayout>(R.id.top_container)
                StartLog.d(
                    TAG,
                    "x = $x, y = $y, oldX = $oldx, oldY = $oldy ${topContainer.height}"
                )
                val threshold = findViewById<ConstraintLayout>(R.id.cl_header).height - topContainer.height -
                        findViewById<ConstraintLayout>(R.id.cl_top_mask).height
                if (y > threshold) {
                    findViewById<ConstraintLayout>(R.id.cl_top_mask).visibility = View.VISIBLE
                    topContainer.background = ColorDrawable(highlightColor)
                } else {
                    findViewById<ConstraintLayout>(R.id.cl_top_mask).visibility = View.GONE
                    topContainer.background = ColorDrawable(Color.TRANSPARENT)
                }
                val alpha =
                    if (y >= threshold) 0F else 1.0f * (threshold - y) / threshold

                findViewById<RoundImageView>(R.id.iv_user_header_icon).alpha = alpha
                findViewById<TextView>(R.id.tv_title).alpha = alpha
            }

        })
        // When restoring, the saved "SDKInstanceId" must match the current session id; a missing
        // key defaults to the current id and passes. A mismatch exits with 2, which exit does not
        // report.
        if (savedInstanceState != null) {
            val instanceId = savedInstanceState.getString("SDKInstanceId", sdkService.sessionId)
            if (instanceId != sdkService.sessionId) {
                StartLog.w(
                    TAG,
                    "onCreate savedInstanceState instanceId not match, expect $instanceId but ${sdkService.sessionId}"
                )
                exit(2)
                return
            }
        }

        val debug = intent.getBooleanExtra("debug", envManager.isTest)
        // The environment is set from the same debug flag that initSdk reads again when it builds
        // the init parameters.
        envManager.setEnvType(if (debug) StartConfig.EnvType.TEST else StartConfig.EnvType.PRD)

        val gi = intent.getStringExtra("gameId")
        // Without a game id, the page exits with 1 before initSdk runs and before registering with
        // EventBus.
        if (gi == null) {
            Toast.makeText(
                this@StartZennoRioActivity,
                R.string.start_cloud_game_launch_param_invalid,
                Toast.LENGTH_SHORT
            ).show()
            exit(1)
            return
        }
        gameId = gi

        // The role name "[zone]nick" is shown only when both extras are present, and the game icon
        // is then hidden; otherwise the whole role row is hidden.
        if (intent.getStringExtra("zoneName") != null && intent.getStringExtra("nickName") != null) {
            findViewById<TextView>(R.id.player_role_name).text =
                "[${intent.getStringExtra("zoneName")}]${intent.getStringExtra("nickName")}"
            findViewById<ImageView>(R.id.iv_nav_game_icon).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.iv_nav_game_role_info).visibility = View.GONE
        }
        
        initSdk()

        // The registration check keeps a second register call from throwing when this code runs on
        // an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StartLog.i(TAG, "onDestroy")
        // Unregisters so no events reach a destroyed activity; the callback is dropped for the
        // same reason.
        EventBus.getDefault().unregister(this)
        userChangeCallback = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventServeNotify(event: EventServeNotify) {
        StartLog.d(TAG, "onEventServeNotify = ${event.command} - ${event.message}")
        // Only two commands are handled; any other command is logged and ignored. A user time
        // change re-fetches the user only when the session has a game id.
        when (event.command) {
            "start_user_time_change" -> {
                gameManager.getGameIdOrNull()?.let { fetchUser(it) }
            }
            "start_dialog_list_change" -> {
                vipService.showPopupWindow(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEventStopGame(event: NameHolder) {
        StartLog.i(TAG, "onEventStopGame")
        // A NameHolder event ends the page with result code 3.
        exit(3)
    }

    override fun onPause() {
        super.onPause()

        StartLog.i(TAG, "onPause")
        // The status timer runs only while the page is in the foreground.
        stopStatusTimer()
    }

    override fun onResume() {
        super.onResume()
        StartLog.i(TAG, "onResume")

        // The first resume follows onCreate, where initSdk already leads to fetchGame, so only
        // later resumes fetch again; each is still subject to the 3000 ms throttle.
        if (pendingFetch) {
            pendingFetch = false
        } else {
            fetchGame()
        }
        startStatusTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onSetCallback(event: ConfigHolder) {
        StartLog.i(TAG, "onEventSetCallback")
        userChangeCallback = event.config
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onUpdateInfo(event: ItemInfo) {
        StartLog.i(TAG, "onEventUpdateInfo")
        findViewById<TextView>(R.id.player_role_name).text = "[${event.id}]${event.name}"
        // The event path is stored as the "cmdLine" extra, so the next start tap forwards it to
        // the launch page along with the other extras.
        intent.putExtra("cmdLine", event.path)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GAME_TO_LAUNCH_PAGE) {
            when (resultCode) {
                // Result codes 100 and 101 drop the login info and disable the start button; it
                // stays disabled until a later loginSucceeded enables it.
                100, 101 -> {
                    gameManager.gameInfo = null
                    findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = false
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the intent so that later reads of intent, such as the start button's extras,
        // see the new values.
        setIntent(intent)

        if (intent?.getStringExtra("zoneName") != null && intent?.getStringExtra("nickName") != null) {
            findViewById<TextView>(R.id.player_role_name).text =
                "[${intent?.getStringExtra("zoneName")}]${intent?.getStringExtra("nickName")}"
            findViewById<LinearLayout>(R.id.iv_nav_game_role_info).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.iv_nav_game_role_info).visibility = View.GONE
        }
        // The session is reset and the button disabled before re-authenticating, so no tap can use
        // the previous login while LoginTask runs.
        gameManager.reset()
        findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = false
        authenticate()
    }

    /**
     * Result codes used in this file: 0 for back, 1 for errors, 2 for a session mismatch, 3 for a
     * stop event, and 100 or 101 for login failures. Every code except 2 is reported as event
     * 28000 before the result is set and the activity finishes.
     */
    internal fun exit(code: Int) {
        StartLog.i(TAG, "$this exit with $code")
        if (code != 2) {
            getReporter().reportCommonEvent(28000, code, "")
        }
        setResult(code)
        finish()
    }

    internal fun authenticate(){
        StartLog.i(TAG, "auth")
        // The activity is passed twice: once as the task's activity and once as its second
        // constructor argument.
        doAsync {  LoginTask(this@StartZennoRioActivity, this@StartZennoRioActivity)(this) }
    }

    internal fun fetchUser(gameId: String) {
        // Runs FetchUserTask on a background thread; loginSucceeded passes the start token as the
        // argument here.
        doAsync {FetchUserTask(this@StartZennoRioActivity, gameId)(this)  }
    }

    /**
     * Fetches the VIP information in the background. Errors use the same three-step message lookup
     * as init and always exit with 1. On success, exactly one of two pairs of panels is made
     * visible: the expiry pair or the remaining-time pair.
     */
    internal fun queryVipInfo(playInfoId: String) {
        doAsync {
            sdkService.getUserVipInfo(
                playInfoId,
                object : CGStartUserVipInfoListener {

                    override fun onError(module: Int, errorCode: Int, detailCode: Int) {
                        runOnUiThreadSafe {
                            recordErrorCode(module, errorCode, detailCode)
                            val errorMessage =
                                ZennoRioErrors.errorMessages[errorCode to detailCode]
                                    ?: ZennoRioErrors.errorMessages[errorCode to ZennoRioErrors.defaultCode]
                                    ?: run {
                                        if (ZennoRioErrors.isLoginExpired(
                                                this@StartZennoRioActivity,
                                                module,
                                                errorCode,
                                                detailCode
                                            )
                                        ) R.string.start_cloud_game_error_auth
                                        else {
                                            if (errorCode < 30000) R.string.start_cloud_game_error_launch
                                            else R.string.start_cloud_game_error_game
                                        }
                                    }

                            val message = getString(errorMessage)
                            if (message.contains("%d-%d-%d")) {
                                Toast.makeText(
                                    it,
                                    String.format(
                                        message,
                                        module,
                                        errorCode,
                                        detailCode
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                                exit(1)
                            } else {
                                Toast.makeText(
                                    it,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                exit(1)
                            }
                        }
                    }

                    override fun onSuccess(data: String) {
                        runOnUiThreadSafe { activity ->
                            try {
                                val json = Json.parseToJsonElement(data)

                                // The branches are tried in order: vip_flag 1 shows the VIP
                                // expiry, then an "unlimited-play" interest shows its end time,
                                // and otherwise the remaining free time is shown. Inside the vip
                                // object, vip_flag is required, so a vip object without it throws
                                // and exits with 1.
                                val vipInfo = json.jsonObject["vip"]?.jsonObject
                                val interestsMap = json.jsonObject["interests_map"]?.jsonObject
                                if (vipInfo != null && vipInfo["vip_flag"]!!.jsonPrimitive.int == 1) {
                                    // close_ts is in seconds and is multiplied by 1000 into the
                                    // milliseconds that Date expects.
                                    val closeTs = vipInfo["close_ts"]!!.jsonPrimitive.long * 1000
                                    val sdf = SimpleDateFormat(
                                        getString(R.string.start_sdk_vip_expire_date_format),
                                        Locale.getDefault()
                                    )
                                    findViewById<TextView>(R.id.tv_vip_expire_date).text =
                                        sdf.format(Date(closeTs))
                                    // The second panel copies the first panel's text, so both
                                    // always show the same date.
                                    findViewById<TextView>(R.id.tv_vip_expire_date2).text =
                                        findViewById<TextView>(R.id.tv_vip_expire_date).text
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info2).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_time_info).visibility =
                                        View.INVISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_time_info2).visibility =
                                        View.INVISIBLE
                                } else if (interestsMap != null && interestsMap.containsKey("unlimited-play")) {
                                    val closeTs =
                                        interestsMap["unlimited-play"]!!.jsonObject["close_ts"]!!.jsonPrimitive.long * 1000
                                    val sdf = SimpleDateFormat(
                                        getString(R.string.start_sdk_interests_end_time_format),
                                        Locale.getDefault()
                                    )
                                    findViewById<TextView>(R.id.tv_vip_expire_date).text =
                                        sdf.format(Date(closeTs))
                                    findViewById<TextView>(R.id.tv_vip_expire_date2).text =
                                        findViewById<TextView>(R.id.tv_vip_expire_date).text
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info2).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_time_info).visibility =
                                        View.INVISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_time_info2).visibility =
                                        View.INVISIBLE
                                } else {
                                    // Splits the minutes into hours and minutes; for example, 135
                                    // minutes gives hour 2 and min 15. A missing time_info or
                                    // left_minute throws into the catch.
                                    val leftMinute =
                                        json.jsonObject["time_info"]!!.jsonObject["left_minute"]!!.jsonPrimitive.int
                                    val min = leftMinute % 60
                                    val hour = leftMinute / 60

                                    findViewById<TextView>(R.id.tv_free_title_hour).text =
                                        "$hour"
                                    findViewById<TextView>(R.id.tv_free_title_hour2).text =
                                        "$hour"

                                    findViewById<TextView>(R.id.tv_free_title_minute).text =
                                        "$min"
                                    findViewById<TextView>(R.id.tv_free_title_minute2).text =
                                        "$min"

                                    findViewById<ConstraintLayout>(R.id.cl_time_info).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_time_info2).visibility =
                                        View.VISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info).visibility =
                                        View.INVISIBLE
                                    findViewById<ConstraintLayout>(R.id.cl_vip_info2).visibility =
                                        View.INVISIBLE
                                }

                            } catch (e: Throwable) {
                                // Any parse error in the success data shows the time check toast
                                // and closes the page with 1.
                                Toast.makeText(
                                    activity,
                                    R.string.error_when_check_game_time,
                                    Toast.LENGTH_SHORT
                                ).show()
                                exit(1)
                            }
                        }
                    }

                },
            )
        }
    }

    /**
     * The fields are written on the UI thread; runOnUiThread runs the block at once when already
     * called from the UI thread, which is the case for every caller in this file.
     */
    internal fun recordErrorCode(module: Int, errorCode: Int, detailCode: Int) {
        runOnUiThread {
            StartLog.i(TAG, "recordErrorCode $module-$errorCode-$detailCode")
            this.errorCode = Triple(module, errorCode, detailCode)
            lastErrorCode = "$module-$errorCode-$detailCode"
        }
    }

    /**
     * Reads "android-phone-http-ab-config-v2" from the cloud config. An empty value or a parse
     * error writes http_ab_config=1 into settings and returns 1. A parsed object returns its
     * "config" integer, for example {"config":2} gives 2; when "config" is absent it returns 1
     * without writing the extra.
     */
    private fun getHttpSolution(): Int {
        val config = getKoin().rootScope.get<CloudConfigApi>().getCfgString(
            "android-phone-http-ab-config-v2", "", "", null
        )
        if (config.isNullOrEmpty()) {
            settings.putExtra("game", "http_ab_config", "1")
            return httpDefault
        }
        return try {
            Json.parseToJsonElement(config).jsonObject["config"]?.jsonPrimitive?.int ?: httpDefault
        } catch (e: Throwable) {
            settings.putExtra("game", "http_ab_config", "1")
            StartLog.i(TAG, "getHttpABCloudConfig use solution 1")
            StartLog.e(TAG, "Error when getHttpABCloudConfig parse")
            httpDefault
        }
    }

    /**
     * A Function0 that resolves BeaconReporter from the given scope, passing the optional
     * qualifier and parameters through to scope.get.
     */
    class ResolveAuthService(private val scope: Scope, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(BeaconReporter::class, qualifier, parameters)
        }

    }

    /**
     * A Function0 that resolves HttpUtil from the given scope, passing the same optional qualifier
     * and parameters.
     */
    class ResolveLaunchService(private val scope: Scope, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(HttpUtil::class, qualifier, parameters)
        }

    }

    /**
     * A Function0 that resolves KoinHttpRequest from the given scope, in the same way as the other
     * two.
     */
    class ResolveSessionService(private val scope: Scope, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(KoinHttpRequest::class, qualifier, parameters)
        }

    }
}

/**
 * Runs on the doAsync thread and requests the maintenance status for a one-element id list;
 * MaintainStatusListener receives both this task and the async context for its callback.
 */
internal class MaintainStatusTask(
    val activity: StartZennoRioActivity,
    val gameId: String
) : (AnkoAsyncContext<StartZennoRioActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<StartZennoRioActivity>) {
        // An empty list is passed on as null
        activity.sdkService.requestGameMaintainStatus(listOf(gameId).ifEmpty { null },
            MaintainStatusListener(this, context)
        )
    }
}

/**
 * Order matters: the reporter gets the user id, gameManager.gameInfo is set so that start taps go
 * through, the token goes to sdkAuthHelper, then the user and game status are refreshed, and the
 * start button is enabled last.
 */
private fun StartZennoRioActivity.loginSucceeded(userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, startOpenId: String) {
    getReporter().userId = userId
    val loginInfo = LoginInfo(startToken, userId, userType, openType, vipFlag, startOpenId)
    gameManager.gameInfo = loginInfo
    sdkAuthHelper.setToken(startToken)
    fetchUser(startToken)
    refreshGameStatus()
    findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = true
}

private fun StartZennoRioActivity.loginFailed(module: Int, errorCode: Int, subCode: Int) {
    recordErrorCode(module, errorCode, subCode)
    // Lookup falls back in three steps: the exact (errorCode, subCode) pair, then
    // errorCode paired with ZennoRioErrors.defaultCode, then a category. For
    // example, errorCode 20001 with no map entry and no expired login gives the
    // launch message, and 30001 gives the game message.
    val messageId: Int
            = ZennoRioErrors.errorMessages[Pair(errorCode, subCode)]
        ?: ZennoRioErrors.errorMessages[Pair(errorCode, ZennoRioErrors.defaultCode)]
        ?: when {
            ZennoRioErrors.isLoginExpired(this, module, errorCode, subCode) -> R.string.start_cloud_game_error_auth
            errorCode < 30_000 -> R.string.start_cloud_game_error_launch
            else -> R.string.start_cloud_game_error_game
        }
    // A "%d-%d-%d" placeholder is filled with module, errorCode and subCode; any other string is
    // shown unchanged.
    val messageText = getString(messageId)
    val messageToast = if (messageText.contains("%d-%d-%d")) {
        String.format(messageText, module, errorCode, subCode)
    } else messageText

    Toast.makeText(this, messageToast, Toast.LENGTH_SHORT).show()
    // Unauthorized is checked before expired, so a failure that matches both exits with 100; every
    // other failure exits with 1.
    when {
        ZennoRioErrors.isLoginUnauthorized(this, module, errorCode, subCode) -> {
            exit(100)
        }
        ZennoRioErrors.isLoginExpired(this, module, errorCode, subCode) -> {
            exit(101)
        }
        else -> exit(1)
    }
}

/**
 * Each missing launch parameter is reported with a toast naming it, and the page exits with 1,
 * the same code used for general launch errors.
 */
internal class MissingAppIdHandler(private val task: LoginTask) : (StartZennoRioActivity) -> Unit {
    /**
     * The toast names the missing appId through the reason string resource; the page then exits
     * with 1.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        Toast.makeText(activity, activity.getString(R.string.start_cloud_game_launch_param_invalid_reason, "appId is required"), Toast.LENGTH_SHORT).show()
        activity.exit(1)
    }
}

internal class MissingOpenIdHandler(private val task: LoginTask) : (StartZennoRioActivity) -> Unit {
    /**
     * Same as the appId handler, except that the reason names openId.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        Toast.makeText(activity, activity.getString(R.string.start_cloud_game_launch_param_invalid_reason, "openId is required"), Toast.LENGTH_SHORT).show()
        activity.exit(1)
    }
}

internal class MissingAccessTokenHandler(private val task: LoginTask) : (StartZennoRioActivity) -> Unit {
    /**
     * Same as the appId handler, except that the reason names accessToken.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        Toast.makeText(activity, activity.getString(R.string.start_cloud_game_launch_param_invalid_reason, "accessToken is required"), Toast.LENGTH_SHORT).show()
        activity.exit(1)
    }
}

internal class SuccessFallbackAction(
    private val listener: LoginAuthListener,
    private val userId: String,
    private val startToken: String,
    private val userType: Int,
    private val openType: Int,
    private val vipFlag: Int,
    private val startOpenId: String) : (StartZennoRioActivity) -> Unit {

    /**
     * Forwards the stored login fields to loginSucceeded on the activity it is invoked with.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        activity.loginSucceeded(userId, startToken, userType, openType, vipFlag, startOpenId)
    }
}

/**
 * Same three-step message lookup and 30_000 split as the start-token login.
 */
internal class ErrorToastFallbackAction(
    private val listener: LoginAuthListener,
    private val module: Int,
    private val errorCode: Int,
    private val subCode: Int) : (StartZennoRioActivity) -> Unit {
    /**
     * loginFailed shows the toast and picks the exit code: 100, 101 or 1.
     */
    override fun invoke(activity: StartZennoRioActivity) {
        activity.loginFailed(module, errorCode, subCode)
    }
}

/**
 * Result listener for the login with the start token from the intent.
 */
internal class AuthResultListener(
    private val task: LoginTask,
    private val asyncContext: AnkoAsyncContext<StartZennoRioActivity>): CGAuthorizedResultListener {

    /**
     * Both callbacks hop to the UI thread through the async context; the extra string passed to
     * onError is ignored.
     */
    override fun onSuccess(userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, startOpenId: String) {
        asyncContext.runOnUiThreadSafe { it.loginSucceeded(userId, startToken, userType, openType, vipFlag, startOpenId) }
    }

    override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
        asyncContext.runOnUiThreadSafe { it.loginFailed(module, errorCode, subCode) }
    }
}

/**
 * Listener for a login with a saved token. It records success in the shared BooleanRef so the
 * caller can check the outcome after the call, and it stores tokens per openId.
 */
internal class TokenLoginListener(
    private val task: LoginTask,
    private val asyncContext: AnkoAsyncContext<StartZennoRioActivity>,
    private val succeeded: Ref.BooleanRef,
    private val lastToken: String,
    private val openId: String): CGAuthorizedResultListener {

    override fun onSuccess(userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, startOpenId: String) {
        // The flag is set before the UI post, so it is already true when the UI work is queued.
        succeeded.element = true
        StartLog.i("SDKGameActivity", "loginAuthByToken onSuccess")
        // The new start token is saved under the openId before the UI is updated.
        task.activity.userInfoStore.saveToken(openId, startToken)

        asyncContext.runOnUiThreadSafe { it.loginSucceeded(userId, startToken, userType, openType, vipFlag, startOpenId) }
    }

    /**
     * A failed token login only logs and removes the stored token for this openId; it shows no
     * toast, does not exit, and leaves the flag as it was.
     */
    override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
        StartLog.i("SDKGameActivity", "loginAuthByToken onError $module-$errorCode-$subCode")
        task.activity.userInfoStore.removeStartToken(openId)
    }
}
