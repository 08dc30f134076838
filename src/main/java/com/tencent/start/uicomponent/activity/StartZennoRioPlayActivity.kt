/*
 * Runs one streamed cloud-game session on screen. onCreate takes login and game settings from the
 * injected session object, then sets up the game view, side menu, guides and an async VIP lookup;
 * applyDefaultResolution then starts playback into game_view. onResume and onPause resume or
 * suspend the stream, and the pause timer ends the session after ten minutes in the background.
 * Input-device callbacks and scene requests from the game swap or hide the plugin virtual layout.
 * Every notice goes through NotifyTip.canReplace inside showNotify, countdowns tick on a worker
 * thread that posts to the UI, and exitGame is the shared exit path that reports, stops the game
 * and sets the result.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Html
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import com.tencent.start.baselayout.common.NotchAware
import com.tencent.start.baselayout.common.StartGameChannelCallback
import com.tencent.start.baselayout.common.StartGameInstance
import com.tencent.start.baselayout.common.SystemBarAware
import com.tencent.start.baselayout.view.BaseStartVirtualLayout
import com.tencent.start.common.utils.CompatUtil
import com.tencent.start.common.utils.StartLog
import com.tencent.start.common.utils.ViewUtil
import com.tencent.start.common.utils.WeakHandler
import com.tencent.start.sdk.StartCGSettings
import com.tencent.start.sdk.StartGameView
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGStartUserVipInfoListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.alert.ActivityUtils
import com.tencent.start.uicomponent.alert.CustomToastBuilder
import com.tencent.start.uicomponent.alert.KeyEventFormatter
import com.tencent.start.uicomponent.alert.md5Utf8
import com.tencent.start.uicomponent.alert.currentToast
import com.tencent.start.uicomponent.connectivity.DebugLogger
import com.tencent.start.uicomponent.connectivity.DeviceUtil
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import com.tencent.start.uicomponent.connectivity.NetworkUtils
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.event.NameHolder
import com.tencent.start.uicomponent.model.GameConfig
import com.tencent.start.uicomponent.model.LoginInfo
import com.tencent.start.uicomponent.pluginloader.PluginBridgeLoader
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.service.storage.StoreBase
import com.tencent.start.uicomponent.widget.StartMouseModeWidget
import com.tencent.start.uicomponent.widget.StartNetStatusWidget
import com.tencent.start.uicomponent.view.GameLoadingView
import com.tencent.start.uicomponent.view.StartGuideView
import com.tencent.start.uicomponent.view.StartNotifyView
import android.widget.TextView
import com.tencent.start.uicomponent.widget.StartSideMenuWidget
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Future
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.activityUiThread
import org.jetbrains.anko.browse
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.koin.core.get
import org.koin.core.inject
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import com.tencent.start.uicomponent.activity.StartZennoRioNewUserCenterActivity.Companion.openNewUserBenefitCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity.Companion.openVipCenterActivity

/**
 * Implements the game view, side menu, mouse mode widget and game channel callbacks itself, so all
 * of those widgets and the SDK call straight back into this activity rather than into separate
 * listener objects.
 */
