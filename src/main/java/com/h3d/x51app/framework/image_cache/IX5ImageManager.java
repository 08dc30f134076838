/*
 * Declares an image cache that turns local paths, URLs or Bitmaps into Drawables, optionally
 * showing them in a view with a default resource, a completion callback and maximum dimensions.
 * Views are passed as Object and paired with image paths through the bind, attach, cancel and
 * release calls. Recycling is set per path with UIRecycleType and cache-wide with
 * ImageRecycleType, a scale and a memory ceiling. The default methods adapt caller-facing
 * signatures onto the abstract ones by forwarding arguments by position, so each value lands in
 * whatever slot the callee declares there.
 */
package com.h3d.x51app.framework.image_cache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

public interface IX5ImageManager
{
    /**
     * Given per image path to setRecycleType, setRecycleTypeFor and setPreloadRecycleType.
     */
    public enum UIRecycleType {
        URT_AUTO_RECYCLE,
        URT_RECYCLE_WHEN_MOMERY_EXCEED,
        URT_NEVER_RECYCLE,
    }

    /**
     * Given together with a float scale to setImageRecycle.
     */
    public enum ImageRecycleType {
        IRT_AUTO_RECYCLE_NOT_USED,
        IRT_RECYCLE_WHEN_REACH_LIMIT,
    }

    Drawable loadLocalImage(String key, String dataPath);

    Drawable loadRemoteImage(final String url, final String imageLocalPath);

    Drawable loadImageWithCallback(final String url, String imagePath, final Object view, final ImageLoadCallback callback);

    Drawable loadImageWithOptions(final String url, String imagePath, final Object view, int defaultResId, final ImageLoadCallback callback, boolean isRegisted);

    Drawable loadImageWithSize(final String url, String imagePath, final Object view, int defaultResId, final ImageLoadCallback callback);

    Drawable loadImageFull(final String url, String imagePath, final Object view, int defaultResId, final ImageLoadCallback callback, int maxWidth, int maxHeight);

    Drawable loadDrawableSized(String imagePath, int id, int maxWidth, int maxHeight);

    /**
     * Takes the widest set of options of all the loaders; loadPhoto forwards its eleven arguments
     * to it in order.
     */
    Drawable loadImageInternal(final String url, String imagePath, final Object view, int defaultResId, final ImageLoadCallback callback, int maxWidth, int maxHeight, boolean isRegisted, boolean maxValueConfig, boolean autoSize, boolean isJpg);

    Drawable loadDrawableById(String imagePath, int id);

    Drawable loadDrawableWithFlag(String imagePath, int maxWidth, boolean isRegisted);

    Drawable loadScaledDrawable(String imagePath, int maxWidth, int maxHeight);

    Drawable getDrawable(String imagePath);

    boolean bindImage(final Object view, final String imagePath, final boolean add);

    boolean attachImage(final Object view, final String imagePath, final boolean add);

    boolean cancelLoad(final Object view);

    boolean releaseImage(final Object view, final String imagePath);

    void recycleImage(final String imagePath);

    void trimCache();

    void init();

    void preloadImage(final String imagePath);

    void removeImage(String imagePath);

    String getImagePath(String key);

    void setMaxMemory(long maxMemory);

    void setRecycleType(String imagePath, IX5ImageManager.UIRecycleType recycleType);

    void setImageRecycle(IX5ImageManager.ImageRecycleType recycleType, float scale);

    void setRecycleTypeFor(final String imagePath, final UIRecycleType recycleType);

    void setPreloadRecycleType(String imagePath, UIRecycleType recycleType);

    Drawable showBitmapInView(final String url, final String imagePath, final Bitmap bmp, final ImageView view, final int defaultResId, final ImageLoadCallback callback);

    Drawable createBitmapDrawable(Bitmap bmp, String key, String bmpInfo);

    // Forms the callers use for the methods above.
    default Drawable load(String uiName, String url, ImageView view, int defaultResId, ImageLoadCallback callback, int maxWidth, int maxHeight) {
        // load and loadImage forward their seven arguments to loadImageFull in order, so uiName
        // fills the url slot and url fills the imagePath slot.
        return loadImageFull(uiName, url, view, defaultResId, callback, maxWidth, maxHeight);
    }

    default Drawable loadPhoto(String uiName, String url, Object view, int defaultResId, ImageLoadCallback callback,
                               int cornerRadius, int margin, boolean inPreferredRgb, boolean needReloadPic,
                               boolean keepInMemory, boolean timeoutEnabled) {
        return loadImageInternal(uiName, url, view, defaultResId, callback, cornerRadius, margin, inPreferredRgb,
                needReloadPic, keepInMemory, timeoutEnabled);
    }

    default Drawable loadImage(String uiName, String url, Object view, int defaultResId, ImageLoadCallback callback, int maxWidth, int maxHeight) {
        return loadImageFull(uiName, url, view, defaultResId, callback, maxWidth, maxHeight);
    }

    default Drawable loadDrawableFor(String uiName, String url, Object view, int defaultResId, ImageLoadCallback callback) {
        // Forwards all five arguments in order and leaves any sizing to loadImageWithSize.
        return loadImageWithSize(uiName, url, view, defaultResId, callback);
    }

    /** The int is the corner radius of the drawable shown. */
    default Drawable loadDrawable(String uiName, String url, Object view, int cornerRadius, ImageLoadCallback callback) {
        // Passes 0 for defaultResId and maxHeight, with the radius in loadImageFull's maxWidth
        // slot.
        return loadImageFull(uiName, url, view, 0, callback, cornerRadius, 0);
    }

    default Drawable loadUrlDrawable(String uiName, String url, Object view, int cornerRadius, ImageLoadCallback callback,
                                     int reqWidth, int reqHeight) {
        // Makes exactly the same loadImageFull call as loadDrawable.
        return loadImageFull(uiName, url, view, 0, callback, cornerRadius, 0);
    }

    default Drawable getCachedDrawable(String key, String uiName) {
        // uiName goes into the dataPath slot.
        return loadLocalImage(key, uiName);
    }

    default Drawable cacheBitmap(Bitmap bmp, String key, String uiName) {
        // uiName goes into the bmpInfo slot.
        return createBitmapDrawable(bmp, key, uiName);
    }
}
