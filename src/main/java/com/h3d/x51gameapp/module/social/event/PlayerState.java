/*
 * Pairs a GameNoticeBean with a selected flag through public fields and plain accessors; a new
 * instance has null info and is not selected.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;

/**
 * 选中状态的玩家信息
 */
public class PlayerState {
    public GameNoticeBean playerInfo;
    public boolean selected;

    public GameNoticeBean getPlayerInfo() {
        return playerInfo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPlayerInfo(GameNoticeBean playerInfo) {
        this.playerInfo = playerInfo;
    }
}
