/*
 * Opens the VIP center from the listener's activity with the arguments 5 and "ad_sdk.8", then
 * finishes that activity.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity.Companion.openVipCenterActivity

class OpenVipCenterLambda(private val configurator: GameStatusListener) : () -> Unit {
    override fun invoke() {
      configurator.activity.openVipCenterActivity(
        5,
        "ad_sdk.8"
      )
      configurator.activity.finish()
    }
}
