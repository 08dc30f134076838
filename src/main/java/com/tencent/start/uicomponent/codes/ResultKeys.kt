/*
 * Keeps the "result_state" key as one shared compile-time string constant.
 */
package com.tencent.start.uicomponent.codes

object ResultKeys {
    const val resultState = "result_state"
}
