/*
 * Wires a dialog's primary button to log and finish the activity reached through the held
 * exit-alert runnable's listener.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder

/**
 * 防沉迷弹窗参数
 */
class ChildProtectDialogConfigurator(
    private val gameExitAlertRunnable: GameExitAlertRunnable
) : (StartDialogBuilder) -> Unit {

    /**
     * Delegates to configure, so the instance can be passed wherever a plain builder function is
     * expected.
     */
    override fun invoke(builder: StartDialogBuilder) = configure(builder)

    fun configure(builder: StartDialogBuilder) {
        builder.setOnPrimaryClick {
            StartLog.i("SDKPlayActivity", "GameStatusIdExitOfChildProtect finish")
            gameExitAlertRunnable.gameStatusListener.activity.finish()
        }
    }
}
