/*
 * When invoked, logs the no-time close event under the SDKPlayActivity tag and then finishes the
 * listener's activity.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog

class CloseExitLambda(private val configurator: GameStatusListener) : () -> Unit {
    override fun invoke() {
      StartLog.i(
        "SDKPlayActivity",
        "GameStatusIdExitBecauseOfNoTime close finish"
      )
      configurator.activity.finish()
    }
}
