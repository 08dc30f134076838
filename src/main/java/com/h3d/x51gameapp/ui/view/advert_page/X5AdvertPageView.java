/*
 * Shows an overlay with a queue of image adverts and, when a switch allows, the shared advert web
 * page from AdvertPageManager. attachTo adds the view hidden, moves the manager's web container
 * into advertLayer and registers this view as the manager's listener. setWebSwitchStatus,
 * setVisibility, onAttachedToWindow and onPageReady all go through showWebViewIfReady, which
 * reveals the overlay only once the page is ready, or reports onFinished when the switch is off.
 * Image adverts come from setData or addAdvert; showNextAdvert picks one, and showAdvert loads it
 * under a timeout while a loading view and the layer background are kept in step. Tapping the
 * image drops the advert and moves on, and close reports onFinished.
 */
package com.h3d.x51gameapp.ui.view.advert_page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.view.X5LoadingView;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketFacePop;
import com.h3d.x51app.framework.utils.BitmapUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.h3d.x51app.framework.image_cache.ImageLoadCallback;

/**
 * 广告界面
 */
@SuppressLint("ViewConstructor")
public class X5AdvertPageView extends FrameLayout implements View.OnClickListener, X5LoadingView.RetryListener, AdvertPageManager.WebActionListener {
    public static final String TYPE_IMAGE = "IMAGE";
    public static final String TYPE_WEB = "WEB";

    public interface AdvertListener {
        /**
         * 本地图片显示时收到通知
         */
        void onAdvertShown(AdvertStruct advertStruct);

        /**
         * 本地图片关闭或网页链接被点击时收到通知
         */
        void onAdvertClosed(AdvertStruct advertStruct);

        /**
         * 在 广告已全部呈现 或 网页被关闭 时收到通知
         */
        void onFinished();
    }

    /**
     * isActive marks the advert currently being shown; action carries the image url or, for the
     * url constructor, the tapped web link.
     */
    public static class AdvertStruct implements Serializable {
        /**
         * The counter is static and shared by every instance, so ids run 1, 2, 3 in creation order
         * across all views.
         */
        public int id = ++index;
        public X5AppPocketFacePop advert;
        public boolean isActive;
        public String action;

        public static int index;

        public AdvertStruct(X5AppPocketFacePop advert) {
            this.advert = advert;
            this.action = advert.m_url;
        }

        /**
         * With advert null, isImageUrlEffect is false and addAdvert rejects it; onUrlAction uses
         * this form to report a tapped link.
         */
        public AdvertStruct(String url) {
            this.advert = null;
            this.action = url;
        }

        public boolean isImageUrlEffect() {
            return advert != null && !TextUtils.isEmpty(advert.m_url);
        }
    }

    /**
     * Delay before timeoutTask runs after an image load starts, unless the image is shown first.
     */
    public static final int TIMEOUT_MS = 5000;
    public static final int NO_BACKGROUND_RES = R.drawable.x5_package_view_no_backgroud;
    public static final int LOADING_IMAGE_RES = R.drawable.x5_img_jiazaidltc;
    public static final int COLOR_WHITE = 0xFFFFFFFF;

    public ImageView advertImage;
    public ImageView closeButton;
    public FrameLayout advertLayer;
    public View webView;
    public X5LoadingView loadingView;

    /**
     * Defaults to the class name, may be replaced in attachTo, and is also passed to the image
     * manager as the request tag.
     */
    public String logTag = this.getClass().getName();

    public final String advertType = TYPE_WEB;

    /**
     * webSwitchSet records that setWebSwitchStatus was called at least once, so the default off
     * value alone never ends the page.
     */
    public boolean webSwitchOn = false;
    public AtomicBoolean webSwitchSet = new AtomicBoolean(false);

    /**
     * Set by timeoutTask and cleared at each image load start; a load callback that arrives while
     * it is set shows the error state instead of the image.
     */
    public boolean timedOut = false;

    public final List<AdvertStruct> adverts = new ArrayList<>();

    public AdvertListener listener = null;

    /**
     * Runs TIMEOUT_MS after a load starts unless doShow removes it first; it reissues a plain load
     * of the active image and switches to the error state.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            timedOut = true;
            AdvertStruct activeAdvert = getActiveAdvert();
            if (activeAdvert != null) {
                loadImage(activeAdvert.advert.m_url);
            }

            showLoading();
        }
    };
    /**
     * Returns the first non-null active entry; the reset on each miss means a list with no active
     * entry returns null.
     */
    private AdvertStruct getActiveAdvert() {
        AdvertStruct advert = null;

        int count = adverts.size();
        for (int i=0;i<count;i++) {
            advert = adverts.get(i);

            if (advert != null && advert.isActive) {
                break;
            } else {
                advert = null;
            }
        }

        return advert;
    }

