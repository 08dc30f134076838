/*
 * Hosts the new-user benefit center web page and closes it unless a login check passes. Callers
 * start it with one of the two Activity extension functions. Each puts the interests URL, a cookie
 * map and the source into the intent extras. When the base class calls checkLaunchCondition, an
 * empty game id ends the screen with RESULT_LOGIN_REQUIRED. Otherwise the id is authenticated
 * through the injected SDK. Its listener stores the VIP flag on success, or shows a toast and
 * finishes with RESULT_LOGIN_FAILED on error. An error event is reported after each check.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.os.Bundle
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.alert.CustomToastBuilder
import com.tencent.start.uicomponent.alert.currentToast
import com.tencent.start.uicomponent.alert.isLoginExpired
import com.tencent.start.uicomponent.config.ApiUrls
import com.tencent.start.uicomponent.connectivity.LoginModule
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.koin.android.ext.android.getKoin
import org.koin.core.inject

class StartZennoRioNewUserCenterActivity : StartZennoRioWebActivity() {
    /**
     * Koin's inject is lazy, so the SDK is resolved only when session is first read, which happens
     * only for a non-empty token.
     */
    private val loginManager = inject<ZennoRioSdk>()
    private val benefitCenterManager = inject<BeaconReporter>()
    /**
     * Stays 0 until AuthResultListener.onSuccess copies in the flag from a successful token login.
     */
    private var vipFlag = 0

    override fun getDefaultFlags(): Int = 30

    companion object {
        const val TAG4 = "NewUserCenterActivity"
        /**
         * Result codes returned to callers that used openNewUserBenefitCenterActivityForResult.
         */
        const val RESULT_LOGIN_REQUIRED = 10001
        const val RESULT_LOGIN_FAILED = 10002

        /**
         * Adds or replaces the client_version query parameter with the SDK version. The cookie
         * carries the current game id as start_token plus source, and source is -1 when the caller
         * gives none.
         */
        fun Activity.openNewUserBenefitCenterActivity(source : Int = -1) {
            val apiUrls: ApiUrls = getKoin().rootScope.get(ApiUrls::class, null, null)
            val session: StartGameSession = getKoin().rootScope.get(StartGameSession::class, null, null)
            var url = apiUrls.interestsUrl
            val variables = StartSDK.getVersion()
            url = LoginModule.addOrReplaceQueryParam(url, "client_version", variables)
            val cookie = hashMapOf<String,Any>("start_token" to session.getGameId(), "source" to source)
            startActivity<StartZennoRioNewUserCenterActivity>("url" to url, "cookie" to cookie, "source" to source)
        }

        /**
         * Builds the same extras as openNewUserBenefitCenterActivity, but the caller receives the
         * result code under requestCode.
         */
        fun Activity.openNewUserBenefitCenterActivityForResult(requestCode: Int, source : Int = -1) {
            val apiUrls: ApiUrls = getKoin().rootScope.get(ApiUrls::class, null, null)
            val session: StartGameSession = getKoin().rootScope.get(StartGameSession::class, null, null)
            var url = apiUrls.interestsUrl
            val variables = StartSDK.getVersion()
            url = LoginModule.addOrReplaceQueryParam(url, "client_version", variables)
            val cookie = hashMapOf<String,Any>("start_token" to session.getGameId(), "source" to source)
            startActivityForResult<StartZennoRioNewUserCenterActivity>(requestCode, "url" to url, "cookie" to cookie, "source" to source)
        }
    }

    /**
     * Keeps the async context so that error handling can switch to the UI thread before it shows a
     * toast and finishes the activity.
     */
    private class AuthResultListener(
            private val context: AnkoAsyncContext<StartZennoRioWebActivity>,
            private val activity: StartZennoRioNewUserCenterActivity) : CGAuthorizedResultListener {

        override fun onSuccess(
                userId: String,
                startToken: String,
                userType: Int,
                openType: Int,
                vipFlag: Int,
                openId: String
        ) {
            activity.vipFlag = vipFlag
            // The token is masked in the log, and only the other fields are written out.
            StartLog.d(TAG4, "loginAuthByToken onSuccess() called with: userId = $userId, startToken = ***" +
                    ", userType = $userType, openType = $openType, vipFlag = $vipFlag")
        }

        override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
            StartLog.e("SDKVipCenter", "loginAuthByToken onError: module = $module, errorCode = $errorCode, subCode=$subCode")

            // The toast, setResult and finish run on the UI thread. setResult is called before
            // finish so that the caller receives RESULT_LOGIN_FAILED.
            context.activityUiThread {
                activity.showLoginError(module, errorCode, subCode)
                activity.setResult(RESULT_LOGIN_FAILED)
                activity.finish()
            }
        }
    }

    /**
     * An empty game id means no login, so the screen closes at once. Otherwise authentication
     * starts, and its outcome arrives later through AuthResultListener.
     */
    private fun checkLoginStatus(context: AnkoAsyncContext<StartZennoRioWebActivity>) {
        val token = gameManager.getGameId()
        StartLog.d(TAG4, "checkLoginStatus token=${if (token.isEmpty()) "" else "***"}")

        if (token.isEmpty()) {
            context.activityUiThread {
                // Replace any toast still on screen with the custom one
                currentToast?.cancel()
                val builder = CustomToastBuilder(this, R.layout.layout_custom_toast)
                builder.setMessageRes(R.string.start_cloud_game_toast_login_first)
                currentToast = builder.build().show()
                // The result is set before finish so that the caller sees RESULT_LOGIN_REQUIRED.
                setResult(RESULT_LOGIN_REQUIRED)
                finish()
            }
        } else {
            StartLog.d(TAG4, "checkLoginStatus token = ***")

            val auth = AuthResultListener(context, this)
            session.loginAuthByToken(token, auth)
        }
    }

    private val benefitCenter: BeaconReporter
        get() = benefitCenterManager.value

    private val session: ZennoRioSdk
        get() = loginManager.value

    /**
     * Reports event 29302 with the current result code and an empty field map.
     */
    private fun getSettings() {
        benefitCenter.reportErrorEvent(29302, getResultCode(), emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartLog.i(TAG4, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onReceiveJsMessage(cmd: String, jsonParams: String) {
        StartLog.i(TAG4, "onReceiveJsMessage cmd=$cmd, jsonParams=$jsonParams")

        super.onReceiveJsMessage(cmd, jsonParams)
    }

    fun showLoginError(module: Int, errorCode: Int, subCode: Int) {
        // An expired login gets a fixed message. Any other failure gets a message formatted with
        // its module, errorCode and subCode.
        if (isLoginExpired(module, errorCode, subCode)) {
            currentToast?.cancel()
            val builder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            builder.setMessageRes(R.string.start_cloud_game_toast_login_expired)
            currentToast = builder.build().show()
        } else {
            val message = getString(R.string.start_cloud_game_toast_login_failed, module, errorCode, subCode)
            currentToast?.cancel()
            val builder = CustomToastBuilder(this, R.layout.layout_custom_toast)
            builder.setMessage(message)
            currentToast = builder.build().show()
        }
    }

    override fun checkLaunchCondition(asyncContext: AnkoAsyncContext<StartZennoRioWebActivity>) {
        super.checkLaunchCondition(asyncContext)

        // checkLoginStatus only posts the close or starts authentication, so getSettings runs
        // right after it without waiting for the login outcome.
        checkLoginStatus(asyncContext)
        getSettings()
    }
}
