package com.h3d.x51gameapp.event.server;

import com.h3d.x51gameapp.module.select_server.X5ServerInfo;

/**
 * Posted when a server (zone) is picked in a server list view, so the other lists show the same
 * pick. sender is the posting view's hash code.
 */
public class ServerSelectEvent {
    public final int sender;
    public final X5ServerInfo serverInfo;
    public final int zoneId;
    public final boolean fromView;

    public ServerSelectEvent(int sender, X5ServerInfo serverInfo, int zoneId, boolean fromView) {
        this.sender = sender;
        this.serverInfo = serverInfo;
        this.zoneId = zoneId;
        this.fromView = fromView;
    }
}
