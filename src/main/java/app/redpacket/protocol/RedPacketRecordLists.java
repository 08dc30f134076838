/*
 * Both record lists from one fetch; each non-empty list replaces the matching static cache in
 * RedPacketModule.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class RedPacketRecordLists {
    @FieldIndex(1)
    /** 领取的记录 */
    public ArrayList<RedPacketRecord> receiveRecords;

    @FieldIndex(2)
    /** 发出的记录 */
    public ArrayList<RedPacketRecord> sendRecords;
}
