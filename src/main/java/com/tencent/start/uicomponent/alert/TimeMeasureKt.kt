/*
 * Runs a block and returns its elapsed time in milliseconds, e.g. 1,500,000 ns gives 1.5.
 */
package com.tencent.start.uicomponent.alert

import kotlin.system.measureNanoTime

inline fun measureMillis(code: () -> Unit): Double = measureNanoTime(code).let {
    it / 1_000_000.0
}
