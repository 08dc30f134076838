package com.tencent.start.uicomponent.activity

class OpenVipCenterLambda(private val configurator: TimeRunOutDialogConfigurator) : () -> Unit {
    override fun invoke() {
      // The vip center is started before the play activity finishes.
      StartZennoRioVipCenterActivity.LAUNCHER.start(
        configurator.dialogOwner.listener.activity,
        5,
        "ad_sdk.8"
      )
      configurator.dialogOwner.listener.activity.finish()
    }
}
