/*
 * Receives the game maintenance status from the SDK. A success passes the raw data to
 * MaintainStatusUpdateTask through runOnUiThreadSafe, while an error is only logged and nothing
 * else happens.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGGameMaintainStatusListener
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Listener for the game maintain status request
 */
internal class MaintainStatusListener(
    val task: MaintainStatusTask,
    private val context: AnkoAsyncContext<StartZennoRioActivity>
) : CGGameMaintainStatusListener {
    override fun onError(module: Int, errorCode: Int, subCode: Int) {
        StartLog.e("SDKGameActivity", "Error when requestGameMaintainStatus $module $errorCode $subCode")
    }
    override fun onSuccess(gameMaintainData: String) {
        context.runOnUiThreadSafe(MaintainStatusUpdateTask(this, gameMaintainData))
    }
}
