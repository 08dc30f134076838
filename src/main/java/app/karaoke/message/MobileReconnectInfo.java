/*
 * A pair of longs, a player id and a player password, numbered 1 and 2, and toString prints both
 * as plain numbers.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class MobileReconnectInfo {
    @FieldIndex(1)
    public long playerId;
    @FieldIndex(2)
    public long playerPassword;

    @Override
    public String toString() {
        return "X5GlobalDanceMobileReconnectInfo{" +
                "m_player_id=" + this.playerId +
                ", m_player_password=" + this.playerPassword +
                "}";
    }

}
