/*
 * Parses a game-time message into a VIP flag, a start time, a duration and a text template. It
 * stores the flag on the activity and shows a countdown tip built from the other three.
 */
package com.tencent.start.uicomponent.activity

class ShowCountdownTipsRunnable(
    private val gameStatusListener: GameStatusListener,
    private val message: String
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            val pair = parseGameTimeMessage(message)
            val isVip = pair.first
            val pairTime = pair.second
            val userTime = pairTime.first
            val time = pairTime.second
            // Every {{time}} in the template becomes an orange %s slot for the countdown value.
            val resultReaming = pairTime.third.replace("{{time}}", "<font color=\"#FFAA00\">%s</font>")
            gameStatusListener.activity.vip = isVip
            // The end time is userTime plus time × 1000. For example, userTime 5000 and time 60
            // give 65000.
            showCountdownTips(
                StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN,
                resultReaming,
                userTime,
                userTime + time * 1000,
                NoOpAction
            )
        }
    }
}
