/*
 * Holds player and partner ids, score, combo and bonus counters, and an isGain flag at indexes 1
 * to 6. All default to zero or false.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class KaraokeSyncEvent extends BasePacket {

    @FieldIndex(1)
    public long playerId;
    @FieldIndex(2)
    public long partnerId;
    @FieldIndex(3)
    public int score;
    @FieldIndex(4)
    public int combo;
    @FieldIndex(5)
    public int bonus;
    // 是否获得礼物
    @FieldIndex(6)
    public boolean isGain;

    @Override
    public int CLSID() {
        return 1000012;
    }
}
