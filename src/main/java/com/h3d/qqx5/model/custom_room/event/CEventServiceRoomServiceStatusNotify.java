/*
 * Packet reporting a service room's status: CLSID returns the fixed id 41481, field 1 carries the
 * status as an int and field 2 a text string.
 */
package com.h3d.qqx5.model.custom_room.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventServiceRoomServiceStatusNotify extends BasePacket {
    @Override
    public int CLSID() {
        return 41481;
    }

    @FieldIndex(1)
    public int serviceStatus;

    @FieldIndex(2)
    public String statusInfo;

    /**
     * Named int codes matching the int form held in serviceStatus; swigValue() yields 0, 1 or 2.
     */
    public enum ServiceRoomServiceStatus {
        SRSS_NULL(0),
        SRSS_IDLE(1),
        SRSS_SERVICE(2);
        private final int swigValue;

        ServiceRoomServiceStatus(int swigValue) {
            this.swigValue = swigValue;
        }

        public final int swigValue() {
            return swigValue;
        }
    }
}
