/*
 * Pairs each request result with an int code, read back through getValue: 0 for success, -1 for
 * failure, and 13012 to 13015 for the listed cases.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

public enum X5ChatRequestCode {
    REQUEST_CODE_SUCCESS(0),
    REQUEST_CODE_FAILURE(-1),
    /**対方未添加你為好友*/
    ErrX5XMiss(13012),
    /**対方未公開個人主頁*/
    ErrX5XUnopen(13013),
    /**対方關閉了聊天功能*/
    ErrX5XFunctionClosed(13014),
    //自己关闭了聊天功能
    ErrFunctionSwitchClosed(13015),

    ;
    private int value;

    private X5ChatRequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
