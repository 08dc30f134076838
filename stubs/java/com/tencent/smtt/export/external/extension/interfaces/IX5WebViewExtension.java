// Stand-in for the web engine SDK's own-core extension. The stand-in WebView runs on the system
// WebView, so no extension is ever handed out (getX5WebViewExtension returns null).
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
    int getQQBrowserVersion();
}
