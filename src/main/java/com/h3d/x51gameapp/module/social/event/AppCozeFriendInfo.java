/*
 * Holds one friend entry: a GlobalPlayerId plus a nested CozeFriendDetail with portrait, nick,
 * sex, level and status, each field tagged with a FieldIndex. CozeFriendSyncRes carries a list of
 * these entries.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class AppCozeFriendInfo {
    @FieldIndex(1)
    public GlobalPlayerId playerId;
    @FieldIndex(2)
    public CozeFriendDetail info;
    @Override
    public String toString() {
        return "X5AppCozeFriendInfo{" +
                "m_g_player_id=" + playerId +
                ", m_info=" + info +
                '}';
    }

    /**
     * Nested detail whose FieldIndex numbers start again at 1, separate from the outer class's
     * numbers.
     */
    public static class CozeFriendDetail {
        @FieldIndex(1)
        public int portraitInfo;
        @FieldIndex(2)
        public String nick;
        @FieldIndex(3)
        public int sex;
        @FieldIndex(4)
        public int level;
        @FieldIndex(5)
        public int status;
        @Override
        public String toString() {
            return "CozeFriendInfo{" +
                    "m_portrait_info=" + portraitInfo +
                    ", m_nick='" + nick + '\'' +
                    ", m_sex=" + sex +
                    ", m_level=" + level +
                    '}';
        }
    }
}