    /**
     * Rejects null, recycled and zero-area bitmaps; for example, 0 by 200 gives an area of 0.
     */
    public final boolean isValidBitmap(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() * bitmap.getHeight() > 0 && !bitmap.isRecycled();
    }

    public final boolean isSameBitmap(@NonNull Bitmap bitmap, @NonNull Bitmap compare) {
        return BitmapUtil.isSameBitmap(bitmap, compare);
    }

    /**
     * 图片与加载占位图相同时视为加载失败
     */
    private void setImageBitmap(@NonNull final Bitmap bitmap) {
        // The placeholder is decoded on every call so that the loaded image can be compared
        // against it.
        final Bitmap loadingBitmap = BitmapFactory.decodeResource(getResources(), LOADING_IMAGE_RES, null);

        final Runnable doLoading = new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        };

        final Runnable doShow = new Runnable() {
            @Override
            public void run() {
                MainThreadPoster.getInstance().removeCallbacks(timeoutTask);
                advertImage.setImageBitmap(bitmap);
                hideLoading();
            }
        };

        Runnable doCheck = new Runnable() {
            @Override
            public void run() {
                if (isSameBitmap(bitmap, loadingBitmap)) {
                    MainThreadPoster.getInstance().post(doLoading);
                } else {
                    MainThreadPoster.getInstance().post(doShow);
                }
            }
        };

