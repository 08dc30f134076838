/*
 * Shows the initial maintenance notice with formatted start and end times, keyed to the start
 * time. It then records on the activity that a notice is showing and which message produced it.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R

/**
 * 显示游戏维护通知
 */
class MaintainNotifyRunnable(
    private val gameStatusListener: GameStatusListener,
    private val maintainStartTime: Long,
    private val maintainEndTime: Long,
    private val maintainMessage: String,
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity
        val (startTime, endTime) = activity.formatMaintainTime(maintainStartTime, maintainEndTime)
        val tips = activity.getString(
            R.string.start_cloud_game_game_maintain_tips_notify,
            startTime,
            endTime
        )
        val notify =
            activity.NotifyTip(
                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_NOTIFY,
                tips,
                maintainStartTime
            )

        // The other maintenance tips pass 20L to showNotify, but this call passes no second
        // argument, so showNotify's default applies.
        activity.showNotify(notify)
        activity.notifyShowing = true
        activity.lastMessage = maintainMessage
    }
}
