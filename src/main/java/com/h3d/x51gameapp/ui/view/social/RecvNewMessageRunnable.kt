/*
 * When run, wraps a received IM message in a MessageItem and posts it on the default EventBus.
 */
package com.h3d.x51gameapp.ui.view.social

import org.greenrobot.eventbus.EventBus
import com.tencent.imsdk.v2.V2TIMMessage

class RecvNewMessageRunnable(val msg: V2TIMMessage?) : Runnable{
    override fun run() {
        val messageItem = MessageItem()
        messageItem.message = msg
        EventBus.getDefault().post(messageItem)
    }
}
