/*
 * Keeps one shared X5 web view that loads the advert page and tells a registered listener when the
 * page is ready to be shown. loadPage posts the creation of the container to the main thread, and
 * setupWebView installs the clients that update progress and pageLoaded. After each progress or
 * finish event, notifyIfReady runs isPageReady and the listener's isWebEnabled before calling
 * onPageReady. Clicked links never navigate the web view; they are reported and handed to the
 * listener instead. release destroys the view and resets all state for a fresh load.
 */
package com.h3d.x51gameapp.ui.view.advert_page;

import android.content.Context;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51gameapp.module.oss.event.X5OSSIntString;
import com.h3d.x51gameapp.ui.view.base.X5WebViewContainer;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.oss.OssService;

public class AdvertPageManager {
    /**
     * isWebEnabled gates onPageReady, so a listener whose switch is off is never told the page is
     * ready; onUrlAction receives every link tapped while the container is shown.
     */
    public interface WebActionListener {
        boolean isWebEnabled();
        void onPageReady();
        void onUrlAction(String url);
    }

    public final static String LOG_TAG = "loadAdvertPage";
    public final static String ADVERT_URL = "https://app.example/client/appad/index_tips.html";
    public final static String EMPTY_URL = "";

    /**
     * Eagerly created single instance shared by every caller through getInstance.
     */
    public final static AdvertPageManager INSTANCE = new AdvertPageManager();

    public X5WebViewContainer webContainer = null;
    public WebActionListener listener = null;

    /**
     * Last value reported by onProgressChanged; it must reach exactly 100 for isPageReady to pass.
     */
    public int progress = 0;
    public boolean pageLoaded = false;

    public static AdvertPageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Runs after every progress and finish event, so onPageReady can fire more than once, for
     * example on a second progress report of 100 after the page has finished.
     */
    public final void notifyIfReady() {
        if (isPageReady() && listener != null && listener.isWebEnabled()) {
            listener.onPageReady();
        }
    }

    /**
     * Clearing the listener and flags after destroy makes the next loadPage start from progress 0
     * with nobody notified.
     */
    public void release() {
        if (webContainer != null) {
            LogUtils.d(LOG_TAG, "destroy advert web view");
            webContainer.getWebView().destroy();
        }

        webContainer = null;
        listener = null;
        progress = 0;
        pageLoaded = false;
    }

    public void setListener(WebActionListener listener) {
        this.listener = listener;
    }

    public X5WebViewContainer getWebContainer() {
        return webContainer;
    }

    public final void setupWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                progress = newProgress;

                notifyIfReady();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A finish event that arrives before any progress was reported does not count as a
                // loaded page.
                if (progress > 0) {
                    pageLoaded = true;
                    LogUtils.d(LOG_TAG, "onPageFinished url = " + url);
                }

                notifyIfReady();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Taps are acted on only while the container is on screen; taps at other times are
                // still swallowed by the return below.
                if (webContainer != null && webContainer.isShown()) {
                    reportUrl(url);

                    if (listener != null) {
                        listener.onUrlAction(url);
                    }
                }

                // Returning true stops the web view from loading the link itself, so the advert
                // page stays in place.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);

                webView.loadData(EMPTY_URL, "text/html", "UTF-8");
                LogUtils.d(LOG_TAG, "on load WebView err description = " + description + "  err Url = " + failingUrl);
            }
        });
    }

    /**
     * All three must hold: for example, progress 100 without onPageFinished, or a finish before
     * the container exists, gives false.
     */
    public boolean isPageReady() {
        return webContainer != null && progress == 100 && pageLoaded;
    }

    /**
     * webContainer stays null until the posted runnable runs, so isPageReady returns false in the
     * meantime.
     */
    public void loadPage(final Context context) {
        Runnable doLoad = new Runnable() {
            @Override
            public void run() {
                webContainer = new X5WebViewContainer(context);

                setupWebView(webContainer.getWebView());
                webContainer.getWebView().loadUrl(ADVERT_URL);
            }
        };
        MainThreadPoster.getInstance().post(doLoad);
    }

    /**
     * Sends the tapped url to OssService as a string value of type Type_DLTK.
     */
    public void reportUrl(String url) {
        ModuleManager.getInstance().getModule(OssService.class).sendStringValue(X5OSSIntString.Type_DLTK.value, url);
    }
}
