/*
 * Holds integer event codes as compile-time constants, each named after its own value, in 27xxx,
 * 28xxx and 29xxx series. As Int constants they can be passed directly to Int eventId or eventCode
 * parameters.
 */
package com.tencent.start.uicomponent.service.report

object EventCodes {
    const val EVENT_CODE_28101 = 28101
    const val EVENT_CODE_28102 = 28102
    const val EVENT_CODE_28103 = 28103
    const val EVENT_CODE_28104 = 28104
    const val EVENT_CODE_28105 = 28105
    const val EVENT_CODE_28106 = 28106
    const val EVENT_CODE_28107 = 28107
    const val EVENT_CODE_28108 = 28108
    const val EVENT_CODE_28109 = 28109
    const val EVENT_CODE_28110 = 28110
    const val EVENT_CODE_28130 = 28130
    const val EVENT_CODE_28201 = 28201
    const val EVENT_CODE_28202 = 28202
    const val EVENT_CODE_28301 = 28301
    const val EVENT_CODE_28302 = 28302
    const val EVENT_CODE_28303 = 28303
    const val EVENT_CODE_28501 = 28501
    const val EVENT_CODE_28502 = 28502
    const val EVENT_CODE_28503 = 28503

    /**
     * The PRIMARY and SECONDARY names both hold 27000, so any code that compares values cannot
     * tell them apart.
     */
    const val EVENT_CODE_27000_PRIMARY = 27000
    const val EVENT_CODE_27000_SECONDARY = 27000
    const val EVENT_CODE_27001 = 27001
    const val EVENT_CODE_27002 = 27002
    const val EVENT_CODE_27003 = 27003
    const val EVENT_CODE_27004 = 27004
    const val EVENT_CODE_27005 = 27005
    const val EVENT_CODE_27006 = 27006
    const val EVENT_CODE_27007 = 27007

    /**
     * Like the 27000 pair, both of these names resolve to 28000.
     */
    const val EVENT_CODE_28000_PRIMARY = 28000
    const val EVENT_CODE_28000_SECONDARY = 28000
    const val EVENT_CODE_28001 = 28001
    const val EVENT_CODE_28002 = 28002
    const val EVENT_CODE_28003 = 28003
    const val EVENT_CODE_28004 = 28004
    const val EVENT_CODE_28008 = 28008

    const val EVENT_CODE_29000 = 29000

    const val EVENT_CODE_29999 = 29999
}
