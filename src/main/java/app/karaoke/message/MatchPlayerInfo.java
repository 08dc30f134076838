/*
 * Plain FieldIndex-tagged player entry, not a packet: id, player number, avatar URL, nickname and
 * three flags that start false.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class MatchPlayerInfo {

    @FieldIndex( 1 )
    public int playerId;

    @FieldIndex( 2 )
    public int playerNum; // 玩家序号

    @FieldIndex( 3 )
    public String headerUrl; // 玩家头像

    @FieldIndex( 4 )
    public String nickname;

    @FieldIndex( 5 )
    public boolean isTaotai = false;

    @FieldIndex( 6 )
    public boolean offline = false;  // 是否离线

    @FieldIndex( 7 )
    public boolean muted = false;

    /**
     * Leaves out nickname and muted, and wraps headerUrl in single quotes.
     */
    @Override
    public String toString() {
        return "X5MatchiPlayerInfo{" +
                "player_id=" + playerId +
                ", player_num=" + playerNum +
                ", player_header_url='" + headerUrl +
                "', is_taotai=" + isTaotai +
                ", m_offline=" + offline +
                '}';
    }
}
