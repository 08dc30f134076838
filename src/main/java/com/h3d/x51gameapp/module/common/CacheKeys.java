package com.h3d.x51gameapp.module.common;

/**
 * Names of objects kept in the app's file cache (CacheUtils).
 */
public class CacheKeys {
    public static final String SEARCH_RECORD = "search_record";
}
