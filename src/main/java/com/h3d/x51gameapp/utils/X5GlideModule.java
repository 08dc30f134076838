package com.h3d.x51gameapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;


/**
 * 图片缓存模块
 */
@GlideModule
public class X5GlideModule extends AppGlideModule {
    /**
     * Only the disk cache setting of the builder is replaced here.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Glide's default disk cache size is handed on as the cache size.
        int mDiskCacheSize = DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE;
        //指定缓存大小和缓存地址
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_cache", mDiskCacheSize));
    }
}
