/*
 * Field-less packet whose CLSID returns 63683.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class Message63683 extends BasePacket {

    @Override
    public int CLSID() {
        return 63683;
    }
}
