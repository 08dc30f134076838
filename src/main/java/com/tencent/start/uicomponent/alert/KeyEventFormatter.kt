package com.tencent.start.uicomponent.alert

import android.view.KeyEvent

/** One key event as text for the play page's debug log. */
object KeyEventFormatter {
    fun format(event: KeyEvent): String =
        "action=${event.action} keyCode=${KeyEvent.keyCodeToString(event.keyCode)} scanCode=${event.scanCode} " +
            "source=${event.source} device=${event.device?.name}"
}
