/*
 * Provides static helpers for images in chat and profile screens. calculateImageSize and
 * calculateImageSizeFromUrl turn a source aspect ratio into a display size scaled from a maximum
 * width. Several loaders call Glide directly, while others go through an IX5ImageManager: they
 * show its immediate return value and replace it from an ImageLoadCallback. The chat message
 * loaders report to a ChatMsgCallback, and on success with an http URL they start a background
 * download whose file path is recorded through ChatCacheUtil. startAnimation and stopAnimation
 * control a GifDrawable already set on a view.
 */
package com.h3d.x51gameapp.utils;

import app.log.Logger2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.image_cache.ImageLoadCallback;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.tencent.qqxwandroid.R;


import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageLoadUtil {
    public static final String TAG = "X5ImgLoadUtil";

    /**
     * 计算图片尺寸
     *
     * @param width       图片宽度
     * @param height      图片高度
     * @param compactMode 是否使用紧凑模式
     * @return 尺寸数组 [宽, 高]
     */
    public static int[] calculateImageSize(double width, double height, int CHAT_IMAGE_MAX_WIDTH, boolean compactMode) {
        // 确保宽高至少为1
        width = width < 1 ? 1 : width;
        // Both sides are raised to at least 1 before dividing, so a zero or negative size acts as
        // 1. The output width depends only on the ratio: 40% of CHAT_IMAGE_MAX_WIDTH for tall or
        // square images and 50% for wide ones.
        height = height < 1 ? 1 : height;

        // 计算宽高比
        double aspectRatio = height == 0 ? 1 : (width * 1.0 / height);

        int finalWidth;
        int finalHeight;

        // Tall or square image, ratio at most 1. With CHAT_IMAGE_MAX_WIDTH 600 and a 300x900
        // source, the ratio is 0.333, the width is 240 and the raw height is 720, which the first
        // clamp cuts to 480, twice the width.
        if (aspectRatio <= 1) {
            // 长图处理
            finalWidth = (int) (CHAT_IMAGE_MAX_WIDTH * 0.4f);
            finalHeight = (int) (finalWidth / aspectRatio);

            // 应用紧凑模式
            if (finalHeight > finalWidth * 2) {
                finalHeight = finalWidth * 2;
            } else if (finalHeight < finalWidth * 0.75f && !compactMode) {
                finalHeight = (int) (finalWidth * 0.75f);
            } else if (finalHeight < finalWidth * 0.33f && compactMode) {
                finalHeight = (int) (finalWidth * 0.33f);
            }
        } else {
            // 宽图处理
            finalWidth = (int) (CHAT_IMAGE_MAX_WIDTH * 0.5f);
            // Wide image. With max width 600 and an 800x200 source, the ratio is 4, the width is
            // 300 and the raw height is 75, which the floor below raises to 99, a third of the
            // width. compactMode plays no part in this branch.
            finalHeight = (int) (finalWidth / aspectRatio);

            // 最小高度限制
            if (finalHeight < finalWidth * 0.33f) {
                finalHeight = (int) (finalWidth * 0.33f);
            }
        }

        return new int[]{finalWidth, finalHeight};
    }

    /**
     * Sizes the image the same way as calculateImageSize, but reads the source size from a URL
     * parameter such as x5app_wh=300x900. A null URL throws from matcher, and digits beyond int
     * range make parseInt throw. A URL without the parameter falls back to 1x1, which gives a
     * square 40% of the max width.
     */
    public static int[] calculateImageSizeFromUrl(String imageUrl, int CHAT_IMAGE_MAX_WIDTH, boolean compactMode) {
        // 默认宽高
        int width = 1;
        int height = 1;

        // 从URL中提取宽高
        Pattern pattern = Pattern.compile("x5app_wh=(\\d+)x(\\d+)");
        Matcher matcher = pattern.matcher(imageUrl);

        if (matcher.find()) {
            width = Integer.parseInt(matcher.group(1));
            height = Integer.parseInt(matcher.group(2));
        }

        // 计算宽高比
        double aspectRatio = height == 0 ? 1 : (width * 1.0 / height);

        // Parsed values are not raised to 1. A height of 0 falls back to ratio 1. A width of 0
        // gives ratio 0, so the division yields infinity, which the int cast turns into
        // Integer.MAX_VALUE and the first clamp cuts to twice the width.
        int finalWidth;
        int finalHeight;

        if (aspectRatio <= 1) {
            // 长图处理
            finalWidth = (int) (CHAT_IMAGE_MAX_WIDTH * 0.4f);
            finalHeight = (int) (finalWidth / aspectRatio);

            // 应用紧凑模式
            if (finalHeight > finalWidth * 2) {
                finalHeight = finalWidth * 2;
            } else if (finalHeight < finalWidth * 0.75f && !compactMode) {
                finalHeight = (int) (finalWidth * 0.75f);
            } else if (finalHeight < finalWidth * 0.33f && compactMode) {
                finalHeight = (int) (finalWidth * 0.33f);
            }
        } else {
            // 宽图处理
            finalWidth = (int) (CHAT_IMAGE_MAX_WIDTH * 0.5f);
            finalHeight = (int) (finalWidth / aspectRatio);

            // 最小高度限制
            if (finalHeight < finalWidth * 0.33f) {
                finalHeight = (int) (finalWidth * 0.33f);
            }
        }

        return new int[]{finalWidth, finalHeight};
    }

    public static void loadCircleAvatar(Context context, ImageView imageView, String url) {
        try {
            //加载用户头像
            if (isContextAlive(context)) {
                // No placeholder is set, so the view keeps its old content until the
                // circle-cropped image or the error drawable arrives.
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions().circleCrop()
                                .error(R.drawable.x5_circle_error_bg))
                        .into(imageView);
            }
        } catch (Exception e) {
            Logger2.info(TAG, "设置用户url头像" + e.toString());
        }
    }

    //加载圆角图片
    public static void loadImageWithRadius(Context mContext, ImageView view, String url, int radius) {
        // The radius is passed to RoundedCorners unconverted, so it is in pixels, unlike
        // loadRoundedImage, which converts dp first. The default avatar drawable serves as both
        // placeholder and error image.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.x5_icon_morentouxiang)
                .error(R.drawable.x5_icon_morentouxiang)
                .transform(new RoundedCorners(radius))
                .into(view);        //view是imageview的实例化
    }

    /**
     * 加载头像图片
     *
     * @param context   上下文
     * @param imageView 目标ImageView
     * @param url       图片URL
     */
    public static void loadAvatarImage(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the original download and the circle-cropped result on
        // disk, so later loads of the same URL can skip both the network and the transform.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.x5_icon_morentouxiang)
                .error(R.drawable.x5_icon_morentouxiang)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 加载矩形圆角图片
     *
     * @param context  上下文
     * @param imageView 目标ImageView
     * @param url      图片URL
     * @param radius   圆角半径(dp)
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped frame
        // that fills the view. The radius is converted from dp to pixels here, and no placeholder
        // or error image is set.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(),
                        new RoundedCorners(DensityUtil.dpToPx(radius)))
                .into(imageView);
    }

    /**
     * 下载图片到缓存
     *
     * @param url 图片URL
     */
    public static void downloadImageToCache(Context context, String url) {
        // A plain thread is used because submit().get() blocks until the file is on disk, and
        // Glide needs such blocking calls to run off the main thread. The DATA strategy stores the
        // unmodified source bytes, and their absolute path is recorded against the URL through
        // ChatCacheUtil. On any failure nothing is recorded and the exception is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File photoImageFile = Glide.with(context)
                            .downloadOnly()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .submit()
                            .get();

                    if (photoImageFile != null && photoImageFile.exists()) {
                        ChatCacheUtil.CacheEntry newEntry = new ChatCacheUtil.CacheEntry(url, photoImageFile.getAbsolutePath());
                        ChatCacheUtil.getInstance().upsertCacheEntry(newEntry);
                    }
                } catch (Exception e) {
                    // 异常处理
                }
            }
        }).start();
    }

    /**
     * 检查Context是否有效
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        // Only an Activity can be checked here; any other non-null Context, such as the
        // application context, counts as alive.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * 加载大尺寸头像图片
     *
     * @param uiName   UI标识
     * @param imageMan 图片管理器
     * @param imgUrl   图片URL
     * @param imageView 目标ImageView
     * @param isWebp   是否WebP格式
     */
    public static void loadPhotoImage(String uiName, final IX5ImageManager imageMan, String imgUrl,
                                      final ImageView imageView, boolean isWebp) {
        Logger2.debug(TAG, "photoImageUrl:" + imgUrl + "---uiName:" + uiName);

        // Cancelling first stops an earlier request on the same ImageView, for example in a
        // recycled list row, from landing after this one.
        imageMan.cancelLoad(imageView);

        // Whatever loadPhoto returns is shown at once, with the big default avatar resource passed
        // in. The callback later swaps in the loaded drawable and ignores a null one.
        imageView.setImageDrawable(imageMan.loadPhoto(uiName, imgUrl, imageView,
                R.drawable.x5_img_morentouxiang_big,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view, Drawable drawable) {
                        Logger2.debug(TAG, "photoImageUrl_complete:" + url);
                        if (drawable != null) {
                            ImageView iv = (ImageView) view;
                            iv.setImageDrawable(drawable);
                        }
                    }
                }, 0, 0, false, isWebp, false, false));
    }

    public static void loadBitmapAdjustHeight(Context context, ImageView imageView, Bitmap bitmap) {
        // Once Glide has the bitmap, the view's layout height is set to the bitmap's pixel height
        // before the image is shown. The width setting stays as it was.
        Glide.with(context)
                .asBitmap()
                .load(bitmap)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 获取原始图片的高度
                        int resourceWidth = resource.getHeight();

                        // 设置ImageView的高度为原始图片的高度
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = resourceWidth;
                        imageView.setLayoutParams(layoutParams);
                        imageView.requestLayout(); // 请求重新布局

                        // 设置图片
                        imageView.setImageBitmap(resource);
                    }

                    // Clearing and failure do nothing, so the view keeps its earlier size and
                    // image.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    public static void setBackgroundPhoto(String uiName, final IX5ImageManager imageMan, String imgUrl,
                                          final ImageView imageView, int size, boolean isWebp) {
        Logger2.debug(TAG, "photoImageUrl:" + imgUrl + "---uiName:" + uiName);

        // The image goes to the view's background, not its source, both from the immediate return
        // value and in the callback. The callback checks the view type before casting.
        imageView.setBackgroundDrawable(imageMan.loadDrawable(uiName, imgUrl,
                imageView,
                size,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view, Drawable drawable) {
                        Logger2.debug(TAG, "-----photoImageUrl_complete---:" + url);
                        if (drawable != null && view instanceof ImageView) {
                            ImageView iv = (ImageView) view;
                            iv.setBackgroundDrawable(drawable);
                        }
                    }
                }));
    }

    public static void loadCutImage(ImageView view, final String ui, final String img_url, final IX5ImageManager im, int size) {
        // With ui "chat", the shrunk copy is cached under "chat_cut". A cache hit is shown with no
        // load at all. A miss loads the full drawable under ui, shrinks its bitmap and caches it
        // under the cut id, so the next call for the same URL hits.
        final String cut_id = ui + "_cut";
        Drawable cut_drawable;
        if ((cut_drawable = im.getCachedDrawable(cut_id, img_url)) != null) {
            view.setImageDrawable(cut_drawable);
        } else {
            view.setImageDrawable(im.loadDrawable(ui, img_url, view, size, new ImageLoadCallback() {
                @Override
                public void OnImageLoaded(String url, View view, Drawable drawable) {
                    if (drawable != null && view instanceof ImageView) {
                        ImageView iv = (ImageView) view;
                        iv.setImageDrawable(im.cacheBitmap(BitmapUtil.shrinkDrawableBitmap(drawable), cut_id, img_url));
                    }
                }
            }));
        }


    }

    /**
     * 加载特定尺寸的头像图片
     *
     * @param uiName      UI标识
     * @param imageMan    图片管理器
     * @param photoImageUrl 图片URL
     * @param imageView    目标ImageView
     * @param isWebp      是否WebP格式
     */
    public static void loadPhotoImageWithSize(String uiName, final IX5ImageManager imageMan, String photoImageUrl,
                                              final ImageView imageView, int radius, boolean isWebp) {
        Logger2.debug(TAG, "photoImageUrl:" + photoImageUrl + "---uiName:" + uiName);

        // Cancels any earlier load on this view, then shows loadPhoto's immediate result. The
        // callback writes to the captured imageView rather than the view it receives.
        imageMan.cancelLoad(imageView);

        imageView.setImageDrawable(imageMan.loadPhoto(uiName, photoImageUrl, imageView,
                radius,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view, Drawable drawable) {
                        Logger2.debug(TAG, "photoImageUrl_complete:" + url);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                }, 200, 0, false, isWebp, false, false));
    }

    public static void loadDefaultPhoto(String uiName, final IX5ImageManager imageMan, String photoImageUrl,
                                              final ImageView imageView, boolean isWebp) {
        Logger2.debug(TAG, "photoImageUrl:" + photoImageUrl + "---uiName:" + uiName);

        // Follows the flow of loadPhotoImageWithSize but passes the small default avatar resource.
        // The callback sets the drawable only when it is non-null.
        imageMan.cancelLoad(imageView);

        imageView.setImageDrawable(imageMan.loadPhoto(uiName, photoImageUrl, imageView,
                R.drawable.x5_icon_morentouxiang,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view, Drawable drawable) {
                        Logger2.debug(TAG, "photoImageUrl_complete:" + url);
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                        }
                    }
                }, 200, 0, false, isWebp, false, false));
    }


    /**
     * 加载URL图片
     *
     * @param uiName      UI标识
     * @param imageMan    图片管理器
     * @param photoImageUrl 图片URL
     * @param imageView    目标ImageView
     * @param size        尺寸
     */
    public static void loadUrlImage(String uiName, final IX5ImageManager imageMan, String photoImageUrl,
                                    final ImageView imageView, int size) {
        Logger2.debug(TAG, "loadUrlImage:" + photoImageUrl);

        // Shows loadUrlDrawable's immediate result. The callback then casts the view it receives
        // and sets the loaded drawable when it is non-null.
        imageView.setImageDrawable(imageMan.loadUrlDrawable(uiName, photoImageUrl,
                imageView,
                size,
                new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String url, View view,
                                              Drawable drawable) {
                        if (drawable != null) {
                            ImageView iv = (ImageView) view;
                            iv.setImageDrawable(drawable);
                        }
                    }
                }, 0, 0));
    }

    /**
     * 加载聊天消息图片
     *
     * @param context  上下文
     * @param imgView  目标ImageView
     * @param imgUrl   图片URL
     * @param msgInfo  消息信息
     * @param callback 回调接口
     */
    public static void loadMessageImage(final Context context, ImageView imgView, final X5SocialMsgInfo msgInfo, String imgUrl,
                                final ChatMsgCallback callback) {
        // The callback gets onSocialMsg for an empty URL, a failed load or a thrown exception, and
        // onImageLoaded with the drawable on success. URLs starting with http are handed to
        // loadUrlMessageImage, so only other paths reach the code below.
        try {
            // 检查URL是否为空
            if (TextUtils.isEmpty(imgUrl)) {
                if (callback != null) {
                    callback.onSocialMsg(msgInfo);
                }
                return;
            }

            // 处理网络图片
            if (imgUrl.startsWith("http")) {
                loadUrlMessageImage(context, imgView, msgInfo, imgUrl, callback);
                return;
            }

            // 生成缓存key
            String cacheKey = msgInfo == null ? String.valueOf(imgUrl.hashCode()) : msgInfo.toString();

            Logger2.info(TAG,"图片地址" + imgUrl);
            // A zero-length cross-fade shows the image at once. CenterCrop followed by 9dp
            // RoundedCorners gives the bubble shape, and ALL caches both the original and the
            // transformed result.
            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(new ObjectKey(cacheKey)) // 自定义缓存键
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dpToPx(9.0F))
                    )
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // 加载失败回调
                            if (callback != null) {
                                callback.onSocialMsg(msgInfo);
                            }
                            // Returning false lets Glide still apply its normal failure handling
                            // to the target after the callback runs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if(imgUrl.startsWith("http")){
                                downloadImageToCache(context, imgUrl);
                            }
                            // 启动动画
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).start();
                            }

                            // 加载成功回调
                            if (callback != null) {
                                callback.onImageLoaded(resource, msgInfo);
                            }
                            // Returning false lets Glide set the drawable on the ImageView as
                            // usual after the callback.
                            return false;
                        }
                    }).into(imgView);  // 设置到ImageView
        } catch (Exception e) {
            // 异常处理
            if (callback != null) {
                callback.onSocialMsg(msgInfo);
            }
        }
    }

    /**
     * Loads a remote image for a chat message with the same look and callback rules as
     * loadMessageImage. It sets no custom signature, so Glide keys its cache on the URL. A 15000
     * ms timeout turns a stalled request into onLoadFailed and then onSocialMsg.
     */
    public static void loadUrlMessageImage(final Context context, ImageView imgView,
                                              final X5SocialMsgInfo msgInfo, String imgUrl, final ChatMsgCallback callback) {
        try {
            if (TextUtils.isEmpty(imgUrl)) {
                if (callback != null) {
                    callback.onSocialMsg(msgInfo);
                }
                return;
            }

            Logger2.info(TAG,"图片地址"+imgUrl);
            Glide.with(context)
                    .load(imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(0))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .timeout(15000)
                    .transform(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtil.dpToPx(9.0F))
                    )
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.onSocialMsg(msgInfo);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Every successful load starts a background download that records the
                            // URL's file path in ChatCacheUtil, even when Glide served a cached
                            // copy.
                            if(imgUrl.startsWith("http")){
                                downloadImageToCache(context, imgUrl);
                            }
                            // A GIF is started explicitly so it animates as soon as it is shown.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).start();
                            }
                            if (callback != null) {
                                callback.onImageLoaded(resource, msgInfo);
                            }
                            return false;
                        }
                    }).into(imgView);
        } catch (Exception e) {
            if (callback != null) {
                callback.onSocialMsg(msgInfo);
            }
        }
    }




    /**
     * 开始动画
     *
     * @param imageView 目标ImageView
     */
    public static void startAnimation(ImageView imageView) {
        // Null views and non-GIF drawables are ignored; only a GifDrawable already on the view is
        // started.
        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    /**
     * 停止动画
     *
     * @param imageView 目标ImageView
     */
    public static void stopAnimation(ImageView imageView) {
        // Stops only a GifDrawable; other drawables and a null view are left alone.
        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
    }

}
