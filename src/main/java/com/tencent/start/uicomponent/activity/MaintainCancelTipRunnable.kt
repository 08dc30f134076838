/*
 * Announces that scheduled maintenance is cancelled. It stops a running maintenance countdown,
 * then shows a cancel notice stamped with cancelTime and passes 20L to showNotify.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R

/**
 * 取消维护文字公告
 */
class MaintainCancelTipRunnable(
    private val gameStatusListener: GameStatusListener,
    private val cancelTime: Long,
) : Runnable {
    override fun run() {
        val activity = gameStatusListener.activity
        val tips = activity.getString(R.string.start_cloud_game_game_maintain_tips_cancel)
        // The quit countdown job is cancelled only when the notice now shown is the maintenance
        // countdown; a null notice or a null job skips the cancel.
        if (activity.currentNotify?.type == StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN) {
            activity.gameQuitCountdownJob?.cancel(true)
        }
        val notify =
            activity.NotifyTip(
                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CANCEL,
                tips,
                cancelTime
            )

        activity.showNotify(notify, 20L)
    }
}
