/*
 * Holds a watermark callback and an exception, and passes the exception to onFailure when
 * notifyFailure runs.
 */
package com.h3d.x51gameapp.utils

/**
 * 失败回调通知器
 * 通过回调通知外部水印添加失败，传递异常信息
 */
internal class WatermarkFailureNotifier(
    private val callback: X5ImageWatermarkUtil.WatermarkCallback,
    private val e: Exception
) {
    fun notifyFailure() {
        callback.onFailure(e)
    }
}
