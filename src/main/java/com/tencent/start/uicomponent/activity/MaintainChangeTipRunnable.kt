/*
 * Announces a changed maintenance window. It formats the new start and end times into the tip text
 * and stops a running maintenance countdown. It then shows the change notice keyed to the new
 * start time.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R

/**
 * 修改维护时间文字公告
 */
class MaintainChangeTipRunnable(
    private val gameStatusListener: GameStatusListener,
    private val maintainStartTime: Long,
    private val maintainEndTime: Long
) : Runnable {
    override fun run() {
        val activity = gameStatusListener.activity
        // formatMaintainTime returns a pair, destructured into the two strings that the tip format
        // takes.
        val (startTime, endTime) = activity.formatMaintainTime(maintainStartTime, maintainEndTime)
        val tips = activity.getString(R.string.start_cloud_game_game_maintain_tips_change, startTime, endTime)
        if (activity.currentNotify?.type == StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_COUNTDOWN) {
            activity.gameQuitCountdownJob?.cancel(true)
        }
        val notify =
            activity.NotifyTip(
                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_CHANGE,
                tips,
                maintainStartTime
            )

        activity.showNotify(notify, 20L)
    }
}
