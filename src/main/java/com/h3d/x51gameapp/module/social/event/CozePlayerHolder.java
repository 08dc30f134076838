/*
 * Mutable holder for one GlobalPlayerId and an enabled flag, with a getter and setter for each.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class CozePlayerHolder {
    public GlobalPlayerId player;
    /**
     * Starts true, so a fresh holder counts as enabled until setEnabled(false) is called.
     */
    public boolean enabled = true;

    public GlobalPlayerId getPlayer() {
        return player;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayer(GlobalPlayerId player) {
        this.player = player;
    }
}
