/*
 * Queues popup dialogs and shows them one at a time on a StartBaseActivity, turning each user
 * response into a server report, a statistics event and a follow-up action. enqueuePopup filters
 * out ids that were already answered, are on screen or are already queued. showPopupWindow polls
 * the next item and attaches a listener whose callbacks mark the id visited, clear the current id,
 * report, and may call showPopupWindow again. The queue therefore drains through these callbacks
 * rather than through a loop.
 */
package com.tencent.start.uicomponent.command

import android.content.Intent
import android.net.Uri
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.activity.StartBaseActivity
import com.tencent.start.uicomponent.alert.LifecycleListener
import com.tencent.start.uicomponent.alert.isDialogShowing
import com.tencent.start.uicomponent.alert.showOperatingDialog
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.popup.PopupWindowItem
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.route.StartRouter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import java.util.concurrent.LinkedBlockingQueue
import org.jetbrains.anko.doAsync
import org.koin.core.inject

class PopupWindowManager(val api: ZennoRioSdk) : StartUIKoinComponent {
    private val reporter by inject<BeaconReporter>()

    /**
     * Thread-safe FIFO of popups waiting to be shown; items leave it only through pollPopupItem or
     * reset.
     */
    private val popupQueue = LinkedBlockingQueue<PopupWindowItem>()

    /**
     * Id of the popup on screen: set when an item is polled, cleared by reportAsync or reset, and
     * checked by enqueuePopup so a copy of the shown popup is rejected.
     */
    private var _currentDialogId: String? = null
    var currentDialogId: String?
        get() = _currentDialogId
        set(value) {
            _currentDialogId = value
        }

    /**
     * Ids that already got a user response; they stay until reset, so a popup with the same id
     * cannot be queued again before then.
     */
    private val visitedIds = HashSet<String>()

    /**
     * Sent with every dialog execution report; reset leaves it as it is.
     */
    private var _token = ""
    var token: String
        get() = _token
        set(value) {
            _token = value
        }

    companion object {
        private const val TAG = "PopupWindowManager"
        private const val MODULE_ID = 29300
    }

    private fun pollPopupItem() = popupQueue.poll()

    /**
     * True while a popup is on screen or waiting, whereas hasQueuedPopup ignores the one on
     * screen.
     */
    fun hasPendingPopup() = _currentDialogId != null || !popupQueue.isEmpty()

    fun hasQueuedPopup() = !popupQueue.isEmpty()

