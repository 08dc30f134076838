/*
 * Caches decoded bitmaps in memory and hands them out as Drawables to pages and views, loading
 * resources and local files synchronously and remote URLs through three worker queues. A remote
 * request binds its target to a URL in viewUrls and joins that URL's list in loadingTasksByUrl.
 * The first request for a URL starts a version query, then a file-cache lookup or download, then a
 * file decode; each step posts back to uiHandle, which caches the bitmap and answers every waiting
 * task in notifyLoaded. Each cached image records the page names using it, so a departing page can
 * recycle its images and memory pressure can recycle inactive pages listed in uiRecycleList.
 * init() must run before any asynchronous load completes, because the queue callbacks post to
 * uiHandle.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.contract.AppConfig;
import app.contract.AppServices;
import app.log.Logger2;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.qqx5.framework.assetmanager.ImageLoadListener;
import com.h3d.x51app.framework.image_cache.X5ImageCacheUsedUnMainThreadException;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import app.task.ImageTask;
import app.task.TaskQueue;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The maps and lists below are plain collections with no synchronization in this class;
 * asynchronous results are funnelled through uiHandle, so the state is changed on that handler's
 * thread.
 */
public class ImageManagerImpl implements IX5ImageManager, IImageManager {
    public final int typeResource = 1;
    public final int typeUrl = 2;
    /**
     * Global mode: IRT_AUTO_RECYCLE_NOT_USED, the constructor's default, makes setRecycleTypeFor
     * recycle every image of a page, resources included; IRT_RECYCLE_WHEN_REACH_LIMIT turns on the
     * page-eviction loop in addImageToMemCache.
     */
    public IX5ImageManager.ImageRecycleType recycleType;
    /**
     * Byte limit, compared both with heap in use and with the summed size of cached images; set by
     * setImageRecycle.
     */
    public long maxImageMemory;

    /**
     * A key is a URL, a file path or a resource id in decimal; membership is tested through
     * snapshot() throughout the class.
     */
    public LruBitmapCache memCache = new LruBitmapCache();
    public String logTag = "X5ImageManager";
    /**
     * Page name to the cache keys it loaded, filled by recordUiUsage and drained by
     * recycleUiImages; a page's entry goes once its set is empty.
     */
    public HashMap<String, HashSet<String>> uiUsedImages = new HashMap();
    public AppConfig config;
    public CachePathResolver fileCache = null;
    public Context context;
    /**
     * Null until init(); worker callbacks post a LoadTask here with what 1 (decode finished or
     * failed) or what 2 (version known).
     */
    public Handler uiHandle = null;
    /**
     * Time of the last timeout sweep in setMaxMemory; starting at 0 means the first call with a
     * time of 500 or more sweeps.
     */
    public long lastCheckTime;
    /**
     * downloadQueue takes FileDownloadTask, fileLoadQueue takes ImageLoadTask and BitmapBlurTask,
     * and blurQueue takes the LastModifiedTimeTask version queries; every task is keyed by URL so
     * cancelTask(url) reaches it.
     */
    public TaskQueue downloadQueue = new TaskQueue(2);
    public TaskQueue fileLoadQueue = new TaskQueue(2);
    public TaskQueue blurQueue = new TaskQueue(2);
    /**
     * Last computed sum of getByteSize over the cache; refreshed only in
     * IRT_RECYCLE_WHEN_REACH_LIMIT mode.
     */
    public long allImageMemory = 0;

    /**
     * One request from one target for one URL; it travels through every queue callback as the
     * opaque object and returns to uiHandle carrying the decoded bitmap and the version.
     */
    public class LoadTask {
        public int reqWidth = 0;
        public int reqHeight = 0;
        public boolean inPreferredRgb = false;
        public boolean needReloadPic = false;
        public boolean keepInMemory = false;
        public boolean timeoutEnabled = false;
        public long startTime = 0;
        /**
         * Read from config through getImageTimeout when the task is built, so config must already
         * be set.
         */
        public int lifeTime = getImageTimeout();
        public ImageLoadCallback listener;
        public String url;
        public String uiName;
        /**
         * Holds the version from the LastModifiedTimeTask query; it is then passed to
         * getValidCachedFile and stored as the cached image's create time.
         */
        public long fileSize;
        public Bitmap bitmap;
        public Object target;

        /**
         * Strictly greater: with startTime 1000 and lifeTime 3000, now 4000 is not timed out but
         * 4001 is.
         */
        public boolean isTimedOut(long now) {
            return (now - startTime) > lifeTime;
        }
    }

    /**
     * Only tasks created with a timeout enabled; swept by setMaxMemory and cleared task by task in
     * notifyLoaded.
     */
    public ArrayList<LoadTask> pendingTasks = new ArrayList();
    /**
     * Every task still waiting for a URL; the list's first task started the pipeline and later
     * ones only wait, and the entry and its queued work go when the list empties.
     */
    public HashMap<String, ArrayList<LoadTask>> loadingTasksByUrl = new HashMap<>();
    /**
     * Target to the URL it currently waits for; a target has at most one binding, and bindImage
     * keeps the per-URL lists in step with it.
     */
    public HashMap<Object, String> viewUrls = new HashMap<>();

    /**
     * Pages registered through setRecycleType, newest last; unmarkUiRecycle flags them inactive,
     * and only inactive ones are eviction candidates.
     */
    public List<UiRecycleInfo> uiRecycleList = new ArrayList<>();
    /**
     * Fraction of the VM's maximum heap used for maxImageMemory.
     */
    public float memoryRatio = 0.6F;

    /**
     * Resource ids decoded as RGB_565 with dithering instead of ARGB_8888, which halves their
     * bytes per pixel.
     */
    public ArrayList<Integer> rgb565ResIds = new ArrayList();

    {
        // Instance initializers run before the constructor body, so config comes from AppServices
        // before the constructor, getImageTimeout or the debug checks read it.
        if (config == null) {
            config = AppServices.peekInstance().getAppConfig();
        }
    }


    /**
     * Starts in the mode that recycles all of a page's images with the page; init() is still
     * needed before loads can deliver results.
     */
    public ImageManagerImpl(Context context) {
        this.context = context;
        fileCache = new CachePathResolver();
        setImageRecycle(IX5ImageManager.ImageRecycleType.IRT_AUTO_RECYCLE_NOT_USED, 0);
    }

    /**
     * Plain asynchronous load with a requested size and a default resource shown until the URL
     * arrives; no forced reload and no timeout.
     */
    @Override
    public Drawable loadImageFull(String uiName, String imageUrl, Object view, int resId, ImageLoadCallback listener, int preWidth, int preHeight) {
        return loadImageInternal(uiName, imageUrl, view, resId, listener, preWidth, preHeight, false, false, false, false);
    }

    @Override
    public Drawable loadImageWithSize(String uiName, String imageUrl, Object view, int resId, ImageLoadCallback listener) {
        return loadImageFull(uiName, imageUrl, view, resId, listener, 0, 0);
    }

    /**
     * Same as loadImageWithSize but lets the caller arm the timeout, which puts the task into
     * pendingTasks for setMaxMemory to expire.
     */
    @Override
    public Drawable loadImageWithOptions(String uiName, String imageUrl, Object view, int resId, ImageLoadCallback listener, boolean timeoutEnabled) {
        return loadImageInternal(uiName, imageUrl, view, resId, listener, 0, 0, false, false, false, timeoutEnabled);
    }

