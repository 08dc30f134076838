/*
 * Plays a web-page animation in a transparent, non-interactive web view. showUrl loads the page
 * and reveals the view. The page ends the animation by attempting any navigation; the client
 * blocks it, then hides the view, blanks it and calls the registered callback. A load error takes
 * the same hide-and-notify path. The callback is read only when these events fire, so it should be
 * set before showUrl and cleared with clearCallback when the owner goes away.
 */
package com.h3d.qqx5.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class CommonAnimationWebView extends NoneTouchWebViewNew {
    /**
     * Log tag for every message from this view.
     */
    private final String eventTag = "HappyEggOpenEggEffectView";

    private Context context;

    public CommonAnimationWebView(Context context) {
        this(context, null);
    }

    public CommonAnimationWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAnimationWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initWebView();
    }

    /**
     * Runs from the constructor; the base setup is applied first so that the settings below
     * override it.
     */
    @Override
    public void initWebView() {
        super.initWebView();

        initWebView2();
    }

    public void clearCallback() {
        setCallback(null);
    }

    private void initWebView2() {
        // The content under the view shows through around the animation.
        setBackgroundColor(Color.TRANSPARENT);
        setClickable(false);
        setFocusable(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // The animation page needs scripts to run.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setLoadWithOverviewMode(true);
        // 只使用缓存
        getSettings().setCacheMode(3);

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.debug(eventTag, "wv_advertisement shouldOverrideUrlLoading_url:" + url);

                hideView();
                if (callback != null) {
                    callback.onFinished();
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.debug(eventTag, "(onPageStarted) url:" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.info(eventTag, "wv_advertisement onPageFinished:" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.info(eventTag, "wv_advertisement onReceivedError:" + errorCode);

                //出错则关闭
                view.loadData("", "text/html", "UTF-8");
                hideView();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public void showUrl(String url) {
        LogUtils.debug(eventTag, "(showView) url:" + url);

        loadUrl(url);
        setVisibility(VISIBLE);
    }

    /**
     * Hiding also loads about:blank, so the page stops and the next showUrl starts from an empty
     * view.
     */
    public void hideView() {
        setVisibility(GONE);

        resetWebView();
    }

    private void resetWebView() {
        LogUtils.debug(eventTag, "(resetWebView) ");

        loadUrl("about:blank");
    }

    private AnimationCallback callback;

    public void setCallback(AnimationCallback callback) {
        this.callback = callback;
    }

    public interface AnimationCallback {
        public void onFinished();
    }
}
