/*
 * Downloads one image for an Activity held by weak reference and reports the outcome through a
 * watermark callback, always switching to Dispatchers.Main before calling it. The Activity is
 * checked before and again after the download, and each path ends in exactly one callback call.
 */
package com.h3d.x51gameapp.utils

import android.app.Activity
import android.graphics.Bitmap
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun downloadSingleImage(
    contextRef: WeakReference<Activity?>,
    imageUrl: String,
    callback: X5ImageWatermarkUtil.WatermarkCallback
) {
    // Declared outside the try so the catch block can still recycle a bitmap obtained before the
    // exception.
    var bitmapRef: Bitmap? = null
    try {
        // 检查 Activity 状态
        val safeContext = contextRef.get()
        if (!X5ImageWatermarkUtil.isValid(safeContext)) {
            withContext(Dispatchers.Main) {
                callback.onFailure(Exception("Context has been released"))
            }
            return
        }

        // 下载图片
        bitmapRef = X5ImageWatermarkUtil.downloadBitmap(safeContext!!.applicationContext, imageUrl)

        if (bitmapRef == null) {
            withContext(Dispatchers.Main) {
                callback.onFailure(Exception("Failed to download image"))
            }
            return
        }

        // 校验 Bitmap 和 Activity
        if (X5ImageWatermarkUtil.isValid(contextRef.get())) {
            if (!bitmapRef.isRecycled) {
                withContext(Dispatchers.Main) {
                    callback.onSuccess(bitmapRef!!)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.onFailure(Exception("Bitmap has been recycled"))
                }
            }
        } else {
            bitmapRef?.recycle()
            withContext(Dispatchers.Main) {
                callback.onFailure(Exception("Context has been released"))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        if (bitmapRef != null && !bitmapRef.isRecycled) {
            bitmapRef.recycle()
        }
        withContext(Dispatchers.Main) {
            callback.onFailure(e)
        }
    }
}
