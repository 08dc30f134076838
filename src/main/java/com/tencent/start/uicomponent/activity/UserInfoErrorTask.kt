/*
 * Reports a failed user info request. It records the error code, resolves a message resource,
 * shows it as a short toast and then exits the activity with code 1.
 */
package com.tencent.start.uicomponent.activity

import android.widget.Toast
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.ZennoRioErrors

internal class UserInfoErrorTask(
    private val listener: UserInfoListener,
    private val module: Int,
    private val errorCode: Int,
    private val subCode: Int
) : (StartZennoRioActivity) -> Unit {
    override fun invoke(activity: StartZennoRioActivity) {
        showError(activity)
    }
    private fun showError(activity: StartZennoRioActivity) {
        val self = listener.task.activity
        self.recordErrorCode(module, errorCode, subCode) // 记录错误码
        // Tried first with the exact (errorCode, subCode) pair, then with (errorCode,
        // defaultCode); a generic message is chosen only when both miss.
        var errorMessage = ZennoRioErrors.errorMessages[Pair(errorCode, subCode)]
        if (errorMessage == null) {
            errorMessage = ZennoRioErrors.errorMessages[Pair(errorCode, ZennoRioErrors.defaultCode)]
        }
        if (errorMessage == null) {
            // An expired login takes priority. Otherwise codes below 30000, such as 12000, map to
            // the launch message, and 30000 and above map to the game message.
            errorMessage = if (ZennoRioErrors.isLoginExpired(self, module, errorCode, subCode)) {
                R.string.start_cloud_game_error_auth
            } else if (errorCode < 30000) {
                R.string.start_cloud_game_error_launch
            } else {
                R.string.start_cloud_game_error_game
            }
        }
        val errorString = self.getString(errorMessage!!)
        // Only messages with the "%d-%d-%d" placeholder are formatted, so module 2, errorCode
        // 30001 and subCode 5 give "2-30001-5".
        if (errorString.contains("%d-%d-%d")) {
            Toast.makeText(
                activity,
                String.format(errorString, module, errorCode, subCode),
                Toast.LENGTH_SHORT
            ).show()
            self.exit(1)
        } else {
            Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show()
            self.exit(1)
        }
    }
}
