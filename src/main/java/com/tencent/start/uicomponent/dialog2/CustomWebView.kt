/*
 * Configures an Android WebView for pages shown inside dialogs. The init block sets zoom,
 * viewport, JavaScript, the SDK user agent, cache and popup behaviour, then installs a default
 * chrome client and a plain WebViewClient. The cache mode depends on whether the network was
 * connected at construction. The nested chrome client keeps window-open requests in the same view
 * and refuses geolocation. A lazily created map remembers findViewById results until
 * clearViewCache empties it.
 */
package com.tencent.start.uicomponent.dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tencent.start.sdk.IStartCGSettings
import com.tencent.start.sdk.StartCGSettings
import com.tencent.start.uicomponent.connectivity.NetworkUtils

@SuppressLint("SetJavaScriptEnabled")
class CustomWebView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = Resources.getSystem().getIdentifier("webViewStyle", "attr", "android")
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order, so this field is set before the init block
     * runs; configureCache depends on it.
     */
    private var mContext: Context = context
    /**
     * Holds the last client passed to setWebChromeClient, including the default one installed in
     * init.
     */
    private var chromeClient: WebChromeClient? = null
    /**
     * Stays null until the first findCachedView call, so clearViewCache does nothing before any
     * lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Supplies the user agent string that init applies.
     */
    private val startCGSettings: IStartCGSettings = StartCGSettings()

    fun clearViewCache() {
        viewCache?.clear()
    }

    open class DefaultChromeClient: WebChromeClient() {

        /**
         * Page JavaScript can reach this only if an instance is registered as a JavaScript
         * interface; here it does nothing, and subclasses override it.
         */
        @JavascriptInterface
        open fun onReload() {}

        // Hands the current view to the transport instead of creating a new window
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = view
            // Sending the message with the transport's view set completes the window request.
            // Returning true tells WebView that a window was supplied, so the popup's content
            // loads into this same view.
            resultMsg.sendToTarget()
            return true
        }

        override fun onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt()
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            // Denies location access for the origin. Because retain is false, the decision is not
            // remembered, so a later request can prompt again.
            callback.invoke(origin, false, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap) {
            super.onReceivedIcon(view, icon)
        }
    }

    init {
        settings.let {
            with(it) {
                allowFileAccess = false
                setSupportZoom(true)
                loadWithOverviewMode = true
                useWideViewPort = true
                defaultTextEncodingName = "utf-8"
                loadsImagesAutomatically = true
                javaScriptEnabled = true
                userAgentString = startCGSettings.startSDKHttpUA
                setSupportMultipleWindows(true)
                textZoom = 100
                configureCache(this)
                configurePopups(this)
            }
        }
        setWebChromeClient(DefaultChromeClient())
        webViewClient = WebViewClient()
    }

    /**
     * Network state is read only here, during construction. Later connectivity changes do not
     * update cacheMode.
     */
    private fun configureCache(settings: WebSettings) {
        // Use the cache only as a fallback while connected, prefer it while offline
        if (NetworkUtils.isConnected(mContext)) {
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        // AppCache data goes under the app's own cache directory.
        val appCacheDir = mContext.cacheDir
        val cacheDirPath = appCacheDir.absolutePath
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(cacheDirPath)
    }

    /**
     * Returns the stored view for resId, or else calls findViewById and stores the result. A null
     * result is stored too, but get also returns null in that case, so a missing id is searched
     * again on every call. Example: the first call with id 5 walks the view tree, and a second
     * call returns the stored view without searching.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(resId)
        if (view == null) {
            view = findViewById(resId)
            viewCache?.put(resId, view)
        }
        return view
    }

    override fun setWebChromeClient(client: WebChromeClient) {
        super.setWebChromeClient(client)
        // This is reassigned on every call, including the one from init.
        chromeClient = client
    }

    private fun configurePopups(settings: WebSettings) {
        // This runs after setSupportMultipleWindows(true) in init, so multiple-window support ends
        // up false, while JavaScript may still open windows automatically.
        settings.setSupportMultipleWindows(false)
        settings.javaScriptCanOpenWindowsAutomatically = true
    }
}
