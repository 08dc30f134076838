package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Logs in with the start token from the intent, a saved start token or appId, openId and accessToken
 */
internal class LoginTask(
    val activity: StartZennoRioActivity,
    private val otherActivity: StartZennoRioActivity
) : (AnkoAsyncContext<StartZennoRioActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<StartZennoRioActivity>) {
        doLogin(context)
    }
    private fun doLogin(context: AnkoAsyncContext<StartZennoRioActivity>) {
        val startToken = activity.intent.getStringExtra("startToken")
        // An intent startToken takes priority, and appId, openId and accessToken are then neither
        // read nor checked.
        if (startToken != null) { // Use start token first
            activity.sdkService.loginAuthByToken(startToken, AuthResultListener(this, context))
            return
        }

        // Otherwise log in with appId, openId and accessToken
        val appId = activity.intent.getStringExtra("appId")
        val userId: String? = activity.intent.getStringExtra("openId")
        val accessToken = activity.intent.getStringExtra("accessToken")

        // Checks run in order, so only the first missing value is reported. Its handler runs on
        // the UI thread and no login starts.
        when {
            // appId cannot be null or empty
            appId.isNullOrEmpty() -> context.runOnUiThreadSafe(MissingAppIdHandler(this))
            // userId cannot be null or empty
            userId.isNullOrEmpty() -> context.runOnUiThreadSafe(MissingOpenIdHandler(this))
            // accessToken cannot be null or empty
            accessToken.isNullOrEmpty() -> context.runOnUiThreadSafe(MissingAccessTokenHandler(this))
            else -> {
                // Start with saved start token
                val useSavedToken = Ref.BooleanRef()
                useSavedToken.element = false
                // Saved tokens are keyed by openId, the same key LoginAuthListener saves under.
                val lastToken = activity.userInfoStore.getToken(userId)
                StartLog.i("SDKGameActivity", "query token with openId $userId found ${!lastToken.isNullOrEmpty()}")
                // An empty saved token counts as no token.
                if (!lastToken.isNullOrEmpty()) {
                    StartLog.i("SDKGameActivity", "loginAuthByToken with lastToken")
                    activity.sdkService.loginAuthByToken(
                        lastToken,
                        TokenLoginListener(this, context, useSavedToken, lastToken, userId)
                    )
                }
                // Start with appId, userId and accessToken
                if (!useSavedToken.element) {
                    // This is skipped only if useSavedToken is already true when loginAuthByToken
                    // returns. The flag is shared with TokenLoginListener.
                    StartLog.i("SDKGameActivity", "loginAuth with openId $userId")
                    activity.sdkService.loginAuthWithAppId(
                        appId,
                        userId,
                        accessToken,
                        activity.gameId,
                        LoginAuthListener(this, context, userId)
                    )
                }
            }
        }
    }
}
