/*
 * Maps the kinds of chat message to fixed integer codes from 1 to 5, read back through getValue.
 */
package com.h3d.x51gameapp.module.social.bean;

public enum X52MobileMessageType {
    /**
     * 文字
     */
    TEXT(1),
    /**
     * 语音
     */
    VOICE(2),
    /**
     * 图片
     */
    IMAGE(3),
    /**
     * 视频
     */

    VIDEO(4),
    /**
     * 其他
     */
    OTHER(5);

    /**
     * Set explicitly per constant, so inserting or reordering constants does not change any code.
     */
    private int value;

    X52MobileMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
