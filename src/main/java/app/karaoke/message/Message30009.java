/*
 * Field-less packet whose CLSID returns 30009.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class Message30009 extends BasePacket {

    @Override
    public int CLSID() {
        return 30009;
    }
}
