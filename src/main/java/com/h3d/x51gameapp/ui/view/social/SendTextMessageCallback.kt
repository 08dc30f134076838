/*
 * Acts on Flutter's blacklist answer before an IM message is sent. A true result shows a toast
 * saying the other user is blacklisted and sends nothing. Any other result, an error or
 * notImplemented calls ImUtils.startSendImMessage with a null last argument.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import com.h3d.x51app.framework.ui.toast.X5ToastUtil

class SendTextMessageCallback(val text: String?,val receiveUseId: String,val imgMsgSign: String?,val isReSend: Boolean?
) : MethodChannel.Result{

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        ImUtils.startSendImMessage(text,receiveUseId,imgMsgSign, isReSend, null)
    }

    override fun notImplemented() {
        ImUtils.startSendImMessage(text,receiveUseId,imgMsgSign, isReSend, null)
    }

    override fun success(result: Any?) {
        val reAdd = result as Boolean?
        if (reAdd == true) {
            X5ToastUtil.showToast(ImUtils.mApplication, "您已将对方拉入黑名单")
        } else {
            ImUtils.startSendImMessage(text,receiveUseId,imgMsgSign, isReSend, null)
        }
    }
}
