/*
 * Packet telling a player that service in a service room has stopped: CLSID returns the fixed
 * class id 41457 and stopReason is serialized as field 1.
 */
package com.h3d.qqx5.model.custom_room.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventServiceRoomNotifyPlayerStopService extends BasePacket {

    @Override
    public int CLSID() {
        return 41457;
    }

    @FieldIndex(1)
    public int stopReason;

    public enum EnumServiceRoomNotifyPlayerStopService {
        ESRNPSS_Normal(0),
        ESRNPSS_RoomClose(1);
        private final int swigValue;

        EnumServiceRoomNotifyPlayerStopService(int swigValue) {
            this.swigValue = swigValue;
        }

        public final int swigValue() {
            return swigValue;
        }
    }
}
