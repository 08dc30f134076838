/*
 * Handles running out of play time. When no exit code is recorded yet, it calls exitGame with 5
 * and false and hides the notice layouts. It then shows a two-button time-run-out dialog at
 * priority TWO.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class TimeRunOutExitRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity
        // The whole block is skipped unless exitCodeValue is -1.
        if (activity.exitCodeValue == -1) {
            activity.exitGame(5, false)
            activity.hideNotifyLayouts()
            val builder = StartDialogBuilder(
                activity,
                R.layout.layout_custom_alert_time_run_out,
                R.style.Start_ZennoRio_AlertDialog,
                -1,
                -1,
                activity.startDialogComponent,
                DialogPriority.TWO
            )
            builder.setMessage(R.string.start_cloud_game_exit_time_runs_out)
            builder.setFirstText(R.string.start_cloud_game_exit_time_runs_out_btn_first)
            builder.setSecondText(R.string.start_cloud_game_exit_time_runs_out_btn_second)
            // The primary, secondary and close clicks each get a separate handler object built
            // from the same gameStatusListener.
            builder.setOnPrimaryClick(ExitOnNoTimeLambda(gameStatusListener))
            builder.setOnSecondaryClick(OpenVipCenterLambda(gameStatusListener))
            builder.setOnCloseClick(CloseExitLambda(gameStatusListener))
            builder.build().show()
        }
    }
}
