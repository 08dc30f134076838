/*
 * Shows a toast saying that no hardware decoder is available. Any toast held in currentToast is
 * cancelled first, and the new toast is stored there in its place, so only one is visible at a
 * time.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.CustomToastBuilder
import com.tencent.start.uicomponent.alert.currentToast

class NoHardwareDecoderToastRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            val notifyMessage = applicationContext.getString(R.string.alert_no_hardware_decoder)
            currentToast?.cancel()
            val toast = CustomToastBuilder(this, R.layout.layout_custom_toast).apply {
                setMessage(notifyMessage)
            }.build().show()
            currentToast = toast
        }
    }
}
