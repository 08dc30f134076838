/*
 * Names the three online-state codes, with each constant holding its integer code in value and a
 * lookup from code to constant.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.enu;

public enum X5AppOnlineType {
    /**
     * 0 游戏端在线
     * 1 小助手端在线
     * 2 所有端都不在线
     */
    XAOT_GAME_ONLINE(0),
    XAOT_HELPER_ONLINE(1),
    XAOT_OUTLINE(2);

    public int value;

    X5AppOnlineType(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1, such as 7 or -1, falls back to XAOT_OUTLINE instead of failing.
     */
    public static X5AppOnlineType getX5AppOnlineTypeByValue(int value) {
        if (value == XAOT_GAME_ONLINE.value) {
            return XAOT_GAME_ONLINE;
        } else if (value == XAOT_HELPER_ONLINE.value) {
            return XAOT_HELPER_ONLINE;
        }
        return XAOT_OUTLINE;
    }


}
