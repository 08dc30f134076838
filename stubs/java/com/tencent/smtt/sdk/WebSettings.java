// Stand-in for the web engine SDK's settings: hands on to the system WebView's android.webkit.WebSettings.
// Settings the system WebView no longer has (app cache, plugins, render priority) are kept here only.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NORMAL = 0;
    public static final int LOAD_CACHE_ELSE_NETWORK = android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;
    public static final int LOAD_CACHE_ONLY = android.webkit.WebSettings.LOAD_CACHE_ONLY;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    private final android.webkit.WebSettings system;
    private boolean appCacheEnabled;
    private long appCacheMaxSize;
    private String appCachePath;
    private PluginState pluginState = PluginState.OFF;
    private RenderPriority renderPriority = RenderPriority.NORMAL;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public void setJavaScriptEnabled(boolean flag) { system.setJavaScriptEnabled(flag); }
    public boolean getJavaScriptEnabled() { return system.getJavaScriptEnabled(); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { system.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public void setAllowFileAccess(boolean allow) { system.setAllowFileAccess(allow); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { system.setAllowFileAccessFromFileURLs(flag); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { system.setAllowUniversalAccessFromFileURLs(flag); }
    public void setAllowContentAccess(boolean allow) { system.setAllowContentAccess(allow); }
    public void setLayoutAlgorithm(LayoutAlgorithm l) { system.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name())); }
    public void setSupportZoom(boolean support) { system.setSupportZoom(support); }
    public void setBuiltInZoomControls(boolean enabled) { system.setBuiltInZoomControls(enabled); }
    public void setDisplayZoomControls(boolean enabled) { system.setDisplayZoomControls(enabled); }
    public void setUseWideViewPort(boolean use) { system.setUseWideViewPort(use); }
    public void setSupportMultipleWindows(boolean support) { system.setSupportMultipleWindows(support); }
    public void setMixedContentMode(int mode) { system.setMixedContentMode(mode); }
    public void setLoadWithOverviewMode(boolean overview) { system.setLoadWithOverviewMode(overview); }
    public void setLoadsImagesAutomatically(boolean flag) { system.setLoadsImagesAutomatically(flag); }
    public void setBlockNetworkImage(boolean flag) { system.setBlockNetworkImage(flag); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { system.setMediaPlaybackRequiresUserGesture(require); }
    public void setDatabaseEnabled(boolean flag) { system.setDatabaseEnabled(flag); }
    public void setDomStorageEnabled(boolean flag) { system.setDomStorageEnabled(flag); }
    public void setGeolocationEnabled(boolean flag) { system.setGeolocationEnabled(flag); }
    public void setCacheMode(int mode) { system.setCacheMode(mode); }
    public int getCacheMode() { return system.getCacheMode(); }
    public void setDefaultTextEncodingName(String encoding) { system.setDefaultTextEncodingName(encoding); }
    public void setTextZoom(int textZoom) { system.setTextZoom(textZoom); }
    /**
     * The system WebView manages database paths itself, so this stub drops the value.
     */
    public void setDatabasePath(String path) { }
    public void setGeolocationDatabasePath(String path) { }
    public void setAppCacheEnabled(boolean flag) { appCacheEnabled = flag; }
    public void setAppCacheMaxSize(long size) { appCacheMaxSize = size; }
    public void setAppCachePath(String path) { appCachePath = path; }
    public void setPluginState(PluginState state) { pluginState = state; }
    public void setRenderPriority(RenderPriority priority) { renderPriority = priority; }
    public String getUserAgentString() { return system.getUserAgentString(); }
    public void setUserAgentString(String ua) { system.setUserAgentString(ua); }
    public void setUserAgent(String ua) { system.setUserAgentString(ua); }
}
