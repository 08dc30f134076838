/*
 * Hosts H5 game pages in an X5 web view container inflated from a layout, wiring JavaScript
 * bridges, load-error metrics and login cookies around each page load. Each constructor inflates
 * the layout and calls setupWebView, which registers the "GameHelper" and "local_obj" JavaScript
 * interfaces. It also installs a WebViewClient that relayouts and injects a WebGL listener script
 * when a page finishes, and reports load errors. setJsCallback stores the listener, rebuilds the
 * bridge with it and forwards page start and finish events to it. Loads go through refreshCookie,
 * which writes account cookies only for qq.com hosts and the configured H5 root host.
 * releaseWebView tears everything down only once destroyWebViewOnDetach has been set.
 */
package com.h3d.x51gameapp.ui.view.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.backstack.SingletonUISwitcher;
import app.renbetor.H5GameJsBridge;
import app.renbetor.H5GameListener;
import app.renbetor.H5GameWebViewCacheMgr;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.homepage.X5GameToolLogType;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.qqxwandroid.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import account.session.LoginInfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * 承载H5游戏页面的X5 WebView视图
 */
public class X5H5GameWebView extends FrameLayout {
    /**
     * refreshCookie matches a host equal to this or ending in ".qq.com"; for example "game.qq.com"
     * matches, while "notqq.com" does not because it lacks the dot.
     */
    public static final String QQ_DOMAIN = "qq.com";
    public final String tag = "X5H5GameWebView";
    /**
     * Both hint scripts are sent as javascript: URLs through loadGameUrl by sendHiddenHint and
     * sendVisibleHint, calling a page-defined function with false or true.
     */
    public final String hideVisibleHintScript = "javascript:gamehelper_webviewfragment_setUserVisibleHint(false)";
    public final String showVisibleHintScript = "javascript:gamehelper_webviewfragment_setUserVisibleHint(true)";

    @Deprecated
    public final String testHost = "192.168.1.232";

    // 上下文
    public Context context = null;

    // 创建视图时所在的线程
    public Thread uiThread = Thread.currentThread();

    // 根视图
    public ViewGroup rootView;

    /**
     * Found by id in the inflated layout; every web view call goes through its getWebView(), and
     * the methods without a null check assume initViews found it.
     */
    public X5WebViewContainer webViewContainer;

    /**
     * Passed to the bridge when setupWebView runs and read by the page start and finish callbacks;
     * setting it through setJsCallback rebuilds the bridge so it takes effect.
     */
    public H5GameListener jsCallback = null;  //Js交互回调
    public H5GameJsBridge jsBridge = null;  //Js交互桥接对象

    // 待做的任务
    public Runnable pendingTask = null;

    // 标记是否销毁WebView
    public boolean destroyWebViewOnDetach = false;

    /**
     * Every constructor stores the context and calls initViews, so the layout is inflated and the
     * JavaScript interfaces are registered before the view is used.
     */
    public X5H5GameWebView(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    public X5H5GameWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public X5H5GameWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initViews();
    }

