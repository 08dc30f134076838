/*
 * Assigns message content kinds fixed codes from 0 to 5, read through getValue.
 */
package com.h3d.x51gameapp.module.social.bean;

public enum X5MessageContentType {
    //消息类型
    LOCATION(0),
    TEXT(1),
    VOICE(2),
    PICTURE(3),
    EXPRESSION(4),
    UNKNOWN(5);

    private int value;

    X5MessageContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
