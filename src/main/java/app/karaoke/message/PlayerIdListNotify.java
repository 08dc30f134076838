/*
 * Packet carrying a list of Long player ids, CLSID 30016; the list has no initializer, so it is
 * null on a new instance.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class PlayerIdListNotify extends BasePacket {
    @FieldIndex( 1 )
    public ArrayList<Long> playerIds;

    @Override
    public int CLSID() {
        return 30016;
    }
}
