/*
 * Pushes the latest network delay to the status widget, shows a forced bad-network notice when the
 * widget's level is 2, and updates the statistics and debug text views.
 */
package com.tencent.start.uicomponent.activity

import android.widget.TextView
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.view.StartNotifyView
import com.tencent.start.uicomponent.widget.StartNetStatusWidget

class UpdateNetDelayRunnable(
    private val gameStatusListener: GameStatusListener,
    private val delay: Int,
    private val statistics: String,
    private val debugInfo: String
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            findViewById<StartNetStatusWidget>(R.id.net_status).setNetDelay(delay)
            // netLevel is read only after setNetDelay(delay) has been called, so it reflects the
            // state after this update.
            findViewById<StartNetStatusWidget>(R.id.net_status).let {
                // net level 2: bad network
                if (it.netLevel == 2) {
                    // The message is shown through showNotifyTextForce, with 5 as its second
                    // argument.
                    findViewById<StartNotifyView>(R.id.notify_tip).showNotifyTextForce(
                        getString(R.string.start_cloud_game_net_status_bad),
                        5
                    )
                }
            }
            findViewById<TextView>(R.id.text_statistics).text = statistics
            findViewById<TextView>(R.id.text_debug).text = debugInfo
        }
    }
}
