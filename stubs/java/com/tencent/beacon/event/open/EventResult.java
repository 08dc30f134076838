// Stand-in for the Beacon analytics SDK's report result (not served here).
package com.tencent.beacon.event.open;

public class EventResult {
    public final int errorCode;
    public final long eventID;

    public EventResult(int errorCode, long eventID) {
        this.errorCode = errorCode;
        this.eventID = eventID;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
