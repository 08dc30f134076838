/*
 * Packet holding one status field at index 1, sent under the fixed class id that CLSID returns.
 */
package app.network.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ComplianceCollectionAck extends BasePacket
{
    @FieldIndex(1)
    public int status;

    @Override
    public int CLSID()
    {
        return 56790;
    }

}
