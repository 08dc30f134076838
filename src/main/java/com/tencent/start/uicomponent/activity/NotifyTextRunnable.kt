/*
 * Finds the notify_tip view on the listener's activity and shows the given text there with the
 * given type.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.view.StartNotifyView

class NotifyTextRunnable(
    private val text: String,
    private val type: Int,
    private val listener: GameStatusListener,
    private val extra: String
) : Runnable {
      override fun run() {
        listener.activity.findViewById<StartNotifyView>(R.id.notify_tip).showNotifyText(text, type)
      }
    }
