/*
 * Drives a one-second countdown notification. The background loop posts an update to the UI thread
 * on each pass. The update formats the tips text from the shared counter, shows it with the fixed
 * notify type and end value, and then decrements the counter. The loop stops once the counter is
 * no longer positive and calls the optional end callback on the background thread.
 */
package com.tencent.start.uicomponent.activity

import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread

class CountdownTask2(
    private val activity: StartZennoRioPlayActivity,
    private val countdown: Ref.LongRef,
    private val countdownTipsText: Ref.ObjectRef<String>,
    private val countdownTipsTextId: Int,
    private val notifyType: StartZennoRioPlayActivity.NotifyTipsType,
    private val countdownEnd: Long,
    private val onEnd: (() -> Unit)?
) : (AnkoAsyncContext<StartZennoRioPlayActivity>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<StartZennoRioPlayActivity>) {
        // A counter that starts at zero or below posts no update, and onEnd runs immediately.
        while (countdown.element > 0) {
            p1.activityUiThread(CountdownTipUpdate(this))
            Thread.sleep(1000)
        }
        onEnd?.invoke()
    }

    private inner class CountdownTipUpdate(
        private val task: CountdownTask2,
    ) : (StartZennoRioPlayActivity) -> Unit {

        override fun invoke(p1: StartZennoRioPlayActivity) {
            // The formatted text is written back into the shared reference so the caller can see
            // the last shown tips text.
            task.countdownTipsText.element = task.activity.getCountdownTipsText(task.countdownTipsTextId, task.countdown.element)
            task.activity.showNotify(task.activity.NotifyTip(task.notifyType, task.countdownTipsText.element, task.countdownEnd))
            task.countdown.element -= 1
        }
    }
}
