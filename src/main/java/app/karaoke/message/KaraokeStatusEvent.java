/*
 * Holds an int status and a message string. The constructor sets status to 0 and leaves message
 * null.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class KaraokeStatusEvent extends BasePacket {
    public KaraokeStatusEvent (){
        status = 0;
    }

    @FieldIndex(1)
    public int status;
    @FieldIndex(2)
    public String message; 

    @Override
    public int CLSID() {
        return 1000013;
    }
}
