package com.h3d.x51app.framework.image_cache;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Told when an image requested from IX5ImageManager has loaded, failed or timed out. The view is
 * the target the load was bound to, or null when that target is no View.
 */
public abstract class ImageLoadCallback {

    public abstract void OnImageLoaded(String url, View view, Drawable drawable);

    public void OnImageLoadedFaile(View view) {
    }

    public void OnImageTimeOut(View view) {
    }
}
