package com.h3d.qqx5.framework.assetmanager;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Told by an IImageManager when the image for a path has been loaded into its view.
 */
public interface ImageLoadListener {
	void OnImageLoaded(String imageUri, View view, Drawable loadedImage);
}