    fun showPopupWindow(activity: StartBaseActivity) {
        StartLog.i(
            TAG,
            "showPopupWindow activity = $activity, queue size = ${popupQueue.size}"
        )
        // An activity started with the extra no_pop_dialog set to true shows no popups, and the
        // queue is left untouched for a later call.
        val noPopDialog = activity.intent.getBooleanExtra("no_pop_dialog", false)
        if (noPopDialog) {
            StartLog.i(TAG, "showPopupWindow noPopDialog = true, ignore show dialog")
            return
        }

        // Only one dialog is shown at a time; if one is already up, the next item stays queued.
        val isDialogShowing = activity.isDialogShowing()
        if (isDialogShowing) {
            StartLog.i(TAG, "showPopupWindow isDialogShowing = true, ignore show dialog")
        } else {
            // 取出队列中的下一个PopupWindowItem展示
            val popupWindowItem: PopupWindowItem? = pollPopupItem()
            if (popupWindowItem != null) {
                StartLog.i(TAG, "showPopupWindow popupWindowItem = $popupWindowItem")
                _currentDialogId = popupWindowItem.id
                activity.showOperatingDialog(
                    popupWindowItem = popupWindowItem,
                    listener = object : LifecycleListener {
                        override fun onStart() {
                            // The third argument is the response index sent to the server: 0 here,
                            // 1 in onPause, 2 in onStop and the item's own index in onResume,
                            // while reportDialogStat gets 0, 1, 2 and 3 for the same callbacks.
                            reportAsync(
                                popupWindowItem.id,
                                popupWindowItem.startDialogTicket,
                                0
                            )
                            // This callback always asks for the next popup; the others do so only
                            // through handleAction.
                            showNext(activity)
                            // 日志统计上报
                            reportDialogStat(
                                popupWindowItem.type,
                                popupWindowItem.id,
                                popupWindowItem.content,
                                0
                            )
                        }

                        override fun onStop() {
                            reportAsync(
                                popupWindowItem.id,
                                popupWindowItem.startDialogTicket,
                                2
                            )
                            // With no second button, nothing follows, so the next popup waits for
                            // another showPopupWindow call.
                            popupWindowItem.secondButton?.let {
                                handleAction(
                                    activity,
                                    it.type,
                                    it.target,
                                    popupWindowItem.type
                                )
                            }
                            // 日志统计上报
                            reportDialogStat(
                                popupWindowItem.type,
                                popupWindowItem.id,
                                popupWindowItem.content,
                                2
                            )
                        }

                        override fun onPause() {
                            reportAsync(
                                popupWindowItem.id,
                                popupWindowItem.startDialogTicket,
                                1
                            )
                            popupWindowItem.firstButton?.let {
                                handleAction(
                                    activity,
                                    it.type,
                                    it.target,
                                    popupWindowItem.type
                                )
                            }
                            reportDialogStat(
                                popupWindowItem.type,
                                popupWindowItem.id,
                                popupWindowItem.content,
                                1
                            )
                        }

                        override fun onResume() {
                            reportAsync(
                                popupWindowItem.id,
                                popupWindowItem.startDialogTicket,
                                popupWindowItem.index
                            )
                            // The item's own urlType decides here whether the queue advances, a
                            // link opens or an in-app route is followed.
                            handleAction(
                                activity,
                                popupWindowItem.urlType,
                                popupWindowItem.url,
                                popupWindowItem.type
                            )

                            reportDialogStat(
                                popupWindowItem.type,
                                popupWindowItem.id,
                                popupWindowItem.content,
                                3
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * The queue check scans every queued item, so its cost grows with the queue length.
     */
    fun enqueuePopup(popupWindowItem: PopupWindowItem) {
        val id = popupWindowItem.id
        // 检查是否已经访问过或已经存在于队列中
        if (!visitedIds.contains(id) && _currentDialogId != id && popupQueue.indexOfFirst {
                it.id == id
            } < 0) {
            popupQueue.offer(popupWindowItem)
        } else {
            StartLog.w(TAG, "processStartDialog popup window has visit, ignore it")
        }
    }

    fun markVisited(id: String) {
        visitedIds.add(id)
    }

    fun reset() {
        popupQueue.clear()
        visitedIds.clear()
        _currentDialogId = null
    }

    /**
     * Common first step of every dialog callback: marks the id visited and clears the current id
     * on the calling thread, then sends the server report on a background thread, where an
     * exception is only logged.
     */
    private fun reportAsync(id: String, type: String, index: Int) {
        markVisited(id)
        _currentDialogId = null
        doAsync(exceptionHandler = { StartLog.e(TAG, "reportUserDialogExecute error: ${it.message}") }) {
            // The token is read when the background task runs, so a token set in between is the
            // one sent; the callers pass startDialogTicket in as type.
            api.reportUserDialogExecute(_token, type, index, id)
        }
    }

    fun reportDialogStat(type: String, id: String, content: String, index: Int) {
        // Event id by popup type; for example img gives 11 and an unknown type gives -1.
        // gotoActivity uses the same table.
        val eventId = when (type) {
            "weekly-gift" -> 8
            "old-user" -> 9
            "new-user" -> 10
            "img" -> 11
            "txt" -> 12
            else -> -1
        }

        // Only weekly-gift, old-user and new-user put the item's content under time; every other
        // type, unknown ones included, sends an empty time with the same dialog_id and index keys.
        val valueMap = when (type) {
            "weekly-gift",
            "old-user",
            "new-user" -> hashMapOf(
                "time" to content,
                "dialog_id" to id,
                "index" to index.toString()
            )

            "txt" -> hashMapOf(
                "time" to "",
                "dialog_id" to id,
                "index" to index.toString()
            )

            "img" -> hashMapOf(
                "time" to "",
                "dialog_id" to id,
                "index" to index.toString()
            )

            else -> {
                hashMapOf(
                    "time" to "",
                    "dialog_id" to id,
                    "index" to index.toString()
                )
            }
        }
        reporter.reportErrorEvent(
            MODULE_ID,
            eventId,
            valueMap
        )
    }

    fun handleAction(
        activity: StartBaseActivity,
        urlType: String,
        target: String,
        type: String
    ) {
        // url opens a link, activity follows an in-app route, and click or any other value just
        // shows the next queued popup.
        when (urlType) {
            "click" -> showNext(activity)
            "url" -> openUrl(activity, target)
            "activity" -> gotoActivity(activity, target, type)
            else -> showNext(activity)
        }
    }

    fun showNext(activity: StartBaseActivity) {
        showPopupWindow(activity)
    }

    /**
     * The next popup is shown only if starting the view intent throws, for example when no
     * activity can handle the URI; after a successful launch the queue waits for a later
     * showPopupWindow call.
     */
    fun openUrl(activity: StartBaseActivity, url: String) {
        runCatching {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivity(intent)
        }.onFailure {
            StartLog.e(TAG, "PopupWindowManager openUrl error: $url")
            showNext(activity)
        }
    }

    fun gotoActivity(activity: StartBaseActivity, url: String, type: String) {
        val eventId = when (type) {
            "weekly-gift" -> 8
            "old-user" -> 9
            "new-user" -> 10
            "img" -> 11
            "txt" -> 12
            else -> -1
        }

        // The next popup is requested before navigating, and again when the router returns
        // resultType 0, which this code logs as a failed navigation.
        showNext(activity)
        val result = StartRouter.navigate(activity, url, eventId)
        if (result.resultType == 0) {
            StartLog.w(TAG, "PopupWindowManager gotoActivity failed")
            showNext(activity)
        }
    }
}
