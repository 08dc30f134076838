/*
 * Loads a main image and a watermark image concurrently in the given scope, merges them with
 * X5ImageWatermarkUtil.combineBitmap and reports the outcome to the callback on the main
 * dispatcher. The activity is held weakly and checked with isValid before loading, after loading
 * and after combining, because it can go away while this code is suspended. Each exit path runs a
 * report task on Dispatchers.Main.
 */
package com.h3d.x51gameapp.utils

import android.app.Activity
import android.graphics.Bitmap
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CombineImageWithWatermarkTask(
    private val contextRef: WeakReference<Activity>,
    private val marginDp: Int,
    private val callback: X5ImageWatermarkUtil.WatermarkCallback,
    private val mainImageUrl: String,
    private val watermarkUrl: String
) {

    /**
     * Both loads start as children of the passed scope, so they run on that scope's dispatcher and
     * overlap even though they are awaited one after the other.
     */
    suspend operator fun invoke(scope: CoroutineScope) {

        // These are declared outside the try so the catch block can pass whatever was already
        // produced to safeRecycle.
        var mainBitmap: Bitmap? = null
        var watermarkBitmap: Bitmap? = null
        var resultBitmap: Bitmap? = null

        try {
            var safeContext = contextRef.get()
            if (X5ImageWatermarkUtil.isValid(safeContext)) {
                val mainDeferred = scope.async {
                    loadMainBitmap(safeContext!!, mainImageUrl)
                }
                val watermarkDeferred = scope.async {
                    loadWatermarkBitmap(safeContext!!, watermarkUrl)

                }
                // If a load throws, await rethrows its exception here and the catch block reports
                // the failure.
                mainBitmap = mainDeferred.await()
                watermarkBitmap = watermarkDeferred.await()

                if (null == mainBitmap || null == watermarkBitmap) {
                    withContext(Dispatchers.Main) {
                        mainBitmap.safeRecycle(watermarkBitmap, resultBitmap)
                        ReportFailureTask(callback, Exception("null == mainBitmap || null == watermarkBitmap")).invoke()
                    }
                    return
                }

                // The activity may have been released while the images were loading
                safeContext = contextRef.get()
                if (!X5ImageWatermarkUtil.isValid(safeContext)) {
                    withContext(Dispatchers.Main) {
                        ReportFailureTask(callback, Exception("Context has been released2")).invoke()
                    }
                    return
                }

                // Combining runs on the caller's dispatcher, and the margin is passed on in dp
                // exactly as received.
                resultBitmap = X5ImageWatermarkUtil.combineBitmap(
                    safeContext!!.applicationContext,
                    mainBitmap,
                    watermarkBitmap,
                    marginDp
                )
                // The source bitmaps are released as soon as the combined result exists, before
                // the last validity check.
                withContext(Dispatchers.Main) { recycleSourceBitmaps(mainBitmap, watermarkBitmap) }

                // This is the third check. If the activity went away during combining, the result
                // is recycled and only the released report runs.
                safeContext = contextRef.get()
                if (!X5ImageWatermarkUtil.isValid(safeContext)) {
                    resultBitmap?.recycle()
                    withContext(Dispatchers.Main) { ReportReleasedTask(callback).invoke() }
                } else {
                    // A null or already recycled result is reported as empty rather than as a
                    // failure.
                    if (null == resultBitmap || resultBitmap.isRecycled) {
                        withContext(Dispatchers.Main) {
                            ReportEmptyTask(callback).invoke()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            ReportSuccessTask(callback, resultBitmap).invoke()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    ReportFailureTask(callback, Exception("Context has been released1")).invoke()
                }
            }
        } catch (e: Exception) {
            // Any exception, including one thrown by a report task, ends up here.
            e.printStackTrace()
            withContext(Dispatchers.Main) { mainBitmap.safeRecycle(watermarkBitmap, resultBitmap) }
            withContext(Dispatchers.Main) { ReportFailureTask(callback, e).invoke() }
        }
    }
}
