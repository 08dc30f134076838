/*
 * Message body with one string field tagged FieldIndex 1; ComplexPacket nests it as its payload.
 */
package app.netmsg;

import com.h3d.x51app.framework.network.FieldIndex;

public class TextPacket {

    @FieldIndex(1)
    public String text;
}
