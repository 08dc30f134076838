/*
 * States of a nest (closed, live, not live), each with an int code that swigToEnum turns back into
 * a constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum NestStatus
{
    NS_CLOSED,
    NS_LIVE,
    NS_NOT_LIVE;

    private final int swigValue;

    NestStatus() {
        // Codes follow declaration order from 0: NS_CLOSED 0, NS_LIVE 1, NS_NOT_LIVE 2.
        swigValue = SwigNext.next++;
    }

    NestStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    NestStatus(NestStatus swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue+1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static NestStatus swigToEnum(int swigValue) {
        NestStatus[] swigValues = NestStatus.class.getEnumConstants();
        // Direct index lookup works for 0 to 2; any other code is scanned for and, with no match,
        // raises IllegalArgumentException.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (NestStatus swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + NestStatus.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next = 0;
    }
}
