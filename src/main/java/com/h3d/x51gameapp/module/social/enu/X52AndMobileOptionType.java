/*
 * Conversation actions with fixed codes 1 to 4: pin, unpin, mute and unmute, read through
 * getValue.
 */
package com.h3d.x51gameapp.module.social.enu;

/**
 * 暂时只支持置顶等
 */
public enum X52AndMobileOptionType {
    //置顶
    OPTION_TOP(1),
    //取消置顶
    OPTION_CANCEL_TOP(2),
    //免打扰
    OPTION_IS_DISTURB(3),
    //取消免打扰
    OPTION_CANCEL_DISTURB(4);

    private int value;

    X52AndMobileOptionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
