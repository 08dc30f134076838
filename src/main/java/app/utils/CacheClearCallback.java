package app.utils;

/**
 * Told on the main thread once CacheUtils has cleared the caches.
 */
public interface CacheClearCallback {
    void onCacheCleared();
}
