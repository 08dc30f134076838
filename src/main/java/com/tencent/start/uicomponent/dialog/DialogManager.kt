/*
 * Queues StartDialog instances so that at most one normal dialog and one top-priority dialog are
 * shown at a time. enqueueDialog puts each dialog into the top or the normal PriorityQueue, stamps
 * it with a rising sequence number, and schedules showNextDialog when it is the only pending
 * entry. showNextDialog moves to the main thread and pops the next dialog only if nothing
 * conflicting is showing. A showing top dialog blocks normal dialogs, but not the other way round.
 * Queue and current-dialog state is guarded by the manager's own monitor.
 */
package com.tencent.start.uicomponent.dialog

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.common.dialog.StartDialog
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Comparator
import java.util.PriorityQueue

class DialogManager : StartUIKoinComponent {

    /**
     * 高优先级队列
     */
    private var topQueue: PriorityQueue<StartDialog> =
        PriorityQueue(10, PriorityComparator)

    /**
     * 普通队列
     */
    private var normalQueue: PriorityQueue<StartDialog> =
        PriorityQueue(10, PriorityComparator)

    /**
     * These are the dialogs last popped from each queue and they stay set after dismissal.
     * showNextDialog checks isShowing rather than null to decide whether a slot is free.
     */
    private var currentDialog: StartDialog? = null
    private var currentTopDialog: StartDialog? = null
    /**
     * Rising counters copied into sequenceId so that equal priorities are shown in arrival order;
     * a re-enqueued dialog gets a fresh, later number.
     */
    private var topSequence = 0
    private var normalSequence = 0

    fun logInit() {
        StartLog.i(LOG_TAG, "init: $this")
    }

    @Synchronized
    fun release() {
        StartLog.d(LOG_TAG, "unInit: $this")
        // Clearing the queues means any later showNextDialog run finds nothing to pop.
        normalQueue.clear()
        currentDialog?.dismiss()
        currentDialog = null
        topQueue.clear()
        currentTopDialog?.dismiss()
        currentTopDialog = null
    }

    /**
     * 维护 Dialog 队列，保证 dialog 有序展示。
     */
    @Synchronized
    internal fun enqueueDialog(dialog: StartDialog) {
        // priority is compared with TOP's ordinal, 0. Only that value uses the top queue; every
        // other value shares the normal queue.
        if (dialog.priority == DialogPriority.TOP.ordinal) {
            StartLog.d(LOG_TAG, "show top priority dialog.")
            // Removing before offering avoids a duplicate entry and lets the new sequenceId
            // reposition the dialog. A PriorityQueue does not reorder an element whose key changes
            // in place.
            if (topQueue.contains(dialog)) {
                topQueue.remove(dialog)
            }
            dialog.sequenceId = topSequence
            topQueue.offer(dialog)
            StartLog.d(
                LOG_TAG,
                "top priority enqueue, sequenceId: $topSequence" +
                        ", queue size: ${topQueue.size}}"
            )
            ++topSequence
            // A show is scheduled only when this dialog is the sole pending entry; with others
            // already waiting, the queue is left as is.
            if (topQueue.size == 1) {
                showNextDialog(dialog.dialogPriority)
            }
        } else {
            if (normalQueue.contains(dialog)) {
                normalQueue.remove(dialog)
            }
            dialog.sequenceId = normalSequence
            normalQueue.offer(dialog)
            StartLog.d(
                LOG_TAG,
                " enqueue, sequenceId: $normalSequence, queue size: ${normalQueue.size}" +
                        ", thread id: ${Thread.currentThread()}"
            )
            ++normalSequence
            if (normalQueue.size == 1) {
                showNextDialog(dialog.dialogPriority)
            }
        }
    }

    @Synchronized
    fun showNextDialog(priority: DialogPriority) {
        // The show runs on the main thread after this method returns, so the coroutine takes the
        // lock again for the queue reads.
        GlobalScope.launch(Dispatchers.Main) { synchronized(this@DialogManager) {
            // Any priority other than TOP takes the normal path, which yields to a showing dialog
            // of either kind.
            if (priority.ordinal != DialogPriority.TOP.ordinal) {
                StartLog.i(LOG_TAG, "showNextDialog cur dialog: $currentDialog")
                if (currentDialog != null && currentDialog?.isShowing == true) {
                    StartLog.i(LOG_TAG, "showNextDialog is showing, return.")
                    return@launch
                }

                if (currentTopDialog != null && currentTopDialog?.isShowing == true) {
                    StartLog.i(LOG_TAG, "showNextDialog is showing, return.")
                    return@launch
                }

                StartLog.i(LOG_TAG, "showNextDialog, queue size: $normalQueue.size: $normalQueue")
                // poll returns the lowest priority value first, then the lowest sequenceId. On an
                // empty queue it returns null and currentDialog is left unchanged.
                val dialog = normalQueue.poll()
                if (dialog != null) {
                    StartLog.i(LOG_TAG, "showNextDialog，seq id = ${dialog.sequenceId}, dialog: $dialog")
                    currentDialog = dialog
                    currentDialog?.show()
                }
            } else {
                StartLog.i(LOG_TAG, "showNextDialog cur dialog top : $currentTopDialog")

                if (currentTopDialog != null && currentTopDialog?.isShowing == true) {
                    StartLog.i(LOG_TAG, "showNextDialog top is showing, return.")
                    return@launch
                }

                val size = topQueue.size
                StartLog.i(LOG_TAG, "showNextDialog top , queue size: $size: $topQueue")

                // When no top dialog is pending, control falls through to the normal queue. ONE
                // stands here for any non-top priority.
                if (size > 0) {
                    val dialog = topQueue.poll()
                    if (dialog != null) {
                        StartLog.i(
                            LOG_TAG,
                            "showNextDialog，seq id = ${dialog.sequenceId}, dialog: $dialog"
                        )
                        currentTopDialog = dialog
                        currentTopDialog?.show()
                    }
                } else {
                    // If no top priority dialog managed by this manager then show next dialog in queue
                    StartLog.i(LOG_TAG, "show normal next Dialog")
                    // This call launches another main-thread coroutine instead of running inline,
                    // so the normal-queue check runs only after this block releases the lock.
                    showNextDialog(DialogPriority.ONE) // force call show next dialog
                }
            }
        } }
    }

    /**
     * 优先级比较
     */
    private object PriorityComparator : Comparator<StartDialog> {
        /**
         * Orders ascending by priority and then by sequenceId. E.g. two dialogs of priority 2 with
         * sequence 5 and 3 compare as 5 - 3 = 2, so sequence 3 is polled first.
         */
        override fun compare(dialog1: StartDialog, dialog2: StartDialog): Int {
            return if (dialog1.priority == dialog2.priority) {
                dialog1.sequenceId - dialog2.sequenceId
            } else {
                dialog1.priority - dialog2.priority
            }
        }
    }

    companion object {
        const val LOG_TAG = "StartDialogComponent"
    }
}