    /**
     * On a cache hit the cached drawable is returned and a task with needReloadPic is still
     * queued, which downloads the URL again; on a miss the normal pipeline runs.
     */
    @Override
    public Drawable loadImageWithCallback(String uiName, String imageUrl, Object view, ImageLoadCallback listener) {
        Logger2.logInfo(logTag, "(loadGif) imageUrl:" + imageUrl);
        return loadImageInternal(uiName, imageUrl, view, 0, listener, 0, 0, false, true, true, false);
    }

    /**
     * Memory lookup only: a miss returns null and starts nothing, a hit also records uiName as a
     * user of the image.
     */
    @Override
    public Drawable loadLocalImage(String imageUrl, String uiName) {
        if (memCache.snapshot().containsKey(imageUrl)) {
            Drawable d = loadImageFromMemCache(uiName, imageUrl, 0, 0);
            return d;
        }
        return null;
    }

    /**
     * Decodes imageUri synchronously from local storage through FileUtils2 and caches it under
     * that string; nothing is downloaded.
     */
    @Override
    public Drawable loadRemoteImage(String uiName, String imageUri) {
        return loadImageWithFallback(false, uiName, 0, imageUri, 0, 0, false, 0);
    }

    /**
     * Synchronous resource load; resId 0 yields null, which loadImageInternal uses as 'no
     * placeholder'.
     */
    @Override
    public Drawable loadDrawableSized(String uiName, int resId, int preWidth, int preHeight) {
        return loadImageWithFallback(true, uiName, resId, null, preWidth, preHeight, false, 0);
    }

    /* 异步加载图片，优先从内存中加载，再尝试从文件缓存中取，如果没有，就从网络加载到文件系统，然后再放置到图片缓存中，
      最后显示
    */
    @Override
    public Drawable loadImageInternal(String uiName, String url, Object target, int defaultResId,
                                      ImageLoadCallback listener, int preWidth, int preHeight,
                                      boolean inPreferredRgb, boolean needReloadPic, boolean keepInMemory, boolean timeoutEnabled) {
        // Unbinding comes first: a target bound to another URL loses its old task, and a false
        // result means target already waits for this same URL, which is used below to avoid a
        // second task.
        boolean isBind = releaseImage(target, url);
        // An empty URL just shows the default resource and leaves target unbound.
        if (url == null || url.length() <= 0) {
            return loadDrawableSized(uiName, defaultResId, preWidth, preHeight);
        }
        Drawable drawable;
        // A memory hit answers synchronously; with needReloadPic a task is still queued so a fresh
        // download replaces the entry later and calls the listener then.
        if (memCache.snapshot().containsKey(url)) {
            if (needReloadPic) {
                addLoadTask(url, target, listener, uiName, preWidth, preHeight, inPreferredRgb, timeoutEnabled, keepInMemory, needReloadPic);
            }
            drawable = loadImageFromMemCache(uiName, url, preWidth, preHeight);
            return drawable;
        }
        // Same URL already pending for this target: return the placeholder and let the existing
        // task deliver.
        if (!isBind) {
            drawable = loadDrawableSized(uiName, defaultResId, preWidth, preHeight);
            return drawable;
        }
        //执行真正的加载
        addLoadTask(url, target, listener, uiName, preWidth, preHeight, inPreferredRgb, timeoutEnabled, keepInMemory, false);
        // The placeholder is returned now; the real image reaches the listener through
        // notifyLoaded, not through this return value.
        return loadDrawableSized(uiName, defaultResId, preWidth, preHeight);
    }

    @Override
    public void setImageRecycle(IX5ImageManager.ImageRecycleType type, float memoryRatio) {
        recycleType = type;
        // The limit uses the field memoryRatio: with a 512 MB maximum heap and 0.6 it is about 307
        // MB, logged in whole megabytes.
        maxImageMemory = (long) (this.memoryRatio * Runtime.getRuntime().maxMemory());
        System.err.println(logTag + " setImageRecycleType m_image_recycle_type:" + recycleType
                + " m_max_image_memory:" + (maxImageMemory / 1024 / 1024));
    }

    /**
     * Cancels queued work in all three queues; loadingTasksByUrl and viewUrls are left as they
     * are.
     */
    public void cancelAllQueues() {
        downloadQueue.cancelAll();
        fileLoadQueue.cancelAll();
        blurQueue.cancelAll();
    }

    /**
     * Downloads into the hashed cache path for the URL; a failed or zero-length download posts
     * what 1 with a null bitmap, which notifyLoaded reports as a failure unless the URL is already
     * cached, while success chains into loadBmpFromFile.
     */
    public final void downloadBmpByUrl(final String url, Object target) {
        String file = fileCache.getHashedPath(url);
        Logger2.logDebug(logTag, "DownloadBmpByUrl " + url);
        ImageTask task = new FileDownloadTask(url, file, new DownloadCallback() {
            @Override
            public void onDownloaded(boolean success, String url, File f, Object o) {
                LoadTask t = (LoadTask) o;
                if (!success || f.length() <= 0) {
                    Message msg = new Message();
                    t.bitmap = (Bitmap) null;
                    msg.obj = t;
                    msg.what = 1;
                    ImageManagerImpl.this.uiHandle.sendMessage(msg);
                } else {
                    loadBmpFromFile(f.getAbsolutePath(), o);
                }
            }
        }, target);
        task.setKey(url);
        downloadQueue.addTask(task);
    }

    /**
     * Runs on uiHandle's thread after the version query and picks a source: the reload flag forces
     * a download, a memory hit answers the waiters at once, a file valid for this version is
     * decoded, and anything else is downloaded.
     */
    public final void getBitmapImpl(Object target, long version) {
        LoadTask task_tag = (LoadTask) target;
        Logger2.logDebug(logTag, "GetBitmapImpl:" + target + "---task_tag.needReloadPic:" + task_tag.needReloadPic);
/** 如果需要重新加载，那么就需要网络从网络加载 */
        if (task_tag.needReloadPic) {
            Logger2.logDebug(logTag, "GetBitmap filecache_not_hit " + task_tag.url);
            downloadBmpByUrl(task_tag.url, target);
        } else {
            if (memCache.snapshot().containsKey(task_tag.url)) {
                notifyLoaded(task_tag.url);
            } else {
                // The version lets getValidCachedFile refuse a file stored for another version;
                // null sends the request to the network.
                String file_url = fileCache.getValidCachedFile(task_tag.url, version);
                if (file_url != null) {
                    Logger2.logDebug(logTag, "GetBitmap filecache_hit " + task_tag.url);
                    loadBmpFromFile(file_url, target);
                } else {
                    Logger2.logDebug(logTag, "GetBitmap filecache_not_hit " + task_tag.url);
                    downloadBmpByUrl(task_tag.url, target);
                }
            }
        }
    }

