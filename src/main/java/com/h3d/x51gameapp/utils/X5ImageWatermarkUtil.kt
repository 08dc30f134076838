/*
 * Downloads remote images with Glide on a background coroutine and either returns one image as an
 * ARGB_8888 copy or draws a second image near the bottom-right corner of the first, inset by a dp
 * margin. Each public entry point holds the Activity only weakly and checks it with isValid before
 * each stage, so a finishing or destroyed Activity ends the work with onFailure. downloadBitmap
 * hands back a private copy and clears the Glide request, so callers own every bitmap they hold
 * and recycle the ones they no longer need. Callbacks run on the main dispatcher.
 */
package com.h3d.x51gameapp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call builds its own CoroutineScope, so the work is not tied to the Activity's lifecycle and
 * only the isValid checks stop it early.
 */
object X5ImageWatermarkUtil {

    // Callback interface
    interface WatermarkCallback {
        /**
         * The bitmap passed here is not recycled by this utility afterwards; the receiver owns it.
         */
        fun onSuccess(resultBitmap: Bitmap)
        fun onFailure(e: Exception)
    }

    // 合成图片与水印
    fun combineImageWithWatermark(
        context: Activity,
        mainImageUrl: String,
        watermarkUrl: String,
        marginDp: Int,
        callback: WatermarkCallback
    ) {
        // The weak reference lets the Activity be collected while a download blocks the IO thread.
        val safeContextRef = WeakReference(context)

        CoroutineScope(Dispatchers.IO).launch {
            var mainBitmap: Bitmap? = null
            var watermarkBitmap: Bitmap? = null
            var resultBitmap: Bitmap? = null

            try {
                // Download main bitmap
                try {
                    val activity = safeContextRef.get()
                    // The check is repeated before every stage because the Activity can finish
                    // during the previous blocking download.
                    if (activity == null || !activity.isValid()) {
                        throw Exception("Context has been released1")
                    }
                    mainBitmap = downloadBitmap(activity, mainImageUrl)
                        ?: throw Exception("Bitmap download failed")
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                    // return@launch leaves the coroutine directly, so the outer catch is not
                    // reached from here.
                    return@launch
                }

                // Download watermark bitmap
                try {
                    val activity = safeContextRef.get()
                    if (activity == null || !activity.isValid()) {
                        throw Exception("Context has been released1")
                    }
                    watermarkBitmap = downloadBitmap(activity, watermarkUrl)
                        ?: throw Exception("Bitmap download failed")
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // The main image was already downloaded, so it is freed before reporting
                        // this failure.
                        mainBitmap?.recycle()
                        callback.onFailure(e)
                    }
                    return@launch
                }

                // Combine bitmaps
                try {
                    val activity = safeContextRef.get()
                    if (activity == null || !activity.isValid()) {
                        throw Exception("Context has been released2")
                    }
                    // The !! hold because both earlier blocks return when a download yields null;
                    // combineBitmap itself returns null if either source is already recycled,
                    // which the check further down reports.
                    resultBitmap = combineBitmap(
                        context = activity,
                        mainBitmap = mainBitmap!!,
                        watermarkBitmap = watermarkBitmap!!,
                        marginDp = marginDp
                    )
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(e)
                    }
                    return@launch
                }

                // Source bitmaps are no longer needed once combined
                withContext(Dispatchers.Main) {
                    if (mainBitmap?.isRecycled != true) {
                        mainBitmap?.recycle()
                    }
                    if (watermarkBitmap?.isRecycled != true) {
                        watermarkBitmap?.recycle()
                    }
                }

                // Final validation before callback
                if (!safeContextRef.get().isValid()) {
                    resultBitmap?.recycle()
                    withContext(Dispatchers.Main) {
                        callback.onFailure(Exception("Context has been released3"))
                    }
                    return@launch
                }
                if (resultBitmap == null) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(Exception("Context has been released4"))
                    }
                    return@launch
                }

                // Deliver result on main thread
                withContext(Dispatchers.Main) {
                    callback.onSuccess(resultBitmap!!)
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (mainBitmap?.isRecycled != true) {
                        mainBitmap?.recycle()
                    }
                    if (watermarkBitmap?.isRecycled != true) {
                        watermarkBitmap?.recycle()
                    }
                    if (resultBitmap?.isRecycled != true) {
                        resultBitmap?.recycle()
                    }
                }
            }
        }
    }

    // 下载图片
    private suspend fun downloadBitmap(context: Context, url: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                // The timeout is 10000 ms, and disallowHardwareConfig keeps the pixels in memory
                // so they can be copied and drawn on a software Canvas.
                val future = Glide.with(context)
                    .applyDefaultRequestOptions(RequestOptions().timeout(10000).disallowHardwareConfig())
                    .asBitmap()
                    .load(url)
                    .submit()
                try {
                    // The returned copy belongs to the caller, who may recycle it freely.
                    val loaded = future.get()
                    // The copy keeps the loaded config, or uses ARGB_8888 when the config is null.
                    loaded.copy(loaded.config ?: Bitmap.Config.ARGB_8888, false)
                } finally {
                    // Clearing releases the request's resource back to Glide, which is why only
                    // the copy is returned.
                    Glide.with(context).clear(future)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    // 合成图片与水印的绘制逻辑
    private fun combineBitmap(
        context: Context,
        mainBitmap: Bitmap,
        watermarkBitmap: Bitmap,
        marginDp: Int,
    ): Bitmap? {
        // A null result signals that drawing was impossible because a source was already recycled.
        if (mainBitmap.isRecycled || watermarkBitmap.isRecycled) return null

        // Converts the dp margin with the screen density, for example 8 dp at density 2.0 gives 16
        // px.
        val marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginDp.toFloat(),
            context.resources.displayMetrics
        )

        // Create mutable copy of main bitmap for drawing
        val resultBitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true)

        // The Canvas draws into the mutable copy, so mainBitmap stays unchanged.
        Canvas(resultBitmap).apply {
            // 计算水印位置，确保不会超出画布
            val x = (resultBitmap.width - watermarkBitmap.width - marginPx)
                .coerceAtLeast(0f)
            // For example, a 1000x800 main image, a 200x100 watermark and a 16 px margin give x =
            // 784 and y = 684; a watermark wider than the main image is clamped to x = 0 and
            // cropped on the right.
            val y = (resultBitmap.height - watermarkBitmap.height - marginPx)
                .coerceAtLeast(0f)

            // 绘制水印，使用抗锯齿
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // Filtering and dithering smooth the watermark when it is drawn at a fractional
                // offset.
                isFilterBitmap = true
                isDither = true
            }

            drawBitmap(watermarkBitmap, x, y, paint)
        }

        return resultBitmap
    }

    // 下载单张图片
    fun downloadSingleImage(
        context: Activity,
        imageUrl: String,
        callback: WatermarkCallback
    ) {
        // This is the same weak-reference pattern as combineImageWithWatermark, but with a single
        // download stage.
        val safeContextRef = WeakReference(context)

        CoroutineScope(Dispatchers.IO).launch {
            var bitmap: Bitmap? = null
            try {
                // Validate context before starting
                val activity = safeContextRef.get()
                if (activity == null || !activity.isValid()) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(Exception("Context has been released"))
                    }
                    return@launch
                }

                // Download bitmap
                bitmap = downloadBitmap(activity, imageUrl)

                // Validate bitmap
                if (bitmap == null) {
                    withContext(Dispatchers.Main) {
                        callback.onFailure(Exception("Bitmap download failed"))
                    }
                    return@launch
                }

                // Create a mutable copy to prevent holding reference to downloaded bitmap
                val resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

                // Final validation before callback
                if (!safeContextRef.get().isValid() || resultBitmap == null) {
                    resultBitmap?.recycle()
                    withContext(Dispatchers.Main) {
                        callback.onFailure(Exception("Context has been released"))
                    }
                    return@launch
                }

                // Deliver result on main thread
                withContext(Dispatchers.Main) {
                    callback.onSuccess(resultBitmap)
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onFailure(e)
                }
            } finally {
                // Safely recycle intermediate bitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * A null, finishing or destroyed Activity all count as invalid.
     */
    fun Activity?.isValid(): Boolean {
        return this != null && !this.isFinishing && !this.isDestroyed
    }
}
