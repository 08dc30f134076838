package com.h3d.qqx5.utils;

import android.widget.ImageView;

import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.x51app.framework.utils.DensityUtil;

/**
 * Loads an image from its url into a view through the given image manager, under the caller's tag.
 * Nothing is loaded without a manager or a url.
 */
public class ImageLoader {
	/** Corner radius in dp of an image that may be shown rounded. */
	public static final int ROUND_CORNER_DP = 5;

	public static void loadImage(String tag, IImageManager imageManager, String url, ImageView view, boolean allowRound) {
		if (imageManager == null || url == null || url.isEmpty()) {
			return;
		}
		imageManager.displayInView(url, tag, view, allowRound ? DensityUtil.dpToPx(ROUND_CORNER_DP) : 0, null);
	}

	/** Shows the default image until the loaded one replaces it. */
	public static void loadImageWithDefault(String tag, IImageManager imageManager, String url, ImageView view,
	                                        int defaultImage, boolean allowRound) {
		view.setImageResource(defaultImage);
		loadImage(tag, imageManager, url, view, allowRound);
	}

	/** A corner of half the view's side makes the image a circle. */
	public static void loadCircleImage(String tag, IImageManager imageManager, String url, ImageView view, boolean allowRound) {
		if (imageManager == null || url == null || url.isEmpty()) {
			return;
		}
		int side = Math.max(view.getLayoutParams() == null ? 0 : view.getLayoutParams().width, view.getWidth());
		imageManager.displayInView(url, tag, view, side / 2, null);
	}

	/** Fills the view, cropping the image around its centre. */
	public static void loadCenterImage(String tag, IImageManager imageManager, String url, ImageView view, boolean allowRound) {
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		loadImage(tag, imageManager, url, view, allowRound);
	}
}