    /**
     * First step for a new URL: the version query runs on blurQueue, and its callback stores the
     * version in fileSize and posts what 2 so getBitmapImpl continues on uiHandle.
     */
    public final void startImageSizeTask(String url, LoadTask task) {
        ImageTask imageTask = new LastModifiedTimeTask(url, new SizeCallback() {
            @Override
            public void onSizeQueried(String url, long version, LoadTask loadTask) {
                loadTask.fileSize = version;
                Message msg = new Message();
                msg.obj = loadTask;
                msg.what = 2;
                ImageManagerImpl.this.uiHandle.sendMessage(msg);
            }
        }, task);
        imageTask.setKey(task.url);
        blurQueue.addTask(imageTask);
    }

    /**
     * Decodes on fileLoadQueue and always posts what 1, with the bitmap or null; the handler
     * caches only a non-null bitmap before notifying.
     */
    public final void loadBmpFromFile(String file_url, final Object task) {
        Logger2.logDebug(logTag, "LoadBmpFromFile  " + file_url);
        ImageTask imageTask = new ImageLoadTask(file_url, task, new FileLoadCallback() {

            @Override
            public void onBitmapFileLoaded(Bitmap img, String url, Object obj) {
                LoadTask t = (LoadTask) obj;
                t.bitmap = img;
                Message msg = new Message();
                msg.obj = t;
                msg.what = 1;
                ImageManagerImpl.this.uiHandle.sendMessage(msg);
            }

        });
        // Keyed by URL rather than file path, so cancelTask(url) from bindImage or
        // removeTasksForUi finds it.
        imageTask.setKey(((LoadTask) task).url);
        fileLoadQueue.addTask(imageTask);
    }

    /**
     * 把图片加入内存缓存，内存不足时先回收缓存中的网络图片。
     */
    public final void addImageToMemCache(String key, Bitmap bmp, long timestamp, boolean clearAllOnLowMemory) {
        // checkMainThread runs only when config.isMainThread() is false, and it throws only in the
        // two environments it lists.
        if (!shouldCheckThread()) {
            checkMainThread(key);
        }
        // Heap in use is total minus free; it is checked against the same limit as the summed
        // bitmap sizes below.
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long usedMem = totalMemory - freeMemory;
        if (isDebugMode()) {
            Logger2.logDebug(logTag, "(addImageToMemCache) :  mTotalMemory:" + totalMemory / 1048576F + "  usedMem : " + usedMem / 1048576F + " freeMemory:" + freeMemory / 1048576F);
        }

        // Past the limit, every entry whose key contains "http" is removed through the snapshot;
        // resource and local-file entries stay.
        if (usedMem >= maxImageMemory) {
            Logger2.logInfo(logTag, "(addImageToMemCache) begin recycle..  usedMem >= m_max_image_memory : usedMem :" + usedMem + " m_max_image_memory:" + maxImageMemory);
            recycleUrlImageInCache();
        }
        // Only this mode evicts whole pages; each pass removes one uiRecycleList record or breaks,
        // so the loop ends after at most as many passes as the list has records.
        if (recycleType == IX5ImageManager.ImageRecycleType.IRT_RECYCLE_WHEN_REACH_LIMIT) {
            allImageMemory = getAllImageMemory();
            if (isDebugMode()) {
                Logger2.logDebug(logTag, "all_image_memory:" + allImageMemory + "  m_max_image_memory:" + maxImageMemory);
            }
            while (allImageMemory > maxImageMemory) {
                UiRecycleInfo recycle_info = null;
                // First choice: the earliest inactive page that asked to be recycled when memory
                // is exceeded.
                for (int i = 0; i < uiRecycleList.size(); ++i) {
                    if (!uiRecycleList.get(i).active) {
                        if (uiRecycleList.get(i).recycleType == IX5ImageManager.UIRecycleType.URT_RECYCLE_WHEN_MOMERY_EXCEED) {
                            recycle_info = uiRecycleList.get(i);
                            Logger2.logDebug(logTag, "info.recycleType:" + recycle_info.recycleType);
                            uiRecycleList.remove(i);
                            break;
                        }
                    }
                }
                if (recycle_info == null) {
                    // Fallback: the earliest inactive page marked never-recycle, so under pressure
                    // such pages are recycled as well.
                    for (int i = 0; i < uiRecycleList.size(); ++i) {
                        if (!uiRecycleList.get(i).active) {
                            if (uiRecycleList.get(i).recycleType == IX5ImageManager.UIRecycleType.URT_NEVER_RECYCLE) {
                                recycle_info = uiRecycleList.get(i);
                                uiRecycleList.remove(i);
                                break;
                            }
                        }
                    }
                }
                if (recycle_info == null) {
                    //all page in the list used to show image,so just break.
                    Logger2.logError(logTag, "addImageToMemCache out of memory, but no one to recycle");
                    break;
                }
                // Recycling as URT_AUTO_RECYCLE drops the page's pending tasks and all its images,
                // resources included; the total is then recomputed.
                setRecycleTypeFor(recycle_info.uiName, IX5ImageManager.UIRecycleType.URT_AUTO_RECYCLE);
                allImageMemory = getAllImageMemory();
            }
        }
        // The entry is stored even if the limit is still exceeded; timestamp becomes the create
        // time, the version from fileSize for network images and 0 for resources and files.
        Long current = System.currentTimeMillis();
        CachedImage ci = new CachedImage();
        ci.setUri(key);
        ci.setBitmap(bmp);
        ci.setLastAccessTime(current);
        ci.setCreateTime(timestamp);
        memCache.put(clearAllOnLowMemory, ci.getUri(), ci);
    }


