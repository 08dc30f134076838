/*
 * Invoked through runOnUiThreadSafe with the raw maintenance data. It passes that data, with the
 * gameId held by the requesting MaintainStatusTask, to the activity's parseMaintainStatus.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog

/**
 * Applies the received game maintain status
 */
internal class MaintainStatusUpdateTask(
    private val listener: MaintainStatusListener,
    private val gameMaintainData: String
) : (StartZennoRioActivity) -> Unit {
    override fun invoke(activity: StartZennoRioActivity) {
        updateMaintainStatus(activity)
    }
    private fun updateMaintainStatus(activity: StartZennoRioActivity) {
        StartLog.d("SDKGameActivity", "updateGameStatusOnce gameMaintainData = $gameMaintainData")
        val self = listener.task
        self.activity.parseMaintainStatus(gameMaintainData, listener.task.gameId)
    }
}
