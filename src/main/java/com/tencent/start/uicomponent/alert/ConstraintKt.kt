/*
 * Clamps a comparable value into the inclusive range from min to max.
 */
package com.tencent.start.uicomponent.alert

fun <T: Comparable<T>> T.coerceIn(min: T, max: T): T {
    if (this < min) {
        return min
    } else if (this > max) {
        return max
    } else {
        return this
    }
}
