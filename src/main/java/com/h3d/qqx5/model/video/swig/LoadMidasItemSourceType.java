/*
 * Tags where a Midas item load was triggered, giving each constant an int code and mapping codes
 * back with swigToEnum.
 */
package com.h3d.qqx5.model.video.swig;

public enum LoadMidasItemSourceType
{
    LMIST_NULL,
    LMIST_IN_ROOM,
    LMIST_HOME_PAGE,
    LMIST_DISCOVER_FRAGMENT,
    LMIST_FIRST_LOGIN;

    private final int swigValue;

    LoadMidasItemSourceType() {
        // All five constants use this constructor, so codes equal ordinals: LMIST_NULL is 0 and
        // LMIST_FIRST_LOGIN is 4.
        swigValue = SwigNext.next++;
    }

    LoadMidasItemSourceType(int swigValue) {
        this.swigValue = swigValue;
        // Resets the counter so that any later argument-less constant continues from one past this
        // explicit code.
        SwigNext.next = swigValue+1;
    }

    LoadMidasItemSourceType(LoadMidasItemSourceType swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue+1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static LoadMidasItemSourceType swigToEnum(int swigValue) {
        LoadMidasItemSourceType[] swigValues = LoadMidasItemSourceType.class.getEnumConstants();
        // Because codes equal ordinals here, any code from 0 to 4 is found by direct index; other
        // values fall to the scan and then throw.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (LoadMidasItemSourceType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + LoadMidasItemSourceType.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next = 0;
    }
}
