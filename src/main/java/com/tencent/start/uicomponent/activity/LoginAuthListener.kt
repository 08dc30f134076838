/*
 * Handles the SDK result of logging in with appId, openId and accessToken. Errors are logged and
 * become ErrorToastFallbackAction. Success caches the returned start token and passes every
 * returned value to SuccessFallbackAction. Both actions run through runOnUiThreadSafe.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGAuthorizedResultListener
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Result listener for loginAuth with appId, openId and accessToken
 */
internal class LoginAuthListener(
    private val loginTask: LoginTask,
    private val context: AnkoAsyncContext<StartZennoRioActivity>,
    private val openId: String
) : CGAuthorizedResultListener {
    override fun onError(module: Int, errorCode: Int, subCode: Int, extra: String) {
        StartLog.i("SDKGameActivity", "loginAuth with openId $openId onError $module-$errorCode-$subCode")
        context.runOnUiThreadSafe(ErrorToastFallbackAction(this, module, errorCode, subCode))
    }
    override fun onSuccess(
        userId: String,
        startToken: String,
        userType: Int,
        openType: Int,
        vipFlag: Int,
        startOpenId: String
    ) {
        StartLog.i("SDKGameActivity", "loginAuth with openId $openId onSuccess save token")
        // 登录鉴权时永远更新缓存的 startToken 字段
        loginTask.activity.userInfoStore.saveToken(openId, startToken)
        context.runOnUiThreadSafe(SuccessFallbackAction(this, userId, startToken, userType, openType, vipFlag, startOpenId))
    }
}
