/*
 * Gates the VIP-center web page behind login and region checks, and reports each outcome to the
 * caller as a result code. Callers open it through two Activity extensions that build the page URL
 * and the cookie extras. After the base launch check, the activity authenticates the stored token.
 * On success it stores the VIP flag, then checks the network and the region. Each failure shows a
 * toast or dialog, sets its own result code and finishes. Callback UI work runs through
 * activityUiThread on the async context passed down the chain.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGAreaSupportedListener
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.alert.CustomToastBuilder
import com.tencent.start.uicomponent.alert.currentToast
import com.tencent.start.uicomponent.alert.isLoginExpired
import com.tencent.start.uicomponent.config.ApiUrls
import com.tencent.start.uicomponent.connectivity.NetworkUtils
import com.tencent.start.uicomponent.connectivity.LoginModule
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.android.ext.android.get
import org.koin.core.inject

class StartZennoRioVipCenterActivity : StartZennoRioWebActivity() {

    /**
     * Starts at 0 and is written only by LoginAuthListener.onSuccess, so the region check sees the
     * value from the latest login.
     */
    private var vipFlag: Int = 0
    val pageId = 23
    /**
     * The SDK facade used for token login, the region check and VIP flag updates.
     */
    private val presenter: ZennoRioSdk by inject()

    companion object {
        const val TAG5 = "SDKVipCenter"

        const val DEFAULT_AD_TAG = "ad_sdk.0"
        const val AD_TAG_1 = "ad_sdk.1"
        const val AD_TAG_2 = "ad_sdk.2"
        const val AD_TAG_3 = "ad_sdk.3"
        const val AD_TAG_4 = "ad_sdk.4"
        const val AD_TAG_5 = "ad_sdk.5"
        const val AD_TAG_6 = "ad_sdk.6"
        const val AD_TAG_7 = "ad_sdk.7"
        const val AD_TAG_8 = "ad_sdk.8"

        // Distinct codes let a caller of openVipCenterActivityForResult tell which gate stopped
        // the page.
        const val RESULT_NOT_LOGGED_IN = 10001
        const val RESULT_AUTH_ERROR = 10002
        const val RESULT_NETWORK_UNAVAILABLE = 10003
        const val RESULT_AREA_NOT_SUPPORTED = 10004
        const val RESULT_AREA_CHECK_ERROR = 10005
        const val RESULT_VIP_SET = 10006 // 已设置会员标志

        // Fire-and-forget launch, for when the caller does not need to know why the page closed.
        fun Activity.openVipCenterActivity(source: Int = -1, adTag: String = DEFAULT_AD_TAG) {
            val apiUrls = get<ApiUrls>()
            val adId = get<StartGameSession>()
            // An empty tag falls back to the default, so "" and the default argument both give
            // "?ADTAG=ad_sdk.0".
            val adTagFinal = if (adTag.isEmpty()) DEFAULT_AD_TAG else adTag
            // The query is built by hand with ADTAG first, and client_version is then added or
            // replaced on top of it. For example, vipUrl + "?ADTAG=ad_sdk.3" gains a
            // client_version parameter with the SDK version.
            val urlFinal = "${apiUrls.vipUrl}?ADTAG=$adTagFinal"
            val clientVersion = StartSDK.getVersion()
            startActivity<StartZennoRioVipCenterActivity>(
                "url" to LoginModule.addOrReplaceQueryParam(urlFinal, "client_version", clientVersion),
                "cookie" to hashMapOf(
                    "start_token" to adId.getGameId(),
                    "source" to source
                ),
                "source" to source
            )
        }

        // Builds the same URL and extras as openVipCenterActivity, but the result codes set below
        // reach the caller through requestCode.
        fun Activity.openVipCenterActivityForResult(requestCode: Int, source: Int = -1, adTag: String = DEFAULT_AD_TAG) {
            val apiUrls = get<ApiUrls>()
            val adId = get<StartGameSession>()
            val adTagFinal = if (adTag.isEmpty()) DEFAULT_AD_TAG else adTag
            val urlFinal = "${apiUrls.vipUrl}?ADTAG=$adTagFinal"
            val clientVersion = StartSDK.getVersion()
            startActivityForResult<StartZennoRioVipCenterActivity>(
                requestCode,
                "url" to LoginModule.addOrReplaceQueryParam(urlFinal, "client_version", clientVersion),
                "cookie" to hashMapOf(
                    "start_token" to adId.getGameId(),
                    "source" to source
                ),
                "source" to source
            )
        }
    }

    /**
     * Handles setVipUser, then always forwards the message to the base class, so other commands
     * keep their base handling.
     */
    override fun onReceiveJsMessage(cmd: String, jsonParams: String) {
        StartLog.i(TAG5, "onReceiveJsMessage cmd=$cmd, jsonParams=$jsonParams")
        when (cmd) {
            "setVipUser" -> {
                // js给了非法值(非int)时，假定为vip用户
                val vipFlag = jsonParams.toIntOrNull() ?: 1
                // The parsed value is a local. For example, "0" gives 0 and "abc" gives 1. It goes
                // to the presenter, but the vipFlag field is left unchanged.
                StartLog.d(TAG5, "onReceiveJsMessage vipFlag = $vipFlag")
                presenter.updateVipFlag(vipFlag)
                // Only the result code is set here. The page stays open.
                setResult(RESULT_VIP_SET)
            }
        }
        super.onReceiveJsMessage(cmd, jsonParams)
    }

    override fun checkLaunchCondition(asyncContext: AnkoAsyncContext<StartZennoRioWebActivity>) {
        // The base check runs first, then login, then the report. The report does not wait for the
        // async login callback.
        super.checkLaunchCondition(asyncContext)
        checkLoginStatus(asyncContext)
        getSettings()
    }

    /**
     * Starts the gate chain: login, then network, then region. Each success callback starts the
     * next step.
     */
    private fun checkLoginStatus(context: AnkoAsyncContext<StartZennoRioWebActivity>) {
        val token = gameManager.getGameId()
        StartLog.d(TAG5, "checkLoginStatus token=${if (token.isEmpty()) "" else "***"}")
        // With no token the chain stops at once, because it cannot authenticate without one.
        if (token.isEmpty()) {
            context.activityUiThread {
                val messageRes = R.string.start_cloud_game_toast_login_first
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(messageRes)
                currentToast = toastBuilder.build().show()
                setResult(RESULT_NOT_LOGGED_IN)
                finish()
            }
        } else {
            StartLog.d(TAG5, "checkLoginStatus token = ***")
            // The listener keeps the async context and this activity, so its callbacks can finish
            // the page on the UI thread.
            presenter.loginAuthByToken(token, LoginAuthListener(context, this))
        }
    }

    class LoginAuthListener(
        private val context: AnkoAsyncContext<StartZennoRioWebActivity>,
        private val activity: StartZennoRioVipCenterActivity
    ) : CGAuthorizedResultListener {
        /**
         * Any auth failure is fatal for the page. The message depends on whether onLoginError sees
         * an expired login.
         */
        override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
            StartLog.e(
                TAG5,
                "loginAuthByToken onError: module = $module, errorCode = $errorCode, subCode=$subCode"
            )
            context.activityUiThread {
                activity.onLoginError(module, errorCode, subCode)
                activity.setResult(RESULT_AUTH_ERROR)
                activity.finish()
            }
        }

        override fun onSuccess(
            userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, openId: String
        ) {
            // The flag must be stored before the region check, because AreaCheckListener.onSuccess
            // reads it to decide whether to block.
            activity.vipFlag = vipFlag
            activity.checkAreaSupport(context)
            StartLog.d(
                TAG5,
                "loginAuthByToken onSuccess() called with: userId = $userId, startToken = ***, userType = $userType, openType = $openType, vipFlag = $vipFlag"
            )
        }

    }
    /**
     * Runs only after a successful login.
     */
    private fun checkAreaSupport(context: AnkoAsyncContext<StartZennoRioWebActivity>) {
        val isWifi = NetworkUtils.isActiveNetworkWifi(this)
        when {
            // A null result from the Wi-Fi lookup is treated as no network. Any non-null value,
            // Wi-Fi or not, goes on to the region check.
            isWifi == null -> {
                context.activityUiThread {
                    val messageRes = R.string.start_cloud_game_network_not_available
                    currentToast?.cancel()
                    val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                    toastBuilder.setMessageRes(messageRes)
                    currentToast = toastBuilder.build().show()
                    setResult(RESULT_NETWORK_UNAVAILABLE)
                    finish()
                }
            }
            else -> {
                presenter.checkAreaSupported(AreaCheckListener(context, this, this))
            }
        }
    }

    class AreaCheckListener(
        private val context: AnkoAsyncContext<StartZennoRioWebActivity>,
        private val activity: StartZennoRioVipCenterActivity,
        private val dialogActivity: StartZennoRioVipCenterActivity
    ) : CGAreaSupportedListener {

        /**
         * Region check errors close the page, and the module, error and sub codes are shown in the
         * toast text.
         */
        override fun onError(module: Int, errorCode: Int, subCode: Int) {
            context.activityUiThread {
                val message = activity.getString(R.string.start_cloud_game_error_check_area, module, errorCode, subCode)
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(activity, R.layout.layout_custom_toast)
                toastBuilder.setMessage(message)
                currentToast = toastBuilder.build().show()
                activity.setResult(RESULT_AREA_CHECK_ERROR)
                activity.finish()
            }
        }

        /**
         * The page is blocked only when the region is unsupported and the user has no VIP flag.
         * For example, available=false with vipFlag=0 shows the dialog, but available=false with
         * vipFlag=1 keeps the page. When the region is available, nothing happens.
         */
        override fun onSuccess(available: Boolean) {
            val hasVip = activity.vipFlag > 0
            if (!available && !hasVip) {
                context.activityUiThread {
                    // The dialog builder needs the StartBaseActivity type and its dialog
                    // component.
                    val baseActivity: StartBaseActivity = activity
                    val dialogBuilder = StartDialogBuilder(
                        baseActivity,
                        R.layout.layout_custom_alert_not_support_area,
                        R.style.Start_ZennoRio_AlertDialog,
                        -1,
                        -1,
                        baseActivity.startDialogComponent,
                        DialogPriority.TWO
                    )
                    dialogBuilder.setMessage(R.string.start_cloud_game_area_not_supported)
                    dialogBuilder.setFirstText(R.string.start_cloud_game_ok)
                    // The result code is set and the page finishes only when the user taps the
                    // button, not when the dialog is shown.
                    dialogBuilder.setOnPrimaryClick {
                        activity.setResult(RESULT_AREA_NOT_SUPPORTED)
                        activity.finish()
                    }
                    dialogBuilder.build().show()
                }
            }
        }
    }

    /**
     * Picks the expired-login or the generic failure toast. It only shows UI, and the caller sets
     * the result and finishes.
     */
    fun onLoginError(
        module: Int,
        errorCode: Int,
        subCode: Int
    ) {
        if (isLoginExpired(module, errorCode, subCode)) {
            val messageRes = R.string.start_cloud_game_toast_login_expired
            currentToast?.cancel()
            val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            toastBuilder.setMessageRes(messageRes)
            currentToast = toastBuilder.build().show()
        } else {
            val message = getString(R.string.start_cloud_game_toast_login_failed, module, errorCode, subCode)
            currentToast?.cancel()
            val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            toastBuilder.setMessage(message)
            currentToast = toastBuilder.build().show()
        }
    }

    private val adManager: BeaconReporter by inject()

    private fun getSettings() {
        // Reports vipFlag as it stands when called. Because this runs right after the login
        // request is sent, it can still be the initial 0.
        val payload = hashMapOf("vip_user" to vipFlag.toString())
        adManager.reportErrorEvent(29400, getResultCode(), payload)
    }

}
