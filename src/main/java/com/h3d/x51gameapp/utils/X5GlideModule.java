package com.h3d.x51gameapp.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

import m0.a_2;

/**
 * 图片缓存模块
 */
@t.c_2
public class X5GlideModule extends a_2 {
    /**
     * Only the j setting of the builder is replaced here.
     */
    @Override
    public void a(@NonNull Context context, @NonNull GlideBuilder builder) {
        // The smallest int, -2147483648, is handed on as the cache size.
        int mDiskCacheSize = Integer.MIN_VALUE;
        //指定缓存大小和缓存地址
        builder.j(new a0.h_2(context, "image_cache", mDiskCacheSize));
    }
}
