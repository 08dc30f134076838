/*
 * Message body with four public fields tagged FieldIndex 1 to 4, the last nesting a TextPacket.
 */
package app.netmsg;

import com.h3d.x51app.framework.network.FieldIndex;

public class ComplexPacket {

    @FieldIndex(1)
    public int code;

    @FieldIndex(2)
    public int count;

    @FieldIndex(3)
    public boolean flag;

    @FieldIndex(4)
    public TextPacket payload;
}
