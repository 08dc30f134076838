/*
 * Groups three int identifiers (player, game proxy and tunnel) as FieldIndex fields 1 to 3.
 * OneKeyLoginRequest and X5CEventX51AppPocketOneKeyLoginRes both nest this type.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class FindPlayerInfo {
    @FieldIndex(1)
    public int playerId;

    @FieldIndex(2)
    public int gameProxyId;

    @FieldIndex(3)
    public int tunnelId;

    @Override
    public String toString() {
        return "X5InfoToFindPlayer{" +
                "player_id=" + playerId +
                ", game_proxy_id=" + gameProxyId +
                ", tunnel_id=" + tunnelId +
                '}';
    }
}