    /**
     * Takes bmp over: if key is already cached, bmp is recycled and the cached image returned, so
     * the caller must not use bmp afterwards; a null bmp with no entry gives null.
     */
    @Override
    public Drawable createBitmapDrawable(Bitmap bmp, String key, String uiName) {
        if (memCache.snapshot().containsKey(key)) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return loadImageFromMemCache(uiName, key, 0, 0);
        }
        if (bmp != null) {
            addImageToMemCache(key, bmp, 0, false);
            return loadImageFromMemCache(uiName, key, 0, 0);
        }
        return null;
    }

    /**
     * Set semantics make repeated loads of one key by one page count once.
     */
    public final void recordUiUsage(String uiName, String imageUri) {
        if (!uiUsedImages.containsKey(uiName)) {
            uiUsedImages.put(uiName, new HashSet<String>());
        }
        HashSet<String> used = uiUsedImages.get(uiName);
        used.add(imageUri);
    }

    /**
     * Walks the whole snapshot each call, and the eviction loop calls it again on every pass.
     */
    public final long getAllImageMemory() {
        long all_image_memory = 0;
        Iterator<CachedImage> it = memCache.snapshot().values().iterator();
        while (it.hasNext()) {
            CachedImage i = it.next();
            all_image_memory += i.getByteSize();
        }
        return all_image_memory;
    }

    /**
     * remove tasks for ui`s page
     */
    public final void removeTasksForUi(String uiName) {
        // Emptied URLs are collected and removed after the walk, since removing map entries while
        // iterating its values would throw ConcurrentModificationException.
        Collection<ArrayList<LoadTask>> col = loadingTasksByUrl.values();
        Iterator<ArrayList<LoadTask>> it = col.iterator();
        List<String> urlNeedRemove = new ArrayList<>();
        while (it.hasNext()) {
            ArrayList<LoadTask> al = it.next();
            String url = "";
            if (al != null) {
                Iterator<LoadTask> itt = al.iterator();
                while (itt.hasNext()) {
                    LoadTask lt = itt.next();
                    // The URL comes from the tasks themselves, as every task in a list is filed
                    // under its own URL.
                    url = lt.url;
                    String uiNameOne = lt.uiName;
                    if (uiNameOne != null && uiNameOne.equals(uiName)) {
                        viewUrls.remove(lt.target);
                        itt.remove();
                    }
                }
            }
            if (al == null || al.size() <= 0) {
                urlNeedRemove.add(url);
            }
        }
        // Each emptied URL loses its entry and its work in all three queues; URLs still wanted by
        // other pages keep running.
        Iterator<String> removeIt = urlNeedRemove.iterator();
        while (removeIt.hasNext()) {
            String remove = removeIt.next();
            loadingTasksByUrl.remove(remove);
            downloadQueue.cancelTask(remove);
            blurQueue.cancelTask(remove);
            fileLoadQueue.cancelTask(remove);
        }
    }

    /**
     * Files the request under its URL; only the first task for a URL starts the version query, so
     * concurrent requests for one URL share one download and decode and notifyLoaded answers them
     * all.
     */
    public final void addLoadTask(String url, Object target, ImageLoadCallback listener, String uiName, int preWidth, int preHeight,
                                  boolean inPreferredRgb, boolean enableTimeout, boolean storeInMemory, boolean needReloadPic) {
        // A null target is allowed: the task still loads and calls its listener, but cannot be
        // cancelled by target.
        if ((target != null)) {
            viewUrls.put(target, url);
        }
        LoadTask task = new LoadTask();
        task.bitmap = null;
        task.url = url;
        task.listener = listener;
        task.target = target;
        task.fileSize = 0L;
        task.uiName = uiName;
        task.reqWidth = preWidth;
        task.reqHeight = preHeight;
        task.inPreferredRgb = inPreferredRgb;
        task.needReloadPic = needReloadPic;
        task.timeoutEnabled = enableTimeout;
        task.keepInMemory = storeInMemory;
        // The start time uses elapsedRealtime, so the time given to setMaxMemory has to be on the
        // same clock for expiry to match.
        if (enableTimeout) {
            task.startTime = SystemClock.elapsedRealtime();
            pendingTasks.add(task);
        }
        if (!loadingTasksByUrl.containsKey(url)) {
            ArrayList<LoadTask> tasks = new ArrayList<>();
            tasks.add(task);
            loadingTasksByUrl.put(url, tasks);
            startImageSizeTask(url, task);
        } else {
            loadingTasksByUrl.get(url).add(task);
        }
    }

    /**
     * Gates verbose logging and the page-name warnings.
     */
    public final boolean isDebugMode() {
        return config.isTestEnv();
    }

    /**
     * Logs the cache keys, the recycle list and each page's keys, with numeric keys shown as
     * resource entry names.
     */
    @Deprecated
    public void dumpDebugInfo() {
        Logger2.logDebug(logTag, "--------------------");
        if (memCache.snapshot() != null) {
            Iterator<String> idit = memCache.snapshot().keySet().iterator();
            String idkey = null;
            CachedImage v = null;
            while (idit.hasNext()) {
                idkey = idit.next();
                v = memCache.get(idkey);
                Logger2.logDebug(logTag, "(debugField) : key:" + idkey + " - " + v);
            }
        }
        Logger2.logDebug(logTag, "----------");
        if (uiRecycleList != null) {
            Logger2.logDebugList(logTag, "lruUIList:", uiRecycleList);
        }
        Logger2.logDebug(logTag, "----------");
        if (uiUsedImages != null) {
            Iterator<String> imit = uiUsedImages.keySet().iterator();
            String imkey = null;
            HashSet<String> v_set = null;
            String t = null;
            Iterator<String> t_iter = null;
            StringBuilder sb = null;
            while (imit.hasNext()) {
                imkey = imit.next();
                v_set = uiUsedImages.get(imkey);
                sb = new StringBuilder();
                t_iter = v_set.iterator();
                while (t_iter.hasNext()) {
                    t = t_iter.next();
                    sb.append(",");
                    sb.append(getDebugUriName(t));
                }
                Logger2.logDebug(logTag, "(debugField) m_uiUsedImages: key:" + imkey + " - " + sb.toString());
            }

        }
        Logger2.logDebug(logTag, "--------------------");
    }

    public String getDebugUriName(String uri) {
        return debugUriName(uri, context);
    }

    /**
     * Numeric keys are treated as resource ids and become that resource's entry name, or "" when
     * the id has none; any other key is returned unchanged.
     */
    @Deprecated
    public static String debugUriName(String uri, Context context) {
        boolean is_number = false;
        String resName = uri;
        int uriId = 0;
        try {
            uriId = Integer.parseInt(uri);
            is_number = true;
        } catch (NumberFormatException e) {
        }
        if (is_number) {
            try {
                Resources res = context.getResources();
                resName = res.getResourceEntryName(uriId);
            } catch (Exception e) {
                Logger2.logDebug("DEBUGIMAGE", "(debugUriName) : errrrrrrrrrrr: no res for id:" + uriId);
                resName = "";
            }
        }
        return resName;
    }

    public final String getEnvName() {
        return config.getEnvironment();
    }

    /**
     * Source of every LoadTask.lifeTime, which isTimedOut compares with differences of the times
     * given to setMaxMemory.
     */
    public final int getImageTimeout() {
        return config.getLoginType();
    }

    /**
     * Treats its argument as the current time and sweeps at most once per 500 units: after a sweep
     * at 10000, a call at 10400 returns at once and 10500 sweeps. Each timed-out task gets
     * OnImageTimeOut(null), its target is force-unbound and it leaves pendingTasks.
     */
    @Override
    public void setMaxMemory(long newMemory) {

        if (newMemory - lastCheckTime < 500) {
            return;
        }

        // The explicit iterator allows removal during the walk; cancelLoad changes viewUrls, the
        // per-URL lists and the queues, never pendingTasks.
        Iterator<LoadTask> iterator = pendingTasks.iterator();
        LoadTask currentTask;

        while (iterator.hasNext()) {
            currentTask = iterator.next();

            if (currentTask.isTimedOut(newMemory)) {
                if (currentTask.listener != null) {
                    currentTask.listener.OnImageTimeOut(null);
                }

                if (currentTask.target != null) {
                    cancelLoad(currentTask.target);
                }

                iterator.remove();
            }
        }

        lastCheckTime = newMemory;
    }

    /**
     * When this returns true the main-thread check is skipped.
     */
    public final boolean shouldCheckThread() {
        return config.isMainThread();
    }

    public final boolean isRgb565Res(int resId) {
        return this.rgb565ResIds.contains(resId);
    }

    /**
     * Matches by substring, so https keys and any path containing "http" are removed as well;
     * numeric resource keys stay.
     */
    public final void recycleUrlImageInCache() {
        Logger2.logInfo(logTag, "(recycleUrlImageInCache) !");
        Set<Map.Entry<String, CachedImage>> entry_set = memCache.snapshot().entrySet();
        if (entry_set == null) {
            Logger2.logInfoSafe(logTag, "(recycleUrlImageInCache) :  nothing in cache...  !");
            return;
        }
        Iterator<Map.Entry<String, CachedImage>> it = entry_set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, CachedImage> entry = it.next();
            String key = entry.getKey();
            if (key.contains("http")) {
                it.remove();
            }
        }
    }

    /**
     * Decodes a resource synchronously on the calling thread; with scaleDensity the source density
     * is 240 unless targetDensity is given, and 240 on a 480 dpi screen doubles each side. The
     * decimal id is the key, which later marks the entry as a resource.
     */
    public final void loadResImageToCache(int resId, boolean scaleDensity, int targetDensity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (isRgb565Res(resId)) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
        } else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        if (scaleDensity) {
            int density = 240;
            if (targetDensity != 0) {
                density = targetDensity;
            }
            options.inDensity = density;
            options.inTargetDensity = this.context.getResources().getDisplayMetrics().densityDpi;
        }
        InputStream is = this.context.getResources().openRawResource(resId);
        Bitmap bmp = BitmapUtil.decodeStreamSafe(is, options);
        if (bmp == null) {
            Logger2.logError(logTag, "(loadImageToMemCache) : loadBitmapSafe null for res id :" + resId);
        } else {
            final String resKey = Integer.toString(resId);
            addImageToMemCache(resKey, bmp, 0, false);
        }
    }

    /**
     * Like loadResImageToCache for a path opened through FileUtils2, always ARGB_8888, with the
     * path itself as the key.
     */
    public final void loadFileImageToCache(String relativePath, boolean scaleDensity, int targetDensity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        if (scaleDensity) {
            int density = 240;
            if (targetDensity != 0) {
                density = targetDensity;
            }
            options.inDensity = density;
            options.inTargetDensity = this.context.getResources().getDisplayMetrics().densityDpi;
        }
        InputStream is = FileUtils2.openInputStream(relativePath);
        Bitmap bmp = BitmapUtil.decodeStreamSafe(is, options);
        if (bmp == null) {
            Logger2.logError(logTag, "(loadImageToMemCache) : loadBitmapSafe null for res id :" + relativePath);
        } else {
            addImageToMemCache(relativePath, bmp, 0, false);
        }
    }

    /**
     * Synchronous path for resources (useResId) and local files: id 0 or a blank path gives null,
     * otherwise the image is decoded into the cache if absent and a drawable made from the entry;
     * a failed decode leaves no entry and returns null.
     */
    public final Drawable loadImageWithFallback(boolean useResId, String uiName, int resId, String fileUri, int preWidth, int preHeight,
                                                boolean scaleDensity, int targetDensity) {
        if (useResId) {
            if (resId == 0) {
                return null;
            }
        } else {
            if (fileUri == null || fileUri.trim().equals("")) {
                return null;
            }
        }

        if (isDebugMode()) {
            // Debug-only warning; page names are expected to contain "Fragment" but nothing else
            // depends on it.
            if (uiName == null || uiName.equals("") || !uiName.contains("Fragment")) {
                Logger2.logDebug(logTag, "(loadImage)[debugRecycleImage] : errrrrrrrr: uiName:" + uiName);
            }
        }
        String imageUrl = null;
        if (useResId) {
            imageUrl = Integer.toString(resId);
        } else {
            imageUrl = fileUri;
        }
        // imageUrl是图片的资源路径，是图片的一个key,首先去缓存中去取图片，如果取不到去从资源或文件中去取，存到缓存中。
        if (!memCache.snapshot().containsKey(imageUrl)) {        //不在内存缓存中
            if (useResId) {
                loadResImageToCache(resId, scaleDensity, targetDensity);
            } else {
                loadFileImageToCache(fileUri, scaleDensity, targetDensity);
            }
        }
        // 从内存缓存中取图片
        Drawable d = loadImageFromMemCache(uiName, imageUrl, preWidth, preHeight);
        return d;
    }

    /**
     * Each successful lookup registers uiName on the entry and in uiUsedImages, which is what
     * later lets that page's recycle release it; if createDrawable returns null the registration
     * is undone at once.
     */
    public final Drawable loadImageFromMemCache(String uiName, String imageUrl, int preWidth, int preHeight) {
        if (isDebugMode()) {
            Logger2.logDebug(logTag, "(loadImageFromMemCache)[debugRecycleImage] :" + getDebugUriName(imageUrl));
        }
        CachedImage cached = memCache.get(imageUrl);
        Drawable drawable = null;
        if (cached != null) {
            cached.addReferer(uiName);
            recordUiUsage(uiName, imageUrl);
            drawable = cached.createDrawable(context, preWidth, preHeight);
            if (drawable == null) {
                removeImageUsedUi(uiName, imageUrl, false);
            }
        }
        return drawable;
    }

    //负责显示图片
    @Override
    @SuppressLint("HandlerLeak")
    public void init() {
        // The no-argument Handler binds to the calling thread's Looper, so init() must run on a
        // looper thread, and every cache update from an asynchronous load then happens there.
        uiHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Object obj = msg.obj;
                if (obj instanceof LoadTask) {
                    LoadTask t = (LoadTask) obj;
                    // notifyLoaded runs even with a null bitmap, so waiters hear of the failure.
                    if (msg.what == 1) {
                        if (t.bitmap != null) {
                            addImageToMemCache(t.url, t.bitmap, t.fileSize, t.needReloadPic);
                        }
                        notifyLoaded(t.url);
                    } else if (msg.what == 2) {
                        Logger2.logDebug(logTag, "handleMessage  " + t.url + "  msg.what:" + msg.what);
                    /* 如果到这里，就说明imageUrl可以从文件中读过来..一般都去从文件中去
                     * 然后在去判断是否过期，过期了在去重新下载*/
                        getBitmapImpl(t, t.fileSize);
                    }
                }
            }
        };
    }

    @Override
    public Drawable loadDrawableById(String uiName, int drawableId) {
        return loadDrawableWithFlag(uiName, drawableId, false);
    }

    /**
     * matchDensity scales from 240 dpi to the screen density.
     */
    @Override
    public Drawable loadDrawableWithFlag(String uiName, int resId, boolean matchDensity) {
        return loadImageWithFallback(true, uiName, resId, null, 0, 0, matchDensity, 0);
    }

    /*  解除url和view的绑定，会释放viewUrls，loadingTasksByUrl列表中的关系  */
    @Override
    public boolean releaseImage(final Object target, String url) {
        // Non-forced, so asking again for the URL a target already waits for returns false and
        // keeps the existing task.
        return bindImage(target, url, false);
    }

    /**
     * 提供了一个force参数，为true时即使url相同也解除绑定。
     */
    @Override
    public boolean bindImage(final Object target, String url, boolean force) {
        // An unbound target is free: true with nothing to undo.
        if (!viewUrls.containsKey(target)) {
            return true;
        }
        // 取出view当前绑定的url
        final String imageUrl = viewUrls.get(target);
        // false means the binding stays; loadImageInternal reads it as 'already loading this URL'.
        if (!force && imageUrl.equals(url)) {
            Logger2.logDebug(logTag, "(cancelLoadUrl)  url is same !" + imageUrl);
            return false;
        }
        viewUrls.remove(target);
        if (loadingTasksByUrl.containsKey(imageUrl)) {
            ArrayList<LoadTask> loading_list = loadingTasksByUrl.get(imageUrl);
            if (loading_list != null) {
                // Tasks match by target identity and only the first match is removed, as a target
                // has one task per binding.
                for (int i = 0; i < loading_list.size(); ++i) {
                    if (loading_list.get(i).target == target) {
                        loading_list.remove(i);
                        break;
                    }
                }
            }
            // With the last waiter gone nobody wants the URL, so its queued work is cancelled in
            // all three queues.
            if (loading_list == null || loading_list.size() <= 0) {
                loadingTasksByUrl.remove(imageUrl);
                downloadQueue.cancelTask(imageUrl);
                blurQueue.cancelTask(imageUrl);
                fileLoadQueue.cancelTask(imageUrl);
            }
        } else {
            Logger2.logDebug(logTag, "(cancelLoadUrl)  m_loadingImageUrls not contains !");
        }
        // true: target is now unbound, even when no task list existed.
        return true;
    }

    /**
     * Same unbinding as bindImage without its logging; it only removes a binding and never adds
     * one.
     */
    @Override
    public boolean attachImage(final Object target, String url, boolean force) {
        if (!viewUrls.containsKey(target)) {
            return true;
        }
        final String imageUrl = viewUrls.get(target);
        if (!force && imageUrl.equals(url)) {
            return false;
        }
        viewUrls.remove(target);
        if (loadingTasksByUrl.containsKey(imageUrl)) {
            ArrayList<LoadTask> loadingList = loadingTasksByUrl.get(imageUrl);
            if (loadingList != null) {
                for (int i = 0; i < loadingList.size(); ++i) {
                    if (loadingList.get(i).target == target) {
                        loadingList.remove(i);
                        break;
                    }
                }
            }
            if (loadingList == null || loadingList.size() <= 0) {
                loadingTasksByUrl.remove(imageUrl);
                downloadQueue.cancelTask(imageUrl);
                blurQueue.cancelTask(imageUrl);
                fileLoadQueue.cancelTask(imageUrl);
            }
        }
        return true;
    }

    @Override
    public void preloadImage(String imageUrl) {
        // Calls remove on the cache snapshot for imageUrl; nothing is loaded here.
        memCache.snapshot().remove(imageUrl);
    }

    @Override
    public String getImagePath(String uri) {
        // Returns where the URL's download is or would be stored, whether or not the file exists;
        // null without a file cache.
        if (fileCache != null) return fileCache.getHashedPath(uri);
        return null;
    }

    @Override
    public void setRecycleType(String uiName, IX5ImageManager.UIRecycleType type) {
        // URT_AUTO_RECYCLE is not recorded; any other type replaces the page's earlier record with
        // a new active one at the end, so the eviction loop, scanning from the front, reaches
        // pages registered longest ago first.
        if (type == IX5ImageManager.UIRecycleType.URT_AUTO_RECYCLE) {
            return;
        }
        for (int i = 0; i < uiRecycleList.size(); ++i) {
            if (uiRecycleList.get(i).uiName.equals(uiName)) {
                uiRecycleList.remove(i);
                break;
            }
        }
        uiRecycleList.add(new UiRecycleInfo(uiName, type, true));
    }

    @Override
    public void recycleImage(String uri) {
        // Only cancels a queued decode or blur for uri; the cached image and any download stay.
        if (uri != null && fileLoadQueue != null) {
            fileLoadQueue.cancelTask(uri);
        }
    }

    /**
     * Answers every task waiting on url at once: each gets a fresh drawable from the cache, which
     * also registers its page as a user, or a failure, and its binding and timeout entry are
     * cleared before the URL entry goes.
     */
    public final void notifyLoaded(String url) {
        if (!loadingTasksByUrl.containsKey(url))
            return;
        ArrayList<LoadTask> tasks = loadingTasksByUrl.get(url);
        // Checked once: no entry here means the load failed or the entry was evicted, and every
        // waiter is told it failed.
        boolean loadedInMemCache = memCache.snapshot().containsKey(url);
        final String imageUrl = url;

        if (tasks != null) {
            for (LoadTask task : tasks) {
                Drawable img = null;
                if (loadedInMemCache) {
                    img = loadImageFromMemCache(task.uiName, task.url, task.reqWidth, task.reqHeight);
                }
                // Tasks without a listener are not answered. Targets that are not Views are
                // reported as null.
                if (task.listener == null) {
                    // nothing to notify for this task
                } else if (img != null)
                    task.listener.OnImageLoaded(task.url, (task.target instanceof View) ? (View) task.target : null, img);
                else {
                    task.listener.OnImageLoadedFaile(task.target instanceof View ? (View) task.target : null);
                }

                viewUrls.remove(task.target);
                pendingTasks.remove(task);
            }
            loadingTasksByUrl.remove(imageUrl);
            return;
        }
        loadingTasksByUrl.remove(url);
    }

    @Override
    public Drawable getDrawable(String url) {
        // Decodes the downloaded file straight from disk on each call, bypassing the memory cache;
        // createFromPath gives null when the file is missing.
        String file_path = fileCache.getHashedPath(url);
        return Drawable.createFromPath(file_path);
    }

    @Override
    public void trimCache() {
        memCache.toString();
        Logger2.logDebug(logTag, "(debug) !");
    }

    /**
     * Called when a page goes away: its pending tasks are dropped, then in auto mode all its
     * images go, resources too; otherwise only URL and file images go and the page is marked
     * inactive, making it an eviction candidate.
     */
    @Override
    public void setRecycleTypeFor(String uiName, IX5ImageManager.UIRecycleType msgType) {
        if (isDebugMode()) {
            if (uiName == null || uiName.equals("") || !uiName.contains("Fragment")) {
                Logger2.logDebug(logTag, "(removeImageUsedUi)[debugRecycleImage] : errrrrrrrrrrrrrrr: uiName:" + uiName);
            }
        }
        removeTasksForUi(uiName);
        if (IX5ImageManager.ImageRecycleType.IRT_AUTO_RECYCLE_NOT_USED == recycleType || msgType == IX5ImageManager.UIRecycleType.URT_AUTO_RECYCLE) {
            // A page that never loaded anything has nothing to recycle and keeps its record.
            if (!uiUsedImages.containsKey(uiName))
                return;
            recycleUiImages(uiName, true, false);
            return;
        }
        recycleUiImages(uiName, false, false);
        unmarkUiRecycle(uiName);
    }

    /**
     * Only the first record with this name is flagged, matching setRecycleType's one record per
     * page.
     */
    public final void unmarkUiRecycle(String uiName) {
        for (int i = 0; i < uiRecycleList.size(); ++i) {
            if (uiRecycleList.get(i).uiName.equals(uiName)) {
                uiRecycleList.get(i).active = false;
                break;
            }
        }
    }

    /**
     * Same as setRecycleTypeFor, except images are evicted even while other pages still refer to
     * them.
     */
    @Override
    public void setPreloadRecycleType(String uiName, IX5ImageManager.UIRecycleType msgType) {
        if (isDebugMode()) {
            if (uiName == null || uiName.equals("") || !uiName.contains("Fragment")) {
                Logger2.logDebug(logTag, "(removeImageUsedUi)[debugRecycleImage] : errrrrrrrrrrrrrrr: uiName:" + uiName);
            }
        }
        removeTasksForUi(uiName);
        if (IX5ImageManager.ImageRecycleType.IRT_AUTO_RECYCLE_NOT_USED == recycleType || msgType == IX5ImageManager.UIRecycleType.URT_AUTO_RECYCLE) {
            if (!uiUsedImages.containsKey(uiName))
                return;
            recycleUiImages(uiName, true, true);
            return;
        }
        recycleUiImages(uiName, false, true);
        unmarkUiRecycle(uiName);
    }

    @Override
    public Drawable loadScaledDrawable(String uiName, int resId, int targetDensity) {
        // targetDensity 0 falls back to 240 dpi as the source density.
        return loadImageWithFallback(true, uiName, resId, null, 0, 0, true, targetDensity);
    }

    /**
     * Receives a BitmapBlurTask result, caches it and hands the drawable, or a failure, to the
     * listener through HandlerUtil's post.
     */
    public class BlurResultHandler implements BlurCallback {

        private final String uiName;
        private final String url;
        private final ImageLoadCallback callback;
        private final ImageView view;
        private final ImageManagerImpl outer;

        public BlurResultHandler(ImageManagerImpl outer, String uiName, String url, ImageLoadCallback callback, ImageView view) {
            this.outer = outer;
            this.uiName = uiName;
            this.url = url;
            this.callback = callback;
            this.view = view;
        }

        @Override
        public void onBlurred(Bitmap bmp, String key) {
            // The bitmap is cached under key but read back under url, so the two must be the same
            // string for the listener to receive a drawable.
            outer.createBitmapDrawable(bmp, key, uiName);
            Drawable drawable = null;

            if (bmp != null) {
                drawable = outer.loadImageFromMemCache(uiName, url, 0, 0);
            }

            // The listener is called from the posted runnable, not from onBlurred itself.
            HandlerUtil.getInstance().post(new DrawableRunnable(this, drawable));
        }

        public class DrawableRunnable implements Runnable {
            private final BlurResultHandler blurHandler;
            private final Drawable drawable;

            public DrawableRunnable(BlurResultHandler blurHandler, Drawable drawable) {
                this.blurHandler = blurHandler;
                this.drawable = drawable;
            }

            @Override
            public void run() {
                if (drawable != null) {
                    this.blurHandler.callback.OnImageLoaded(this.blurHandler.url, this.blurHandler.view, this.drawable);
                } else {
                    this.blurHandler.callback.OnImageLoadedFaile(this.blurHandler.view);
                }
            }
        }
    }

    @Override
    public Drawable showBitmapInView(final String uiName, final String url, Bitmap bitmap, final ImageView view, int blurRadius, ImageLoadCallback listener) {
        // A cached url returns its drawable at once and no callback follows; otherwise the bitmap
        // is blurred on fileLoadQueue, null is returned and only the listener receives the result.
        if (memCache.snapshot().containsKey(url)) {
            Drawable d = loadImageFromMemCache(uiName, url, 0, 0);
            return d;
        }
        Logger2.logDebug(logTag, "(blurBmp) : to blur :" + url);
        ImageTask task = new BitmapBlurTask(url, new BlurResultHandler(this, uiName, url, listener, view), bitmap);
        task.setKey(url);
        fileLoadQueue.addTask(task);
        return null;
    }

    public final void recycleUiImages(final String uiName, final boolean recycleResImage, final boolean isPreloading) {
        if (!uiUsedImages.containsKey(uiName)) {
            return;
        }
        HashSet<String> used = uiUsedImages.get(uiName);
        List<String> usedList = new ArrayList<>();
        Iterator<String> t_it = used.iterator();

        String t = null;
        boolean add = false;
        while (t_it.hasNext()) {
            add = true;
            t = t_it.next();
            if (!recycleResImage) {
                boolean is_number = false;
                try {
                    Integer.parseInt(t);
                    is_number = true;
                } catch (NumberFormatException e) {
                }
                if (is_number)
                    add = false;
            }
            if (add) {
                usedList.add(t);
            }
        }
        t_it = usedList.iterator();
        while (t_it.hasNext()) {
            t = t_it.next();
            used.remove(t);
            removeImageUsedUi(uiName, t, isPreloading);
        }
        // An empty set means the page holds nothing, so its usage entry and recycle record go
        // together.
        if (used.size() <= 0) {
            uiUsedImages.remove(uiName);
            removeUiRecord(uiName);
        }
    }

    public final void removeUiRecord(String uiName) {
        for (int i = 0; i < uiRecycleList.size(); ++i) {
            if (uiRecycleList.get(i).uiName.equals(uiName)) {
                uiRecycleList.remove(i);
                break;
            }
        }
    }

    /**
     * Drops one page's claim on a cached image; the bitmap is recycled and evicted once no page
     * refers to it, or at once when preloading even if other pages still use it.
     */
    public final void removeImageUsedUi(String uiName, String uri, boolean isPreloading) {
        if (!shouldCheckThread()) {
            checkMainThread(uri);
        }
        if (!memCache.snapshot().containsKey(uri)) {
            return;
        }
        if (isDebugMode()) {
            Logger2.logDebug(logTag, "(removeImageUsedUi)[debugRecycleImage] remove used in ui:" + uiName + "  image:" + getDebugUriName(uri));
        }
        CachedImage cached = memCache.get(uri);
        cached.removeReferer(uiName);
        boolean isImageUsed = !isPreloading && cached.hasReferers();
        if (isImageUsed) {
            Logger2.logDebug(logTag, "(removeImageUsedUi)[debugRecycleImage] isImageStillUsed:" + getDebugUriName(uri));
        } else {
            if (isDebugMode()) {
                Logger2.logDebug(logTag, "(removeImageUsedUi)[debugRecycleImage] before recycleImage ui:" + uiName + "  image:" + getDebugUriName(uri));
            }
            cached.recycleIfUnused();
            memCache.remove(uri);
        }
    }

    /**
     * Compares the current Looper with the main one and throws
     * X5ImageCacheUsedUnMainThreadException off the main thread, but only in the two listed
     * environments; elsewhere it does nothing.
     */
    public final void checkMainThread(String imageUri) {
        String env = getEnvName();
        if (env.equals("dev") || env.equals("neiwang")) {
            boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper());
            if (!isMainThread) {
                Logger2.logError(logTag, "(calculateAllImageMemory) 图片缓存不可以在子线程调用 imageUri:" + imageUri + "_Thread.currentThread().getId():" + Thread.currentThread().getId());
                throw new X5ImageCacheUsedUnMainThreadException();
            }
        }
    }

    public void resumeAllQueues() {
        downloadQueue.resume();
        fileLoadQueue.resume();
        blurQueue.resume();
    }

    /**
     * Forced unbind of whatever URL target waits for; bindImage with force never returns false, so
     * the result is always true.
     */
    @Override
    public boolean cancelLoad(final Object target) {
        if (!viewUrls.containsKey(target)) {
            Logger2.logDebug(logTag, "cancleLoadUrl_not contain view");
            return true;
        }
        String imageUrl = viewUrls.get(target);
        Logger2.logDebug(logTag, "cancleLoadUrl contain_imageUrl:" + imageUrl);
        return bindImage(target, imageUrl, true);
    }

    @Override
    public void removeImage(String uri) {
        Logger2.logDebug(logTag, "removeImage " + uri);
        // The image is dropped from the memory cache; nothing is notified.
        memCache.remove(uri);
    }

    /**
     * Callbacks from the queue tasks; the Object or LoadTask argument is the LoadTask given when
     * the task was built.
     */
    public interface DownloadCallback {
        void onDownloaded(boolean success, String url, File f, Object o);
    }

    public interface SizeCallback {
        void onSizeQueried(String url, long version, LoadTask loadTask);
    }

    public interface FileLoadCallback {
        void onBitmapFileLoaded(Bitmap img, String url, Object obj);
    }

    public interface BlurCallback {
        void onBlurred(Bitmap bmp, String key);
    }

    // IImageManager: the older pages' image manager, on the mechanism above. filePath is the key or
    // url, context the page name; the corner size goes where the drawable takes its corner radius.
    private static IX5ImageManager.UIRecycleType toUiRecycleType(IImageManager.UIRecycleType type) {
        // Maps by constant name; Enum.valueOf throws IllegalArgumentException if the name is
        // missing from the target enum.
        return IX5ImageManager.UIRecycleType.valueOf(type.name());
    }

    /**
     * Only OnImageLoaded is overridden and forwarded; a null listener stays null.
     */
    private static ImageLoadCallback toCallback(final ImageLoadListener listener) {
        return listener == null ? null : new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String url, View view, Drawable drawable) {
                listener.OnImageLoaded(url, view, drawable);
            }
        };
    }

    @Override
    public Drawable createDrawableFromBitmap(Bitmap bitmap, String filePath, String context) {
        // context is the page name here, and bitmap is taken over as in createBitmapDrawable.
        return createBitmapDrawable(bitmap, filePath, context);
    }

    @Override
    public Drawable loadDrawable(String filePath, int flag) {
        // Synchronous local-file load under the empty page name, so all such images are recycled
        // together when "" is recycled.
        return loadImageWithFallback(false, "", 0, filePath, 0, 0, false, 0);
    }

    @Override
    public Drawable loadDrawableSized(String filePath, int width, int height) {
        return loadImageWithFallback(false, "", 0, filePath, 0, 0, false, 0);
    }

    @Override
    public Drawable loadDrawableScaled(String filePath, int width, int height, int sampleSize) {
        return loadImageWithFallback(false, "", 0, filePath, 0, 0, false, 0);
    }

    @Override
    public Drawable loadDrawableFlagged(String filePath, int inScaledDensity, boolean onlyDecodeBound) {
        // A non-zero inScaledDensity becomes the source density for scaling; 0 turns scaling off.
        return loadImageWithFallback(false, "", 0, filePath, 0, 0, inScaledDensity != 0, inScaledDensity);
    }

    @Override
    public Drawable loadDrawableByName(String dirPath, String filePath) {
        // Joins directory and name with the platform separator: "icons" and "a.png" give
        // "icons/a.png" on Android.
        return loadImageWithFallback(false, "", 0, dirPath + File.separator + filePath, 0, 0, false, 0);
    }

    @Override
    public Drawable displayBitmapInView(String filePath, String context, Bitmap bitmap, ImageView view, int forceSize,
                                        ImageLoadListener callBack) {
        return showBitmapInView(context, filePath, bitmap, view, forceSize, toCallback(callBack));
    }

    @Override
    public Drawable displayInViewSimple(String filePath, String context, Object view, ImageLoadListener callBack) {
        // Maps to loadImageWithCallback, so a cached image still triggers a fresh download.
        return loadImageWithCallback(context, filePath, view, toCallback(callBack));
    }

    @Override
    public Drawable displayInView(String filePath, String context, Object view, int cornerSize, ImageLoadListener callBack) {
        return loadImageFull(context, filePath, view, 0, toCallback(callBack), cornerSize, 0);
    }

    @Override
    public Drawable displayInViewWithFlag(String filePath, String context, Object view, int cornerSize,
                                          ImageLoadListener callBack, boolean flag) {
        return loadImageInternal(context, filePath, view, 0, toCallback(callBack), cornerSize, 0, false, false, false, flag);
    }

    @Override
    public Drawable displayInViewSized(String filePath, String context, Object view, int cornerSize,
                                       ImageLoadListener callBack, int reqWidth, int reqHeight) {
        return loadImageFull(context, filePath, view, 0, toCallback(callBack), cornerSize, 0);
    }

    @Override
    public Drawable displayInViewWithOptions(String filePath, String context, Object view, int cornerSize,
                                             ImageLoadListener callBack, int reqWidth, int reqHeight,
                                             boolean cacheToLocalStorage, boolean allowLocalStorageRead,
                                             boolean allowLocalStorageWrite, boolean allowNetworkLoad) {
        return loadImageFull(context, filePath, view, 0, toCallback(callBack), cornerSize, 0);
    }

    @Override
    public void recycle(String filePath) {
        recycleImage(filePath);
    }

    @Override
    public void recycleAll() {
        // Clears the memory cache only; bindings, pending tasks and page records are left as they
        // are.
        memCache.clear();
    }

    @Override
    public void recycleOlderThan(long milliSecondsFromNow) {
        // Cutoff is now minus the argument: at now 100000 with 30000, entries last accessed before
        // 70000 are removed through the snapshot iterator.
        long oldest = System.currentTimeMillis() - milliSecondsFromNow;
        Iterator<CachedImage> it = memCache.snapshot().values().iterator();
        while (it.hasNext()) {
            if (it.next().getLastAccessTime() < oldest) {
                it.remove();
            }
        }
    }

    @Override
    public void applyRecycleType(String fileName, IImageManager.UIRecycleType type) {
        setRecycleType(fileName, toUiRecycleType(type));
    }

    @Override
    public void setRecycleLimit(IImageManager.ImageRecycleType type, float limitMB) {
        // Maps the mode by name and hands limitMB to setImageRecycle.
        setImageRecycle(IX5ImageManager.ImageRecycleType.valueOf(type.name()), limitMB);
    }

    @Override
    public void setRecycleTypeFor(String filePath, IImageManager.UIRecycleType type) {
        setRecycleTypeFor(filePath, toUiRecycleType(type));
    }

    @Override
    public boolean isInUse(Object view) {
        // True while view waits for a URL; notifyLoaded clears the binding once the load ends.
        return viewUrls.containsKey(view);
    }

    @Override
    public boolean isInUseBy(Object object, String filePath) {
        // A view bound to nothing maps to null, so the result is false; a null filePath is false
        // too.
        return filePath != null && filePath.equals(viewUrls.get(object));
    }

    @Override
    public boolean releaseFor(Object view, String filePath, boolean forceRecycle) {
        return bindImage(view, filePath, forceRecycle);
    }

    @Override
    public Drawable getDrawableWithKey(String key, String alternateKey) {
        // alternateKey becomes the page name registered as the image's user.
        return loadLocalImage(key, alternateKey);
    }

    @Override
    public void pinRecycleType(String filePath, IImageManager.UIRecycleType recycleType) {
        setRecycleType(filePath, toUiRecycleType(recycleType));
    }

    @Override
    public String resolvePath(String filePath) {
        return getImagePath(filePath);
    }

    @Override
    public boolean unbindFor(Object context, String filePath, boolean forceRecycle) {
        return bindImage(context, filePath, forceRecycle);
    }

    @Override
    public void evict(String filePath) {
        memCache.remove(filePath);
    }

    @Override
    public void preload(String fileName) {
        preloadImage(fileName);
    }
}
