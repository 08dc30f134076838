/*
 * When invoked, logs the no-time exit under the SDKPlayActivity tag and finishes the listener's
 * activity.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog

class ExitOnNoTimeLambda(private val configurator: GameStatusListener) : () -> Unit {
    override fun invoke() {
      StartLog.i(
        "SDKPlayActivity",
        "GameStatusIdExitBecauseOfNoTime finish"
      )
      configurator.activity.finish()
    }
}
