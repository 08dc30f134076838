/*
 * Ends the game with exit code 10 and then shows a top-priority alert with the given message. If
 * exitCodeValue is no longer -1, it does neither.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

class GameExitAlertRunnable(
    internal val gameStatusListener: GameStatusListener,
    private val message: String
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            // -1: no exit has been started yet
            if (exitCodeValue == -1) {
                // The exit call comes before the dialog is built, so the alert appears after the
                // exit has been requested.
                exitGame(10, false)
                StartDialogBuilder(
                    this,
                    R.layout.layout_custom_alert,
                    R.style.Start_ZennoRio_AlertDialog,
                    -1,
                    -1,
                    startDialogComponent,
                    DialogPriority.TOP
                ).apply {
                    setMessage(message)
                    setFirstText(R.string.start_cloud_game_ok)
                    // A ChildProtectDialogConfigurator is built from this runnable and then
                    // invoked on the builder, so its setup is applied before build().show().
                    ChildProtectDialogConfigurator(this@GameExitAlertRunnable)(this)
                    build().show()
                }
            }
        }
    }
}
