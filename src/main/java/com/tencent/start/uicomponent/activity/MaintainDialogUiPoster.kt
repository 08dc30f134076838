/*
 * Performs the same maintenance exit and alert as MaintainDialogRetryRunnable. Here it is a
 * no-argument function that posts its work to the activity's UI thread itself, so callers on any
 * thread can invoke it.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class MaintainDialogUiPoster(
    private val gameStatusListener: GameStatusListener
) : () -> Unit {

    override fun invoke() {
        val activity = gameStatusListener.activity

        // The exitCodeValue check runs inside the posted block. It therefore sees the value at the
        // moment the UI thread executes the block, not when invoke was called.
        activity.runOnUiThread {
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
                    // The activity closes only after the user presses the single button.
                    activity.finish()
                }
                builder.build().show()
            }
        }
    }
}
