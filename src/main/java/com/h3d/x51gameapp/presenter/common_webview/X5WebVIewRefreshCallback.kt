/*
 * Declares one no-argument callback, webViewRefresh(), for an implementer to refresh.
 */
package com.h3d.x51gameapp.presenter.common_webview

interface X5WebVIewRefreshCallback {
    /**
     * 刷新
     */
    fun webViewRefresh()
}
