/*
 * Reacts to the result of sending one IM message through the Tencent IM SDK. Both outcomes clear
 * the picture cache entry named by imgMsgSign, tell the optional ConfirmCallback (cancel on error,
 * confirm on success) and post a MessageItem on EventBus so the chat list can update the message.
 * Gift messages, whose text starts with "jk0", also report their result to CozeChatPresenter.
 * onError maps known SDK codes to toasts, deletions or ban notices. It shares ImUtils.lastSendTime
 * to throttle repeated notices.
 */
package com.h3d.x51gameapp.ui.view.social

import android.text.TextUtils
import app.chat2.CozeChatPresenter
import app.flutter.FlutterChannelHandler
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.greenrobot.eventbus.EventBus

class StartSendImMessageCallback(
    private val imgMsgSign: String?,
    private val x51ImMsgColorModel: ConfirmCallback?,
    private val v2TIMMessage: V2TIMMessage?,
    private val isResendPictureMsg: Boolean?,
    private val sendText: String?
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onProgress(progress: Int) {
    }

    /**
     * Cleanup and the EventBus update run first, for every code, before the code-specific handling
     * below.
     */
    override fun onError(code: Int, message: String) {
        ImUtils.dealSendPictureCache(imgMsgSign)
        x51ImMsgColorModel?.onCancel()
        var isHaveText = false
        val tips = v2TIMMessage?.textElem
        val tipsText = tips?.text
        // A failed gift is deleted locally and reported as false so the presenter does not wait
        // for it.
        if (v2TIMMessage != null && tips != null && tipsText != null && tipsText.startsWith("jk0")) {
            // jk0 开头为赠送消息
            ImUtils.deleteMessage(v2TIMMessage)
            ModuleManager.getInstance().getModule(CozeChatPresenter::class.java).onSendCardResult(false)
        }

        // The item carries the original message, the picture sign and the resend flag, so the
        // receiver can tell which entry failed.
        val messageItem = MessageItem()
        messageItem.setMessage(v2TIMMessage)
        messageItem.setText(imgMsgSign)
        if (isResendPictureMsg != null) {
            messageItem.setSelected(isResendPictureMsg)
        }
        EventBus.getDefault().post(messageItem)

        LogUtils.d("ImUtils", "发送失败$code$message")
        if (code == 20007) {
            X5ToastUtil.showToast(ImUtils.mApplication, "对方已把你加入黑名单")
        } else {
            when (code) {
                // Before showing a notice, this code deletes the message and derives the text to
                // show from sendText.
                120002 -> {
                    ImUtils.deleteMessage(v2TIMMessage)
                    if (!TextUtils.isEmpty(sendText)) {
                        // "000hello" shows "hello". "00lx" and "imgx" show nothing, so they take
                        // the throttled branch. A bare "000", "00l" or "img" is shown as it is.
                        val content: String = if (sendText!!.startsWith("000") && sendText != "000") {
                            sendText.substring(3, sendText.length)
                        } else if (sendText.startsWith("00l") && sendText != "00l" || sendText.startsWith(
                                "img"
                            ) && sendText != "img"
                        ) {
                            ""
                        } else {
                            sendText
                        }
                        if (!TextUtils.isEmpty(content)) {
                            EventBus.getDefault().post(CodeLabel(code, content))
                            // Along with the CodeLabel, Flutter is told to open its
                            // "openBandAlert" dialog with no parameters.
                            FlutterChannelHandler.getInstance()
                                .notifyFlutterWithParams("openBandAlert", HashMap())
                        } else {
                            val sendTextTag = System.currentTimeMillis()
                            // ImUtils.lastSendTime is shared, so repeated empty notices within
                            // 5000 ms post only once; for example, a second failure 3 seconds
                            // later is dropped.
                            if (sendTextTag - ImUtils.lastSendTime > 5 * 1000) {
                                ImUtils.lastSendTime = System.currentTimeMillis()
                                EventBus.getDefault().post(CodeLabel(code, ""))
                            }
                        }
                    }
                }
                120005 -> {
                    X5ToastUtil.showToast(ImUtils.mApplication, message)
                    ImUtils.deleteMessage(v2TIMMessage)
                }
                // These two codes hand the server message to ImUtils's notice helpers and do not
                // delete the message.
                120010 -> {
                    ImUtils.showAiForbiddenSpeech(message)
                }
                120006 -> {
                    ImUtils.showForbiddenNotice(message)
                }
                else -> {
                    // For other non-zero codes with a message, the server text is shown as a
                    // toast, and a gift message is deleted first.
                    if (code != 0) {
                        if (!TextUtils.isEmpty(message)) {
                            val tips1 = v2TIMMessage?.textElem
                            val tipsText1 = tips1?.text
                            isHaveText =
                                    v2TIMMessage != null && tips1 != null && tipsText1 != null && tipsText1.startsWith(
                                            "jk0"
                                    )
                            if (isHaveText) {
                                // jk0 开头为赠送消息
                                ImUtils.deleteMessage(v2TIMMessage)
                            }
                            X5ToastUtil.showToast(ImUtils.mApplication, message)
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the cache entry is cleared and a pending retry message may be removed before the
     * gift and UI updates.
     */
    override fun onSuccess(data: V2TIMMessage?) {
        LogUtils.d("ImUtils", "发送成功")
        ImUtils.dealSendPictureCache(imgMsgSign)

        // A stored retry text message is deleted unless its text starts with "img";
        // ImUtils.mRetryMessage itself is not cleared here.
        if (ImUtils.mRetryMessage != null) {
            if (ImUtils.mRetryMessage?.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                if (!TextUtils.isEmpty(ImUtils.mRetryMessage?.textElem?.text)) {
                    val mRetryMessageText = ImUtils.mRetryMessage?.textElem?.text
                    if (mRetryMessageText != null && !mRetryMessageText.startsWith("img")) {
                        ImUtils.deleteMessage(ImUtils.mRetryMessage)
                    }
                }
            }
        }

        val tips = data?.textElem
        // The gift check reads the sent message returned by the SDK, while the MessageItem below
        // carries the constructor's message.
        val isHaveText = tips?.text?.startsWith("jk0") == true
        if (isHaveText) {
            // jk0 开头为赠送消息
            X5ToastUtil.showToast(ImUtils.mApplication, "赠送成功，待对方领取")
            ModuleManager.getInstance().getModule(CozeChatPresenter::class.java).onSendCardResult(true)
        }
        x51ImMsgColorModel?.onConfirm()

        val messageItem = MessageItem()
        messageItem.setMessage(v2TIMMessage)
        messageItem.setText(imgMsgSign)
        if (isResendPictureMsg != null) {
            messageItem.setSelected(isResendPictureMsg)
        }
        EventBus.getDefault().post(messageItem)
    }
}
