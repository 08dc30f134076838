/*
 * Spy-game player identity codes. ESGPI_Invalid is fixed at -1 and sets the shared counter to 0,
 * so ESGPI_Spy gets 0 and ESGPI_Civilian gets 1.
 */
package com.h3d.qqx5.model.spygame_voice;

/**
 * 用户身份
 */
public enum EnumSpyGamePlayerIdentity
{
	ESGPI_Invalid(-1),
	ESGPI_Spy,
	ESGPI_Civilian,
	;
	
    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    EnumSpyGamePlayerIdentity() {
        swigValue = SwigValueCounter.nextSwigValue++;
    }

    EnumSpyGamePlayerIdentity(int swigValue) {
        this.swigValue = swigValue;
        SwigValueCounter.nextSwigValue = swigValue+1;
    }

    EnumSpyGamePlayerIdentity(EnumSpyGamePlayerIdentity swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigValueCounter.nextSwigValue = this.swigValue+1;
    }

    private static class SwigValueCounter {
        /**
         * The counter lives in a nested holder class because an enum constructor may not read the
         * enum's own non-constant static fields. The holder is initialized the first time a
         * constructor touches it.
         */
        private static int nextSwigValue = 0;
    }
}
