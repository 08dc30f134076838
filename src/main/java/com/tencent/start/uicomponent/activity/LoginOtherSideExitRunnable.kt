/*
 * Handles a login from another side. If no exit code is recorded yet, it calls exitGame with 8 and
 * false. It then shows a top-priority alert whose only button logs and finishes the activity.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class LoginOtherSideExitRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity
        // The whole exit and dialog are skipped unless exitCodeValue is still -1.
        if (activity.exitCodeValue == -1) {
            activity.exitGame(8, false)
            val builder = StartDialogBuilder(
                activity,
                R.layout.layout_custom_alert,
                R.style.Start_ZennoRio_AlertDialog,
                -1,
                -1,
                activity.startDialogComponent,
                DialogPriority.TOP
            )
            builder.setMessage(R.string.start_cloud_game_alert_login_other_side)
            builder.setFirstText(R.string.start_cloud_game_ok)
            // Finishing waits for the button, so the activity stays open until the user confirms
            // the alert.
            builder.setOnPrimaryClick {
                StartLog.i("SDKPlayActivity", "GameStatusIdExitBecauseOfLoginOtherSide finish")
                activity.finish()
            }
            builder.build().show()
        }
    }
}
