/*
 * Fetches the image at a URL through Glide as a Bitmap at its original size and waits on get()
 * until it arrives.
 */
package com.h3d.x51gameapp.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

class DownloadBitmapTask(private val context: Context, private val url: String) {

    /**
     * skipMemoryCache keeps this load out of Glide's memory cache, and the 10000 timeout is in
     * milliseconds. get() blocks the calling thread.
     */
    suspend operator fun invoke(): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .load(url)
                .timeout(10000)
                .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                .get()
        } catch (e: ExecutionException) {
            // Each handled error prints its trace and yields null, so callers see a failed
            // download only as null.
            e.printStackTrace()
            null
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        } catch (e: TimeoutException) {
            e.printStackTrace()
            null
        }
    }
}
