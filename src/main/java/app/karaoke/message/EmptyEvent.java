/*
 * A packet with no fields, in which CLSID returns a fixed constant and nothing else is defined.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class EmptyEvent extends BasePacket {
    @Override
    public int CLSID(){
        return 0xde26;
    }
}
