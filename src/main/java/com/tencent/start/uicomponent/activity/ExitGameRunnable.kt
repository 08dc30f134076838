package com.tencent.start.uicomponent.activity

class ExitGameRunnable(
    private val gameStatusListener: StartZennoRioPlayActivity.GameStatusListener
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            // -1: no exit has been started yet
            if (exitCode == -1) {
                // Exit code 0, run only when exitCode is still -1.
                exit(0)
            }
        }
    }
}
