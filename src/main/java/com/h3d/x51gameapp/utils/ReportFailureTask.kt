/*
 * Invoking it passes the stored exception to the callback's onFailure.
 */
package com.h3d.x51gameapp.utils

internal class ReportFailureTask(private val callback: X5ImageWatermarkUtil.WatermarkCallback, private val e: Exception) {
    suspend operator fun invoke() = callback.onFailure(e)
}
