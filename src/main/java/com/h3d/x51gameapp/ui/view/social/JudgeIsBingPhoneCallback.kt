/*
 * Receives Flutter's answer on whether the user has a bound phone and decides what happens to a
 * pending message. A true result clears ImUtils.noBindPhone and sends through
 * ImUtils.sendTextMessage; errors and notImplemented also send. Any other result marks the phone
 * unbound, asks Flutter to open the binding alert and may post a CodeLabel event with code 120002.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import android.text.TextUtils
import app.flutter.FlutterChannelHandler
import org.greenrobot.eventbus.EventBus

class JudgeIsBingPhoneCallback(val text: String?,val receiveUseId: String,val receiveCommunityId: String?,val imgMsgSign: String?,val isResendPictureMsg: Boolean?
) : MethodChannel.Result{
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        ImUtils.sendTextMessage(text,receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
    }

    override fun notImplemented() {
        ImUtils.sendTextMessage(text,receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
    }

    override fun success(result: Any?) {
        val judgeIsBingPhone = result as Boolean?
        if (judgeIsBingPhone == true) {
            ImUtils.noBindPhone = false
            ImUtils.sendTextMessage(text,receiveUseId,receiveCommunityId,imgMsgSign,isResendPictureMsg)
        } else {
            ImUtils.noBindPhone = true
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("openBandAlert", HashMap())
            // A null or empty text posts no event at all.
            if (!TextUtils.isEmpty(text)) {
                var text = text!!
                // A "000" prefix is stripped, so "000hi" is posted as "hi"; text starting with
                // "00l" or "img" beyond the bare prefix is blanked.
                if (text.startsWith("000") && text != "000") {
                    text = text.substring("000".length, text.length)
                } else if (text.startsWith("00l") && text != "00l" || text.startsWith("img") && text != "img") {
                    text = ""
                }
                if (!TextUtils.isEmpty(text)) {
                    val loginOutEvent = CodeLabel(120002, text)
                    EventBus.getDefault().post(loginOutEvent)
                } else {
                    // Blank events are throttled through the shared ImUtils.lastSendTime: a second
                    // blank within 3000 ms of the last one posts nothing.
                    if (System.currentTimeMillis() - ImUtils.lastSendTime > 5000) {
                        ImUtils.lastSendTime = System.currentTimeMillis()


                        val loginOutEvent = CodeLabel(120002, "")
                        EventBus.getDefault().post(loginOutEvent)
                    }
                }
            }
        }
    }
}