class StartZennoRioPlayActivity : StartBaseActivity(),
        StartUIKoinComponent,
        StartSideMenuWidget.StartSideMenuListener,
        StartGameView.GameControllerChangeListener,
        StartMouseModeWidget.StartMouseModeWidgetListener,
        StartGameView.PhysicalKeyboardChangeListener,
        StartGameView.MouseChangeListener,
        View.OnSystemUiVisibilityChangeListener,
        StartGameChannelCallback {
    /**
     * Each view property calls findViewById on every access, so nothing is cached. The views exist
     * only after setContentView in onCreate, so these getters must not be read earlier.
     */
    private val layout_root: ViewGroup get() = findViewById(R.id.layout_root)
    private val notch_container: View get() = findViewById(R.id.notch_container)
    internal val game_view: StartGameView get() = findViewById(R.id.game_view)
    private val virtual_layout: ViewGroup get() = findViewById(R.id.virtual_layout)
    private val side_menu: StartSideMenuWidget get() = findViewById(R.id.side_menu)
    private val mouse_mode: StartMouseModeWidget get() = findViewById(R.id.mouse_mode)
    private val net_status: StartNetStatusWidget get() = findViewById(R.id.net_status)
    private val layout_game_launching: GameLoadingView get() = findViewById(R.id.layout_game_launching)
    private val guide_view: StartGuideView get() = findViewById(R.id.guide_view)
    private val guide_mouse_touch_pad: StartGuideView get() = findViewById(R.id.guide_mouse_touch_pad)
    private val guide_mouse_touch_click: StartGuideView get() = findViewById(R.id.guide_mouse_touch_click)
    private val notify_tip: StartNotifyView get() = findViewById(R.id.notify_tip)
    private val error_tip: StartNotifyView get() = findViewById(R.id.error_tip)
    private val text_debug: TextView get() = findViewById(R.id.text_debug)
    private val text_statistics: TextView get() = findViewById(R.id.text_statistics)
    private val text_scene: TextView get() = findViewById(R.id.text_scene)
    private val layout_game_time_notify: View get() = findViewById(R.id.layout_game_time_notify)
    private val layout_game_maintain_notify: View get() = findViewById(R.id.layout_game_maintain_notify)
    private val text_game_time_message: TextView get() = findViewById(R.id.text_game_time_message)
    private val text_maintain_message: TextView get() = findViewById(R.id.text_maintain_message)
    private val btn_vip: View get() = findViewById(R.id.btn_vip)
    private val btn_vip_renewal: View get() = findViewById(R.id.btn_vip_renewal)
    private val btn_close_notify: View get() = findViewById(R.id.btn_close_notify)
    private val btn_menu: View get() = findViewById(R.id.btn_menu)

    /**
     * Resolved from Koin during construction, before onCreate runs. The sessionId of this service
     * is also checked against the saved bundle when the activity is recreated.
     */
    internal val gameService: ZennoRioSdk = get()
    private val contextProvider: StartGameSession = get()
    /**
     * Holds the string flags read with getExtra and getLocalExtra, such as show_debug_data,
     * use_surface_view and the user_local multi-channel option.
     */
    internal val cgSettings = StartCGSettings()
    internal val localStorage: StoreBase = get()
    /**
     * Non-null only between onPause and the next onResume, onDestroy or background exit;
     * startBackgroundTimer uses null to decide whether to create a timer.
     */
    private var timer: Timer? = null
    /**
     * Wall-clock time in milliseconds when the current background period began; the timer task
     * measures the delay from it.
     */
    private var backgroundTick: Long = 0
    internal var userId = ""
    private var userType = 0
    internal var vip = false
    internal var token = ""
    /**
     * Set in onCreate only once both session values are present. onResume, applyDefaultResolution
     * and the menu handlers all read it and rely on that assignment.
     */
    internal lateinit var gameContext: GameConfig
    /**
     * Plugin game object for gameId; it may be null, so every use goes through a safe call.
     */
    internal var game: StartGameInstance? = null
    internal var processId = ""
    internal var instanceId = ""
    internal var gameId = ""
    /**
     * Restored from the saved bundle and saved back in onSaveInstanceState; it decides whether the
     * loading view is shown at start.
     */
    internal var showGameLoading: Boolean = true
    /**
     * onCreate sets this from the connected controllers and keyboards after it restores state, so
     * device presence decides the first value. Device callbacks and menu item 0 change it later.
     */
    private var showVirtualLayout = true
    internal var sceneId = 0
    internal var layoutId = 0
    internal var extra = ""
    internal var mouseMode = 0
    internal var virtualLayout: BaseStartVirtualLayout? = null
    /**
     * Starts at -1 so the first orientation callback never equals it and always dispatches the
     * notch change once.
     */
    private var lastRotation: Int = -1
    private lateinit var orientationListener: OrientationEventListener

    /**
     * Milliseconds at onCreate, or the value restored from the bundle, so activityTime keeps
     * counting across recreation.
     */
    private var activityTimeTick = 0L
    /**
     * Zero means game time has not started. exitGame uses this to turn a user quit (code 0) into
     * code 6, or into code 7 when less than three seconds have passed.
     */
    internal var gameTimeTick = 0L

    /**
     * Cleared together with currentNotify in hideNotifyLayouts.
     */
    internal var notifyShowing = false

    internal var lastMessage = ""

    /**
     * The order of these constants matters. showNotify tests the range
     * MAINTAIN_NOTIFY..MAINTAIN_CANCEL, so the five maintain types must stay next to each other
     * and in this order.
     */
    enum class NotifyTipsType {
        NOTIFY_TIPS_TYPE_NONE,
        NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY,
        NOTIFY_TIPS_TYPE_MAINTAIN_LOOP,
        NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN,
        NOTIFY_TIPS_TYPE_MAINTAIN_CHANGE,
        NOTIFY_TIPS_TYPE_MAINTAIN_CANCEL,
        NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN,
        NOTIFY_TIPS_TYPE_CHILD_PROTECT, // 未成年人保护
        NOTIFY_TIPS_TYPE_NET_ACC_OPENED, // 网络加速已经开了
        NOTIFY_TIPS_TYPE_NET_ACC_CONTINUED, // 网络继续加速中
        NOTIFY_TIPS_TYPE_NET_ACC_CLOSED, // 网络加速关闭
        NOTIFY_TIPS_TYPE_NET_ACC_MONTH_LIMIT, // 加速月限额
        NOTIFY_TIPS_TYPE_NET_ACC_DAY_LIMIT, // 加速日限额
        NOTIFY_TIPS_TYPE_NET_ACC_TRAFFIC_CALCULATED, // 加速流量统计
        NOTIFY_TIPS_TYPE_NET_ACC_WIFI_NOT_STABLE, // Wifi网络不稳定
    }

    /**
     * An immutable notice plus the priority rule that decides whether it may take the place of the
     * notice now shown. Deadline is the end time used to compare game-time and maintain notices.
     */
    inner class NotifyTip(
        val type: NotifyTipsType,
        val text: String,
        private val deadline: Long?
    ) {
        /**
         * Called on the candidate tip with the current tip as b. Inside b?.apply, bare type and
         * deadline are b's values, and this@NotifyTip is the candidate. The result is true when
         * nothing is shown, when b is NONE or the same type, or when no rule below blocks it.
         * Example: current maintain countdown with deadline 1000 and a candidate game-time tip
         * with deadline 2000 gives 2000 > 1000, so false. With candidate deadline 500 it falls
         * through to true. Both deadlines must be non-null in those comparisons, because they are
         * force-unwrapped.
         */
        fun canReplace(b: NotifyTip?): Boolean {
            b?.apply {
                if (type == NotifyTipsType.NOTIFY_TIPS_TYPE_NONE) {
                    return true
                } else {
                    if (type == this@NotifyTip.type) {
                        return true
                    } else {
                        when (type) {
                            // Current tip is one of the maintain types. A game-time candidate that
                            // ends later than it is refused, and so is every net-acceleration
                            // candidate.
                            NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY,
                            NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_LOOP,
                            NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN,
                            NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CHANGE,
                            NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CANCEL -> {
                                // 游戏时长限制或网络加速优先级更高
                                if (this@NotifyTip.type == NotifyTipsType.NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN &&
                                    this@NotifyTip.deadline!! > deadline!!) {
                                    return false
                                }
                                // A net-acceleration tip never displaces a maintain tip, whatever
                                // the deadlines.
                                if (listOf(
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_OPENED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CONTINUED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CLOSED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_MONTH_LIMIT,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_DAY_LIMIT,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_TRAFFIC_CALCULATED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_WIFI_NOT_STABLE,
                                    ).contains(this@NotifyTip.type)) {
                                    return false
                                }
                            }
                            // Current tip is a game-time countdown. A maintain candidate that ends
                            // later is refused, and so is every net-acceleration candidate.
                            NotifyTipsType.NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN -> {
                                // 维护通知或网络加速优先级更高
                                if (listOf(
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_LOOP,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CHANGE,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CANCEL,
                                    ).contains(this@NotifyTip.type) && this@NotifyTip.deadline!! > deadline!!) {
                                    return false
                                }
                                if (listOf(
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_OPENED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CONTINUED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CLOSED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_MONTH_LIMIT,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_DAY_LIMIT,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_TRAFFIC_CALCULATED,
                                        NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_WIFI_NOT_STABLE,
                                    ).contains(this@NotifyTip.type)) {
                                    return false
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            return true
        }

        /**
         * True for the seven net-acceleration types, the same set that canReplace checks by hand.
         */
        fun isNetAccType() = listOf(
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_OPENED,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CONTINUED,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_CLOSED,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_MONTH_LIMIT,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_DAY_LIMIT,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_TRAFFIC_CALCULATED,
                NotifyTipsType.NOTIFY_TIPS_TYPE_NET_ACC_WIFI_NOT_STABLE,
            ).contains(type)
    }

    /**
     * The notice now on screen, or null. canReplace compares each new candidate against it, so
     * clearing it lets any tip show next.
     */
    internal var currentNotify: NotifyTip? = null

    /**
     * Future of the running countdown loop. Each showCountdownTips call cancels it with
     * interruption before starting a new one, so at most one loop started here keeps ticking.
     */
    internal var gameQuitCountdownJob: Future<Unit>? = null

    /**
     * Depth-first walk of the view tree. A SystemBarAware child gets the bar sizes and its own
     * children are not visited; plain ViewGroups are searched further.
     */
    private fun dispatchSystemBarChange(viewGroup: ViewGroup, orientation: Int, statusBarHeight: Int, navigationHeight: Int) {
        for (i in 0..viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is SystemBarAware) {
                child.onSystemBarChange(orientation, statusBarHeight, navigationHeight)
            } else if (child is ViewGroup) {
                dispatchSystemBarChange(child, orientation, statusBarHeight, navigationHeight)
            }
        }
    }

    /**
     * Posts to the UI thread, so background code can call it. Clearing currentNotify lets the next
     * tip of any type pass canReplace.
     */
    internal fun hideNotifyLayouts() {
        runOnUiThread {
            layout_game_maintain_notify.visibility = View.GONE
            layout_game_time_notify.visibility = View.GONE
            currentNotify = null
            notifyShowing = false
        }
    }

    /**
     * Whole seconds since activityTimeTick, using integer division. For example, 125 400 ms gives
     * 125. It is sent with feedback in menu item 5.
     */
    internal val activityTime: Long
        get() = (System.currentTimeMillis() - activityTimeTick) / 1000

    /**
     * Resolved lazily through Koin on first use.
     */
    internal val statsReporter: BeaconReporter by inject()

    /**
     * Uses plain IMMERSIVE, not the sticky form, so a user swipe brings the bars back and fires
     * onSystemUiVisibilityChange, which schedules the bars to hide again.
     */
    private fun hideSystemBars() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Order matters here: the content view and listeners are set up before the session check,
     * gameContext must be assigned before anything that reads it, and applyDefaultResolution
     * starts playback only after the game view has been configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StartLog.i(TAG, "onCreate savedInstanceState ${savedInstanceState == null} api ${gameService.sessionId}")

        // 耗时统计
        activityTimeTick = System.currentTimeMillis()

        setContentView(R.layout.activity_start_cloud_game_play)

        // Allows both landscape directions, which is why rotation changes are tracked for notch
        // placement.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // Measured once and captured by the listener below, so later rotations reuse this height.
        val notchHeight = CompatUtil.getNotchHeight(this)
        // The sensor reports every small angle change. Comparing the display rotation with
        // lastRotation limits notch dispatches to actual screen rotations.
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                val displayRotation = this@StartZennoRioPlayActivity.windowManager.defaultDisplay.rotation
                if (displayRotation != lastRotation) {
                    lastRotation = displayRotation
                    notifyNotchChange(layout_root, lastRotation, notchHeight)
                }
            }
        }
        orientationListener.enable()

        StartLog.i(TAG, "onCreate getNotchHeight $notchHeight")

        // Receives bar show and hide changes so the SystemBarAware views can move out of the way.
        window.decorView.setOnSystemUiVisibilityChangeListener(this)

        game_view.setGameControllerChangeListener(this@StartZennoRioPlayActivity)
        game_view.setPhysicalKeyboardChangeListener(this@StartZennoRioPlayActivity)
        game_view.setMouseChangeListener(this@StartZennoRioPlayActivity)

        // Registered only if not already, and unregistered in onDestroy, so onEventStopGame
        // receives NameHolder events while the activity lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val loginInfo: LoginInfo? = contextProvider.gameInfo

        val gameConfig: GameConfig? = contextProvider.playInfo

        // Without login or game data the session cannot start: a short toast is shown and exit
        // code 1 is used. This returns before gameContext is assigned.
        if (loginInfo == null || gameConfig == null) {
            StartLog.e(TAG, "onCreate intent params null")
            Toast.makeText(
                this,
                R.string.start_cloud_game_launch_param_invalid,
                Toast.LENGTH_SHORT
            )
                .show()
            exitGame(1)
            return
        }

        gameContext = gameConfig
        userId = loginInfo.userId
        userType = loginInfo.userType
        token = loginInfo.token
        gameId = gameConfig.id
        // Created per game id through the plugin loader; a null result is allowed, since later
        // calls use safe calls.
        game = PluginBridgeLoader.createGame2(gameId, this)

        // On recreation every field saved in onSaveInstanceState is read back; the second argument
        // is the fallback when a key is absent.
        if (savedInstanceState != null) {
            // restore
            activityTimeTick = savedInstanceState.getLong(
                "activityTimeTick",
                System.currentTimeMillis()
            )
            gameTimeTick = savedInstanceState.getLong("gameTimeTick", System.currentTimeMillis())
            processId = savedInstanceState.getString("processId", processId)
            instanceId = savedInstanceState.getString("instanceId", instanceId)
            showGameLoading = savedInstanceState.getBoolean("showGameLoading", true)
            showVirtualLayout = savedInstanceState.getBoolean("showVirtualLayout", true)
            sceneId = savedInstanceState.getInt("sceneId", 0)
            layoutId = savedInstanceState.getInt("layoutId", 0)
            extra = savedInstanceState.getString("extra", "")
            mouseMode = savedInstanceState.getInt("mouseMode", 0)
            StartLog.i(
                TAG,
                "onCreate savedInstanceState ShowVirtualLayout=$showVirtualLayout SceneId=$sceneId LayoutId=$layoutId Extra=$extra"
            )

            // Compares the SDK session saved in the bundle with the live one. A different value
            // means the SDK session changed while the activity was gone, so the activity leaves
            // with code 2, which exitGame does not report.
            val apiFromBundle = savedInstanceState.getString("SDKInstanceId", gameService.sessionId)
            if (apiFromBundle != gameService.sessionId) {
                StartLog.w(
                    TAG,
                    "onCreate savedInstanceState instanceId not match, expect $apiFromBundle but ${gameService.sessionId}"
                )
                exitGame(2)
                return
            }
        }

        // Debug overlays appear only when the show_debug_data extra equals "1"; any other value,
        // including none, hides them.
        val showDebug = cgSettings.getExtra("game", "show_debug_data") == "1"
        text_debug.visibility = if (showDebug) View.VISIBLE else View.GONE
        text_statistics.visibility = if (showDebug) View.VISIBLE else View.GONE
        text_scene.visibility = if (showDebug) View.VISIBLE else View.GONE

        // 虚拟键盘
        val hasGameController = DeviceUtil.getGameControllers().isNotEmpty()
        val hasPhysicalKeyboard = DeviceUtil.getPhysicalKeyboard().isNotEmpty()

        // The on-screen controls are shown only when neither a game controller nor a physical
        // keyboard is attached. For example, a connected controller alone makes this false.
        showVirtualLayout = !hasGameController && !hasPhysicalKeyboard

        StartLog.i(TAG, "onCreate showVirtualLayout $showVirtualLayout cause hasGameController is $hasGameController and hasPhysicalKeyboard is $hasPhysicalKeyboard")

        // When a controller is attached its message wins over the keyboard message, and the
        // previous toast is cancelled first so two toasts never stack.
        if (!showVirtualLayout) {
            if (hasGameController) {
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_hide_virtual_layout_1)
                currentToast = toastBuilder.build().show()
            } else if (hasPhysicalKeyboard) {
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_hide_virtual_layout_2)
                currentToast = toastBuilder.build().show()
            }
        }

        // Mouse mode is stored per game under mouse_mode_<gameId> with default 0; onConfirmMode
        // writes it back.
        mouseMode = localStorage.getInt("mouse_mode_$gameId", 0)
        StartLog.i(TAG, "onCreate read mouseMode $mouseMode")

        game_view.setClickMoveEnabled(gameContext.touchClickMove)
        game_view.enableCursor(gameContext.cursorEnable)
        game_view.keepScreenOn = true
        game_view.setTouchType(gameContext.touchType)
        game_view.enableVibration(false)

        val surfaceMode = cgSettings.getExtra("game", "use_surface_view")
        // Values "1" and "2" both select view type 2; any other value or an absent value selects
        // type 1.
        if (surfaceMode == "1" || surfaceMode == "2") {
            game_view.setType(2)
        } else {
            game_view.setType(1)
        }

        layout_game_launching.initData(gameContext)
        layout_game_launching.show(showGameLoading)

        // Starts the stream. It must come after the game view setup above, because it installs the
        // view listener and calls playGameInView.
        applyDefaultResolution()

        // Compared with == true so a null answer counts as not Wi-Fi and selects mode 1.
        if (NetworkUtils.isWifiConnected(this) == true) {
            net_status.setNetMode(0)
        } else {
            net_status.setNetMode(1)
        }

        // Every time the menu opens, its checkboxes are synced from the current layout flag and
        // the stored multi-channel option.
        btn_menu.onClick {
            side_menu.show(true)
            side_menu.setCheckedVirtualLayout(showVirtualLayout)
            side_menu.setCheckedNetworkOpt(cgSettings.getLocalExtra("user_local", "enable_multi_channel_opt") == "1")
        }

        btn_vip.onClick {
            this@StartZennoRioPlayActivity.openVipCenterActivity(4,
                "ad_sdk.7"
            )
        }

        btn_vip_renewal.onClick {
            this@StartZennoRioPlayActivity.openVipCenterActivity(6,
                "ad_sdk.6"
            )
        }

        btn_close_notify.onClick {
            hideNotifyLayouts()
        }

        mouse_mode.setListener(this@StartZennoRioPlayActivity)

        // The notch spacer takes the larger of the notch height and the corner radius. For
        // example, a notch of 80 and a radius of 40 give a width of 80.
        val width = max(CompatUtil.getNotchHeight(this), CompatUtil.getFilletRadius(this))
        notch_container.updateLayoutParams { this.width = width }

        side_menu.showHelpLayout(gameContext.guideResource.isNotEmpty())
        side_menu.showModeLayout(gameContext.showMouseMode)
        side_menu.setCheckedFullScaleEnable(gameContext.scaleEnable)
        // Games of type 3 default to full scale. The stored key uses gameContext.id, which equals
        // gameId, so onResume and menu item 9 read and write the same entry.
        val isSuccessGame = gameContext.type == 3
        val useFullScaleDefault = localStorage.getBoolean("full_scale_${gameContext.id}", isSuccessGame)
        side_menu.setCheckedFullScale(useFullScaleDefault)

        gameContext.parsedResolutions.forEach {
            side_menu.addResolution(it.first, it.second, it.third)
        }
        // Only fps entries whose second flag is true are offered in the menu; the third flag marks
        // the default.
        gameContext.parsedFpsList.forEach {
            if (it.second) {
                side_menu.addFps(it.first, it.third)
            }
        }
        // Whenever the menu asks to refresh, a strategy-center query of type 1 with an empty
        // payload is sent to the service.
        side_menu.setUpdater(object : StartSideMenuWidget.StartSideMenuUpdater {
            override fun onUpdateMenu(widget: StartSideMenuWidget) {
                gameService.sendStrategyCenterQuery(1, byteArrayOf())
            }
        })
        // get start vip
        doAsync {
            gameService.getUserVipInfo(token, object : CGStartUserVipInfoListener {
                override fun onError(errorModule: Int, errorCode: Int, subCode: Int) {
                    StartLog.w(TAG, "Error when getStartUserVipInfo: $errorModule-$errorCode-$subCode")
                }

                override fun onSuccess(data: String) {
                    if (data.isNotEmpty()) {
                        runCatching {
                            val json = Json.parseToJsonElement(data)
                            val svip = json.jsonObject["svip"]?.jsonObject
                            val vip = json.jsonObject["vip"]?.jsonObject
                            this@StartZennoRioPlayActivity.vip = (svip != null && (svip["vip_flag"]!!).jsonPrimitive.int > 0) ||
                                    (vip != null && vip["vip_flag"]!!.jsonPrimitive.int > 0)
                        }.onFailure {
                            StartLog.w(TAG, "Error when getStartUserVipInfo: $data")
                        }
                    }
                }
            })
        }
        side_menu.setListener(this@StartZennoRioPlayActivity)
        side_menu.setVerText(StartSDK.getVersion())

        // setup guide
        gameContext.guideResource.apply {
            if (isNotEmpty()) {
                for (item in this) {
                    val delayMillis: Long
                    val path: String
                    if (item.contains(",")) {
                        val arr = item.split(",")
                        path = arr[0].trim()
                        delayMillis = arr[1].trim().toLong()
                    } else {
                        path = item
                        delayMillis = 6000L
                    }
                    // Guide media is expected pre-downloaded in cacheDir under the MD5 of its URL;
                    // items whose file is absent are skipped with a warning.
                    val localPath = path.md5Utf8()
                    val file = File(cacheDir.path, localPath)
                    if (!file.isFile || !file.exists()) {
                        StartLog.w(TAG, "setupGuide file $file not exists")
                        continue
                    }
                    // A .jpg or .png ending (any case) is added as an image with its delay;
                    // everything else is added as a video with delay 0.
                    if (path.endsWith(".jpg", true) or path.endsWith(".png", true)) {
                        guide_view.addItemData(false, file.path, delayMillis)
                        StartLog.d(TAG, "setupGuide addImagePath (${file.path}, $delayMillis)")
                    } else {
                        guide_view.addItemData(true, file.path, 0L)
                        StartLog.d(TAG, "setupGuide addVideoPath ${file.path}")
                    }
                }
            }
        }

        // The touch-pad and touch-click guide videos use the same MD5 cache lookup, and
        // return@forEach skips only the missing entry.
        touchPadGuideUrls.forEach {
            val localPath = it.md5Utf8()
            val file = File(cacheDir.path, localPath)
            if (!file.isFile || !file.exists()) {
                StartLog.w(TAG, "GUIDE_MOUSE_TOUCH_PAD_URLS file $file not exists")
                return@forEach
            }
            // 触摸鼠标模板
            guide_mouse_touch_pad.addItemData(true, file.path, 0L)
        }

        touchClickGuideUrls.forEach {
            val localPath = it.md5Utf8()
            val file = File(cacheDir.path, localPath)
            if (!file.isFile || !file.exists()) {
                StartLog.w(TAG, "GUIDE_MOUSE_TOUCH_CLICK_URLS file $file not exists")
                return@forEach
            }
            // 触摸点击
            guide_mouse_touch_click.addItemData(true, file.path, 0L)
        }
    }

    /**
     * While the side menu is open, a touch that starts outside it closes the menu and is consumed,
     * so that tap never reaches the game view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (side_menu.visibility == View.VISIBLE && !ViewUtil.isTouchIn(
                    side_menu, ev.x.toInt(), ev.y.toInt()
                )) {
                side_menu.show(false)
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Same depth-first walk as dispatchSystemBarChange: NotchAware views get the rotation and
     * notch height and handle their own subtree.
     */
    fun notifyNotchChange(root: ViewGroup, screenRotation: Int, notchHeight: Int) {
        for (i in 0..root.childCount) {
            val child = root.getChildAt(i)
            if (child is NotchAware) {
                child.onNotchChange(screenRotation, notchHeight)
            } else if (child is ViewGroup) {
                notifyNotchChange(child, screenRotation, notchHeight)
            }
        }
    }

    /**
     * Request code 0 matches openWebActivityForResult(0, …) in onGameRequestVisitWebsite; the
     * result goes to the game plugin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            StartLog.i(TAG, "onActivityResult REQUEST_OPEN_WEB resultCode $resultCode")
            game?.onStartWebViewResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back is handed entirely to the side menu and super is not called, so the back key alone
     * never finishes this activity.
     */
    override fun onBackPressed() {
        side_menu.doBack()
    }

    /**
     * Reports the choice first, then asks the service to switch the stream fps.
     */
    override fun onChangeFps(fps: Int) {
        statsReporter.reportCommonEvent(28303, 0, fps.toString())
        gameService.applyFps(fps)
    }

    /**
     * Reports the size as "WIDTHxHEIGHT", for example "1920x1080", then applies it.
     */
    override fun onChangeResolution(width: Int, height: Int) {
        statsReporter.reportCommonEvent(28302, 0, "${width}x$height")
        gameService.applyResolution(width, height)
    }

    /**
     * Picks the first resolution and the first fps entry whose third flag is true; first throws if
     * none is flagged. For example, (1280,720,false),(1920,1080,true) sends height 1080. It then
     * installs the view listener and starts playback.
     */
    private fun applyDefaultResolution() {
        // 设置默认分辨率
        gameContext.parsedResolutions.first { it.third }.apply {
            val height = this.second
            gameContext.parsedFpsList.first { it.third }.apply {
                val fps = this.first
                gameService.setResolutionAndFps(height, fps, 0)
                statsReporter.reportCommonEvent(28109, 0)
                game_view.setGameViewListener(StartGameListener(this@StartZennoRioPlayActivity))
                gameService.playGameInView(game_view, GameStatusListener(this@StartZennoRioPlayActivity))
            }
        }
    }

    private fun handleBuy() {
        // do nothing
    }

    /**
     * Opens the VIP center with entry arguments specific to the menu button; the in-game notice
     * buttons pass different ones.
     */
    private fun openVipCenter() {
        this.openVipCenterActivity(3,
            "ad_sdk.5"
        )
    }

    private fun openNewUserCenter() {
        this.openNewUserBenefitCenterActivity(3
        )
    }

    private fun handleWelfare() {
        // do nothing
    }

    /**
     * The flag guide_<gameId>_showed is written only when showGuide(false) reports success, so a
     * guide that fails to show is tried again on a later first touch.
     */
    internal fun showGuideIfNeeded() {
        runOnUiThread {
            if (!localStorage.getBoolean("guide_${gameId}_showed", false) &&
                    guide_view.showGuide(false)) {
                localStorage.putBoolean("guide_${gameId}_showed", true)
            }
        }
    }

    /**
     * Shown at most once per game: the flag is stored right after showing, whatever the user then
     * picks.
     */
    private fun showMouseModeSelection() {
        runOnUiThread {
            if (!localStorage.getBoolean("mouse_mode_selection_${gameId}_showed", false)) {
                mouse_mode.show(true)
                localStorage.putBoolean("mouse_mode_selection_${gameId}_showed", true)
            }
        }
    }

    /**
     * Does nothing if a timer already runs. A check every 30 s compares the time since
     * backgroundTick with the threshold. For example, after a pause at t=0 the 20th check at 600 s
     * meets 600 000 ms and ends the session.
     */
    private fun startBackgroundTimer() {
        if (timer == null) {
            backgroundTick = System.currentTimeMillis()
            timer = Timer("Timer-AFK").apply {
                this.schedule(object : TimerTask() {
                    override fun run() {
                        val delay = System.currentTimeMillis() - backgroundTick
                        StartLog.d(TAG, "TimerTask $delay")
                        if (delay >= BACKGROUND_THRESHOLD) {
                            StartLog.i(TAG, "Activity background ticks ${delay / 1000}s exceeds threshold ${BACKGROUND_THRESHOLD / 1000}s")
                            // The TimerTask runs on its own thread, so the exit and the dialog are
                            // posted to the UI thread.
                            runOnUiThread {
                                // Stopping first keeps later ticks from opening a second dialog.
                                stopBackgroundTimer()
                                // shouldFinish is false so the activity stays alive to show the
                                // dialog; the user's OK then finishes it.
                                exitGame(4, false)
                                val builder = StartDialogBuilder(this@StartZennoRioPlayActivity, R.layout.layout_custom_alert,
                                        R.style.Start_ZennoRio_AlertDialog, -1, -1, startDialogComponent, DialogPriority.TOP)
                                builder.setMessage(R.string.start_cloud_game_alert_game_background_exit)
                                builder.setFirstText(R.string.start_cloud_game_ok)
                                builder.setOnPrimaryClick {
                                    StartLog.i(
                                        TAG,
                                        "Activity background finish"
                                    )
                                    finish()
                                }
                                builder.build().show()
                            }
                        }
                    }
                }, BACKGROUND_CHECK_INTERVAL, BACKGROUND_CHECK_INTERVAL)
            }
        }
    }

    /**
     * Cancelling and nulling lets the next startBackgroundTimer create a fresh timer with a new
     * backgroundTick.
     */
    private fun stopBackgroundTimer() {
        timer?.apply {
            cancel()
            timer = null
        }
    }

    override fun onResume() {
        super.onResume()
        StartLog.i(TAG, "onResume")

        // Registered here and unregistered in onPause, so network changes are tracked only while
        // the activity is in the foreground.
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // Returning to the foreground ends the background period, so the ten-minute count starts
        // again on the next pause.
        stopBackgroundTimer()

        CompatUtil.fitNotch(this)
        val notchHeight = CompatUtil.getNotchHeight(this)
        lastRotation = windowManager.defaultDisplay.rotation
        notifyNotchChange(layout_root, lastRotation, notchHeight)

        gameService.resumeGame()

        guide_view.resumeGuide()

        // Full scale sends the screen height; otherwise the game's defaultScaleType is used. The
        // value is applied only when above 0, so a default of 0 with full scale off changes
        // nothing.
        var resolution = gameContext.defaultScaleType
        val isSuccessGame = gameContext.type == 3
        val saveFullScale = localStorage.getBoolean("full_scale_$gameId", isSuccessGame)
        if (saveFullScale) {
            resolution = ActivityUtils.getScreenHeight(this)
        }
        if (resolution > 0) {
            gameService.applyResolution(requestedOrientation, resolution)
        }

        // update side menu
        gameService.sendStrategyCenterQuery(1, byteArrayOf())
    }

    /**
     * Tracks the transport of the default network. Moving to cellular shows the data warning once,
     * and a later Wi-Fi report sets the type back to 1, which allows the warning to show again.
     * The callback is not on the UI thread, so the tip is posted there.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        StartLog.i(TAG, "NetworkCapabilities.TRANSPORT_WIFI")
                        networkType = 1
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        StartLog.i(TAG, "NetworkCapabilities.TRANSPORT_CELLULAR")
                        if (networkType != 2) {
                            networkType = 2
                            runOnUiThread {
                                notify_tip.showNotifyTextForce(getString(R.string.start_cloud_game_play_network_alert), 5)
                            }
                        }
                    }
                    else -> {
                        StartLog.i(TAG, "NetworkCapabilities $networkCapabilities")
                    }
                }
            }
        }
    /**
     * -1 is unknown, 1 is Wi-Fi, 2 is cellular; the cellular branch compares against it to avoid
     * repeating the alert.
     */
    private var networkType: Int = -1

    /**
     * Used only for the delayed bar hiding. onSystemUiVisibilityChange clears it before posting,
     * so only one hide is ever pending.
     */
    private val handler = WeakHandler()
    /**
     * -1 until exitGame runs; it then holds the possibly adjusted code that is reported and set as
     * the result.
     */
    internal var exitCodeValue = -1

    override fun onPause() {
        super.onPause()
        StartLog.i(TAG, "onPause")

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)

        // Suspends the stream while hidden and starts counting background time toward the forced
        // exit.
        gameService.suspendGame()
        startBackgroundTimer()
    }

    override fun onStop() {
        super.onStop()
        StartLog.i(TAG, "onStop")
    }

    /**
     * The keys here must match those read in onCreate; SDKInstanceId is what lets a recreated
     * activity detect a changed SDK session.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong("activityTimeTick", activityTimeTick)
        outState.putLong("gameTimeTick", gameTimeTick)
        outState.putString("processId", processId)
        outState.putString("instanceId", instanceId)
        outState.putBoolean("showVirtualLayout", showVirtualLayout)
        outState.putBoolean("showGameLoading", showGameLoading)
        outState.putInt("sceneId", sceneId)
        outState.putInt("layoutId", layoutId)
        outState.putString("extra", extra)
        outState.putInt("mouseMode", mouseMode)
        outState.putString("SDKInstanceId", gameService.sessionId)
    }

    /**
     * A clear FULLSCREEN bit means the bars are showing. The views get the real bar sizes, and the
     * bars are hidden again after 2.5 s. In full screen the views get zeros so they can use the
     * whole area.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        val statusBarHeight = CompatUtil.getStatusBarHeight(this)
        val navigationBarHeight = CompatUtil.getNavigationBarHeight(this)
        if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            StartLog.d(TAG, "onSystemUiVisibilityChange system bars are visible")
            dispatchSystemBarChange(layout_root, lastRotation, statusBarHeight, navigationBarHeight)
            handler.removeCallbacksAndMessages(null)
            // 系统栏显示后延时重新隐藏
            handler.postDelayed(Runnable { hideSystemBars() }, 2500L)
        } else {
            StartLog.d(TAG, "onSystemUiVisibilityChange full screen")
            dispatchSystemBarChange(layout_root, lastRotation, 0, 0)
        }
    }

    /**
     * On regaining focus the bars are hidden again, and the notch layout is refreshed, because the
     * rotation may have changed while focus was elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemBars()
            val notchHeight = CompatUtil.getNotchHeight(this)
            lastRotation = windowManager.defaultDisplay.rotation
            notifyNotchChange(layout_root, lastRotation, notchHeight)
        }
    }

    /**
     * Releases the loader and guides, detaches the view listeners, stops the background timer and
     * drops the event subscription; the network callback was already removed in onPause.
     */
    override fun onDestroy() {
        StartLog.i(TAG, "onDestroy")

        layout_game_launching.release()

        game_view.setMouseChangeListener(null)
        game_view.setPhysicalKeyboardChangeListener(null)
        game_view.setGameControllerChangeListener(null)

        stopBackgroundTimer()

        EventBus.getDefault().unregister(this)

        orientationListener.disable()

        guide_view.release()
        guide_mouse_touch_click.release()
        guide_mouse_touch_pad.release()

        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.apply {
            StartLog.d(TAG, "onKeyDown\n${KeyEventFormatter.format(this)}")
        }

        // Gamepad buttons are consumed here and do not reach the default activity key handling.
        if (KeyEvent.isGamepadButton(keyCode)) {
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Plugging a controller hides the on-screen controls, with a toast only if they were visible;
     * unplugging shows them. Only the latest device event counts, and the menu checkbox is kept in
     * step.
     */
    override fun onGameControllerChange(
        plugin: Boolean,
        name: String,
        descriptor: String,
        type: Int
    ) {
        if (plugin) {
            if (showVirtualLayout) {
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_hide_virtual_layout_1)
                currentToast = toastBuilder.build().show()
            }
            statsReporter.reportCommonEvent(28501, 3, name, descriptor)
            StartLog.i(TAG, "onGameControllerChange plugin $name[$descriptor]")
        } else {
            StartLog.i(TAG, "onGameControllerChange unplug $name[$descriptor]")
        }

        showVirtualLayout = !plugin
        virtual_layout.visibility = if (showVirtualLayout) View.VISIBLE else View.GONE
        side_menu.setCheckedVirtualLayout(showVirtualLayout)
    }

    /**
     * Same rule as for controllers: the layout flag becomes the inverse of plugin, and the toast
     * appears only when the layout was visible.
     */
    override fun onPhysicalKeyboardChange(
        plugin: Boolean,
        name: String,
        descriptor: String,
    ) {
        if (plugin) {
            if (showVirtualLayout) {
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_hide_virtual_layout_2)
                currentToast = toastBuilder.build().show()
            }
            StartLog.i(TAG, "onPhysicalKeyboardChange plugin $name[$descriptor]")
        } else {
            StartLog.i(TAG, "onPhysicalKeyboardChange unplug $name[$descriptor]")
        }

        showVirtualLayout = !plugin
        virtual_layout.visibility = if (showVirtualLayout) View.VISIBLE else View.GONE
        side_menu.setCheckedVirtualLayout(showVirtualLayout)
    }

    /**
     * A mouse follows the same rule and shows the same message as a physical keyboard.
     */
    override fun onMouseChange(
        plugin: Boolean,
        name: String,
        descriptor: String,
    ) {
        if (plugin) {
            if (showVirtualLayout) {
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_hide_virtual_layout_2)
                currentToast = toastBuilder.build().show()
            }
            StartLog.i(TAG, "onMouseChange plugin $name[$descriptor]")
        } else {
            StartLog.i(TAG, "onMouseChange unplug $name[$descriptor]")
        }

        showVirtualLayout = !plugin
        virtual_layout.visibility = if (showVirtualLayout) View.VISIBLE else View.GONE
        side_menu.setCheckedVirtualLayout(showVirtualLayout)
    }

    /**
     * Any NameHolder event posted on the default bus ends the session with code 3, delivered on
     * the main thread in posting order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEventStopGame(event: NameHolder) {
        StartLog.i(TAG, "onEventStopGame")
        exitGame(3)
    }

    internal var errorCodeText = ""

    /**
     * Stored as "module-code-sub", for example 1-2003-5 becomes "1-2003-5"; it is written on the
     * UI thread so readers there see a consistent value.
     */
    internal fun recordErrorCode(errorModule: Int, errorCode: Int, subCode: Int) {
        runOnUiThread {
            errorCodeText = "$errorModule-$errorCode-$subCode"
        }
    }

    /**
     * These ids are saved across recreation and sent with the exit reports and feedback.
     */
    internal fun recordTraceId(traceProcessId: String, traceInstanceId: String) {
        runOnUiThread {
            processId = traceProcessId
            instanceId = traceInstanceId
        }
    }

    /**
     * Builds a new plugin layout when the scene changes or none exists yet; within the same scene
     * only a layout id change is forwarded. For example, scene 1 → 1 with layout 2 → 3 calls
     * changeLayout(3). If the plugin returns null, the container is hidden and virtualLayout
     * becomes null.
     */
    internal fun changeVirtualLayout(targetGameId: String, targetSceneId: Int, targetLayoutId: Int, targetExtra: String) {
        runOnUiThread {
            text_scene.text = "SceneId $targetSceneId LayoutId $targetLayoutId Extra $targetExtra"
            if (targetSceneId != sceneId || virtualLayout == null) {
                val layout = PluginBridgeLoader.createLayout2(this, targetGameId, targetSceneId, targetLayoutId, false)
                if (layout != null) {
                    layout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    // The container holds one layout at a time, so the previous view is removed
                    // before the new one is added.
                    if (virtual_layout.childCount > 0) {
                        virtual_layout.removeAllViews()
                    }
                    virtual_layout.addView(layout)
                    virtual_layout.visibility = if (showVirtualLayout) View.VISIBLE else View.GONE
                } else {
                    virtual_layout.visibility = View.GONE
                }

                // The old layout is hidden before the reference is replaced, so it gets its hide
                // call before the new one's showLayout.
                virtualLayout?.hideLayout()

                virtualLayout = layout

                virtualLayout?.showLayout()

                // Tells the service the layout changed, then sends the notch data only to the new
                // subtree, because it did not exist at the last dispatch.
                gameService.notifyLayoutChanged()

                val notchHeight = CompatUtil.getNotchHeight(this)
                lastRotation = windowManager.defaultDisplay.rotation
                notifyNotchChange(virtual_layout, lastRotation, notchHeight)
            } else if (targetLayoutId != layoutId) {
                virtualLayout?.changeLayout(targetLayoutId)
            }

            // The ids are stored only after the comparisons above, which need the old values.
            sceneId = targetSceneId
            layoutId = targetLayoutId
            extra = targetExtra

            // Every call, new layout or not, pushes the latest extra and the current mouse mode
            // into the active layout.
            virtualLayout?.updateExtra(targetExtra)
            virtualLayout?.changeMouseMode(mouseMode)

            if (gameContext.showMouseMode) {
                // Called on every layout change, but showMouseModeSelection itself limits the
                // dialog to once per game.
                showMouseModeSelection()
            }
        }
    }

    override fun onGameRequestChangeScene(sceneId: Int, layoutId: Int, extra: String) {
        changeVirtualLayout(gameId, sceneId, layoutId, extra)
    }

    /**
     * With needEditor the keyboard opens with the given text; otherwise a plain keyboard opens at
     * (x, y).
     */
    override fun onGameRequestInput(
        show: Boolean,
        x: Float,
        y: Float,
        needEditor: Boolean,
        text: String
    ) {
        if (show) {
            if (needEditor) {
                game_view.showKeyboard(x, y, text)
            } else {
                game_view.showKeyboard(x, y)
            }
        } else {
            game_view.hideKeyboard()
        }
    }

    /**
     * Inner pages open the in-app web activity with request code 0 and its cookies, and
     * onActivityResult returns the result to the game. Other URLs go to the system browser, where
     * the cookies are not used.
     */
    override fun onGameRequestVisitWebsite(
        url: String,
        cookies: HashMap<String, String>,
        inner: Boolean
    ) {
        StartLog.i(TAG, "onGameRequestVisitWebsite: $url")
        if (inner) {
            with(StartZennoRioWebActivity) {
                openWebActivityForResult(0, url, cookies)
            }
        } else {
            browse(url)
        }
    }

    /**
     * Stored per game id in the plugin loader.
     */
    override fun onGameUpdateHotkeyMap(map: SparseIntArray) {
        PluginBridgeLoader.setHotkeyMap(gameId, map)
    }

    /**
     * The parsers below share one rule: each required key is read with !!, so a missing key throws
     * NullPointerException and a non-numeric value throws on .int. Only parseTraceId catches
     * errors; callers of the others must handle them.
     */
    internal fun parseNoticeMessage(message: String): Pair<Pair<Int, String>, Triple<String, String, String>> {
        val json = Json.parseToJsonElement(message)
        val type = json.jsonObject["type"]!!.jsonPrimitive.int
        val msg = json.jsonObject["msg"]!!.jsonPrimitive.content
        val url = json.jsonObject["url"]!!.jsonPrimitive.content
        val ruleName = json.jsonObject["rule_name"]!!.jsonPrimitive.content
        val traceId = json.jsonObject["trace_id"]!!.jsonPrimitive.content
        return Pair(Pair(type, msg), Triple(url, ruleName, traceId))
    }

    /**
     * A missing "debug" object gives an empty string. Each key becomes a "key: value" line with
     * the value in JSON form, so string values keep their quotes.
     */
    internal fun parseDebugInfo(message: String): String {
        val stringBuilder = StringBuilder()
        val debug = Json.parseToJsonElement(message).jsonObject["debug"]
        debug?.jsonObject?.keys?.forEach {
            stringBuilder.append("$it: ${debug.jsonObject[it]}\n")
        }
        return stringBuilder.toString()
    }

    /**
     * Fills the debug statistics string resource with the nine values in the order given; bitrate
     * is the only converted value, rounded to one decimal as in parseNetStatus.
     */
    internal fun parseDebugStatistics(message: String): String {
        val json = Json.parseToJsonElement(message)
        val capture = json.jsonObject["capture"]!!.jsonPrimitive.int
        val encode = json.jsonObject["encode"]!!.jsonPrimitive.int
        val serverCache = json.jsonObject["server_cache"]!!.jsonPrimitive.int
        val clientCache0 = json.jsonObject["client_cache0"]!!.jsonPrimitive.int
        val clientCache1 = json.jsonObject["client_cache1"]!!.jsonPrimitive.int
        val decode = json.jsonObject["decode"]!!.jsonPrimitive.int
        val render = json.jsonObject["render"]!!.jsonPrimitive.int
        val fps = json.jsonObject["fps"]!!.jsonPrimitive.int
        // 码率换算为 Mbps, 保留一位小数
        val bitrate = (json.jsonObject["bitrate"]!!.jsonPrimitive.int * 10 / 1000.0 / 1000.0).roundToInt() / 10.0
        return getString(R.string.start_cloud_game_debug_statistics, capture, encode, serverCache, clientCache0,
            clientCache1, decode, render, fps, bitrate)
    }

    internal fun parseError(message: String): Triple<Int, Int, Int> {
        val json = Json.parseToJsonElement(message)
        val errorModule = json.jsonObject["errorModule"]!!.jsonPrimitive.int
        val errorCode = json.jsonObject["errorCode"]!!.jsonPrimitive.int
        val subCode = json.jsonObject["subCode"]!!.jsonPrimitive.int
        return Triple(errorModule, errorCode, subCode)
    }

    /**
     * server_time is read as text and then parsed to Long, so it works whether it arrives as a
     * JSON string or a number.
     */
    internal fun parseGameTimeMessage(message: String): Pair<Boolean, Triple<Long, Int, String>> {
        val json = Json.parseToJsonElement(message)
        val isVip = json.jsonObject["vip_flag"]!!.jsonPrimitive.int > 0
        val serverTime = json.jsonObject["server_time"]!!.jsonPrimitive.content.toLong()
        val seconds = json.jsonObject["seconds"]!!.jsonPrimitive.int
        val templateMsg = json.jsonObject["template_msg"]!!.jsonPrimitive.content
        return Pair(isVip, Triple(serverTime, seconds, templateMsg))
    }

    /**
     * Returns (tips_status, md5) and (server, offline, online) times; all three times are read as
     * text and parsed to Long.
     */
    internal fun parseMaintainMessage(message: String): Pair<Pair<Int, String>, Triple<Long, Long, Long>> {
        val json = Json.parseToJsonElement(message)
        val tipsStatus = json.jsonObject["tips_status"]!!.jsonPrimitive.int
        val md5 = json.jsonObject["md5"]!!.jsonPrimitive.content
        val serverTime = json.jsonObject["server_time"]!!.jsonPrimitive.content.toLong()
        val offlineTime = json.jsonObject["offline_time"]!!.jsonPrimitive.content.toLong()
        val onlineTime = json.jsonObject["online_time"]!!.jsonPrimitive.content.toLong()
        return Pair(Pair(tipsStatus, md5), Triple(serverTime, offlineTime, onlineTime))
    }

    private fun parseSeconds(message: String): Int {
        return Json.parseToJsonElement(message).jsonObject["seconds"]!!.jsonPrimitive.int
    }

    /**
     * Every cookie value is taken as its text content; a nested object as a cookie value throws.
     */
    internal fun parseUrlRequest(message: String): Pair<String, HashMap<String, String>> {
        val request = Json.parseToJsonElement(message).jsonObject["url_request"]!!.jsonObject
        val url = request["url"]!!.jsonPrimitive.content
        val cookie = request["cookie"]!!.jsonObject
        val cookies = HashMap<String, String>()
        for ((key, value) in cookie) {
            cookies[key] = value.jsonPrimitive.content
        }
        return Pair(url, cookies)
    }

    internal fun parseTipMessage(message: String): Pair<String, Int> {
        val json = Json.parseToJsonElement(message)
        val text = json.jsonObject["message"]!!.jsonPrimitive.content
        val second = json.jsonObject["second"]!!.jsonPrimitive.int
        return Pair(text, second)
    }

    /**
     * Bitrate in bits per second becomes Mbps with one decimal: 2 345 678 × 10 / 10⁶ = 23.45678,
     * rounded to 23, divided by 10 gives 2.3.
     */
    internal fun parseNetStatus(message: String): Triple<Int, Int, Double> {
        val json = Json.parseToJsonElement(message)
        val fps = json.jsonObject["fps"]!!.jsonPrimitive.int
        val latency = json.jsonObject["latency"]!!.jsonPrimitive.int
        // 码率换算为 Mbps, 保留一位小数
        val bitrate = (json.jsonObject["bitrate"]!!.jsonPrimitive.int * 10 / 1000.0 / 1000.0).roundToInt() / 10.0
        return Triple(fps, latency, bitrate)
    }

    /**
     * Unlike the other parsers, this one never throws: any failure is logged and gives null.
     */
    internal fun parseTraceId(message: String): Pair<String, String>? {
        return runCatching {
            val json = Json.parseToJsonElement(message)
            val traceProcessId = json.jsonObject["processId"]!!.jsonPrimitive.content
            val traceInstanceId = json.jsonObject["instanceId"]!!.jsonPrimitive.content
            Pair(traceProcessId, traceInstanceId)
        }.onFailure {
            StartLog.w(TAG, "Error when parseTraceId from message: $message", it)
        }.getOrNull()
    }

    /**
     * Returns the numeric command and its data object.
     */
    internal fun parseCommand(message: String): Pair<Int, JsonObject> {
        val json = Json.parseToJsonElement(message)
        val cmd = json.jsonObject["cmd"]!!.jsonPrimitive.int
        val data = json.jsonObject["data"]!!.jsonObject
        return Pair(cmd, data)
    }

    /**
     * The value must fit a Long.
     */
    internal fun parseLastUploadingTime(message: String): Long {
        return Json.parseToJsonElement(message).jsonObject["last_uploading_time"]!!.jsonPrimitive.long
    }

    /**
     * Reads the scene id, layout id and extra string from a scene change message.
     */
    private fun parseSceneChange(message: String): Triple<Int, Int, String> {
        val json = Json.parseToJsonElement(message)
        val scene = json.jsonObject["scene_id"]!!.jsonPrimitive.int
        val layout = json.jsonObject["layout_id"]!!.jsonPrimitive.int
        val extraData = json.jsonObject["extra_data"]!!.jsonPrimitive.content
        return Triple(scene, layout, extraData)
    }

    /**
     * Remaining time is whole seconds: now 0 and deadline 65 500 give 65, shown as 1 min 5 s. Only
     * when the tip may replace the current one is the old loop cancelled and a new one started. It
     * shows the value, sleeps one second and decrements; the last value shown is 1, and then func
     * runs on the UI thread. If 65 were 0 or less, func would run at once.
     */
    internal fun showCountdownTips(type: NotifyTipsType, msgId: Int, now: Long, deadline: Long, func: (() -> Unit)? = null) {
        // 倒计时逻辑 精度为s
        var interval = (deadline - now) / 1000
        var countdown = getCountdownTipsText(msgId, interval)
        if (NotifyTip(type, countdown, deadline).canReplace(currentNotify)) {
            // cancel(true) interrupts the old worker during Thread.sleep, which ends its loop, so
            // the two countdowns do not alternate.
            gameQuitCountdownJob?.cancel(true)
            gameQuitCountdownJob = doAsync {
                while (interval > 0) {
                    val notify = NotifyTip(type, countdown, deadline)
                    activityUiThread { showNotify(notify) }
                    Thread.sleep(1000)
                    interval--
                    countdown = getCountdownTipsText(msgId, interval)
                }
                activityUiThread { func?.invoke() }
            }
        }
    }

    /**
     * Same loop as the overload above, but the text comes from a server template with the time
     * inserted by formatCountdownTemplate.
     */
    internal fun showCountdownTips(type: NotifyTipsType, message: String, now: Long, deadline: Long, func: (() -> Unit)? = null) {
        // 倒计时逻辑 精度为s
        var interval = (deadline - now) / 1000
        var countdownText = formatCountdownTemplate(message, interval)
        if (NotifyTip(type, countdownText, deadline).canReplace(currentNotify)) {
            gameQuitCountdownJob?.cancel(true)
            gameQuitCountdownJob = doAsync {
                while (interval > 0) {
                    val notify = NotifyTip(type, countdownText, deadline)
                    activityUiThread { showNotify(notify) }
                    Thread.sleep(1000)
                    interval--
                    countdownText = formatCountdownTemplate(message, interval)
                }
                activityUiThread { func?.invoke() }
            }
        }
    }

    /**
     * drySetup is reset on every render start, so the first touch after each render start calls
     * showGuideIfNeeded once. The same callback reapplies the current mouse mode to the layout.
     */
    private class StartGameListener(private val activity: StartZennoRioPlayActivity)
        : StartGameView.GameViewListener {
        private var drySetup = true
        override fun onTouchEnd(touched: Boolean) {}

        override fun onRenderStart() {
            StartLog.i(TAG, "onRenderStart")
            activity.apply {
                drySetup = true
                if (virtualLayout != null) {
                    virtualLayout?.changeMouseMode(mouseMode)
                }
            }
        }

        override fun onTouchStart(touched: Boolean) {
            activity.apply {
                if (drySetup) {
                    drySetup = false
                    showGuideIfNeeded()
                }
            }
        }
    }

    /**
     * Splits seconds into minutes and seconds: 125 gives 2 and 5, using the minutes-and-seconds
     * format; 45 gives 0 minutes and uses the seconds-only format. The time text is then placed
     * into the msgId string.
     */
    internal fun getCountdownTipsText(msgId: Int, countdown: Long): String {
        val minutes = countdown / 60
        val seconds = countdown % 60
        val time = if (minutes == 0L) {
            getString(R.string.time_format_s, seconds)
        } else {
            getString(R.string.time_format_m_s, minutes, seconds)
        }
        return getString(msgId, time)
    }

    /**
     * Uses the same split as getCountdownTipsText, but inserts the time into a server template
     * with String.format, so the template needs exactly one string placeholder.
     */
    internal fun formatCountdownTemplate(template: String, countdown: Long) : String {
        val minutes = countdown / 60
        val seconds = countdown % 60
        val time = if (minutes == 0L) {
            getString(R.string.time_format_s, seconds)
        } else {
            getString(R.string.time_format_m_s, minutes, seconds)
        }
        return String.format(template, time)
    }

    /**
     * Must run on the UI thread because it changes views; the countdowns call it through
     * activityUiThread. A tip that passes canReplace becomes currentNotify even for types with no
     * branch here, such as net acceleration, so those change no view yet still block later tips.
     * func runs only in the timed-hide path.
     */
    internal fun showNotify(notify: NotifyTip, duration: Long = 0L, func: (() -> Unit)? = null) {
        if (notify.canReplace(currentNotify)) {
            currentNotify = notify
            if (notify.type == NotifyTipsType.NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN) {
                layout_game_time_notify.visibility = View.VISIBLE
                layout_game_maintain_notify.visibility = View.GONE
                text_game_time_message.text = Html.fromHtml(notify.text)
                // VIP users see the renewal button, and others see the buy button; this relies on
                // the async VIP lookup having finished.
                btn_vip.visibility = if (vip) View.GONE else View.VISIBLE
                btn_vip_renewal.visibility = if (vip) View.VISIBLE else View.GONE
            } else if (notify.type == NotifyTipsType.NOTIFY_TIPS_TYPE_CHILD_PROTECT) {
                notify_tip.showNotifyText(notify.text, NOTIFY_TIPS_AUTO_CLOSE_TICK.toInt())
            } else if (notify.type in NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY..NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CANCEL) {
                layout_game_maintain_notify.visibility = View.VISIBLE
                layout_game_time_notify.visibility = View.GONE
                text_maintain_message.text = Html.fromHtml(notify.text)
                btn_close_notify.visibility = if (notify.type == NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY)
                    View.VISIBLE else View.GONE
            }

            // Duration is in seconds; for example, 5 sleeps 5000 ms on a worker thread, then hides
            // both layouts and clears currentNotify before calling func.
            if (duration > 0) {
                doAsync {
                    Thread.sleep(duration * 1000)
                    activityUiThread {
                        layout_game_maintain_notify.visibility = View.GONE
                        layout_game_time_notify.visibility = View.GONE
                        currentNotify = null
                        func?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Both arguments are epoch milliseconds formatted with the resource pattern in the device
     * locale; the pair keeps the argument order, online time first.
     */
    internal fun formatMaintainTime(onTime: Long, offTime: Long): Pair<String, String> {
        val sdf = SimpleDateFormat(getString(R.string.start_cloud_game_maintain_date_format), Locale.getDefault())
        val onTimeText = sdf.format(Date(onTime))
        val offTimeText = sdf.format(Date(offTime))
        return Pair(onTimeText, offTimeText)
    }

    /**
     * OK leads to exitGame(0), which may be changed to 6 or 7 depending on how long the game was
     * played.
     */
    private fun showQuitDialog() {
        // 显示退出确认对话框
        val builder = StartDialogBuilder(this@StartZennoRioPlayActivity, R.layout.layout_custom_alert,
            R.style.Start_ZennoRio_AlertDialog, -1, -1, startDialogComponent, DialogPriority.ONE)
        builder.setMessage(R.string.start_cloud_game_alert_quit_game)
        builder.setFirstText(R.string.start_cloud_game_ok)
        builder.setSecondText(R.string.start_cloud_game_cancel)
        builder.setOnPrimaryClick {
            StartLog.i(TAG, "alertQuit finish")
            exitGame(0)
        }
        builder.build().show()
    }

    /**
     * The ids are always logged. Only userType 1 can toggle the overlays, and each one flips on
     * its own, so overlays already out of step stay out of step.
     */
    override fun onLongPressSettings() {
        DebugLogger.log(this, "START", "[$userId, $processId, $instanceId]")
        if (userType == 1) {
            text_debug.visibility = if (text_debug.visibility == View.GONE) View.VISIBLE else View.GONE
            text_statistics.visibility = if (text_statistics.visibility == View.GONE) View.VISIBLE else View.GONE
            text_scene.visibility = if (text_scene.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reason 0 becomes 6 when game time never started, or 7 when under three seconds passed; for
     * example, a quit 2 000 ms in gives 7. Code 2 skips the reports and keeps last_trace_id. The
     * plugin gets the original reason, while the result gets the adjusted code. shouldFinish is
     * false only when a dialog must still be shown.
     */
    internal fun exitGame(reasonCode: Int, shouldFinish: Boolean = true) {
        exitCodeValue = reasonCode
        statsReporter.reportCommonEvent(28503, mouseMode, gameId)

        if (exitCodeValue == 0) {
            if (gameTimeTick == 0L) {
                exitCodeValue = 6 // 6 - 游戏未加载
            } else if (System.currentTimeMillis() - gameTimeTick < EXIT_TOO_QUICK_THRESHOLD) {
                exitCodeValue = 7 // 7 - 游戏游玩时间小于3秒
            }
        }

        if (exitCodeValue != 2) {
            statsReporter.reportCommonEvent(28000, exitCodeValue, "[$processId:$instanceId]")
            statsReporter.reportCommonEvent(28110, exitCodeValue, "[$processId:$instanceId]")
            localStorage.remove("last_trace_id")
        }

        game?.onGameExit(reasonCode)
        StartLog.i(TAG, "exit with $exitCodeValue")

        gameService.stopGame()

        setResult(exitCodeValue)
        if (shouldFinish) {
            finish()
        }
    }

    override fun onClickButton(cmd: String, params: String?) {
        // Commands from the operating dialog; "buy" and "welfare" are accepted and do nothing, and
        // unknown commands are only logged.
        when (cmd) {
            "new_user" -> openNewUserCenter()
            "vip" -> openVipCenter()
            "buy" -> handleBuy()
            "welfare" -> handleWelfare()
            else -> {
                StartLog.w(
                    "OperatingDialogs",
                    "onClickButton unknown cmd : $cmd - $params"
                )
            }
        }
    }

    /**
     * Applies the mode to the active layout, stores it per game for the next launch and reports
     * it.
     */
    override fun onConfirmMode(mode: Int) {
        mouseMode = mode
        virtualLayout?.changeMouseMode(mode)
        localStorage.putInt("mouse_mode_$gameId", mode)
        statsReporter.reportCommonEvent(28502, mode, gameId)
        StartLog.i(TAG, "onConfirmMode write mouseMode $mouseMode")
    }

    /**
     * 0 plays the touch-pad guide and 1 the touch-click guide; other modes are ignored.
     */
    override fun onClickGuide(mode: Int) {
        if (mode == 0) {
            guide_mouse_touch_pad.showGuide(true)
        } else if (mode == 1) {
            guide_mouse_touch_click.showGuide(true)
        }
    }

    /**
     * Index 0 toggles the on-screen controls, 1 multi-channel, 2 the soft keyboard, 3 the game
     * guide, 4 the mouse mode dialog, 5 feedback, 6 quit and 9 full scale; other indices do
     * nothing.
     */
    override fun onMenuItem(index: Int, checked: Boolean) {
        when (index) {
            0 -> {
                showVirtualLayout = checked
                virtual_layout.visibility = if (checked) View.VISIBLE else View.GONE
            }
            1 -> {
                // The choice is stored under user_local so the checkbox shows it the next time the
                // menu opens, whatever the service returned.
                val result = gameService.enableMultiChannel(checked)
                cgSettings.putLocalExtra("user_local", "enable_multi_channel_opt", if (checked) "1" else "0")
                StartLog.i(TAG, "onMenuItem enableMultiChannel $checked return $result")
            }
            2 -> {
                side_menu.show(false)
                gameService.requestSoftInput(true)
            }
            3 -> {
                side_menu.show(false)
                if (!guide_view.showGuide(true)) {
                    error_tip.showNotifyText(getString(R.string.start_cloud_game_show_guide_failed), 5)
                }
            }
            4 -> {
                side_menu.show(false)
                mouse_mode.show(true, mouseMode)
            }
            // Stores the per-game full-scale choice and applies a resolution by the same rule as
            // onResume, so the choice also holds after the next resume.
            9 -> {
                statsReporter.reportCommonEvent(28301, 0, checked.toString())
                localStorage.putBoolean("full_scale_${gameId}", checked)

                var resolution = gameContext.defaultScaleType
                if (checked) {
                    resolution = ActivityUtils.getScreenHeight(this)
                }
                if (resolution > 0) {
                    gameService.applyResolution(requestedOrientation, resolution)
                }
            }
            5 -> {
                val userIdentificationInfoEx = mapOf("gameId" to gameId, "processId" to processId, "instanceId" to instanceId, "activity" to "SDKPlayActivity", "activityTime" to activityTime.toString())
                FeedbackHelper.submitFeedback(this, newExtras = userIdentificationInfoEx)
            }
            6 -> {
                side_menu.show(false)
                showQuitDialog()
            }
        }
    }

    /**
     * Background checks run every 30 s, and the session ends after 600 000 ms (ten minutes) in the
     * background. A user quit within 3 000 ms counts as too quick, and child-protect notices close
     * after 20 s.
     */
    companion object {
        private const val TAG = "SDKPlayActivity"

        const val BACKGROUND_CHECK_INTERVAL = 30000L
        const val BACKGROUND_THRESHOLD = 600000
        const val EXIT_TOO_QUICK_THRESHOLD = 3000L
        const val NOTIFY_TIPS_AUTO_CLOSE_TICK = 20L

        /**
         * These lists are read in onCreate; each URL's file is looked up in cacheDir under its
         * MD5, not fetched here.
         */
        val touchPadGuideUrls = listOf(
                "https://imgcdn.zennorio.example/cdn/androidphone.client/video/guide/touch_pad/01.mp4",
                "https://imgcdn.zennorio.example/cdn/androidphone.client/video/guide/touch_pad/02.mp4",
                "https://imgcdn.zennorio.example/cdn/androidphone.client/video/guide/touch_pad/03.mp4")

        val touchClickGuideUrls = listOf(
                "https://imgcdn.zennorio.example/cdn/androidphone.client/video/guide/touch_click/01.mp4",
                "https://imgcdn.zennorio.example/cdn/androidphone.client/video/guide/touch_click/02.mp4")

        /**
         * Injects the game's plugin before the activity starts, so createGame2 and the layout
         * creation can find it. FLAG_ACTIVITY_FORWARD_RESULT sends the code set in exitGame to the
         * caller's own caller.
         */
        fun Activity.openPlayActivity(userContext: LoginInfo, gameContext: GameConfig) {
            PluginBridgeLoader.injectGamePlugin(gameContext.id)
            startActivity(
                    intentFor<StartZennoRioPlayActivity>(
                            "userContext" to userContext,
                            "gameContext" to gameContext)
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            )
        }
    }

    /**
     * A doAsync task in class form. The Ref cells share the remaining seconds and the current text
     * between the worker loop and the UI ticks. mDurationInMills becomes each tip's deadline, and
     * mCallBack runs on the worker thread, not on the UI thread.
     */
    class CountdownTask2(
        val mRef: StartZennoRioPlayActivity,
        val mCountDownTimeInSeconds: Ref.LongRef,
        val mTipsText: Ref.ObjectRef<String?>,
        val mTipsTextTemplate: String,
        val mType: NotifyTipsType,
        val mDurationInMills: Long,
        val mCallBack: (() -> Unit)?
    ) : Function1<AnkoAsyncContext<StartZennoRioPlayActivity>, Unit> {

        override operator fun invoke(receiver: AnkoAsyncContext<StartZennoRioPlayActivity>) {
            // Refresh the tip on the UI thread once a second while time remains
            while (mCountDownTimeInSeconds.element > 0L) {
                receiver.activityUiThread(CountdownTipUpdate(this))
                Thread.sleep(1000L)
            }
            mCallBack?.invoke()
        }

        /** One tick: renders the template for the time left, shows it, then counts down. */
        private class CountdownTipUpdate(private val task: CountdownTask2) : (StartZennoRioPlayActivity) -> Unit {
            override fun invoke(activity: StartZennoRioPlayActivity) {
                task.mTipsText.element = activity.formatCountdownTemplate(task.mTipsTextTemplate, task.mCountDownTimeInSeconds.element)
                // A null text becomes an empty string. showNotify still applies canReplace, so a
                // higher-priority tip can block each tick.
                activity.showNotify(activity.NotifyTip(task.mType, task.mTipsText.element ?: "", task.mDurationInMills))
                // The count drops on the UI thread after rendering, so the first tip shows the
                // starting value.
                task.mCountDownTimeInSeconds.element -= 1
            }
        }
    }
}
