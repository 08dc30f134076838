/*
 * A web view that grows its height to fit the loaded page and shares vertical swipes with an
 * enclosing ScrollView or AbsListView. Its own page and chrome clients stay installed:
 * setWebViewClient and setWebChromeClient only store the given client, and the wrappers forward
 * callbacks to it. Progress and finish callbacks recompute a target height from content height
 * times the largest scale seen. They post that height into the layout params, never below the
 * first measured height; page script can also set it through App.resize. While the page can still
 * scroll in the swipe direction, the enclosing scroller is told not to intercept touches.
 */
package com.h3d.x51gameapp.ui.view.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import com.h3d.x51gameapp.ui.view.base.X5WebView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5DisallowVerticalInterceptorWebView extends X5WebView {
    static String TAG = "X5DisallowVerticalInterceptorWebView";
    final static String HEIGHT_SCRIPT = "document.body.getBoundingClientRect().height";
    private ViewGroup scrollParent = null;
    /**
     * Height measure mode captured on the first measure; 0 means not yet measured.
     */
    private int measureMode = 0;
    /**
     * Raw coordinates of the previous touch event, reset to 0 when a gesture ends.
     */
    private float lastTouchY = 0, lastTouchX = 0;

    private String jsBridgeName = "App";
    private boolean pageFinished = false;
    private int progress = 0;

    private boolean loadedFromData;

    public X5DisallowVerticalInterceptorWebView(Context context) {
        super(context);
        // Exposes this object to page script under the name App so the page can call resize; the
        // two client setters go through the overrides below.
        addJavascriptInterface(this, jsBridgeName);
        setWebChromeClient(chromeClient);
        setWebViewClient(pageClient);
        WebSettings settings = getSettings();
        // Loads skip the cache and go to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public X5DisallowVerticalInterceptorWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, jsBridgeName);
        setWebChromeClient(chromeClient);
        setWebViewClient(pageClient);
        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public X5DisallowVerticalInterceptorWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addJavascriptInterface(this, jsBridgeName);
        setWebChromeClient(chromeClient);
        setWebViewClient(pageClient);
        WebSettings settings = getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Height in pixels the view should take, from content height times scale or from resize.
     */
    private float targetHeight = 0;

    /**
     * Lower bound for the applied height, taken from the first nonzero view height that
     * updateContentHeight sees.
     */
    private int minHeight = 0;


    /**
     * Largest page scale seen so far; starts at 1 and never decreases.
     */
    private float scale = 1.0f;

    /**
     * 计算目标高度
     */
    private void updateContentHeight() {
        if (loadedFromData) {
            LogUtils.debug("X5DisallowVerticalInterceptorWebView", "内链");
        } else {
            LogUtils.debug("X5DisallowVerticalInterceptorWebView", "外链");
        }
        scale = Math.max(scale, getScale());
        LogUtils.debug(TAG, "计算高度 contentHeight=" + getContentHeight() +
                "scale=" + getScale() +
                " height=" + getHeight()
        );
        if (minHeight == 0) {
            minHeight = this.getHeight();
        }

        // Example: content height 800 at a largest scale of 1.5 gives a target of 1200 pixels.
        targetHeight = getContentHeight() * scale;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Only the logging in updateContentHeight reads this flag.
        loadedFromData = true;
        super.loadData(data, mimeType, encoding);
    }

    private Activity getActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }

    private void notifyLoadingFinished(WebView webView, String url) {
        LogUtils.debug(TAG, "页面加载完毕 计算高度");
        // Both the progress and the finish callback call this, so whichever of progress 100 and
        // page finish comes later makes the first call that passes this check.
        final boolean isDone = this.progress == 100 && this.pageFinished;
        if (!isDone) {
            LogUtils.debug(TAG, "页面加载未完毕");
            return;
        }
        // The listener hears nothing when the parent fixed the height exactly; onMeasure records
        // an unspecified mode as AT_MOST.
        if (measureMode != MeasureSpec.AT_MOST) {
            LogUtils.debug(TAG, "页面 不是AT_MOST");
            return;
        }
        LogUtils.debug(TAG, "页面 调用resize");


        if (loadingFinishListener != null) {
            loadingFinishListener.onLoadingFinished(webView, url);
        }

    }

    /**
     * Called from page script as App.resize(height); the value holds until the next progress or
     * finish callback recomputes targetHeight.
     */
    @JavascriptInterface
    public final void resize(final float height) {
        targetHeight = height;
        applyHeight();
    }

    private void applyHeight() {
        LogUtils.debug(TAG, "这里高度是多少=" + targetHeight);
        // Posting runs the update on the view's UI thread, so callers such as resize need not be
        // on it; without layout params nothing changes.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = getLayoutParams();

                if (params == null) {
                    return;
                }
                // Example: minHeight 600 and a target of 400 give 600; a target of 1200.7 is
                // truncated to 1200.
                params.height = targetHeight < minHeight ? minHeight : (int) targetHeight;
                setLayoutParams(params);
            }
        });
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
    }

    private WebViewClient externalWebViewClient;
    private WebChromeClient externalChromeClient;

    @Override
    public void setWebViewClient(WebViewClient client) {
        externalWebViewClient = client;
        // Whatever client is passed, pageClient stays installed and the given client only receives
        // forwarded calls.
        super.setWebViewClient(pageClient);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        externalChromeClient = client;
        // Same pattern as setWebViewClient: chromeClient always stays installed.
        super.setWebChromeClient(chromeClient);
    }

    private final WebViewClient pageClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading old url=" + request.getUrl());
            // The constructors pass pageClient itself to setWebViewClient, so the stored client
            // can be this wrapper. Forwarding to it would recurse, so base behaviour runs instead.
            if (externalWebViewClient == null || externalWebViewClient == this) {
                return super.shouldOverrideUrlLoading(webView, request);
            } else {
                return externalWebViewClient.shouldOverrideUrlLoading(webView, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading old url=" + url);
            if (externalWebViewClient == null || externalWebViewClient == this) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else {
                return externalWebViewClient.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            LogUtils.debug(TAG, "页面加载start");
            if (externalWebViewClient == null || externalWebViewClient == this) {
                super.onPageStarted(webView, url, bitmap);
            } else {
                externalWebViewClient.onPageStarted(webView, url, bitmap);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The flag must be set before notifyLoadingFinished, which requires it; the outside
            // client is told only after the height work.
            pageFinished = true;
            LogUtils.debug(TAG, "页面加载完毕");
            updateContentHeight();
            applyHeight();
            notifyLoadingFinished(webView, url);
            if (externalWebViewClient == null || externalWebViewClient == this) {
                super.onPageFinished(webView, url);
            } else {
                externalWebViewClient.onPageFinished(webView, url);
            }
        }


        @Override
        public void onScaleChanged(WebView webView, float oldScale, float newScale) {
            super.onScaleChanged(webView, oldScale, newScale);
            LogUtils.debug(TAG, "网页缩放 oldScale=" + oldScale + " newScale=" + newScale);
            // Reapplies the stored target only; scale and target are recomputed on the next
            // progress or finish callback.
            applyHeight();
        }
    };

    private final WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // Progress is stored for notifyLoadingFinished, which waits for 100.
            LogUtils.debug(TAG, "页面加载ing " + progress);
            // 页面加载进度

            X5DisallowVerticalInterceptorWebView.this.progress = progress;


            updateContentHeight();
            applyHeight();
            notifyLoadingFinished(webView, webView.getUrl());

            // As with pageClient, the constructors store chromeClient itself, so progress is
            // forwarded only to a distinct client.
            if (externalChromeClient != null && externalChromeClient != this) {
                externalChromeClient.onProgressChanged(webView, progress);
            }
        }

        private boolean hasOutside() {
            return externalChromeClient != null && externalChromeClient != this;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (hasOutside()) {
                externalChromeClient.onReceivedTitle(webView, title);
            } else {
                super.onReceivedTitle(webView, title);
            }
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            return hasOutside() ? externalChromeClient.onJsAlert(webView, url, message, result)
                    : super.onJsAlert(webView, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            return hasOutside() ? externalChromeClient.onJsConfirm(webView, url, message, result)
                    : super.onJsConfirm(webView, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            return hasOutside() ? externalChromeClient.onShowFileChooser(webView, callback, params)
                    : super.onShowFileChooser(webView, callback, params);
        }

    };


    public interface LoadingFinishListener {
        void onLoadingFinished(WebView webView, String url);
    }

    private LoadingFinishListener loadingFinishListener;

    public void setOnLoadingFinishListener(LoadingFinishListener listener) {
        loadingFinishListener = listener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Looked up on the first touch after attachment, because onAttachedToWindow clears it.
        if (scrollParent == null) {
            scrollParent = findScrollParent(this);
        }

        // With no scrolling ancestor an unattached FrameLayout is used, so the requests below need
        // no null check and reach no real parent.
        if (scrollParent == null) {
            scrollParent = new FrameLayout(getContext());
        }


        boolean isMultiFinger = false;
        boolean isSlideUp = false;//上滑

        LogUtils.debug(TAG, "滑动 可以拦截");
        // Multi-touch always hands interception back to the parent and clears the last position.
        if (event.getPointerCount() > 1) {
            // 多指触摸 不拦截
            isMultiFinger = true;
            setLastTouch(0, 0);
        } else {
            // Example: last y 500 and current y 480 give -20, an upward swipe; right after a reset
            // last y is 0, so the first event counts as downward.
            final float currentX = event.getRawX();
            final float currentY = event.getRawY();

            //手指上滑
            isSlideUp = currentY - lastTouchY < 0;
            if (isSlideUp) {
                LogUtils.debug(TAG, "滑动 上滑");
            } else {
                LogUtils.debug(TAG, "滑动 下滑");
            }
            final int action = event.getAction();
            // Resetting at gesture end makes the next ACTION_DOWN start from zero.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                setLastTouch(0, 0);
            } else {
                setLastTouch(currentX, currentY);
            }
        }


        // Swiping up while the page can still scroll down, or down while it can scroll up, keeps
        // the parent from taking the gesture; at the page's edge the parent may scroll instead.
        if (isMultiFinger) {
            scrollParent.requestDisallowInterceptTouchEvent(false);
        } else if (isSlideUp && canScrollVertically(1)) {
            LogUtils.debug(TAG, "滑动 上滑并且可以滑动");
            scrollParent.requestDisallowInterceptTouchEvent(true);
        } else if (!isSlideUp && canScrollVertically(-1)) {
            LogUtils.debug(TAG, "滑动 下滑并且可以滑动");
            scrollParent.requestDisallowInterceptTouchEvent(true);
        } else {
            LogUtils.debug(TAG, "滑动 正常滑动");
            scrollParent.requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the nearest ScrollView or AbsListView ancestor, climbing through ViewGroup parents;
     * a parent that is not a ViewGroup, such as the window root, ends the search with null.
     */
    private ViewGroup findScrollParent(View view) {
        final ViewParent parent = view.getParent();

        if (parent instanceof ScrollView) {
            return (ScrollView) parent;
        }

        if (parent instanceof AbsListView) {
            return (AbsListView) parent;
        }

        if (parent instanceof ViewGroup) {
            return findScrollParent((View) parent);
        }

        return null;
    }

    private void setLastTouch(float x, float y) {
        lastTouchX = x;
        lastTouchY = y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Captured only once; an unspecified mode is recorded as AT_MOST and EXACTLY is kept.
        if (measureMode == 0) {
            measureMode = MeasureSpec.getMode(heightMeasureSpec);//父view的测量模式。
            if (measureMode == 0 || measureMode == MeasureSpec.AT_MOST) {
                measureMode = MeasureSpec.AT_MOST;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared so the next touch searches the new hierarchy.
        scrollParent = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollParent = null;
        // destroy releases the web view, so a detached instance should not be attached and loaded
        // again.
        destroy();
    }

}
