/*
 * Clears and measures app cache locations. Clearing runs on a new background thread: it deletes
 * the account cache directory and, when asked, the player cache, clears Glide's disk cache on
 * every run, and then posts the optional callback to the main thread. Size queries run
 * synchronously and delegate to FileUtils2.getDirectorySize.
 */
package app.utils;

import android.content.Context;

import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.application.AppConstants;

import java.io.File;

public class CacheUtils {
    
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_PATH = "";

    public static void deleteFile(File file) {
        deleteRecursive(file);
    }
    
    public static void clearMemoryCache() {
        flushPending();
    }
    
    public static void clearAllCache(Context context, CacheClearCallback callback) {
        // A null context skips the work entirely, and the callback is never invoked.
        if (context != null) {
            // Clears the account cache and the player cache, and passes false for the memory flag.
            clearCacheInternal(context, true, false, true, callback);
        }
    }
    
    public static void clearCache(Context context, boolean clearMemory, CacheClearCallback callback) {
        // Clears the account cache, with memory clearing chosen by the caller; the player cache is
        // kept.
        clearCacheInternal(context, true, clearMemory, false, callback);
    }
    
    public static void clearCacheInternal(final Context context, final boolean clearExternal, final boolean clearMemory, final boolean clearPlayer, final CacheClearCallback callback) {
        // With every flag false nothing runs, and the callback is not called either.
        if (!clearExternal && !clearMemory && !clearPlayer) {
            return;
        }
        Runnable clearTask = new Runnable() {
            @Override
            public void run() {
                File file = null;
                if (clearExternal) {
                    file = new File(AppConstants.cachedAccount);
                }
                File player = null;
                if (clearPlayer) {
                    player = new File(context.getCacheDir() + "/betterPlayerCache");
                }
                if (file != null) {
                    FileUtils2.deleteRecursively(AppConstants.cachedAccount);
                }
                if (player != null) {
                    CacheUtils.deleteFile(player);
                }
                // Glide's clearDiskCache must run off the main thread, which this worker thread
                // satisfies; it runs whatever the flags are.
                com.bumptech.glide.Glide.get(context).clearDiskCache();
                if (clearMemory) {
                    clearMemoryCache();
                }
                // The callback is posted to the main thread only after all deletions finish, so it
                // can update UI.
                MainThreadPoster.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onCacheCleared();
                        }
                    }
                });
            }
        };
        // A new thread is started for each call, and the method returns before any deletion
        // happens.
        new Thread(clearTask).start();
    }
    
    public static void flushPending() {
    }
    
    /**
     * Deletes depth-first, removing children before their directory, because File.delete fails on
     * a non-empty directory. Results of delete are ignored, and when listFiles returns null the
     * code goes straight to deleting the directory itself.
     */
    public static void deleteRecursive(File file) {
        if (!isExistingFile(file)) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child != null) {
                        if (child.isDirectory()) {
                            deleteRecursive(child);
                        } else {
                            child.delete();
                        }
                    }
                }
            }
        }
        file.delete();
    }
    
    public static long getExternalCacheSize() {
        File file = new File(AppConstants.cachedAccount);
        return FileUtils2.getDirectorySize(file);
    }
    
    public static long getImageCacheSize(Context context) {
        try {
            // image_manager_disk_cache is the default name of Glide's internal disk cache folder;
            // any exception makes the size 0.
            File file = new File(context.getCacheDir(), "image_manager_disk_cache");
            return FileUtils2.getDirectorySize(file);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
    
    public static long getDataCacheSize() {
        File file = new File(AppConstants.voiceMessageFileName);
        return FileUtils2.getDirectorySize(file);
    }
    
    public static boolean isExistingFile(File file) {
        // Null counts as missing, so deleteRecursive returns early for a null file.
        return file != null && file.exists();
    }
}
