/*
 * Holds three ints, round, score and rank, at @FieldIndex 1 to 3. All are zero until set, and
 * CLSID returns a fixed constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventCountInfo extends BasePacket {
    @FieldIndex(1)
    public int round;
    @FieldIndex(2)
    public int score;
    @FieldIndex(3)
    public int rank;
    @Override
    public int CLSID(){
        return 1000000;
    }
}
