/*
 * Handles the Flutter side's reply about whether a private-message popup may be shown, and holds
 * all the popup data until the reply comes. notImplemented and error both fall back to showing the
 * popup, so a missing or broken Flutter handler does not hide messages. success shows it only when
 * the reply map has privateChatStatus set to true. msgTypeShow is a shared Ref.IntRef, so its
 * value is read when the reply arrives, not when this object is built.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId
import kotlin.jvm.internal.Ref

/**
 * 私聊event事件
 */
class PrivateEventPushCallback(
        private val pushType: Int,
        private val title: String,
        private val content: String?,
        private val iconUrl: String?,
        private val x5GlobalPlayerId: GlobalPlayerId?,
        private val json: String?,
        private val msgTypeShow: Ref.IntRef,
        private val sex: Int?) : MethodChannel.Result {
    /**
     * No Flutter handler is registered, so the popup is shown anyway.
     */
    override fun notImplemented() {
        ImUtils.showPopTitle(
                pushType,
                title,
                content,
                iconUrl,
                x5GlobalPlayerId,
                json,
                msgTypeShow.element,
                sex
        )
    }

    override fun error(
            errorCode: String,
            errorMessage: String?,
            errorDetails: Any?
    ) {
        ImUtils.showPopTitle(
                pushType,
                title,
                content,
                iconUrl,
                x5GlobalPlayerId,
                json,
                msgTypeShow.element,
                sex
        )
    }

    /**
     * A null result, a missing key or a false privateChatStatus shows nothing; a non-map result
     * throws at the cast.
     */
    override fun success(result: Any?) {
        if (result != null) {
            val dataMap =
                result as MutableMap<*, *>?

            if (dataMap != null && (dataMap["privateChatStatus"] as Boolean?) == true) {
                ImUtils.showPopTitle(
                        pushType,
                        title,
                        content,
                        iconUrl,
                        x5GlobalPlayerId,
                        json,
                        msgTypeShow.element,
                        sex
                )
            }
        }
    }
}
