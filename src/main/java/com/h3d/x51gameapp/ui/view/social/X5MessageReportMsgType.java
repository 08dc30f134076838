/*
 * Message kinds with int codes from 0 (unknown) to 3 (picture), read through getValue.
 */
package com.h3d.x51gameapp.ui.view.social;

public enum X5MessageReportMsgType {
    MSG_TYPE_UNKNOWN(0), // 未知文本
    MSG_TYPE_TEXT(1), //普通文本
    MSG_VOICE(2),
    MSG_TYPE_PICTURE(3),
    ;

    private final int value;

    X5MessageReportMsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
