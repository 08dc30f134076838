/*
 * Packet with status, sequence, length and a payload byte array as FieldIndex fields 1 to 4. The
 * length is stored as its own field, apart from the array.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RawDataEvent extends BasePacket {

    @FieldIndex(1)
    public int status;
    @FieldIndex(2)
    public int sequence;
    @FieldIndex(3)
    public int length;
    @FieldIndex(4)
    public byte[] payload;

    @Override
    public int CLSID() {
        return 0x7918;
    }
}
