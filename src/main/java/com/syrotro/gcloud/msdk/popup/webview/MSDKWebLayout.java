/*
 * Builds a popup view that hosts a WebView inside an inflated layout, loads one of four kinds of
 * content into it, and reports user actions to a WebLayoutCallback. A caller picks a load method,
 * which stores the source, the callback and the LoadType and then calls loadContent. The refresh
 * button reruns loadContent with that same stored state once showErrorPage has made the button
 * visible. Page script reaches the callback in two ways: JSON passed to prompt(), and the methods
 * exposed through the JavaScript bridge. All buttons start hidden, and applyWindowType shows at
 * most one of close or back.
 */
package com.syrotro.gcloud.msdk.popup.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback;
import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.io.File;
import java.net.URISyntaxException;

import app.popup.Logger2;
import app.popup.ResourceUtils;
import app.popup.UrlUtils;
import sdk.popup.PopupView;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKWebLayout implements PopupView {

        /**
         * Selects which stored field loadContent reads: filePath, htmlContent, assetPath or url.
         */
        public enum LoadType {
            HTML_FILE,
            HTML_CONTENT,
            HTML_ASSET,
            HTML_URL
        }

        public static final String TAG = "MSDKWebDialog";

        /**
         * Set by each load method and switched on by loadContent; while it is still null, the
         * switch in loadContent throws a NullPointerException.
         */
        public LoadType loadType;

        public WebView webView;

        /**
         * Receives every button, prompt and bridge action; each use checks for null, so actions
         * that arrive before a load method has run are dropped.
         */
        public WebLayoutCallback callback;

        public ImageView closeButton;
        public ImageView backButton;
        public ImageView refreshButton;

        public String url;

        public String htmlContent;

        public String assetPath;

        public File filePath;

        public View rootView;

        /**
         * Inflates the layout, creates the WebView and makes it fill the container, then wires the
         * three buttons and hides them all. Close reports SKIP and back reports CANCEL, both with
         * empty data; refresh hides itself and reloads the stored content.
         */
        public MSDKWebLayout(Activity rootActivity) {
            // inflate view
            rootView = rootActivity.getLayoutInflater().inflate(ResourceUtils.getLayoutId(rootActivity,"msdkpopup_dialog_webview_layout"), null);
            // The WebView must exist before the container's addView call below; it is built on the
            // application context rather than the activity.
            initWebView(rootActivity.getApplicationContext());

            ViewGroup container = (RelativeLayout)rootView.findViewById(ResourceUtils.getViewId(rootActivity,"msdkpopup_webview_dialog_container"));
            container.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

            closeButton = (ImageView) rootView.findViewById(ResourceUtils.getViewId(rootActivity,"msdkpopup_webview_dialog_close"));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onAction(IMSDKPopupWindowCallback.Action.SKIP, "");
                    }
                }
            });

            backButton = (ImageView) rootView.findViewById(ResourceUtils.getViewId(rootActivity,"msdkpopup_webview_dialog_back"));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        callback.onAction(IMSDKPopupWindowCallback.Action.CANCEL, "");
                    }
                }
            });

            refreshButton = (ImageView) rootView.findViewById(ResourceUtils.getViewId(rootActivity,"msdkpopup_webview_dialog_refresh"));
            refreshButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hidden again so that a repeated failure can show it anew through
                    // showErrorPage.
                    refreshButton.setVisibility(View.GONE);
                    loadContent();
                }
            });

            // Buttons start hidden; applyWindowType decides which one appears.
            hideAllButtons();

        }

        @Override
        public void prepareView() {
            // detach the root view from any previous parent
            if (rootView != null) {
                ViewParent parent = rootView.getParent();
                if (parent != null) {
                    ViewGroup rootParent = (ViewGroup) parent;
                    rootParent.removeView(rootView);
                }
            }
        }

        @Override
        public View getView() {
            return rootView;
        }

        /**
         * Called for main-frame load errors and SSL errors: it stops loading, blanks the page with
         * about:blank and shows the refresh button. The first two calls are wrapped separately, so
         * an exception from either one still lets the blank page and the refresh button appear.
         */
        public final void showErrorPage(WebView webView) {
            try {
                webView.stopLoading();
            } catch (Exception e) {
                Logger2.errorLog(TAG, e.toString());
            }
            try {
                webView.clearView();
            } catch (Exception e) {
                Logger2.errorLog(TAG, e.toString());
            }
            webView.loadUrl("about:blank");
            refreshButton.setVisibility(View.VISIBLE);
        }


        /**
         * Empties the page and its history, detaches the WebView from its parent and destroys it;
         * the null check makes a second call do nothing. After this, onPause and onResume skip
         * their work because the field is null.
         */
        public final void releaseWebView() {
            if(webView != null) {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup)webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        }


        /**
         * Creates the WebView with a transparent background, applies the settings, and installs
         * the page client, the chrome client, the download listener and the JavaScript bridge
         * object.
         */
        @SuppressLint("JavascriptInterface")
        public final void initWebView(Context context){
            webView = new WebView(context);
            // 0x00000000 is fully transparent ARGB, so the layout behind the page shows through.
            webView.setBackgroundColor(0x00000000);
            configureSettings();
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    String requestUrl = request.getUrl().toString();
                    int errorCode = error.getErrorCode();
                    String errorDesc = error.getDescription().toString();
                    Logger2.error(String.format("onReceivedError, requestUrl = %s, error = [code: %d, desc: %s]",
                            requestUrl, errorCode, errorDesc));
                    if (request.isForMainFrame()) {
                        showErrorPage(view);
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // SSL errors are treated as load failures; the page is never proceeded
                    showErrorPage(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (UrlUtils.isContactUrl(url)){
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webView.getContext().startActivity(intent);
                    }else {
                        Intent intent;
                        try {
                            intent = Intent.parseUri(url , Intent.URI_INTENT_SCHEME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            webView.getContext().startActivity(intent);
                        } catch (URISyntaxException | ActivityNotFoundException e) {
                            Logger2.errorLog(TAG, "shouldOverrideUrlLoading, error: " + e.toString());
                        }
                    }
                    return true;
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                }

                @Override
                public void onReceivedTitle(WebView view, String title) {

                }

                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    if (TextUtils.isEmpty(message)) {
                        return super.onJsPrompt(view, url, message, defaultValue, result);
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        Object objAction = jsonObject.opt("action");
                        if (objAction != null && objAction instanceof String) {
                            if (callback != null) {
                                callback.onAction(IMSDKPopupWindowCallback.Action.valueOfString((String) objAction), jsonObject.optString("msg"));
                            }
                        }
                    } catch (JSONException e) {
                        Logger2.error("onJsPrompt, e = " + e.toString());
                    }
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }

            });

            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            // Exposes this object's @JavascriptInterface methods to page script under the bridge
            // name given here.
            webView.addJavascriptInterface(this, "__wxOpenSdk");
        }


        /**
         * Applies fixed settings for every load: JavaScript on, a wide viewport fitted to the
         * screen, zoom off, and no cache, so each load and refresh fetches anew. Text defaults to
         * UTF-8 at a font size of 25.
         */
        public final void configureSettings() {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setSavePassword(false);
            settings.setDefaultFontSize(25);
        }

        public final void loadContent() {
            switch (loadType) {
                case HTML_URL:
                    if (!TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                    break;
                case HTML_ASSET:
                    if (!TextUtils.isEmpty(assetPath)) {
                        webView.loadUrl("file:///android_asset/" + assetPath);
                    }
                    break;
                case HTML_FILE:
                    if (filePath != null && filePath.exists()) {
                        webView.loadUrl("file://" + filePath.getAbsolutePath());
                    }
                    break;
                case HTML_CONTENT:
                    if (!TextUtils.isEmpty(htmlContent)) {
                        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
                    }
                    break;
            }

        }

        /**
         * Each load method replaces the callback, the source and loadType before loading, so a
         * later refresh reloads this source. Sources set by earlier calls stay in their fields but
         * are ignored.
         */
        public void loadUrl(String url, WebLayoutCallback callback) {
            this.callback = callback;
            this.url = url;
            loadType = LoadType.HTML_URL;

            // load url webview
            loadContent();
        }

        public void loadAsset(String assetPath, WebLayoutCallback callback) {
            this.callback = callback;
            this.assetPath = assetPath;
            loadType = LoadType.HTML_ASSET;
            loadContent();
        }


        public void loadFile(File file, WebLayoutCallback callback) {
            this.callback = callback;
            this.filePath = file;
            loadType = LoadType.HTML_FILE;

            loadContent();
        }

        public void loadHtml(String htmlContent, WebLayoutCallback callback) {
            this.callback = callback;
            this.htmlContent = htmlContent;
            loadType = LoadType.HTML_CONTENT;

            loadContent();
        }

        @JavascriptInterface
        public void onCancel(String msg) {
            if (callback != null) {
                try {
                    JSONObject jsonMsg = new JSONObject();
                    jsonMsg.put("action","cancel");
                    jsonMsg.put("msg", msg);
                    callback.onAction(IMSDKPopupWindowCallback.Action.COMMIT, jsonMsg.toString());
                } catch (JSONException e) {
                    Logger2.error( e.toString());
                }
            }
        }

        @JavascriptInterface
        public void onConfirm(String msg) {
            if (callback != null) {
                try {
                    JSONObject jsonMsg = new JSONObject();
                    jsonMsg.put("action","confirm");
                    jsonMsg.put("msg", msg);
                    callback.onAction(IMSDKPopupWindowCallback.Action.COMMIT, jsonMsg.toString());
                } catch (JSONException e) {
                    Logger2.error( e.toString());
                }
            }
        }

        @JavascriptInterface
        public void onReject(String msg) {
            if (callback != null) {
                try {
                    JSONObject jsonMsg = new JSONObject();
                    jsonMsg.put("action","reject");
                    jsonMsg.put("msg", msg);
                    callback.onAction(IMSDKPopupWindowCallback.Action.COMMIT, jsonMsg.toString());
                } catch (JSONException e) {
                    Logger2.error( e.toString());
                }
            }
        }

        @JavascriptInterface
        public String onGetWording() {
            return "";
        }


        @Override
        public void onPause() {
            if (webView != null) {
                webView.onPause();
                webView.getSettings().setJavaScriptEnabled(false);
            }
        }

        @Override
        public void onResume() {
            if (webView != null) {
                webView.onResume();
                webView.getSettings().setJavaScriptEnabled(true);
            }
        }

        @Override
        public void onDestroy() {

        }

        public final void hideAllButtons() {
            closeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
        }

        /**
         * Shows close for CAN_SKIP, which reports SKIP, and back for NO_SKIP, which reports
         * CANCEL; any other type leaves all buttons hidden.
         */
        public void applyWindowType(MSDKPopupConfig.WindowType windowType) {
            hideAllButtons();

            switch (windowType) {
                case CAN_SKIP:
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                case NO_SKIP:
                    backButton.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        }
    }
