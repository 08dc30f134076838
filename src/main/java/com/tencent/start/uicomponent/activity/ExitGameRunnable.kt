/*
 * Starts a game exit with code 0, but only while the activity's exitCodeValue is still -1.
 */
package com.tencent.start.uicomponent.activity

class ExitGameRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            // -1: no exit has been started yet
            if (exitCodeValue == -1) {
                exitGame(0)
            }
        }
    }
}
