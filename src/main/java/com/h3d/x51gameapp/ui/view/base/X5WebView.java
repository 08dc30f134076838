/*
 * Wraps the SDK WebView with app-wide setup and forwards page events to one optional
 * WebViewCallback. The constructor runs initWebView, which installs a WebViewClient and a
 * WebChromeClient, applies settings, rewrites the user agent and syncs cookies. Each client hook
 * checks callback for null before forwarding. Pages load through loadGameUrl, postData and their
 * reload variants, and setCookies replaces the cookie jar. A script bridge added by setJavaScript
 * or addJsInterface has its name remembered so releaseWebView can remove it before destroying the
 * view.
 */
package com.h3d.x51gameapp.ui.view.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.backstack.SingletonUISwitcher;
import app.renbetor.H5GameJsBridge;
import app.renbetor.H5GameWebViewCacheMgr;
import app.renbetor.WebviewUtil;

import java.util.ArrayList;

public class X5WebView extends WebView {

    public final String TAG = "X5WebView";
    /**
     * Optional listener for page events; it may be null at any time, so every hook checks it, and
     * releaseWebView clears it first.
     */
    public WebViewCallback callback;

    public Context hostContext = null;


    /**
     * Name of the last bridge added through addJsInterface; releaseWebView removes only this name,
     * and skips it when it is null or blank.
     */
    public String jsInterfaceName = null;
    public H5GameJsBridge jsBridge;

