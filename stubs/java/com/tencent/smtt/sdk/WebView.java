// Stand-in for the web engine SDK's WebView (the SDK and its own browser core are absent): a
// FrameLayout that holds an android.webkit.WebView and hands every call on to it; the SDK's page
// and chrome clients are called from the system view's clients. getX5WebViewExtension returns
// null, as the SDK does when it runs on the system core.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.Map;

public class WebView extends FrameLayout {
    private final android.webkit.WebView system;
    private final WebSettings settings;
    private WebViewClient client;
    private WebChromeClient chromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        system = new android.webkit.WebView(context);
        settings = new WebSettings(system.getSettings());
        addView(system, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Remote debugging of every web view in the process (the test tool's switch). */
    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public View getView() {
        return system;
    }

    public android.webkit.WebView getSystemWebView() {
        return system;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public void loadUrl(String url) { system.loadUrl(url); }
    public void loadUrl(String url, Map<String, String> headers) { system.loadUrl(url, headers); }
    public void postUrl(String url, byte[] postData) { system.postUrl(url, postData); }
    public void loadData(String data, String mimeType, String encoding) { system.loadData(data, mimeType, encoding); }
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) { system.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl); }
    public void evaluateJavascript(String script, ValueCallback<String> callback) { system.evaluateJavascript(script, callback); }
    public void addJavascriptInterface(Object object, String name) { system.addJavascriptInterface(object, name); }
    public void removeJavascriptInterface(String name) { system.removeJavascriptInterface(name); }
    public String getUrl() { return system.getUrl(); }
    public String getOriginalUrl() { return system.getOriginalUrl(); }
    public String getTitle() { return system.getTitle(); }
    public int getProgress() { return system.getProgress(); }
    public void reload() { system.reload(); }
    public void stopLoading() { system.stopLoading(); }
    public boolean canGoBack() { return system.canGoBack(); }
    public void goBack() { system.goBack(); }
    public void clearHistory() { system.clearHistory(); }
    public void clearCache(boolean includeDiskFiles) { system.clearCache(includeDiskFiles); }
    public void onPause() { system.onPause(); }
    public void onResume() { system.onResume(); }
    public void pauseTimers() { system.pauseTimers(); }
    public void resumeTimers() { system.resumeTimers(); }
    public int getContentHeight() { return system.getContentHeight(); }
    @SuppressWarnings("deprecation")
    public android.graphics.Picture capturePicture() { return system.capturePicture(); }
    public float getScale() { return system.getScale(); }
    public int getWebScrollY() { return system.getScrollY(); }

    public void destroy() {
        removeView(system);
        system.destroy();
    }

    public WebViewClient getWebViewClient() {
        return client;
    }

    public WebChromeClient getWebChromeClient() {
        return chromeClient;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.client = webViewClient;
        if (webViewClient == null) {
            system.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        system.setWebViewClient(new android.webkit.WebViewClient() {
            // Only the request overload of android.webkit's callback is overridden, so on Android
            // before API 24, which calls just the string overload, the SDK client is never asked
            // and links load in this view.
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return webViewClient.shouldOverrideUrlLoading(WebView.this, wrap(request));
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                webViewClient.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                webViewClient.onPageFinished(WebView.this, url);
            }

            // android.webkit's newer onReceivedError passes on to this deprecated one only for
            // main-frame requests, so errors of images, scripts and other subresources never reach
            // the SDK client.
            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                webViewClient.onReceivedError(WebView.this, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceResponse response) {
                WebResourceResponse r = new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
                r.setStatusCodeAndReasonPhrase(response.getStatusCode(), response.getReasonPhrase());
                webViewClient.onReceivedHttpError(WebView.this, wrap(request), r);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, SslError error) {
                webViewClient.onReceivedSslError(WebView.this, new SslErrorHandler() {
                    public void proceed() { handler.proceed(); }
                    public void cancel() { handler.cancel(); }
                }, new com.tencent.smtt.export.external.interfaces.SslError() {
                    public int getPrimaryError() { return error.getPrimaryError(); }
                    public String getUrl() { return error.getUrl(); }
                });
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                WebResourceResponse r = webViewClient.shouldInterceptRequest(WebView.this, wrap(request));
                // Only mime type, encoding and body are copied into android.webkit's response; a
                // status and reason set through setStatusCodeAndReasonPhrase are dropped, though
                // android.webkit's six-argument constructor could carry them.
                return r == null ? null : new android.webkit.WebResourceResponse(r.getMimeType(), r.getEncoding(), r.getData());
            }

            @Override
            public void onScaleChanged(android.webkit.WebView view, float oldScale, float newScale) {
                webViewClient.onScaleChanged(WebView.this, oldScale, newScale);
            }
        });
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        this.chromeClient = webChromeClient;
        if (webChromeClient == null) {
            system.setWebChromeClient(null);
            return;
        }
        // Only the callbacks below are passed on; android.webkit has no public openFileChooser
        // callback, so the SDK client's openFileChooser is never called by this view.
        system.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                webChromeClient.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                webChromeClient.onReceivedTitle(WebView.this, title);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return webChromeClient.onJsAlert(WebView.this, url, message, wrap(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return webChromeClient.onJsConfirm(WebView.this, url, message, wrap(result));
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                return webChromeClient.onShowFileChooser(WebView.this, callback::onReceiveValue, new WebChromeClient.FileChooserParams() {
                    public int getMode() { return params.getMode(); }
                    public String[] getAcceptTypes() { return params.getAcceptTypes(); }
                    public boolean isCaptureEnabled() { return params.isCaptureEnabled(); }
                    public android.content.Intent createIntent() { return params.createIntent(); }
                });
            }

            @Override
            public View getVideoLoadingProgressView() {
                return webChromeClient.getVideoLoadingProgressView();
            }
        });
    }

    private static JsResult wrap(android.webkit.JsResult result) {
        return new JsResult() {
            public void confirm() { result.confirm(); }
            public void cancel() { result.cancel(); }
        };
    }

    private static WebResourceRequest wrap(android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            public Uri getUrl() { return request.getUrl(); }
            public boolean isForMainFrame() { return request.isForMainFrame(); }
            public boolean hasGesture() { return request.hasGesture(); }
            public String getMethod() { return request.getMethod(); }
            public Map<String, String> getRequestHeaders() { return request.getRequestHeaders(); }
        };
    }
}
