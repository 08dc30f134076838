/*
 * Shows a priority-two dialog on the activity's dialog component about a skip for the given time,
 * with two choices. The first button exits the game with code 201. The second sends the
 * skip-if-uploading archive action to the game service.
 */
package com.tencent.start.uicomponent.activity

import android.text.Html
import com.tencent.start.sdk.commondef.ArchiveAction
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class ArchiveSkipDialogRunnable(
    private val time: String,
    private val listener: GameStatusListener,
    private val extra: String
) : Runnable {
      override fun run() {
        val activity = listener.activity
        val title = Html.fromHtml(activity.getString(R.string.archive_skip_message_1))
        // The time string is the format argument of the second message. Both strings are parsed as
        // HTML before they are shown, so markup in the resources reaches the dialog as styled
        // text.
        val message = Html.fromHtml(activity.getString(R.string.archive_skip_message_2, time))
        val builder = StartDialogBuilder(
          activity,
          R.layout.layout_custom_alert_archive_skip,
          R.style.Start_ZennoRio_AlertDialog,
          -1,
          -1,
          activity.startDialogComponent,
          DialogPriority.TWO
        )
        builder.setSubtitle(title)
        builder.setMessage(message)
        builder.setFirstText(R.string.archive_skip_message_btn1)
        builder.setSecondText(R.string.archive_skip_message_btn2)
        builder.setOnPrimaryClick {
          listener.activity.exitGame(201)
        }
        builder.setOnSecondaryClick {
          listener.activity.gameService.sendArchiveSkipAction(
            ArchiveAction.SkipArchiveIfUploadingActionSkip
          )
        }
        builder.build().show()
      }
    }
