/*
 * Returns the substring from start to end, or empty when either index exceeds the length.
 */
package com.tencent.start.uicomponent.alert

inline fun String.safeSubSequence(start: Int, end: Int): CharSequence {
    return if (this.length >= start && this.length >= end) {
        this.subSequence(start, end)
    } else {
        ""
    }
}
