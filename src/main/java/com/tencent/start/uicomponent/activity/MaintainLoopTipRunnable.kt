/*
 * Refreshes the looping maintenance notice. It turns the time left before maintenance starts into
 * hours and minutes and picks the matching format. It shows the loop tip only when at least one of
 * the two parts is non-zero.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.uicomponent.R

/**
 * 循环显示文字公告（刷新倒计时）
 */
class MaintainLoopTipRunnable(
    private val gameStatusListener: GameStatusListener,
    private val maintainStartTime: Long,
    private val currentTime: Long,
) : Runnable {

    override fun run() {
        val activity = gameStatusListener.activity
        // Both times are treated as milliseconds, so remain is whole seconds. For example,
        // 5,460,000 ms gives 5460 s, which yields hour 1 and minute 31 and the hour-and-minute
        // format.
        val remain = (maintainStartTime - currentTime) / 1000
        val hour = remain / 3600
        val minute = (remain - hour * 3600) / 60
        val remainTimeStr = when {
            hour != 0L && minute != 0L -> activity.getString(
                R.string.time_format_h_m,
                hour,
                minute
            )
            hour != 0L && minute == 0L -> activity.getString(R.string.time_format_h, hour)
            hour == 0L && minute != 0L -> activity.getString(R.string.time_format_m, minute)
            else -> null
        }
        remainTimeStr?.let {
            val tips = activity.getString(R.string.start_cloud_game_game_maintain_tips_loop, it)
            val notify = activity.NotifyTip(
                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_MAINTAIN_LOOP,
                tips,
                maintainStartTime
            )

            activity.showNotify(notify, 20L)
        }
    }
}
