/*
 * Plain holder for a player index, nickname and level, numbered 1 to 3.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class PlayerBrief {
    @FieldIndex(1)
    public int playerIndex;
    @FieldIndex(2)
    public String nickname;
    @FieldIndex(3)
    public int level;
}
