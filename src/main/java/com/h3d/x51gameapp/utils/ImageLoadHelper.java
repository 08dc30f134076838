package com.h3d.x51gameapp.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

/**
 * Loads a remote image into an ImageView through the image manager: the drawable at hand is shown
 * at once, the loaded one replaces it when it arrives.
 */
public class ImageLoadHelper {

    public static void loadImage(ImageView view, String url, String imagePath, IX5ImageManager imageManager, int defaultResId) {
        if (view == null || imageManager == null) {
            return;
        }
        Drawable drawable = imageManager.loadImageWithSize(url, imagePath, view, defaultResId, new ImageLoadCallback() {
            @Override
            public void OnImageLoaded(String url, View target, Drawable loaded) {
                if (loaded != null && target instanceof ImageView) {
                    ((ImageView) target).setImageDrawable(loaded);
                }
            }
        });
        if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
