/*
 * Holds one GlobalPlayerId in a public field with a getter and a setter that assign it directly,
 * accepting null.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventTargetBean {
    public GlobalPlayerId target;

    public GlobalPlayerId getTarget() {
        return this.target;
    }

    public void setTarget(GlobalPlayerId object) {
        this.target = object;
    }
}
