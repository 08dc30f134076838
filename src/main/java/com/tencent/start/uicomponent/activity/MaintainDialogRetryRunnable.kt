/*
 * Shows the game-maintenance alert as a runnable. When no exit code is recorded yet, it calls
 * exitGame with 9 and false. It then shows a top-priority one-button dialog, and confirming it
 * logs and finishes the activity.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

/**
 * 显示游戏维护弹窗
 */
class MaintainDialogRetryRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity

        // Any exitCodeValue other than -1 makes this run do nothing.
        if (activity.exitCodeValue == -1) {
            activity.exitGame(9, false)
            val builder = StartDialogBuilder(
                activity,
                R.layout.layout_custom_alert,
                R.style.Start_ZennoRio_AlertDialog,
                -1,
                -1,
                activity.startDialogComponent,
                DialogPriority.TOP
            )
            builder.setMessage(R.string.start_cloud_game_alert_game_maintain_message)
            builder.setFirstText(R.string.start_cloud_game_ok)
            builder.setOnPrimaryClick {
                StartLog.i(
                    "SDKPlayActivity",
                    "GameStatusIdMaintainServiceStatus finish"
                )
                activity.finish()
            }
            // Android dialogs must be shown on the main thread, so this runnable has to be posted
            // there; MaintainDialogUiPoster does that posting itself.
            builder.build().show()
        }
    }
}
