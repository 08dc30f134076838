package com.h3d.qqx5.model.custom_room.event;

import com.h3d.qqx5.framework.network.NetField;
import com.h3d.qqx5.framework.network.NetMessage;

public class CEventServiceRoomServiceStatusNotify extends NetMessage {
    @Override
    public int CLSID() {
        return 41481;
    }

    @NetField(index = 1)
    public int serviceStatus;

    @NetField(index = 2)
    public String statusInfo;

    /**
     * Values 0 to 2 equal the ordinals, with SRSS_NULL as 0; no int-to-enum lookup exists, so
     * serviceStatus is compared with swigValue().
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