    public X5H5GameWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.context = context;
        initViews();
    }


    /**
     * The activity comes from the app-wide UI switcher, not from this view's context, and is only
     * used to create the CookieSyncManager.
     */
    private Activity getActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }

    /**
     * Takes a host, not a full URL: for "game.qq.com" it writes openkey, openid and paytoken
     * cookies on "game.qq.com" and on ".game.qq.com". Any exception is logged and swallowed, which
     * can leave the store cleared.
     */
    private void setCookiesForDomain(String url) {
        try {
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();

            // Clearing first means cookies from an earlier account or host do not survive; with no
            // openid the store stays empty after this call.
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(null);
            cookieManager.setAcceptCookie(true);

            LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
            LoginInfo loginInfo = X5LoginCache.requireInstance().buildLoginInfo();
            // Fills in the login view's server from the cached role only when no server has been
            // chosen yet.
            if (loginView.getServerInfo() == null && loginInfo.getRoleInfo() != null) {
                loginView.setServer(loginInfo.getRoleInfo());
            }

            String oid = "";
            String openkey = "";
            String pkey = "";
            if (loginInfo.getAccountInfo() != null) {
                oid = loginInfo.getAccountInfo().getOpenId();
                openkey = loginInfo.getAccountInfo().getOpenKey();
                pkey = loginInfo.getAccountInfo().getPayToken();
            }
            // The pay token is logged only as "***" or empty, so the log shows whether it exists
            // without its value.
            LogUtils.d(tag,"X5GameH5View 开始预加载[X5H5](preloadH5) begin...url:pken=" + (TextUtils.isEmpty(pkey) ? "" : "***") + "==oid=" + oid);

            // Cookies are written only when an openid exists; openkey and paytoken may still be
            // empty strings.
            if (!TextUtils.isEmpty(oid)) {
                cookieManager.setCookie(url, "openkey=" + openkey +";domain=" + url);
                cookieManager.setCookie(url, "openid=" + oid + ";domain=" + url);
                cookieManager.setCookie(url, "paytoken=" + pkey + ";domain=" + url);

                cookieManager.setCookie("." + url, "openid=" + oid + ";domain=." + url);
                cookieManager.setCookie("." + url, "openkey=" + openkey + ";domain=." + url);
                cookieManager.setCookie("." + url, "paytoken=" + pkey + ";domain=." + url);
            }


            LogUtils.d(tag, "(setCookies) cookiesCheck url:" + url + " hasCookie=" + !TextUtils.isEmpty(cookieManager.getCookie(url)));

            // Flushing persists the new cookies so the load that follows refreshCookie can send
            // them.
            cookieManager.flush();
        } catch (Exception e) {
            LogUtils.d(tag,"X5GameH5View 开始预加载[X5H5](preloadH5) begin...url:pken=" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 添加到指定父视图中
     *
     * @param container    父视图
     * @param index        指定要添加到的索引值
     * @param layoutParams 布局属性
     */
    public void attachToParentAt(ViewGroup container, int index, ViewGroup.LayoutParams layoutParams) {
        LogUtils.d(tag, "(attachToParent) ! ");

        // Detaching first lets the view move between containers, since addView throws for a child
        // that already has a parent.
        detachFromParent();
        container.addView(this, index, layoutParams);
        requestLayout();
        invalidate();
    }

    public void attachToParent(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        LogUtils.d(tag, "(attachToParent) ! ");

        detachFromParent();
        container.addView(this, layoutParams);
        requestLayout();
        invalidate();
    }

    // 仅在设置了销毁标记时释放WebView
    public final void releaseWebView() {
        // Drops the listener from the bridge before discarding it, so JavaScript calls no longer
        // reach the old listener, then destroys the container.
        if (destroyWebViewOnDetach == true) {
            detachFromParent();

            jsCallback = null;
            if (jsBridge != null) {
                jsBridge.setListener(null);
                jsBridge = null;
            }

            webViewContainer.onDestroy();
            return;
        }
    }

    public void detachFromParent() {
        ViewGroup viewgroup = (ViewGroup) getParent();
        if (null != viewgroup) {
            viewgroup.removeView(this);
        }
    }

    /**
     * Posts to the web view's own queue so evaluateJavascript runs on its thread from any caller;
     * the result goes to callback, and nothing happens when the container is null.
     */
    public void evaluateJs(final String script, final ValueCallback<String> callback) {
        if (null != webViewContainer) {
            webViewContainer.getWebView().post(new Runnable() {
                @Override
                public void run() {
                    webViewContainer.getWebView().evaluateJavascript(script, callback);
                }
            });
        }
    }

    /**
     * Each call creates a new bridge with the current jsCallback and replaces the WebViewClient;
     * it runs once from initialize with a null listener and again from setJsCallback.
     */
    public final void setupWebView() {
        // 添加JS交互类
        jsBridge = new H5GameJsBridge();
        jsBridge.setListener(jsCallback);
        // 添加JS交互类
        webViewContainer.getWebView().addJsInterface(jsBridge, "GameHelper");
        webViewContainer.getWebView().addJsInterface(new CanvasErrorBridge(), "local_obj");
        // 允许file URL中的脚本跨源访问
        webViewContainer.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(true);

        webViewContainer.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);

                // 监听页面加载完成，让 webview 重新布局
                webViewContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        webViewContainer.requestLayout();
                        invalidate();
                    }
                });

                // Relies on local_obj having been registered above, because the injected script
                // reports through window.local_obj; it runs on every finished page.
                injectWebglListener();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // All three error callbacks log an h5LoadFailed metric with the callback's name,
                // the cache manager's current function code and the game id.
                X5TGLogUtils.Companion.tgGameToolMetricsLog(false,X5GameToolLogType.h5LoadFailed.ordinal()+"","onReceivedError",H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode()+"", X5GameId.X51_GAME_ID.getValue()+"","");
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                X5TGLogUtils.Companion.tgGameToolMetricsLog(false,X5GameToolLogType.h5LoadFailed.ordinal()+"","onReceivedHttpError",H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode()+"", X5GameId.X51_GAME_ID.getValue()+"","");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                X5TGLogUtils.Companion.tgGameToolMetricsLog(false,X5GameToolLogType.h5LoadFailed.ordinal()+"","onReceivedSslError",H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode()+"", X5GameId.X51_GAME_ID.getValue()+"","");
            }
        });
    }

    public final void initViews() {
        // The cast requires the layout's root to be a RelativeLayout; it becomes this
        // FrameLayout's single child.
        rootView = (RelativeLayout) View.inflate(context, R.layout.x5_h5_game_webview_layout, null);
        addView(rootView);

        webViewContainer = rootView.findViewById(R.id.web_view_container);

        initialize();
    }

    /**
     * Exposed to pages as window.local_obj; showSource is called from the JavaScript side, so the
     * metric call is posted through HandlerUtil.
     */
    public class CanvasErrorBridge {
        @JavascriptInterface
        public void showSource(String html) {
            LogUtils.info("WebView", "laya网页异常:canvas或webgl缺失 " + html);
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    X5TGLogUtils.Companion.tgGameToolMetricsLog(false,
                            X5GameToolLogType.showSourceMissingCanvas.ordinal()+"", "", H5GameWebViewCacheMgr.getInstance().getCurrentFuncCode()+"", X5GameId.X51_GAME_ID.getValue()+"","");
                }
            });
        }
    }

    public final void initialize() {
        setupWebView();
    }

    /**
     * Only page start and finish reach jsCallback, mapped to onOpenNewPageFullscreen and
     * onOpenNewPage; every other callback is left empty.
     */
    public final void bindWebViewCallback() {
        if (null == webViewContainer) {
            LogUtils.error(tag, "initWebviewCallback, but mX5WebViewContainer == null!");
            return;
        }

        webViewContainer.getWebView().setCallback(new X5WebView.WebViewCallback() {
            @Override
            public void showShareDialog(String data){
            }
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> uploadFile) {
            }

            @Override
            public void onOpenFileChooser(ValueCallback<Uri> uploadFile) {
            }

            @Override
            public void onUrlOverride(String url) {
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
            }

            @Override
            public void onPageStarted(String url) {
                if (jsCallback != null) {
                    jsCallback.onOpenNewPageFullscreen(url);
                }
            }

            @Override
            public void onPageFinished(String url) {

                if (jsCallback != null) {
                    jsCallback.onOpenNewPage(url);
                }
            }

            @Override
            public void onLoadData(final String browser, final String url) {
            }

            @Override
            public void onReceivedTitle(String str) {
            }
        });

    }

    /**
     * Runs in the page: finds the first canvas and reports webglcontextlost and
     * webglcontextrestored through showSource, or reports immediately when no canvas exists.
     */
    public final void injectWebglListener(){
        webViewContainer.getWebView().loadGameUrl("javascript:const canvas = document.querySelector('canvas');" +
                "if (canvas) {" +
                "    canvas.addEventListener('webglcontextlost', (e) => {" +
                "        window.local_obj.showSource('webglcontextlost'); " +
                "    }, false);" +
                "    canvas.addEventListener('webglcontextrestored', () => {" +
                "        window.local_obj.showSource('webglcontextrestored'); " +
                "    }, false);" +
                "} else {" +
                "    window.local_obj.showSource('丢失canvas'); " +
                "}");
    }

    //////////////////////////////////////////////////////////////////////////////
    // API for X5H5GameWebView
    //////////////////////////////////////////////////////////////////////////////
    public void loadUrlWithCookieLog(String url) {
        // Same as loadUrl, plus a log of whether the cookie store holds cookies for this URL after
        // the load starts.
        LogUtils.d(tag, "(loadViewByUrl) url:" + url);
        refreshCookie(url);

        if (null != webViewContainer) {
            webViewContainer.getWebView().loadGameUrl(url);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        LogUtils.d("cookieManager=","cookieManager hasCookie="+!TextUtils.isEmpty(cookieManager.getCookie(url)));
    }
    public void loadUrl(final String url) {
        LogUtils.info(tag, "X5GameH5View loadViewByUrl:" + url);
        // Cookies are refreshed before loading so the request for a matching host carries the
        // account cookies.
        refreshCookie(url);

        if (null != webViewContainer) {
            webViewContainer.getWebView().loadGameUrl(url);
        }
    }

    public void notifyPageVisibilityChanged(boolean visible) {
        // For visible=true this builds "javascript:onNotifyPageVisibilityChange(true)".
        String action = "javascript:onNotifyPageVisibilityChange(" + visible + ")";
        if(webViewContainer != null){
            webViewContainer.getWebView().loadGameUrl(action);
        }
    }

    public void sendHiddenHint() {
        if(webViewContainer != null){
            webViewContainer.getWebView().loadGameUrl(hideVisibleHintScript);
        }
    }

    public void sendVisibleHint() {
        if(webViewContainer != null){
            // Makes the container visible before telling the page; sendHiddenHint sends its hint
            // without hiding it.
            webViewContainer.setVisibility(View.VISIBLE);
            webViewContainer.getWebView().loadGameUrl(showVisibleHintScript);
        }
    }

    public void onDestroy() {
        LogUtils.d(tag, "(onDestroy) mDestroyWebViewWhenshViewDesroy:" + destroyWebViewOnDetach);
        releaseWebView();
    }

    /**
     * 设置标识，详情看 {@link #releaseWebView()}
     *
     * @param enabled 是否启用
     */
    public void setDestroyWebViewWhenshViewDesroy(boolean enabled) {
        this.destroyWebViewOnDetach = enabled;
    }

    public void setJsCallback(H5GameListener jsCallback) {
        // The order matters: the field is set first so setupWebView builds the bridge with this
        // listener, and the page callbacks are bound afterwards.
        this.jsCallback = jsCallback;
        setupWebView();
        this.bindWebViewCallback();
    }

    public void setUA(String ua) {
        webViewContainer.getWebView().setUA(ua);
    }

    public void loadUrlWithReferer(String url, String referer) {
        // loadUrl refreshes again for the URL's host, and because each refresh clears all cookies,
        // the referer's cookies remain only when the URL's host does not match.
        refreshCookie(referer);
        loadUrl(url);
    }

    public final void refreshCookie(String url) {
        // javascript: URLs are skipped before parsing, since they carry no host and are not
        // requests.
        if (url.contains("javascript:")) {
            return;
        }
        // 每次发起请求，将cookies表更新
        try {
            String host = new URL(url).getHost();
            if (host.equals(QQ_DOMAIN) || host.endsWith("." + QQ_DOMAIN)
                    || host.equals(Uri.parse(GlobalConfig.H5_ROOT_URL).getHost())) {
                setCookiesForDomain(host);
            }
        } catch (MalformedURLException e) {
            // A malformed URL leaves the cookies untouched; the callers still go on to load it.
            LogUtils.error(tag, "refreshCookie error.. url error.:" + url);
        }
    }

    public void resetContainer() {
        webViewContainer.detachWebView();
    }

    public void runOnMainThread(Runnable runnable) {
        // Runs inline on the construction thread; from any other thread it posts through
        // HandlerUtil, so the runnable then runs later.
        if (Thread.currentThread() == uiThread) {
            runnable.run();
        } else {
            HandlerUtil.getInstance().post(runnable);
        }
    }

    public void callJsMethod(String methodName, ArrayList<String> params) {
        webViewContainer.getWebView().setCookies(methodName, params);
    }
}
