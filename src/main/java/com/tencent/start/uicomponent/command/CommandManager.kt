/*
 * Turns server notification commands into app events and popups. Most commands are simply reposted
 * on EventBus as an EventServeNotify with the command string. A token-expiry command also carries
 * its "reason" in the event and sends an error report. A dialog pull request asks the SDK for the
 * user's dialog list using the current token. Each entry is parsed into a PopupWindowItem and
 * queued on the popup manager, then one DIALOG_LIST_CHANGE event is posted. The token is shared
 * state: setToken has to run before a pull request, or the request goes out with whatever value
 * the field still holds.
 */
package com.tencent.start.uicomponent.command

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGStartUserDialogListListener
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.event.EventServeNotify
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.popup.PopupWindowButton
import com.tencent.start.uicomponent.popup.PopupWindowItem
import org.greenrobot.eventbus.EventBus
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Handle start server notification.
 */
class CommandManager(val popupWindowManager: PopupWindowManager,
                     val api: ZennoRioSdk) : StartUIKoinComponent {
    /**
     * Starts empty until setToken is called; processDialogPullRequest sends the value held at the
     * moment the command arrives.
     */
    private var token: String = ""

    // The root scope is taken at construction, the reporter is resolved on first use.
    private val handler: Lazy<BeaconReporter> = getKoin().rootScope.let { rootScope ->
        lazy { rootScope.get<BeaconReporter>(BeaconReporter::class, null, null) }
    }

    /**
     * Writes the same value into the popup manager, so dialog requests and popup handling use one
     * token.
     */
    fun setToken(newToken: String) {
        this.token = newToken
        popupWindowManager.token = newToken
    }

    /**
     * Dispatches on cmd only. Commands that match no branch fall into the empty else and are
     * dropped, and jsonObject is read only for START_TOKEN_EXPIRED.
     */
    fun handleCommand(module: Int, cmd: String, jsonObject: String?) {
        when (cmd) {
            USERINFO_CHANGE -> {
                EventBus.getDefault().post(EventServeNotify(USERINFO_CHANGE))
            }

            PRIVATE_MAIL_CHANGE -> {
                EventBus.getDefault().post(EventServeNotify(PRIVATE_MAIL_CHANGE))
            }

            // The dialog list comes back through listener callbacks, not as a return value, so
            // nothing further happens here.
            DIALOG_PULL_REQUEST -> {
                processDialogPullRequest()
            }

            USER_TIME_CHANGE -> {
                EventBus.getDefault().post(EventServeNotify(USER_TIME_CHANGE))
            }

            START_TOKEN_EXPIRED -> {
                try {
                    // A null payload skips both the event and the report. A payload without
                    // "reason" throws at the !! and lands in the catch, so nothing is posted. For
                    // {"reason":"r"}, EventServeNotify(START_TOKEN_EXPIRED, "r") is posted and
                    // then code 29220 is reported.
                    jsonObject?.let {
                        val json = Json.parseToJsonElement(it)
                        val reason =
                            json.jsonObject["reason"]!!.jsonPrimitive.content
                        EventBus.getDefault().post(
                            EventServeNotify(
                                START_TOKEN_EXPIRED,
                                reason
                            )
                        )
                        // Runs after the post, so if resolving or calling the reporter throws, the
                        // event has already gone out and only the log below records it.
                        getHandler().reportErrorEvent(
                            TOKEN_EXPIRED_CODE,
                            0,
                            emptyMap()
                        )
                    }
                } catch (e: Throwable) {
                    StartLog.e(TAG, "Error when process CMD_START_START_TOKEN_EXPIRED")
                }
            }

            else -> {}
        }
    }

    /**
     * The first call resolves the reporter from the root scope captured at construction, and later
     * calls reuse that instance.
     */
    private fun getHandler(): BeaconReporter {
        return handler.value
    }

    companion object {
        private const val TAG = "CommandManager"

        /**
         * handleCommand matches incoming cmd strings against these. DIALOG_LIST_CHANGE is never
         * matched there; it is only posted outward once dialogs have been queued.
         */
        const val DIALOG_PULL_REQUEST = "start_dialog_pull_request"
        const val DIALOG_LIST_CHANGE = "start_dialog_list_change"
        const val USER_TIME_CHANGE = "start_user_time_change"
        const val PRIVATE_MAIL_CHANGE = "start_private_mail_change"
        const val USERINFO_CHANGE = "start_userinfo_change"
        const val START_TOKEN_EXPIRED = "start_start_token_expired"
        /**
         * Error code handed to the reporter when the token-expiry command carries a payload.
         */
        const val TOKEN_EXPIRED_CODE = 29220

    }

    private fun processDialogPullRequest() {
        StartLog.i(TAG, "processStartDialogPullRequest _token empty = ${token.isEmpty()}")
        api.getUserDialogList(token, object : CGStartUserDialogListListener {
            override fun onSuccess(dialogList: String) {
                StartLog.i(TAG, "processStartDialogPullRequest onSuccess dialogList = $dialogList")
                processStartDialog(dialogList)
            }

            // Failures are only logged: nothing is queued and no event is posted.
            override fun onError(module: Int, errorCode: Int, subCode: Int) {
                StartLog.e(TAG, "processStartDialogPullRequest onError " +
                        "module = $module, errorCode = $errorCode, subCode = $subCode")
            }
        })
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    private fun processStartDialog(dialogListString: String) {
        // Needs a top-level object with a "data" array and a "start_dialog_ticket" string, and
        // that ticket is copied into every item. Any missing required key or wrong type throws and
        // aborts the rest of the batch. Items queued before the bad entry stay queued, but
        // DIALOG_LIST_CHANGE is not posted.
        try {
            val dialogJsonElement = Json.parseToJsonElement(dialogListString)
            val jsonArray = dialogJsonElement.jsonObject["data"]!!.jsonArray
            val startDialogTicket =
                dialogJsonElement.jsonObject["start_dialog_ticket"]!!.jsonPrimitive.content
            for (jsonElement in jsonArray) {
                StartLog.d(TAG, jsonElement.toString())

                val type =
                    jsonElement.jsonObject["type"]!!.jsonPrimitive.content
                val bgImgUrl = jsonElement.jsonObject["bg_img_url"]!!.jsonPrimitive.content // 背景
                val hasX = jsonElement.jsonObject["has_x"]!!.jsonPrimitive.boolean // 是否有x 展示
                val id = jsonElement.jsonObject["id"]!!.jsonPrimitive.content
                val imgUrl = jsonElement.jsonObject["img_url"]!!.jsonPrimitive.content
                val level = jsonElement.jsonObject["level"]!!.jsonPrimitive.int
                val title = jsonElement.jsonObject["title"]!!.jsonPrimitive.content
                val url = jsonElement.jsonObject["url"]!!.jsonPrimitive.content
                val urlType = jsonElement.jsonObject["url_type"]!!.jsonPrimitive.content
                val content = jsonElement.jsonObject["content"]!!.jsonPrimitive.content
                val index = jsonElement.jsonObject["index"]!!.jsonPrimitive.int
                val param = jsonElement.jsonObject["param"]!!.jsonPrimitive.content
                // "buttons" is optional: if the key is absent, the list is null and the dialog
                // gets no buttons.
                val actionButtons = jsonElement.jsonObject["buttons"]?.jsonArray
                var mainButton: PopupWindowButton? = null
                var subButton: PopupWindowButton? = null
                // Only the first two buttons are used. With three buttons the third is ignored,
                // and with one button secondButton stays null.
                if (actionButtons?.size ?: 0 > 0) {
                    mainButton = parseButton(actionButtons!![0])
                }
                if (actionButtons?.size ?: 0 > 1) {
                    subButton = parseButton(actionButtons!![1])
                }

                popupWindowManager.enqueuePopup(
                    PopupWindowItem(id = id,
                        index = index,
                        title = title,
                        content = content,
                        params = param,
                        type = type,
                        imgUrl = imgUrl,
                        urlType = urlType,
                        url = url,
                        bgImgUrl = bgImgUrl,
                        hasX = hasX,
                        level = level,
                        firstButton = mainButton,
                        secondButton = subButton,
                        startDialogTicket = startDialogTicket,
                        ),
                )
            }

            // Checks the manager's whole queue, so the result can include popups queued before
            // this batch, and the event is posted once per batch, not once per item.
            if (popupWindowManager.hasQueuedPopup()) {
                StartLog.i(TAG, "processStartDialog notify show popup window")
                EventBus.getDefault().post(EventServeNotify(DIALOG_LIST_CHANGE))
            }
        } catch (e: Throwable) {
            StartLog.e(TAG, "processStartDialog error")
        }
    }

    /**
     * Every button field is required. A missing one throws up to processStartDialog's catch, which
     * drops this dialog and all entries after it.
     */
    private fun parseButton(element: JsonElement): PopupWindowButton {
        return PopupWindowButton(
            name = element.jsonObject["name"]!!.jsonPrimitive.content,
            type = element.jsonObject["type"]!!.jsonPrimitive.content,
            target = element.jsonObject["target"]!!.jsonPrimitive.content,
            index = element.jsonObject["index"]!!.jsonPrimitive.int,
            style = element.jsonObject["style"]!!.jsonPrimitive.content,
        )
    }
}