        // The comparison runs off the main thread; both outcomes are posted back because the views
        // may only change there, and doShow cancels the timeout so no error state follows a shown
        // image.
        new Thread(doCheck).start();
    }

    /**
     * Both the close button and the image send their taps to onClick.
     */
    public X5AdvertPageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.x5_advert_page_view, this, true);
        advertLayer = (FrameLayout) findViewById(R.id.advert_layer);
        advertImage = (ImageView) findViewById(R.id.advert_image);
        closeButton = (ImageView) findViewById(R.id.advert_close);
        closeButton.setOnClickListener(this);
        advertImage.setOnClickListener(this);

        setBackgroundColor(0xA7000000);
    }

    public X5AdvertPageView setListener(AdvertListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null argument falls through to showNextAdvert. Otherwise the advert is marked active and
     * reported before loading: with no network it goes straight to the error state; otherwise it
     * starts the loading animation, arms the timeout and loads the image. A non-image advert also
     * ends in the error state.
     */
    public final void showAdvert(AdvertStruct advert) {
        if (advert == null) {
            showNextAdvert();
            return;
        }

        advert.isActive = true;
        X5AppPocketFacePop advertInfo = advert.advert;

        if (listener != null) {
            listener.onAdvertShown(advert);
        }

        boolean isImageType = advertInfo != null && !TextUtils.isEmpty(advertInfo.m_url);

        if (isImageType) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                showLoading();
            } else {
                restartLoading();
                // Reset before the timeout is armed, so a flag left by an earlier advert does not
                // reject this load.
                timedOut = false;
                MainThreadPoster.getInstance().postDelayed(TIMEOUT_MS, timeoutTask);

                ImageLoadCallback okListener = new ImageLoadCallback() {
                    @Override
                    public void OnImageLoaded(String s, View view, Drawable drawable) {
                        // Only a non-null BitmapDrawable with a valid bitmap, arriving before the
                        // timeout, reaches setImageBitmap; every other path shows the error state.
                        if (drawable != null) {
                            if (timedOut) {
                                showLoading();
                            } else {
                                if (drawable instanceof BitmapDrawable) {
                                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();

                                    if (!isValidBitmap(bmp)) {
                                        showLoading();
                                    } else {
                                        setImageBitmap(bmp);
                                    }
                                } else {
                                    showLoading();
                                }
                            }
                        } else {
                            showLoading();
                        }
                    }
                };
                // When the manager returns a drawable directly, the same callback is run by hand
                // so that result goes through the same checks.
                Drawable img = DrawableUtils.getCurrentImageManager().loadImageFull(logTag, advertInfo.m_url, advertImage, LOADING_IMAGE_RES, okListener, 0, 0);
                if (img != null) {
                    okListener.OnImageLoaded(advertInfo.m_url, advertImage, img);
                }
            }
        } else {
            showLoading();
        }
    }

    /**
     * An empty list, or one of only null entries, reports onFinished. An active first entry is
     * shown again, as on retry. Otherwise the first non-null entry is shown.
     */
    public final void showNextAdvert() {
        int count = adverts.size();

        if (count > 0) {
            AdvertStruct activeAdvert = adverts.get(0);

            // An active first entry means the shown advert was not removed, for example after
            // onRetry, so it is shown again.
            if (activeAdvert != null && activeAdvert.isActive) {
                showAdvert(activeAdvert);
            } else {
                AdvertStruct nextAdvert = null;

                count = adverts.size();
                // Picks the first non-null entry; a non-null first entry is taken at once even
                // though it is inactive.
                for (int i = 0; i < count; i++) {
                    nextAdvert = adverts.get(i);
                    if (nextAdvert != null) {
                        break;
                    }

                    nextAdvert = null;
                }

                if (nextAdvert != null) {
                    showAdvert(nextAdvert);
                } else {
                    // Only null entries are left; they are dropped, so the call reports onFinished.
                    adverts.clear();
                    // The recursive call finds an empty list and reaches notifyFinished, so it
                    // goes at most one level deep.
                    showNextAdvert();
                }
            }
        } else {
            notifyFinished();
        }
    }

    public final void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    public final void refreshWebView() {
        showWebViewIfReady();
    }

    /********** 广告管理器 接口实现 **********/
    @Override
    public void onPageReady() {
        showWebViewIfReady();
    }

    @Override
    public boolean isWebEnabled() {
        return webSwitchOn;
    }

    /**
     * Reports the link as an AdvertStruct with no image, then sends onFinished 500 ms later; with
     * no listener, nothing happens.
     */
    @Override
    public void onUrlAction(String url) {
        LogUtils.d(logTag, "do url action = " + url);

        if (listener != null) {
            listener.onAdvertClosed(new AdvertStruct(url));

            MainThreadPoster.getInstance().postDelayed(500, new Runnable() {
                @Override
                public void run() {
                    notifyFinished();
                }
            });
        }
    }

    /**
     * A fresh loading animation is started, then showNextAdvert shows the still active first entry
     * again.
     */
    @Override
    public void onRetry(X5LoadingView v) {
        restartLoading();
        showNextAdvert();
    }
    /*******************************************/

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        clearImage();

        if (getVisibility() == VISIBLE) {
            LogUtils.d(logTag, "set View on attach");
            refreshWebView();
        }
    }

    /**
     * A tap on the image removes the active advert and reports it closed, then moves on; once the
     * list is empty this ends in onFinished. With no active advert it still advances.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advert_close:
                notifyFinished();
                break;

            case R.id.advert_image: {
                AdvertStruct advert = getActiveAdvert();

                if (advert != null) {
                    advert.isActive = false;
                    adverts.remove(advert);

                    if (listener != null) {
                        listener.onAdvertClosed(advert);
                    }
                }

                showNextAdvert();
            }
            break;
        }
    }

    /**
     * Null entries and adverts without a non-empty image url are dropped without notice.
     */
    public void addAdvert(AdvertStruct ad) {
        if (ad != null && ad.isImageUrlEffect()) {
            adverts.add(ad);
        }
    }

    /**
     * Hides every child of advertLayer and moves the manager's web container in, first taking it
     * from any previous parent because a view can have only one. This view then replaces any
     * earlier manager listener. super.setVisibility bypasses the override so the overlay stays
     * hidden without a refresh.
     */
    public void attachTo(String logTag, @NonNull ViewGroup parent, @NonNull ViewGroup.LayoutParams params) {
        if (!TextUtils.isEmpty(logTag)) {
            this.logTag = logTag;
        }

        parent.addView(this, params);

        int count = advertLayer.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = advertLayer.getChildAt(i);
            if (v != null) {
                v.setVisibility(GONE);
            }
        }

        webView = AdvertPageManager.getInstance().getWebContainer();
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }

            advertLayer.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            webView.setVisibility(GONE);
            AdvertPageManager.getInstance().setListener(this);
        }

        super.setVisibility(GONE);
    }

    public final void showLoading() {
        // hideLoading leaves the old view detached and gone, so only an attached one is reused.
        if (loadingView == null || loadingView.getParent() == null) {
            loadingView = createLoadingView();
        }

        // Reuses an attached loading view and puts it in its error state, not the animation.
        loadingView.showNetworkError();
        advertLayer.setBackground(makeBackground(true));
    }

    /**
     * Always builds a new loading view, since createLoadingView detaches the old one, and plays
     * its animation on a white background.
     */
    public final void restartLoading() {
        loadingView = createLoadingView();
        advertLayer.setBackground(makeBackground(true));
        loadingView.showLoadingAnimation();
    }

    /**
     * No callback is passed, so this result skips the bitmap checks in showAdvert.
     */
    public final void loadImage(String url) {
        DrawableUtils.getCurrentImageManager().loadImageWithCallback(logTag, url, advertImage, null);
    }

    /**
     * The image is replaced with a transparent drawable; the loading view is removed only while
     * this view has a parent.
     */
    public final void clearImage() {
        if (advertImage == null) {
            return;
        }

        advertImage.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (getParent() != null) {
            hideLoading();
        }
    }

    /**
     * Replaces the queue; a null list leaves it empty.
     */
    public void setData(List<AdvertStruct> list) {
        adverts.clear();

        if (list != null) {
            adverts.addAll(list);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // showWebViewIfReady reveals the view through super.setVisibility, so it does not re-enter
        // this override.
        super.setVisibility(visibility);

        if (visibility == VISIBLE) {
            LogUtils.d(logTag, "set View on Visibility");
            refreshWebView();
        }
    }

    /**
     * 开关
     */
    public void setWebSwitchStatus(boolean isOn) {
        // Marking the switch as set lets an off value end the page through showWebViewIfReady.
        webSwitchSet.set(true);
        this.webSwitchOn = isOn;

        showWebViewIfReady();
    }

    /**
     * False until the switch has been set, even though webSwitchOn defaults to false.
     */
    public boolean isWebSwitchOff() {
        return webSwitchSet.get() && !webSwitchOn;
    }

    /**
     * The web container is only removed from the layer here; AdvertPageManager.release is what
     * destroys it.
     */
    public void destroy() {
        adverts.clear();

        clearImage();
        timedOut = false;

        if (webView != null) {
            advertLayer.removeView(webView);
        }
        webView = null;

        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Three cases: switch on shows the web view and the overlay once the page is ready, and keeps
     * the web view hidden before then, for example at progress 80; switch set off reports
     * onFinished; switch never set does nothing.
     */
    public final void showWebViewIfReady() {
        if (webSwitchOn) {
            boolean isPageReady = webView != null && AdvertPageManager.getInstance().isPageReady();
            LogUtils.d(logTag, "show webView, this page is complete : " + isPageReady);

            if (webView != null) {
                webView.setVisibility(isPageReady ? VISIBLE : GONE);
            }

            // 只有页面准备好才显示
            if (isPageReady) {
                super.setVisibility(VISIBLE);
            }
        }
        // 开关 关闭
        else if (webSwitchSet.get()) {
            LogUtils.d(logTag, "this page need not show, finish it");

            notifyFinished();
        }
    }

    /**
     * Detaching the previous view before attaching a new one keeps at most one loading view in
     * advertLayer; it is made clickable so it takes the taps made on it.
     */
    public final X5LoadingView createLoadingView() {
        if (loadingView != null && loadingView.getParent() != null) {
            loadingView.detachFromParent((ViewGroup) loadingView.getParent());
        }

        loadingView = new X5LoadingView(getContext());
        loadingView.setRetryButtonListener(this);
        loadingView.setClickable(true);
        loadingView.attachToParent(advertLayer);

        return loadingView;
    }

    /**
     * Since the view is detached here, the next showLoading builds a new one, and the layer
     * background goes back to transparent.
     */
    public final void hideLoading() {
        if (loadingView == null) {
            return;
        }

        loadingView.setVisibility(GONE);

        ViewParent parentView = loadingView.getParent();
        if (parentView != null) {
            loadingView.detachFromParent((ViewGroup) parentView);
        }

        advertLayer.setBackground(makeBackground(false));
    }

    /**
     * Uses the resource drawable when it is a GradientDrawable; otherwise it builds one with
     * corners of density * 10 + 0.5, for example 30.5 px at density 3. The fill is white while
     * loading and transparent otherwise.
     */
    public final Drawable makeBackground(boolean isShowLoading) {
        Resources res = getResources();
        Drawable background = res.getDrawable(NO_BACKGROUND_RES, null);

        GradientDrawable shape = null;

        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background;
        }

        if (shape == null) {
            shape  = new GradientDrawable();
            float radius = Resources.getSystem().getDisplayMetrics().density * 10.0f + 0.5f;
            shape.setCornerRadius(radius);
        }

        int color = isShowLoading ? COLOR_WHITE : Color.TRANSPARENT;
        shape.setColor(color);

        return shape;
    }
}
