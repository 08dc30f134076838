/*
 * Room summary of id, mode, state, count and owner. owner and player start as new objects, not
 * null.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class GameRoomInfo {
    @FieldIndex(1)
    public long roomId;
    @FieldIndex(2)
    public int mode;
    @FieldIndex(3)
    public int state;
    @FieldIndex(4)
    public int count;
    @FieldIndex(6)
    public PlayerBrief owner = new PlayerBrief();

    public MatchPlayerRank player = new MatchPlayerRank();
}
