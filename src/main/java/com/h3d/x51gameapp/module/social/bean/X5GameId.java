/*
 * Maps the four games to fixed numeric ids, read through getValue.
 */
package com.h3d.x51gameapp.module.social.bean;

public enum X5GameId {
    /**
     * The ids are explicit and not contiguous, so ordinal() cannot stand in for getValue().
     */
    X51_GAME_ID(32),
    X52_GAME_ID(145),
    X5_MOBILE_GAME_ID(84),
    X5_COMMUNITY_GAME_ID(446);

    private int value;

    X5GameId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
