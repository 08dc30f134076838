/*
 * A request packet that carries a list of GlobalPlayerId values, with CLSID returning a fixed
 * number and a toString that prints the list.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

import java.util.ArrayList;

public class ReqPlayerBasicInfo extends BasePacket {
    @FieldIndex(1)
    public ArrayList<GlobalPlayerId> playerIds;

    @Override
    public int CLSID() {
        return 56688;
    }

    @Override
    public String toString() {
        // When the list is null this prints m_player_ids=null.
        return "X5CEventX51AppPocketReqPlayerBasicInfo{" +
                "m_player_ids=" + playerIds +
                '}';
    }

}
