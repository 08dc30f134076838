/*
 * Data object, not a BasePacket, whose five fields carry FieldIndex tags 1 to 5: a GlobalPlayerId,
 * hot level, level-up flag, nick and time.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventHotChangeBean {
    @FieldIndex(value = 1)
    public GlobalPlayerId playerId;
    @FieldIndex(value = 3)
    public boolean levelUp;
    @FieldIndex(value = 5)
    public int time;
    @FieldIndex(value = 2)
    public int hotLevel;
    @FieldIndex(value = 4)
    public String nick;

    @Override
    public String toString() {
        // Labels in this text differ from the field names; nick is wrapped in single quotes, and a
        // null nick or playerId prints as null.
        return "X5FriendHotChangeMsg{player_id=" + this.playerId + ", hot_level=" + this.hotLevel + ", is_level_up=" + this.levelUp + ", player_nick='" + this.nick + '\'' + ", m_time=" + this.time + '}';
    }
}
