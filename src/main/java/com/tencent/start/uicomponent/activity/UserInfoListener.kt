/*
 * Receives the SDK's user info result and posts the matching task through runOnUiThreadSafe. On
 * error that is UserInfoErrorTask with the three codes; on success it is UserInfoUpdateTask with
 * the raw JSON string. Both reach the activity through this listener's task.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGStartUserInfoListener
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Listener for the user info request
 */
internal class UserInfoListener(
    val task: FetchUserTask,
    private val context: AnkoAsyncContext<StartZennoRioActivity>
) : CGStartUserInfoListener {
    /**
     * 获取用户信息回调 : 错误回调
     */
    override fun onError(module: Int, errorCode: Int, subCode: Int) {
        context.runOnUiThreadSafe(UserInfoErrorTask(this, module, errorCode, subCode))
    }
    /**
     * 获取用户信息回调 : 成功回调
     * @param userInfo 用户信息
     */
    override fun onSuccess(userInfo: String) {
        // The full user info string is written to the debug log.
        StartLog.d("SDKGameActivity", "fetchUser -> onSuccess -> userInfo = $userInfo")
        context.runOnUiThreadSafe(UserInfoUpdateTask(this, userInfo))
    }
}
