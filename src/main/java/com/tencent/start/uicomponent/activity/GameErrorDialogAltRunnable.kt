/*
 * Exits the game, then shows a top-priority error dialog with the given text. Its buttons either
 * submit feedback and finish the activity, or just finish it.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class GameErrorDialogAltRunnable(
    private val text: String,
    private val listener: GameStatusListener
) : Runnable {
      override fun run() {
        // exitGame runs with 1 and false before the dialog is built, so the game has already ended
        // while the player reads the error, and neither button has to stop it.
        listener.activity.exitGame(1, false)
        val activity: StartBaseActivity = listener.activity
        val builder = StartDialogBuilder(
          activity,
          R.layout.layout_custom_alert,
          R.style.Start_ZennoRio_AlertDialog,
          -1,
          -1,
          activity.startDialogComponent,
          DialogPriority.TOP
        )
        builder.setMessage(text)
        builder.setFirstText(R.string.start_cloud_game_feedback)
        builder.setSecondText(R.string.start_cloud_game_ok)
        builder.setOnPrimaryClick {
          StartLog.i("SDKPlayActivity", "GameStatusIdGameError feedback finish")

          // The feedback extras hold the session identifiers, the activity name, the activity time
          // as a string and the error code text. These are read from the activity when the button
          // is clicked, not when the dialog opens.
          val map = mapOf(
              "gameId" to listener.activity.gameId,
              "processId" to listener.activity.processId,
              "instanceId" to listener.activity.instanceId,
              "activity" to "SDKPlayActivity",
              "activityTime" to listener.activity.activityTime.toString(),
              "errorCode" to listener.activity.errorCodeText
          )

          FeedbackHelper.submitFeedback(
              context = listener.activity,
              newExtras = map
          )
          listener.activity.finish()
        }
        builder.setOnSecondaryClick {
          StartLog.i("SDKPlayActivity", "GameStatusIdGameError finish")
          listener.activity.finish()
        }
        builder.build().show()
      }
    }