    /**
     * Cached in initWebView, so setJavaScript and setUA depend on the constructor having run.
     */
    public WebSettings settings;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Asks the platform WebView to render the whole document rather than only the visible
        // part.
        android.webkit.WebView.enableSlowWholeDocumentDraw();
        hostContext = context;
        initWebView();

    }

    private Activity getActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }


    public final void syncCookies() {
        try {
            // createInstance is called on each sync because the sync manager must exist before
            // getInstance; any exception is only printed.
            CookieSyncManager.createInstance(getActivity());
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @TargetApi(11)
    public void prepareView(WebView x5WebView) {
    }

    /**
     * web view被暂停
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 再度被加载
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 初始化与原始webView等同的设置 设定webView基础的一些配置
     */
    public final void initWebView() {
        // shouldOverrideUrlLoading always returns true, so the engine never navigates by itself:
        // app schemes are handed off, http(s) URLs are loaded in this view, and other URLs are
        // dropped.
        WebViewClient wvc = new WebViewClient() {

            /**
             * 这里根据URL进行请求的拦截处理
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d(TAG, "(setWebViewClient)(shouldOverrideUrlLoading).. url="
                        + url);
                //判断是否是可以跳转app的schemeUrl
                if (WebviewUtil.openSchemeUrl(view.getContext(), url)) {
                    return true;
                }
                // Loads the URL here and then notifies the listener, so an http(s) link never
                // opens a separate browser.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    if (callback != null) {
                        callback.onUrlOverride(url);
                    }
                }
                // about:blank is not loaded; it only notifies the listener.
                if (url.startsWith("about:blank")) {
                    if (callback != null) {
                        callback.onUrlOverride(url);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.d(TAG, "(setWebViewClient)(onPageStarted) ");
                if (callback != null) {
                    callback.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d(TAG, "(setWebViewClient)(onPageFinished) ..");
                if (callback != null) {
                    callback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description,
                                        String url) {
                LogUtils.e(TAG, "(setWebViewClient)(onReceivedError) errorCode:" + errorCode + " onReceivedError:" + description);
                if (callback != null) {
                    callback.onReceivedError(webView, errorCode, description, url);
                }
            }
        };

        WebChromeClient wcc = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.d(TAG, "(setWebChromeClient)(onProgressChanged) arg1:" + newProgress);
            }



            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.d(TAG, "(setWebChromeClient)(onReceivedTitle) title:" + title);
                if (callback != null) {
                    callback.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returns true even with no listener set; the listener is expected to deliver the
                // picked files through filePathCallback.
                if (callback != null) {
                    callback.onShowFileChooser(filePathCallback);
                }
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Alerts raised while the activity is finishing are confirmed at once so the
                // page's script does not block on a dialog that cannot show.
                boolean actIsFinish = X5WebView.this.getActivity() != null && X5WebView.this.getActivity().isFinishing();
                LogUtils.d(TAG, "(setWebChromeClient)(onJsAlert) .._message:" + message + "_actIsFinish:" + actIsFinish);

                if (actIsFinish) {
                    result.confirm();
                    return true;
                }
                // A specific engine start-up error is handled by reloading the H5 root URL with
                // login data through the cache manager, and the alert is then confirmed without
                // being shown.
                if (message.contains("Laya3D init error")) {
                    LogUtils.e(TAG, "(setWebChromeClient)(onJsAlert) ..Laya3D_message:" + message + "_actIsFinish:" + actIsFinish);
                    String url2 = H5GameWebViewCacheMgr.getInstance().getH5UrlWithLogin(hostContext, GlobalConfig.H5_ROOT_URL);
                    //重新加载h5代码
                    H5GameWebViewCacheMgr.getInstance().preloadH5(url2);
                    result.confirm();
                    return true;
                }

                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFiles,
                                        String acceptType, String capture) {
                LogUtils.d(TAG, "(setWebChromeClient)(openFileChooser) ");
                if (callback != null) {
                    callback.onOpenFileChooser(uploadFiles);
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                LogUtils.d(TAG, "(setWebChromeClient)(getVideoLoadingProgressView) ");
                // Null means no custom loading view for video.
                return null;
            }

        };


        setWebChromeClient(wcc);
        setWebViewClient(wvc);
        // Empty hook that runs before settings are applied.
        prepareView(this);
        settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        /* 设置是否支持缩放 */
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getActivity() must be non-null here, because these three paths call getDir on it during
        // construction.
        settings.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        settings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        String ua = settings.getUserAgentString();
        // A device-brand token in the user agent is replaced in three casings; each check and
        // replacement works on the original ua string.
        if (ua.contains("CoolPad")) {
            settings.setUserAgent(ua.replaceAll("CoolPad", "Xiaomi"));
        }

        if (ua.contains("coolpad")) {
            settings.setUserAgent(ua.replaceAll("coolpad", "xiaomi"));
        }

        if (ua.contains("COOLPAD")) {
            settings.setUserAgent(ua.replaceAll("COOLPAD", "XIAOMI"));
        }
        // Reads the string back so the suffix is added to whatever replacement was stored, giving
        // for example "...;GameHelper".
        String userAgent = settings.getUserAgentString();
        userAgent += ";GameHelper";
        settings.setUserAgent(userAgent);
        if (getX5WebViewExtension() != null) {
            LogUtils.i(TAG, "CoreVersion_FromSDK::" + getX5WebViewExtension().getQQBrowserVersion());
        } else {
            LogUtils.i(TAG, "CoreVersion");
            LogUtils.e(TAG, "x5 fail");
        }
        syncCookies();
    }


    public interface WebViewCallback {
        void onUrlOverride(String url);

        void onPageStarted(String url);

        void onPageFinished(String url);

        void onReceivedError(WebView webView, int errorCode, String description, String url);

        void showShareDialog(String inValue);

        void onReceivedTitle(String title);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        void onOpenFileChooser(ValueCallback<Uri> uploadFiles);

        void onLoadData(String url, String postData);
    }

    public void loadGameUrl(String url) {
        LogUtils.i(TAG, "X5GameH5View loadUrl=:" + url);
        loadUrl(url);
    }

    public void postData(String url, String jsonStr) {
        LogUtils.d(TAG, "(loadViewByUrl) url:" + url);
        postUrl(url, jsonStr.getBytes());
    }

    /**
     * Teardown order matters: listeners and clients are detached first so no events reach them
     * mid-teardown, then the bridge is removed, loading stops and the view is destroyed.
     */
    public void releaseWebView() {
        setCallback(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        if (jsInterfaceName != null && !jsInterfaceName.trim().equals("")) {
            removeJavascriptInterface(jsInterfaceName);
        }
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        removeAllViews();
        super.destroy();
    }


    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    public void setJavaScript(String scriptKey) {
        jsBridge = new H5GameJsBridge();
        // Lets page script open windows on its own once the bridge is registered.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        addJsInterface(jsBridge, scriptKey);
    }

    public void setUA(String ua) {
        // Appends to the current string, so repeated calls accumulate: "...;GameHelper" with ua
        // "X" becomes "...;GameHelperX GameHelper_".
        String userAgent = settings.getUserAgentString() + ua;
        settings.setUserAgent(userAgent + " GameHelper_");
    }

    public void setWebviewCacheMode(int model) {
        getSettings().setCacheMode(model);
    }

    public void reloadUrl(String url){
        LogUtils.d(TAG,"(reload) url:"+url);
        loadGameUrl(url);
    }

    public void reloadWithData(String url,String data){
        LogUtils.d(TAG,"(reload) url:"+url);
        // History and the in-memory cache are cleared before posting; false leaves the disk cache
        // files in place.
        clearHistory();
        clearCache(false);
        postData(url,data);
    }

    //cookies设定
    public void setCookies(String url,ArrayList<String> cookieList) {

        LogUtils.d(TAG,"(setCookies) url:"+url+" cookieList=" + cookieList);
        try {
            CookieManager cookieManager = CookieManager.getInstance();//创建实例并准备设置cookies等配置
            // Every existing cookie, including session cookies, is removed before the new list is
            // set, so a null or empty list just empties the jar.
            cookieManager.removeAllCookies(null);//setCookie之前需移除旧的cookies
            cookieManager.removeSessionCookies(null);
            cookieManager.setAcceptCookie(true);
            if(cookieList!=null&&cookieList.size()>0) {
                for(String cookie:cookieList){
                    // Each entry is scoped to the whole site, so "uid=1" is stored as "uid=1;
                    // Path=/".
                    cookieManager.setCookie(url, cookie + "; Path=/");
                }
            }

            //验证cookies是否已经正确设置
            LogUtils.d(TAG,"(setCookies) cookiesCheck url:"+url+" cookie="+cookieManager.getCookie(url));

            // Writes the cookies to persistent storage so they are in place before the next
            // request.
            cookieManager.flush();
        }catch ( Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 原生和Html5之间建立的交互方式
     *
     * @param obj
     *            交互的对象
     * @param interfacesName
     *            交互对象名:网页脚本可通过"window."+interfacesName进行访问
     */
    public void addJsInterface(Object obj, String interfacesName) {
        // Only the latest name is kept, so if several bridges are added, releaseWebView removes
        // only the last one.
        jsInterfaceName = interfacesName;
        addJavascriptInterface(obj, interfacesName);
    }
}
