package com.h3d.qqx5.ui.enu;

public enum IDCardTypeEnum {
    CARDTYPE_ANCHOR,//主播
    CARDTYPE_PLAYER;//玩家

    /**
     * Numbered from 1 in declaration order: CARDTYPE_ANCHOR 1, CARDTYPE_PLAYER 2.
     */
    private int value = 1;

    IDCardTypeEnum() {
        value += ordinal();
    }

    public int getValue() {
        return value;
    }
}
