/*
 * A WebView subclass that configures itself when it is built. It installs a chrome client and a
 * view client that log events and pass page titles, page starts, page finishes and in-view
 * navigations to an optional PageEventListener. It then turns on JavaScript, zoom, caching and
 * storage, and starts cookie syncing. Construction reads the activity returned by FragmentSwitcher
 * for its storage directories and cookie setup, so a current activity must exist by then. Callers
 * may register a named JavaScript interface and push cookies for a URL, and they finish with
 * release(), which detaches the callbacks and destroys the view.
 */
package com.h3d.qqx5.ui.view.common_ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.WebUrlHelper;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class CommonWebView extends WebView {

    private final String logTag = "MgcWebView";
    private Context context = null;
    /**
     * Holds the name of the most recently added JavaScript interface. addJsInterface overwrites
     * it, so release() removes only the last one registered.
     */
    private String javascriptInterfaceName = null;
    /**
     * Optional listener set through setCallback. Every forwarding site checks it for null, and
     * release() clears it first so no page events reach it during teardown.
     */
    private PageEventListener callback;

    public CommonWebView(Context paramContext) {
        super(paramContext);
        initWebView();
    }

    public CommonWebView(Context paramContext, AttributeSet attributeSet) {
        super(paramContext, attributeSet);
        initWebView();
    }

    public CommonWebView(Context paramContext, AttributeSet attributeSet, int defaultStyle) {
        super(paramContext, attributeSet, defaultStyle);
        this.context = paramContext;
        initWebView();
    }

    public void setCallback(PageEventListener paramPageCallBack) {
        this.callback = paramPageCallBack;
    }

    /**
     * Runs from every constructor. Besides the two clients, it builds the settings, placing app
     * cache, databases and geolocation data under directories of the current activity, and it ends
     * with cookie sync.
     */
    private void initWebView() {
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, final String title) {
                super.onReceivedTitle(view, title);
                LogUtils.info(logTag, "(setWebChromeClient)(onReceivedTitle) title:" + title);
                if (callback != null) {
                    callback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message,
                                     com.tencent.smtt.export.external.interfaces.JsResult result) {
                // When the activity is already finishing, returning true reports the alert as
                // handled, so no dialog is shown on a window that is closing. Otherwise the
                // default alert handling runs.
                final boolean actIsFinish = getActivity().isFinishing();
                LogUtils.info(logTag, "(setWebChromeClient)(onJsAlert) .._message:" + message + "_actIsFinish:" + actIsFinish);
                if (actIsFinish) {
                    return true;
                } else {
                    return super.onJsAlert(webView, url, message, result);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtils.info(logTag, "(setWebChromeClient)(openFileChooser) ");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.info(logTag, "(setWebChromeClient)(onProgressChanged) arg1:" + newProgress);
            }

            @Override
            public View getVideoLoadingProgressView() {
                LogUtils.info(logTag, "(setWebChromeClient)(getVideoLoadingProgressView) ");
                return null;
            }
        });
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.info(logTag, "(setWebViewClient)(shouldOverrideUrlLoading).. url=" + url);
                if (WebUrlHelper.handleUrl(view, url)) {
                    return true;
                }
                view.loadUrl(url);
                if (callback != null) {
                    callback.onPageLoad(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                LogUtils.info(logTag, "(setWebViewClient)(onPageFinished) ..");
                if (callback != null) {
                    callback.onPageFinished(url);
                }
            }

            @Override
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                LogUtils.info(logTag, "(setWebViewClient)(onPageStarted) ");
                if (callback != null) {
                    callback.onPageStarted(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; nothing is forwarded to the listener.
                LogUtils.error(logTag, "(setWebViewClient)(onReceivedError) errorCode:" + errorCode + " onReceivedError:" + description);
            }
        });

        this.removeSearchBoxBridge(this);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        // setDisplayZoomControls exists only from API 11, so it is guarded. With built-in zoom on,
        // this keeps pinch zoom while hiding the on-screen zoom buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSetting.setDisplayZoomControls(false);
        }
        webSetting.setLoadWithOverviewMode(true);
        /* 缓存 */
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0) .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        initCookieSync();
    }

    /**
     * 设置webView缓存模式
     */
    public void setWebviewCacheMode(int mode) {
        this.getSettings().setCacheMode(mode);
    }

    /**
     * 设置javascript外部调用接口
     */
    public void addJsInterface(Object object, String name) {
        this.javascriptInterfaceName = name;
        addJavascriptInterface(object, name);
    }

    /**
     * 初始化cookie同步
     */
    private void initCookieSync() {
        // Any exception during sync setup is printed and swallowed, so a failure here does not
        // stop construction.
        try {
            CookieSyncManager.createInstance(getActivity());
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置cookie
     */
    @SuppressWarnings("deprecation")
    public void setCookies(String url, ArrayList<String> cookieList) {
        // Each string in cookieList is set for url. Then "Domain=" plus the url and "Path=/" are
        // set as two more cookie strings, so a null or empty list sets only those two. Changes are
        // persisted with flush on API 21 and above and with CookieSyncManager.sync below it, which
        // is why the sync manager is created only on older levels. Any exception is printed and
        // swallowed.
        LogUtils.info(logTag, "(setCookies) url:" + url + " cookieCount=" + (cookieList == null ? 0 : cookieList.size()));
        try {
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.createInstance(getContext());
            }

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            if ((cookieList != null) && (cookieList.size() > 0)) {
                for (String cookieString : cookieList) {
                    cookieManager.setCookie(url, cookieString);
                }
            }

            cookieManager.setCookie(url, "Domain=" + url);
            cookieManager.setCookie(url, "Path=/");

            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在 API 11-16 上移除 searchBoxJavaBridge_ 接口
     */
    protected void removeSearchBoxBridge(final WebView webView) {
        // A null view is ignored, and other API levels are left untouched.
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
    }

    private Activity getActivity() {
        // Every lookup goes through FragmentSwitcher, so settings and cookie setup use whichever
        // activity is current at that moment, not the context passed to the constructor.
        return FragmentSwitcher.getInstance().getCurrentActivity();
    }

    public void loadViewByUrl(String url) {
        LogUtils.info(logTag, "(loadViewByUrl) url:" + url);
        // Loads directly, so the URL does not pass through WebUrlHelper and does not fire
        // onPageLoad.
        this.loadUrl(url);
    }

    public void release() {
        // Callbacks are cleared before anything else, so no client or listener code runs while the
        // view is torn down. The interface is removed only when a non-blank name was recorded.
        // destroy is called last, and after it this view must not be used again.
        setCallback(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        if (javascriptInterfaceName != null && !javascriptInterfaceName.trim().equals("")) {
            removeJavascriptInterface(javascriptInterfaceName);
        }
        stopLoading();
        // Disables Javascript completely on this WebView
        getSettings().setJavaScriptEnabled(false);
        removeAllViews();
        super.destroy();
    }

    /**
     * 页面事件回调
     */
    public interface PageEventListener {

        public void onReceivedTitle(String title);

        /**
         * Fires only for navigations that shouldOverrideUrlLoading loads itself, not for
         * loadViewByUrl.
         */
        public void onPageLoad(String url);

        public void onPageStarted(String url);

        public void onPageFinished(String url);
    }
}
