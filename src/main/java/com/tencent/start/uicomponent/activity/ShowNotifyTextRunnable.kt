/*
 * Looks up the activity's notify_tip view and calls its forced text display with the message and
 * 20.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.view.StartNotifyView

/**
 * 强制显示通知文字
 */
class ShowNotifyTextRunnable(
    private val gameStatusListener: GameStatusListener,
    private val message: String
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity
        // The view must exist in the activity's current layout.
        val notifyTipView = activity.findViewById<StartNotifyView>(R.id.notify_tip)
        notifyTipView.showNotifyTextForce(message, 20)
    }
}
