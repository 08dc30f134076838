/*
 * Lists the results of basic player operations. swigValue returns each constant's code, which runs
 * from 0 to 4 in declaration order.
 */
package com.h3d.qqx5.model.person_center.event;

public enum PlayerBasicResult {
    PBR_Success(0),
    PBR_Failed(1),
    PBR_Timeout(2),
    PBR_Interanl(3),
    PBR_ServerBusy(4);

    private final int swigValue;

    PlayerBasicResult(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
