/*
 * Marks the connection as restored: it sets the network widget's mode from whether the active
 * network is wifi, then shows the reconnected tip.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.connectivity.NetworkUtils
import com.tencent.start.uicomponent.widget.StartNetStatusWidget
import com.tencent.start.uicomponent.widget.StartReconStatusWidget

class ShowReconnectedRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            // net mode 0: wifi, 1: other networks
            if (NetworkUtils.isActiveNetworkWifi(this) == true) {
                findViewById<StartNetStatusWidget>(R.id.net_status).netMode = 0
            } else {
                findViewById<StartNetStatusWidget>(R.id.net_status).netMode = 1
            }
            findViewById<StartReconStatusWidget>(R.id.reconnect_tip).showReconnected()
        }
    }
}
