/*
 * Holds integer constants named after their own numeric values, grouped in the 27000, 28000 and
 * 29000 ranges plus a short run from 0 to 5. No logic lives here; other code compares against or
 * passes these values, and because each is a const val the number is inlined at every use site.
 * Several names share one value, so code that switches on the number cannot tell those names
 * apart.
 */
package com.tencent.start.uicomponent.codes

object ErrorCodes {
    const val code27000 = 27000
    /**
     * Same value as code27000; in a when that lists both, only the first matching branch is
     * reached.
     */
    const val code27000Alt = 27000
    const val code27001 = 27001
    const val code27002 = 27002
    const val code27003 = 27003
    const val code27004 = 27004
    const val code27005 = 27005
    const val code27006 = 27006
    const val code27007 = 27007
    const val code27008 = 27008
    const val code28000 = 28000
    /**
     * Although it sits among the 28000 codes, this equals 29000, the same value as code29000
     * further down.
     */
    const val code29000Alt = 29000
    const val code28001 = 28001
    const val code28002 = 28002
    const val code28003 = 28003
    const val code28004 = 28004
    const val code28008 = 28008
    const val code28101 = 28101
    const val code28102 = 28102
    const val code28103 = 28103
    const val code28104 = 28104
    const val code28105 = 28105
    const val code28106 = 28106
    const val code28107 = 28107
    const val code28108 = 28108
    const val code28109 = 28109
    const val code28110 = 28110
    const val code28203 = 28203
    const val code28204 = 28204
    const val code28301 = 28301
    const val code28302 = 28302
    const val code28303 = 28303
    const val code28501 = 28501
    const val code28502 = 28502
    const val code28503 = 28503
    const val code29000 = 29000
    const val code29001 = 29001
    const val code29002 = 29002
    const val code29003 = 29003
    const val code29004 = 29004
    const val code29005 = 29005
    const val code29006 = 29006
    const val code29007 = 29007
    const val code29008 = 29008
    const val code29009 = 29009
    const val code29010 = 29010
    const val code29011 = 29011
    const val code29012 = 29012
    const val code29013 = 29013
    const val code29020 = 29020
    const val code29101 = 29101
    const val code29102 = 29102
    const val code29103 = 29103
    const val code29201 = 29201
    const val code29202 = 29202
    const val code29203 = 29203
    const val code29204 = 29204
    const val code29210 = 29210
    const val code29211 = 29211
    const val code29212 = 29212
    const val code29213 = 29213
    const val code29214 = 29214
    const val code29220 = 29220
    const val code29250 = 29250
    const val code29251 = 29251
    const val code29300 = 29300
    const val code29301 = 29301
    const val code29302 = 29302
    const val code29400 = 29400
    const val code29501 = 29501
    /**
     * The 29314 to 29318 run is declared after 29501, so declaration order is not numeric order;
     * search by value, not by position.
     */
    const val code29314 = 29314
    const val code29315 = 29315
    const val code29316 = 29316
    const val code29317 = 29317
    const val code29318 = 29318
    const val code29600 = 29600
    const val code29601 = 29601
    const val code29602 = 29602
    const val code29603 = 29603
    const val code29604 = 29604
    const val code29605 = 29605
    const val code29606 = 29606
    const val code29607 = 29607
    const val code29700 = 29700
    const val code29701 = 29701
    const val code29702 = 29702
    const val code29703 = 29703
    const val code29704 = 29704
    const val code29710 = 29710
    const val code29711 = 29711
    /**
     * value0 through value5 are plain small integers 0 to 5 inside the error-code list; they equal
     * the route result numbers in RouteConstants, so only the name shows which meaning a use
     * intends.
     */
    const val value0 = 0
    const val value1 = 1
    const val value2 = 2
    const val value3 = 3
    const val value4 = 4
    const val value5 = 5
    const val code29712 = 29712
    /**
     * Equal to code29712, so the two names are interchangeable wherever the number is compared.
     */
    const val code29712Alt = 29712
    const val code29713 = 29713
    const val code29714 = 29714
    const val code29715 = 29715
    const val code29716 = 29716
    const val code29717 = 29717
    const val code29718 = 29718
    const val code29719 = 29719
    const val code29720 = 29720
    const val code29721 = 29721
    const val code29800 = 29800
    const val code29801 = 29801
    const val code29802 = 29802
    const val code29900 = 29900
    const val code29910 = 29910
    const val code29911 = 29911
    const val code29912 = 29912
    const val code29913 = 29913
    const val code29914 = 29914
    const val code29915 = 29915
    const val code29916 = 29916
    const val code29917 = 29917
    const val code29918 = 29918
    /**
     * Highest value in the object, closing the 29000 range.
     */
    const val code29999 = 29999
}
