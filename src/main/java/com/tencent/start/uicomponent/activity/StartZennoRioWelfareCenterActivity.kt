/*
 * Shows a web page for the welfare centre and gates it on a login check that runs while the
 * activity launches. checkLaunchCondition first runs the parent's check, then the login check,
 * then sends a report event. If gameManager.getGameId() is empty, the activity shows a toast, sets
 * RESULT_LOGIN_REQUIRED and finishes. Otherwise it calls loginAuthByToken, keeps vipFlag on
 * success, and on error shows an error toast, sets RESULT_LOGIN_FAILED and finishes. The companion
 * extension functions start this activity with the "url", "cookie" and "source" extras, and
 * reportWelfareEvent reads "source" back from the intent.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.os.Bundle
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.config.ApiUrls
import com.tencent.start.uicomponent.connectivity.LoginModule
import com.tencent.start.uicomponent.alert.ZennoRioErrors
import com.tencent.start.uicomponent.alert.CustomToastBuilder
import com.tencent.start.uicomponent.alert.currentToast
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class StartZennoRioWelfareCenterActivity : StartZennoRioWebActivity() {

    private val session: ZennoRioSdk by inject()
    /**
     * Stays 0 until loginAuthByToken reports success, then holds the vipFlag from that callback.
     */
    private var vipFlag: Int = 0
    private val webType = 24
    /**
     * The parent class reads this value through getDefaultFlags.
     */
    override fun getDefaultFlags(): Int = webType
    private val reportService: BeaconReporter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        StartLog.i(TAG6, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onReceiveJsMessage(cmd: String, jsonParams: String) {
        StartLog.i(TAG6, "onReceiveJsMessage cmd=$cmd, jsonParams=$jsonParams")
        super.onReceiveJsMessage(cmd, jsonParams)
    }

    /**
     * The report is sent whatever the login outcome is, because checkLoginStatus only schedules UI
     * work or waits on a callback and does not block.
     */
    override fun checkLaunchCondition(asyncContext: AnkoAsyncContext<StartZennoRioWebActivity>) {
        super.checkLaunchCondition(asyncContext)
        checkLoginStatus(asyncContext)
        reportWelfareEvent()
    }

    private fun checkLoginStatus(context: AnkoAsyncContext<StartZennoRioWebActivity>) {
        val token = gameManager.getGameId()
        StartLog.d(TAG6, "checkLoginStatus token=${if (token.isEmpty()) "" else "***"}")
        // An empty id means no login, so the SDK auth call is skipped entirely.
        if (token.isEmpty()) {
            // The check runs off the main thread, so the toast, setResult and finish calls are
            // posted to the activity's UI thread.
            context.activityUiThread {
                // currentToast is shared, so the previous toast is cancelled before the new one is
                // shown, which keeps toasts from stacking.
                currentToast?.cancel()
                val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                toastBuilder.setMessageRes(R.string.start_cloud_game_toast_login_first)
                currentToast = toastBuilder.build().show()
                setResult(RESULT_LOGIN_REQUIRED)
                finish()
            }
        } else {
            StartLog.d(TAG6, "checkLoginStatus token = ***")
            session.loginAuthByToken(token, object : CGAuthorizedResultListener {
                override fun onSuccess(
                    userId: String,
                    startToken: String,
                    userType: Int,
                    openType: Int,
                    vipFlag: Int,
                    openId: String
                ) {
                    // The qualified this is required because the callback parameter vipFlag
                    // shadows the field.
                    this@StartZennoRioWelfareCenterActivity.vipFlag = vipFlag
                    StartLog.d(
                        TAG6,
                        "loginAuthByToken onSuccess() called with: userId = $userId, " +
                                "startToken = ***, userType = $userType," +
                                " openType = $openType, vipFlag = $vipFlag"
                    )
                }

                override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
                    StartLog.e(
                        "SDKVipCenter",
                        "loginAuthByToken onError: module = $module, errorCode = $errorCode," +
                                " subCode=$subCode"
                    )

                    // The error callback may arrive off the main thread, so the UI work is posted
                    // back to the UI thread before the activity finishes with RESULT_LOGIN_FAILED.
                    context.activityUiThread {
                        showLoginError(module, errorCode, subCode)
                        setResult(RESULT_LOGIN_FAILED)
                        finish()
                    }
                }
            })
        }
    }

    /**
     * An expired login gets a fixed message. Any other failure gets a formatted message carrying
     * the three codes, for example module 2, errorCode 5, subCode 7.
     */
    fun showLoginError(module: Int, errorCode: Int, subCode: Int) {
        if (ZennoRioErrors.isLoginExpired(this, module, errorCode, subCode)) {
            currentToast?.cancel()
            val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            toastBuilder.setMessageRes(R.string.start_cloud_game_toast_login_expired)
            currentToast = toastBuilder.build().show()
        } else {
            val dialogMessage = getString(R.string.start_cloud_game_toast_login_failed, module, errorCode, subCode)
            currentToast?.cancel()
            val toastBuilder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            toastBuilder.setMessage(dialogMessage)
            currentToast = toastBuilder.build().show()
        }
    }

    /**
     * The event is sent with the fixed param client_type "1" and a trailing 0 and empty string.
     */
    private fun reportWelfareEvent() {
        val params = mapOf(
            "client_type" to "1"
        )
        // Reads "source" as an Int and falls back to -1 when the extra is absent. This matches the
        // default source of the opener functions.
        reportService.reportErrorEvent(29501, intent.getIntExtra("source", -1), params, 0, "")
    }

    companion object {
        const val TAG6 = "SDKWelfareCenter"

        /** 未登录 */
        const val RESULT_LOGIN_REQUIRED = 10001
        /** 登录失败 */
        const val RESULT_LOGIN_FAILED = 10002

        /**
         * Takes the URL and the session from Koin's root scope. It puts the SDK version into the
         * client_version query parameter, adding it or replacing an existing value. The game id
         * and the source go into the "cookie" map.
         */
        fun Activity.openWelfareCenterActivity(source: Int = -1) {
            val rootScope = getKoin().rootScope

            val zennoRioUrls = rootScope.get<ApiUrls>()
            val gameManager = rootScope.get<StartGameSession>()

            val url = zennoRioUrls.wealUrl
            startActivity<StartZennoRioWelfareCenterActivity>(
                "url" to LoginModule.addOrReplaceQueryParam(
                    url,
                    "client_version",
                    StartSDK.getVersion()
                ),
                "cookie" to hashMapOf("start_token" to gameManager.getGameId(), "source" to source),
                "source" to source
            )
        }

        /**
         * Same launch as openWelfareCenterActivity, but the page comes from vipDurationUrl instead
         * of wealUrl.
         */
        fun Activity.openWelfareCenterDurationActivity(source: Int = -1) {
            val rootScope = getKoin().rootScope

            val zennoRioUrls = rootScope.get<ApiUrls>()
            val gameManager = rootScope.get<StartGameSession>()

            val url = zennoRioUrls.vipDurationUrl
            startActivity<StartZennoRioWelfareCenterActivity>(
                "url" to LoginModule.addOrReplaceQueryParam(
                    url,
                    "client_version",
                    StartSDK.getVersion()
                ),
                "cookie" to hashMapOf("start_token" to gameManager.getGameId(), "source" to source),
                "source" to source
            )
        }

        /**
         * Same as openWelfareCenterActivity, but started for a result. The caller receives
         * RESULT_LOGIN_REQUIRED or RESULT_LOGIN_FAILED with this requestCode when the login check
         * closes the activity.
         */
        fun Activity.openWelfareCenterActivityForResult(
            requestCode: Int,
            source: Int = -1
        ) {
            val rootScope = getKoin().rootScope

            val zennoRioUrls = rootScope.get<ApiUrls>()
            val gameManager = rootScope.get<StartGameSession>()

            val url = zennoRioUrls.wealUrl
            startActivityForResult<StartZennoRioWelfareCenterActivity>(
                requestCode,
                "url" to LoginModule.addOrReplaceQueryParam(
                    url,
                    "client_version",
                    StartSDK.getVersion()
                ),
                "cookie" to hashMapOf("start_token" to gameManager.getGameId(), "source" to source),
                "source" to source
            )
        }
    }

}
