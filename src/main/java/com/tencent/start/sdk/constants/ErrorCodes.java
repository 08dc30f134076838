/*
 * Defines error codes as offsets from ERROR_CODE_BASE: 25000 is the default, ERROR_CODE_1 to
 * ERROR_CODE_10 give 25001 to 25010, and the main range ends at 26999.
 */
package com.tencent.start.sdk.constants;

public class ErrorCodes {
    public static final int ERROR_CODE_BASE = 25000;

    /**
     * 默认错误码
     */
    public static final int ERROR_CODE_DEFAULT = ERROR_CODE_BASE;

    // 错误码区间：25000-26999

    public static final int ERROR_CODE_1 = ERROR_CODE_BASE + 1;
    public static final int ERROR_CODE_2 = ERROR_CODE_BASE + 2;
    public static final int ERROR_CODE_3 = ERROR_CODE_BASE + 3;
    public static final int ERROR_CODE_4 = ERROR_CODE_BASE + 4;
    public static final int ERROR_CODE_5 = ERROR_CODE_BASE + 5;
    public static final int ERROR_CODE_6 = ERROR_CODE_BASE + 6;
    public static final int ERROR_CODE_7 = ERROR_CODE_BASE + 7;
    public static final int ERROR_CODE_8 = ERROR_CODE_BASE + 8;
    public static final int ERROR_CODE_9 = ERROR_CODE_BASE + 9;
    public static final int ERROR_CODE_10 = ERROR_CODE_BASE + 10;
    /**
     * 25000 + 1999 = 26999, the last code of the main range; the extended range starts one past it
     * at 27000 and ends at 29999.
     */
    public static final int ERROR_CODE_RANGE_END = ERROR_CODE_BASE + 1999;

    /**
     * 扩展错误码区间：27000-29999
     */
    public static final int ERROR_CODE_EXTENDED_START = ERROR_CODE_BASE + 2000;
    public static final int ERROR_CODE_EXTENDED_END = ERROR_CODE_BASE + 4999;
}
