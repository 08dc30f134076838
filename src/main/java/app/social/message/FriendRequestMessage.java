/*
 * Packet asking for a page of friends, with the session id, friend type, group id, page index,
 * device info and page size. Each field's FieldIndex annotation gives its position, and CLSID
 * returns a fixed class id.
 */
package app.social.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.AppDeviceInfo;

public class FriendRequestMessage extends BasePacket {

    @FieldIndex(1)
    public int sessionId;

    @FieldIndex(2)
    public int friendType;

    @FieldIndex(3)
    public int groupId;

    @FieldIndex(4)
    public int pageIndex;

    @FieldIndex(5)
    public AppDeviceInfo eventData;

    @FieldIndex(6)
    public int pageSize;


    @Override
    public int CLSID() {
        return 56692;
    }
}
