/*
 * A fixed-title alert that carries the given message; its OK handler is empty, so tapping OK runs
 * no action.
 */
package com.h3d.x51gameapp.ui.view.social

import com.h3d.x51app.framework.ui.X5MsgTransmit.AlertMessage

class AiForbiddenSpeechAlert : AlertMessage{
    constructor(message: String?) : super(message)

    override fun getTitle(): String {
        return "提示"
    }
    override fun okName(): String {
        return "确定"
    }
    override fun clickOKButton() {
    }
}
