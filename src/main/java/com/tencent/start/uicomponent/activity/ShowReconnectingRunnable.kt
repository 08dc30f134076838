/*
 * Puts the activity's reconnect tip widget into its reconnecting state.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.widget.StartReconStatusWidget

class ShowReconnectingRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {
    override fun run() {
        gameStatusListener.activity.findViewById<StartReconStatusWidget>(
            R.id.reconnect_tip
        ).showReconnecting()
    }
}
