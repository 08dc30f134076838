/*
 * Request packet with no fields, sent under COMPLIANCE_COLLECTION_REQ.
 */
package app.network.event;

import com.h3d.x51app.framework.network.BasePacket;

public class ComplianceCollectionReq extends BasePacket
{

    @Override
    public int CLSID()
    {
        return EventIds.COMPLIANCE_COLLECTION_REQ;
    }
}
