/*
 * Online states coded 0 to 3, where 3 means online in both game and community, read through
 * getValue.
 */
package com.h3d.x51gameapp.ui.view.social;

public enum X5OnlineStatusEnum {
    OFF_LINE(0),//离线
    ONLINE_GAME_ON_LINE(1),//游戏在线
    ONLY_COMMUNITY_ONLINE(2),//社区在线
    GAME_AND_COMMUNITY_ALL_ONLINE(3),//游戏与社区同时在线

    ;
    private final int value;

    X5OnlineStatusEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
