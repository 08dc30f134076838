/*
 * Runs a countdown from a background Anko context. Each loop pass posts a tick to the activity's
 * UI thread and then sleeps one second. The tick shows a notification built from the current
 * remaining value and lowers the shared counter. When the counter reaches zero, the optional end
 * callback runs.
 */
package com.tencent.start.uicomponent.activity

import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.activityUiThread

class CountdownTask(
    private val activity: StartZennoRioPlayActivity,
    private val countdown: Ref.LongRef,
    private val countdownTipsText: Ref.ObjectRef<String>,
    private val countdownTipsTextId: Int,
    private val notifyType: StartZennoRioPlayActivity.NotifyTipsType,
    private val countdownEnd: Long,
    private val onEnd: (() -> Unit)?
) : Function1<AnkoAsyncContext<StartZennoRioPlayActivity>, Unit> {

    override fun invoke(p1: AnkoAsyncContext<StartZennoRioPlayActivity>) {
        // The loop only reads the counter; it drops only inside the posted tick, so a start of 3
        // gives three ticks before the loop sees 0.
        while (countdown.element > 0) {
            p1.activityUiThread(CountdownTickUpdate(this))
            Thread.sleep(1000)
        }
        onEnd?.invoke()
    }

    private inner class CountdownTickUpdate(
        private val task: CountdownTask,
    ) : Function1<StartZennoRioPlayActivity, Unit> {
        override fun invoke(p1: StartZennoRioPlayActivity) {
            // The text is built from the value before it is decremented, so a counter of 5
            // displays the tips text for 5.
            task.countdownTipsText.element = task.activity.getCountdownTipsText(task.countdownTipsTextId, task.countdown.element)
            task.activity.showNotify(task.activity.NotifyTip(task.notifyType, task.countdownTipsText.element, task.countdownEnd))
            task.countdown.element -= 1
        }
    }
}
