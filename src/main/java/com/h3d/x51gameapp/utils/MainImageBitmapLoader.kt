/*
 * Fetches the main image URL as a Bitmap, using the Activity held in a shared reference.
 */
package com.h3d.x51gameapp.utils

import android.app.Activity
import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * 主图Bitmap加载器
 * 从指定URL异步加载主图并返回Bitmap
 */
internal class MainImageBitmapLoader(
    private val safeContext: Ref.ObjectRef<Activity>,
    private val mainImageUrl: String
) {
    /**
     * 异步加载主图Bitmap（挂起函数）
     * @return 主图Bitmap
     */
    suspend fun loadBitmap(): Bitmap? {
        // Throws if the reference has been emptied before this call; the download receives the
        // application context, not the Activity.
        return X5ImageWatermarkUtil.downloadBitmap(safeContext.element!!.applicationContext, mainImageUrl)
    }
}
