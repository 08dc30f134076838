/*
 * Only while the current notification is the game-time countdown, this cancels the game-quit
 * countdown job if one exists and hides the notification layouts.
 */
package com.tencent.start.uicomponent.activity

  class CountdownCancelRunnable(private val listener: GameStatusListener) : Runnable {
      override fun run() {
        if (listener.activity.currentNotify?.type == StartZennoRioPlayActivity.NotifyTipsType.NOTIFY_TIPS_TYPE_GAME_TIME_COUNTDOWN) {
          listener.activity.gameQuitCountdownJob?.cancel(true)
          listener.activity.hideNotifyLayouts()
        }
      }
    }
