/*
 * Lazily builds one process-wide ExoPlayer SimpleCache in the app cache folder, capped at 100 MB
 * with least-recently-used eviction, and returns that same instance to every caller.
 */
package com.h3d.x51gameapp.module.common

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object X5ExoPlayerCache {
    private var cache: SimpleCache? = null

    /**
     * The lock stops two threads from each building a SimpleCache on the same folder, which
     * SimpleCache rejects.
     */
    @Synchronized
    fun getCache(context: Context): SimpleCache {
        if (cache == null) {
            val cacheDir = File(context.cacheDir, "exo_audio_cache")
            val cacheSize: Long = 100 * 1024 * 1024 // 100MB
            val evictor = LeastRecentlyUsedCacheEvictor(cacheSize)
            cache = SimpleCache(cacheDir, evictor)
        }
        return cache!!
    }
}
