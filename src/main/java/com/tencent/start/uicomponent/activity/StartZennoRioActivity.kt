package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.ZennoRioErrors
import com.tencent.start.uicomponent.core.alert.runOnUiThreadSafe
import com.tencent.start.uicomponent.connectivity.HttpUtil
import com.tencent.start.uicomponent.connectivity.KoinHttpRequest
import com.tencent.start.uicomponent.model.LoginInfo
import com.tencent.start.uicomponent.service.report.BeaconReporter
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import sg.a_2

class StartZennoRioActivity : Activity() {

    /**
     * Each invocation asks the scope for a BeaconReporter, passing the optional qualifier and
     * parameters through unchanged.
     */
    class ResolveAuthService(private val scope: Scope, private val qualifier: a_2? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(BeaconReporter::class, qualifier, parameters)
        }

    }

    /**
     * Each invocation asks the scope for an HttpUtil, passing the optional qualifier and
     * parameters through unchanged.
     */
    class ResolveLaunchService(private val scope: Scope, private val qualifier: a_2? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(HttpUtil::class, qualifier, parameters)
        }

    }

    /**
     * Each invocation asks the scope for a KoinHttpRequest, passing the optional qualifier and
     * parameters through unchanged.
     */
    class ResolveSessionService(private val scope: Scope, private val qualifier: a_2? = null, private val parameters: ParametersDefinition? = null): Function0<Any?> {
        override fun invoke(): Any? {
            return scope.get(KoinHttpRequest::class, qualifier, parameters)
        }

    }

    inner class LoginTask(val context: Context): Runnable {

        private inner class MissingAppIdHandler {
            fun handle(activity: StartZennoRioActivity) {
                Toast.makeText(context, getString(R.string.start_cloud_game_launch_param_invalid_reason, "appId is required"), Toast.LENGTH_SHORT).show()
                // Exits with 1, the same code used for general launch errors.
                exit(1)
            }
        }

        private inner class MissingOpenIdHandler {
            fun handle(activity: StartZennoRioActivity) {
                Toast.makeText(context, getString(R.string.start_cloud_game_launch_param_invalid_reason, "openId is required"), Toast.LENGTH_SHORT).show()
                exit(1)
            }
        }

        private inner class MissingAccessTokenHandler {
            fun handle(activity: StartZennoRioActivity) {
                Toast.makeText(context, getString(R.string.start_cloud_game_launch_param_invalid_reason, "accessToken is required"), Toast.LENGTH_SHORT).show()
                exit(1)
            }
        }

        private inner class LoginAuthListener {
            private inner class SuccessFallbackAction(
                private val userId: String,
                private val startToken: String,
                private val userType: Int,
                private val openType: Int,
                private val vipFlag: Int,
                private val startOpenId: String) {

                fun handle(activity: StartZennoRioActivity) {
                    reporter.setUserId(userId)
                    val loginInfo = LoginInfo(startToken, userId, userType, openType, vipFlag, startOpenId)
                    gameManager.setLoginInfo(loginInfo)
                    sdkAuthHelper.setStartToken(startToken)
                    fetchUser(startToken)
                    refreshGameStatus()
                    findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = true
                }

            }

            private inner class ErrorToastFallbackAction(
                private val module: Int,
                private val errorCode: Int,
                private val subCode: Int) {
                fun handle(activity: StartZennoRioActivity) {
                    recordErrorCode(module, errorCode, subCode)
                    // Same three-step message lookup and 30_000 split as ErrorToastAction.
                    val messageId: Int
                            = ZennoRioErrors.errorMessages[Pair(errorCode, subCode)]
                        ?: ZennoRioErrors.errorMessages[Pair(errorCode, ZennoRioErrors.defaultCode)]
                        ?: when {
                            ZennoRioErrors.isLoginExpired(this@StartZennoRioActivity, module, errorCode, subCode) -> R.string.start_cloud_game_error_auth
                            errorCode < 30_000 -> R.string.start_cloud_game_error_launch
                            else -> R.string.start_cloud_game_error_game
                        }

                    val messageText = getString(messageId)
                    val messageToast = if (messageText.contains("%d-%d-%d")) {
                        String.format(messageText, module, errorCode, subCode)
                    } else messageText

                    Toast.makeText(context, messageToast, Toast.LENGTH_SHORT).show()
                    // Same exit-code order as ErrorToastAction: 100 takes precedence over 101.
                    when {
                        ZennoRioErrors.isLoginUnauthorized(this@StartZennoRioActivity, module, errorCode, subCode) -> {
                            exit(100)
                        }
                        ZennoRioErrors.isLoginExpired(this@StartZennoRioActivity, module, errorCode, subCode) -> {
                            exit(101)
                        }
                        else -> exit(1)
                    }
                }
            }

        }

        private inner class AuthResultListener(private val asyncContext: AnkoAsyncContext<StartZennoRioActivity>): CGAuthorizedResultListener {

            override fun onSuccess(userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, startOpenId: String) {
                // The handler touches views and shows toasts, so the result is passed to the UI
                // thread through the async context.
                asyncContext.runOnUiThreadSafe(SuccessLaunchAction(userId, startToken, userType, openType, vipFlag, startOpenId)::handle)
            }

            override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
                asyncContext.runOnUiThreadSafe(ErrorToastAction(module, errorCode, subCode)::handle)
            }

            private inner class SuccessLaunchAction(
                private val userId: String,
                private val startToken: String,
                private val userType: Int,
                private val openType: Int,
                private val vipFlag: Int,
                private val startOpenId: String) {

                /**
                 * The reporter and login info are set before the token is used. The start button
                 * becomes clickable only as the last step, after login state is in place.
                 */
                fun handle(activity: StartZennoRioActivity) {
                    reporter.setUserId(userId)
                    val loginInfo = LoginInfo(startToken, userId, userType, openType, vipFlag, startOpenId)
                    gameManager.setLoginInfo(loginInfo)
                    sdkAuthHelper.setStartToken(startToken)
                    fetchUser(startToken)
                    refreshGameStatus()
                    findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = true
                }

            }

            private inner class ErrorToastAction(private val module: Int, private val errorCode: Int, private val subCode: Int) {

                fun handle(activity: StartZennoRioActivity ) {
                    // The code is recorded before the toast and the exit, so it is kept even
                    // though the activity ends right after.
                    recordErrorCode(module, errorCode, subCode)
                    // Lookup falls back in three steps: the exact (errorCode, subCode) pair, then
                    // errorCode paired with ZennoRioErrors.defaultCode, then a category. For
                    // example, errorCode 20001 with no map entry and no expired login gives the
                    // launch message, and 30001 gives the game message.
                    val messageId: Int
                            = ZennoRioErrors.errorMessages[Pair(errorCode, subCode)]
                        ?: ZennoRioErrors.errorMessages[Pair(errorCode, ZennoRioErrors.defaultCode)]
                        ?: when {
                            ZennoRioErrors.isLoginExpired(this@StartZennoRioActivity, module, errorCode, subCode) -> R.string.start_cloud_game_error_auth
                            errorCode < 30_000 -> R.string.start_cloud_game_error_launch
                            else -> R.string.start_cloud_game_error_game
                        }
                    val messageText = getString(messageId)
                    // Only templates holding the literal "%d-%d-%d" get filled, in module,
                    // errorCode, subCode order. Module 2, code 10, sub 3 shows as "2-10-3". Other
                    // texts are shown unchanged.
                    val messageToast = if (messageText.contains("%d-%d-%d")) {
                        String.format(messageText, module, errorCode, subCode)
                    } else messageText

                    Toast.makeText(context, messageToast, Toast.LENGTH_SHORT).show()
                    // Unauthorized is tested before expired, so a result matching both exits with
                    // 100. Expired alone exits with 101, and every other error exits with 1.
                    when {
                        ZennoRioErrors.isLoginUnauthorized(this@StartZennoRioActivity, module, errorCode, subCode) -> {
                            exit(100)
                        }
                        ZennoRioErrors.isLoginExpired(this@StartZennoRioActivity, module, errorCode, subCode) -> {
                            exit(101)
                        }
                        else -> exit(1)
                    }
                }

            }

        }

        /**
         * Reports the token-login outcome through the shared succeeded flag, and keeps the cached
         * start token for openId in step with that outcome.
         */
        private inner class TokenLoginListener(
            private val asyncContext: AnkoAsyncContext<StartZennoRioActivity>,
            private val succeeded: Ref.BooleanRef,
            private val lastToken: String,
            private val openId: String): CGAuthorizedResultListener {

            override fun onSuccess(userId: String, startToken: String, userType: Int, openType: Int, vipFlag: Int, startOpenId: String) {
                // Set on the callback's own thread, before any UI work is posted, so a caller
                // reading the flag sees success without waiting for the UI handler.
                succeeded.element = true
                StartLog.i("SDKGameActivity", "loginAuthByToken onSuccess")
                // The new start token is cached under the openId passed to this listener, not
                // under startOpenId.
                userInfoStore.putStartToken(openId, startToken)

                asyncContext.runOnUiThreadSafe(
                    TokenLoginSuccessAction(
                        userId,
                        startToken,
                        userType,
                        openType,
                        vipFlag,
                        startOpenId)::handle
                )
            }

            /**
             * A failed token login shows no toast and does not exit. It only drops the cached
             * token for this openId and leaves the succeeded flag as it was.
             */
            override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
                StartLog.i("SDKGameActivity", "loginAuthByToken onError $module-$errorCode-$subCode")
                userInfoStore.removeStartToken(openId)
            }

            inner class TokenLoginSuccessAction(
                private val userId: String,
                private val startToken: String,
                private val userType: Int,
                private val openType: Int,
                private val vipFlag: Int,
                private val startOpenId: String) {

                fun handle(activity: StartZennoRioActivity) {
                    reporter.setUserId(userId)
                    val loginInfo = LoginInfo(startToken, userId, userType, openType, vipFlag, startOpenId)
                    gameManager.setLoginInfo(loginInfo)
                    sdkAuthHelper.setStartToken(startToken)
                    fetchUser(startToken)
                    refreshGameStatus()
                    findViewById<ImageView>(R.id.btn_start_special_wide).isClickable = true
                }

            }

        }

        override fun run() {
            login()
        }

        /**
         * Checks run in the order appId, openId, accessToken. The first null or empty value is
         * reported and stops the login. Each report runs on the UI thread because it shows a toast
         * and exits.
         */
        private fun login() {
            if (TextUtils.isEmpty(appId)) {
                runOnUiThread { MissingAppIdHandler().handle(this@StartZennoRioActivity) }
                return
            }

            if (TextUtils.isEmpty(openId)) {
                runOnUiThread { MissingOpenIdHandler().handle(this@StartZennoRioActivity) }
                return
            }

            if (TextUtils.isEmpty(accessToken)) {
                runOnUiThread { MissingAccessTokenHandler().handle(this@StartZennoRioActivity) }
                return
            }
        }

    }
}
