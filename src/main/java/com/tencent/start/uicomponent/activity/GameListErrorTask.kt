/*
 * Reports a failed game list request. It records the error code, picks a message resource, shows
 * it as a short toast and exits the activity with code 1.
 */
package com.tencent.start.uicomponent.activity

import android.widget.Toast
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.ZennoRioErrors

/**
 * Shows the error of a failed game list request and exits
 */
internal class GameListErrorTask(
    private val listener: GameListListener,
    private val module: Int,
    private val errorCode: Int,
    private val subCode: Int
) : (StartZennoRioActivity) -> Unit {
    override fun invoke(activity: StartZennoRioActivity) {
        val self = listener.task.activity
        self.recordErrorCode(module, errorCode, subCode)

        // The lookup order is the exact (errorCode, subCode) pair, then (errorCode, defaultCode),
        // then a generic message chosen below.
        var errorMessage = ZennoRioErrors.errorMessages[Pair(errorCode, subCode)]
        if (errorMessage == null) {
            errorMessage = ZennoRioErrors.errorMessages[Pair(errorCode, ZennoRioErrors.defaultCode)]
        }
        if (errorMessage == null) {
            errorMessage = if (ZennoRioErrors.isLoginExpired(self, module, errorCode, subCode)) {
                R.string.start_cloud_game_error_auth
            } else if (errorCode < 30000) {
                R.string.start_cloud_game_error_launch
            } else {
                R.string.start_cloud_game_error_game
            }
        }
        val errorString = self.getString(errorMessage!!)
        // Messages containing "%d-%d-%d" get module, errorCode and subCode filled in, giving text
        // such as "1-20001-3".
        if (errorString.contains("%d-%d-%d")) {
            Toast.makeText(activity, String.format(errorString, module, errorCode, subCode), Toast.LENGTH_SHORT).show()
            self.exit(1)
        } else {
            Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show()
            self.exit(1)
        }
    }
}
