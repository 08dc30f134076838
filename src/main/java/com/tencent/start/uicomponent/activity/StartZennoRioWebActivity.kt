/*
 * Hosts one web page in a CustomWebView inside a full-screen activity, with a loading view, an
 * error view with a reload button, and a title bar whose close, feedback and reserve controls are
 * switched on by bit flags from the launching intent. onCreate shows the loading state and builds
 * the WebView with its chrome and page clients. onPostCreate then reads the url, cookie,
 * ignoreError and uiFlag extras, writes the cookies into CookieManager on a background thread, and
 * only afterwards loads the URL on the UI thread. When progress reaches 100 the page is shown,
 * while main-frame load failures switch to the error view instead. Page script calls back through
 * the JsBridge registered as "android", whose commands are dispatched in onReceiveJsMessage, and
 * native code calls into the page through callJs.
 */
package com.tencent.start.uicomponent.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.start.common.utils.CompatUtil
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartCGSettings
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import com.tencent.start.uicomponent.dialog.DialogPriority
import com.tencent.start.uicomponent.dialog2.CustomWebView
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.service.storage.StoreBase
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.route.StartRouter

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import java.net.URL
import java.net.URLEncoder

open class StartZennoRioWebActivity : StartBaseActivity(), StartUIKoinComponent {

    /**
     * Supplies the encrypted common header text that syncCookies URL-encodes into a cookie for
     * hosts ending in cloudplay.example.
     */
    private val zennoRioSettings = StartCGSettings()

    /**
     * Inner class so it can reach the activity's views, settings, stored url and dialog component;
     * it drives the progress bar, the title, the script alert and confirm dialogs, window close,
     * reload and file chooser delegation.
     */
    inner class ChromeClient : CustomWebView.DefaultChromeClient()  {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            StartLog.d(TAG, "newProgress " + newProgress)
            findViewById<ProgressBar>(R.id.progress_loading).progress = newProgress
            // At 100 the loading UI is swapped for the page only when the error view is not
            // visible, so a failed main-frame load that already called showErrorPage is not
            // covered up by its own final progress event.
            if (newProgress == 100) {
               if (findViewById<TextView>(R.id.tv_error_message).visibility != View.VISIBLE) {
                  showWebPage()
               }
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            StartLog.i(TAG, "onReceivedTitle " + title)
            title?.let {
                setTitle(it)
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (settings.getBoolean("web_view_debug", false)) {
                // With debugging on, a null message goes straight to the superclass; runCatching
                // keeps a failure while reading or logging the message from breaking the callback.
                consoleMessage ?: return super.onConsoleMessage(null)
                runCatching {
                    StartLog.i(TAG, "onConsoleMessage " + consoleMessage.message())
                }
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            StartLog.d(TAG, "onJsAlert " + message)
            //for midas pay
            if (APMidasPayAPI.h5PayHook(this@StartZennoRioWebActivity, view, url, message, result) == 0) {
                result?.cancel()
                return true
            }
            // Returning true tells WebView the alert is handled here; only a non-null message and
            // result produce the custom dialog, whose single OK button confirms the result so
            // script execution continues.
            if (message != null && result != null) {
                val builder = StartDialogBuilder(
                    this@StartZennoRioWebActivity,
                    R.layout.layout_custom_alert,
                    R.style.Start_ZennoRio_AlertDialog,
                    -1,
                    -1,
                    startDialogComponent,
                    DialogPriority.TWO
                )
                builder.setMessage(message)
                builder.setFirstText(R.string.start_cloud_game_ok)
                builder.setOnPrimaryClick { result.confirm() }
                builder.build().show()
            }
            return true
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            StartLog.d(TAG, "onJsConfirm " + message)
            // The primary (first) button is Cancel and maps to result.cancel(), the secondary is
            // OK and maps to result.confirm(), so the page's confirm() returns false or true
            // accordingly.
            if (message != null && result != null) {
                val builder = StartDialogBuilder(
                    this@StartZennoRioWebActivity,
                    R.layout.layout_custom_alert,
                    R.style.Start_ZennoRio_AlertDialog,
                    -1,
                    -1,
                    startDialogComponent,
                    DialogPriority.TWO
                )
                builder.setMessage(message)
                builder.setFirstText(R.string.start_cloud_game_cancel)
                builder.setSecondText(R.string.start_cloud_game_ok)
                builder.setOnPrimaryClick { result.cancel() }
                builder.setOnSecondaryClick { result.confirm() }
                builder.build().show()
            }
            return true
        }

        // A window.close() from page script ends the whole activity.
        override fun onCloseWindow(window: WebView?) {
            StartLog.i(TAG, "onCloseWindow")
            finish()
        }

        // Reloads the main url stored in onPostCreate, not whatever page the WebView is on now;
        // getWebView() is null after onDestroy, so the call then does nothing.
        override fun onReload() {
            StartLog.i(TAG, "onReload " + url)
            getWebView()?.loadUrl(url)
        }

        // Delegates to the open showFileChooser hook; the base returns false, which leaves the
        // request to WebView's default handling.
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
            return showFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    inner class JsBridge {
        /**
         * Passes a function name from the page to the open hook onInvokeJsFromNative, which only
         * logs in this class.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun invokeJsFromNative(functionName: String) {
            onInvokeJsFromNative(functionName)
        }

        /**
         * Entry point for page commands; cmd is matched against the CMD_ constants in
         * onReceiveJsMessage and jsonParams is parsed there.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun sendMessageToNative(cmd: String, jsonParams: String) {
            onReceiveJsMessage(cmd, jsonParams)
        }

        /**
         * Forwards an event from the page unchanged to BeaconReporter.reportCommonEvent.
         */
        @Suppress("unused")
        @JavascriptInterface
        fun reportEvent(event: Int, eventId: Int, eventData: String = "", eventExt: String = "") {
            session.reportCommonEvent(event, eventId, eventData, eventExt)
        }

        /**
         * Submits feedback with the extra "activity" set to "WebViewActivity".
         */
        @Suppress("unused")
        @JavascriptInterface
        fun doFeedback() {
            StartLog.i(TAG, "doFeedback")
            val extra = mutableMapOf<String, String>("activity" to "WebViewActivity")
            FeedbackHelper.submitFeedback(this@StartZennoRioWebActivity, newExtras = extra)
        }
    }

    /**
     * These Koin injections are lazy; the delegated properties below resolve them on first use, so
     * settings is first resolved inside setupWebView during onCreate.
     */
    private val settingsLazy = getKoin().inject<StoreBase>()
    private val sessionLazy = getKoin().inject<BeaconReporter>()
    private val gameManagerLazy = getKoin().inject<StartGameSession>()

    /**
     * Read from the intent in onPostCreate; when true, every load-error callback only logs and the
     * error view is never shown.
     */
    private var ignoreError = false
    /**
     * Bit set read from the intent; applyUiFlags reveals one control per set bit, so 3 shows close
     * and feedback, and 4 shows only the reserve text.
     */
    private var uiFlag = 0x00000000
    companion object {
        const val TAG = "SDKWebActivity"

        const val FLAG_NONE = 0x00000000
        const val FLAG_CLOSE = 0x00000001
        const val FLAG_FEEDBACK = 0x00000002
        const val FLAG_RESERVE = 0x00000004
        /**
         * Set as the activity result when page script sends closeWindow, so a caller of
         * openWebActivityForResult can tell that the page closed itself.
         */
        const val RESULT_CLOSE_WINDOW = 1004
        /**
         * Values of cmd passed to sendMessageToNative. onReceiveJsMessage in this class handles
         * closeWindow, startRedirect and initNavButtonExtra; login, share and logout reach the
         * unsupported-command branch unless a subclass overrides it.
         */
        const val CMD_LOGIN = "login"
        const val CMD_SHARE = "share"
        const val CMD_START_REDIRECT = "startRedirect"
        const val CMD_LOGOUT = "logout"
        const val CMD_CLOSE_WINDOW = "closeWindow"
        const val CMD_INIT_NAV_BUTTON_EXTRA = "initNavButtonExtra"


        /**
         * Packs the arguments into extras keyed "url", "cookie", "source", "ignoreError" and
         * "uiFlag"; onPostCreate and syncCookies read the url, cookie, ignoreError and uiFlag keys
         * back.
         */
        fun Activity.openWebActivity(url: String,
                                     cookie: Map<String, String>,
                                     from: Int = -1,
                                     ignoreError: Boolean = false,
                                     uiFlag: Int = 0) {
            startActivity<StartZennoRioWebActivity>("url" to url,
                    "cookie" to cookie,
                    "source" to from,
                    "ignoreError" to ignoreError,
                    "uiFlag" to uiFlag)
        }

        /**
         * Same extras as openWebActivity, but started for a result, which is RESULT_CLOSE_WINDOW
         * when the page sends closeWindow.
         */
        fun Activity.openWebActivityForResult(requestCode: Int,
                                              url: String,
                                              cookie: HashMap<String, String>,
                                              from: Int = -1,
                                              ignoreError: Boolean = false,
                                              uiFlag: Int = 0) {
            startActivityForResult<StartZennoRioWebActivity>(requestCode, "url" to url,
                    "cookie" to cookie,
                    "source" to from,
                    "ignoreError" to ignoreError,
                    "uiFlag" to uiFlag)
        }
    }

    private val settings by settingsLazy
    private val session by sessionLazy
    val gameManager by gameManagerLazy

    /**
     * Created in setupWebView and set to null in onDestroy; every use goes through ?. so calls
     * after teardown do nothing. setWebView lets a subclass replace it.
     */
    private var webView: CustomWebView? = null

    /**
     * Main-frame URL taken from the intent; the error callbacks compare against it to tell a
     * failure of the page itself from a failure of a resource inside it.
     */
    private var url: String = ""
    /**
     * Stored through setResultCode and read back through getResultCode.
     */
    private var resultCode = -1
    /**
     * Returned by getDefaultFlags and passed as the flags argument of StartRouter.navigate when
     * handling startRedirect.
     */
    private val defaultFlags = 19
    /**
     * Loading state: progress and loading text visible, while the web container, error message and
     * reload button are hidden.
     */
    private fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_loading).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_loading).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.layout_web).visibility = View.GONE
        findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        findViewById<Button>(R.id.btn_reload).visibility = View.GONE
    }

    /**
     * Builds the WebView, attaches the chrome client, the page client and the JS bridge, and adds
     * it to layout_web, which stays hidden until showWebPage runs.
     */
    private fun setupWebView() {
        //根据配置开启WebView debug模式
        android.webkit.WebView.setWebContentsDebuggingEnabled(settings.getBoolean("web_view_debug", false))
        webView = CustomWebView(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        webView?.webChromeClient = ChromeClient()
        // Page client: it handles payment setup, titles, error display, SSL rejection and URL
        // routing.
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                StartLog.d(TAG, "onPageFinished url = $url")
                //for midas pay
                APMidasPayAPI.h5PayInit(this@StartZennoRioWebActivity, view)
                APMidasPayAPI.setLogEnable(true)
                view?.title?.let {
                    setTitle(it)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                StartLog.d(TAG, "onPageStarted url = $url")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                StartLog.w(TAG, "onReceivedError request=${request?.url}")
                if (ignoreError) {
                    StartLog.d(TAG, "onReceivedError ignore error")
                    return
                }
                //加载主页面时，显示默认的错误界面
                //网页内的其他错误，走网页的错误流程
                if (request != null && request.url.toString() == url) {
                   showErrorPage()
                }
            }

            // Follows the same rule as onReceivedError: a 404 on the main url shows the error
            // view, while a 404 on an image inside the page is left to the page.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                StartLog.w(TAG, "onReceivedHttpError request=${request?.url}, errorResponse=${errorResponse?.reasonPhrase}")
                if (ignoreError) {
                    StartLog.d(TAG, "onReceivedHttpError ignore error")
                    return
                }
                //加载主页面时，显示默认的错误界面
                //网页内的其他错误，走网页的错误流程
                if (request != null && request.url.toString() == url) {
                    showErrorPage()
                }
            }

            // Older overload with no request object; failingUrl is compared with the stored url in
            // the same way.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
                StartLog.w(TAG, "onReceivedError errorCode=$errorCode,description=$description,failingUrl=$failingUrl")
                if (ignoreError) {
                    StartLog.d(TAG, "onReceivedError ignore error")
                    return
                }
                if (url == failingUrl) {
                   showErrorPage()
                }
            }

            // Every SSL error cancels that load; there is no path that proceeds past it.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                handler?.cancel()
                StartLog.w(TAG, "onReceivedSslError error=$error")
            }

            // Delegates to the string overload. A null request becomes the string "null", which
            // matches no prefix, so false is returned and WebView carries on.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return shouldOverrideUrlLoading(view, request?.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                StartLog.d(TAG, "shouldOverrideUrlLoading url = $url")
                url?.let {
                    if (it.startsWith("cgapp://portal.example")) {
                        return true
                    } else if (it.startsWith("weixin://")
                            || it.startsWith("alipays://")
                            || it.startsWith("mailto://")
                            || it.startsWith("tel://")
                            || it.startsWith("dianping://")
                            || it.startsWith("mqqapi://")
                            || it.startsWith("aisee://")
                            || it.startsWith("sms://")) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                        } catch (e: Exception) {
                            StartLog.w(TAG, "startActivity error url = $it")
                        }

                        return true
                    }
                }
                return false
            }
        }

        webView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Interfaces become visible to script from the next page load, so this must happen before
        // onPostCreate calls loadUrl, which it does because setupWebView runs in onCreate.
        webView?.addJavascriptInterface(JsBridge(), "android")
        findViewById<FrameLayout>(R.id.layout_web).addView(webView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartLog.i(TAG, "onCreate savedInstanceState ${savedInstanceState == null}")
        // The layout must be set before any findViewById, and showLoading must run before
        // setupWebView so the container is hidden when the WebView is added to it.
        setContentView(R.layout.activity_start_cloud_game_web)
        CompatUtil.fillStatusBar(this, findViewById(R.id.notch_container))
        showLoading()
        setupWebView()
    }

    /**
     * Loads empty content and clears history, then detaches the view before destroy(). Setting the
     * field to null makes later async callbacks and onReload do nothing.
     */
    override fun onDestroy() {
        webView?.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            this@StartZennoRioWebActivity.findViewById<FrameLayout>(R.id.layout_web).removeAllViews()
            destroy()
        }
        webView = null
        super.onDestroy()
    }

    /**
     * Back is consumed whenever handleBack reports it handled; otherwise the default behaviour
     * applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true whenever a WebView exists, either stepping back through its history or
     * finishing the activity when none is left. It returns false only when webView is null. The
     * title bar back button uses it too.
     */
    private fun handleBack(): Boolean {
        return if (webView != null) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }

            true
        } else {
            false
        }
    }

    /**
     * Runs after onCreate and onRestoreInstanceState, so the WebView already exists and any saved
     * state is already restored into it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        val cookie = intent.getSerializableExtra("cookie") as HashMap<String, String>?

        ignoreError = intent.getBooleanExtra("ignoreError", false)
        uiFlag = intent.getIntExtra("uiFlag", 0x00000000)

        // A missing or empty url shows a toast and finishes the activity, so nothing is loaded.
        if (url.isNullOrEmpty()) {
            StartLog.e(TAG, "onPostCreate intent params invalid")
            Toast.makeText(this, R.string.start_cloud_game_params_invalid, Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        this.url = url!!

        // On a fresh start, cookies are written before the first load so the first request carries
        // them. On a restore, the WebView already holds its saved page, so it is only made visible
        // again once the cookies are synced.
        if (savedInstanceState == null) {
            doAsync {
                syncCookies(this@StartZennoRioWebActivity.url)
                runOnUiThreadSafe {
                    webView?.loadUrl(url)
                }
            }
        } else {
            doAsync {
                syncCookies(this@StartZennoRioWebActivity.url)
                runOnUiThreadSafe {
                    webView?.visibility = View.VISIBLE
                }
            }
        }

        // Reveals the controls selected by uiFlag before the click listeners are attached.
        applyUiFlags(uiFlag)
        findViewById<View>(R.id.btn_back).onClick { handleBack() }
        findViewById<Button>(R.id.btn_close).onClick { finish() }
        findViewById<Button>(R.id.btn_feedback).onClick {
            @Suppress("UNUSED_VARIABLE") val extra = mapOf(
                    "activity" to TAG, "webUrl" to url
            )

            FeedbackHelper.submitFeedback(this@StartZennoRioWebActivity)
        }

        // Reload returns to the loading state, which also hides the error view so showErrorPage
        // can fire again. It clears history so back does not return to the failed entry, then
        // loads the main url again.
        findViewById<Button>(R.id.btn_reload).onClick {
            showLoading()
            webView?.clearHistory()
            webView?.loadUrl(this@StartZennoRioWebActivity.url)
        }
    }

    /**
     * The WebView is hidden after restoring its state; the async branch in onPostCreate makes it
     * visible again after the cookies are synced.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView?.restoreState(savedInstanceState)
        webView?.visibility = View.INVISIBLE
    }


    override fun onResume() {
        super.onResume()
        StartLog.i(TAG, "onResume")
    }

    /**
     * Saves the WebView's history into the bundle that onRestoreInstanceState later restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    fun getWebView(): CustomWebView? {
        return webView
    }

    /**
     * Page state: hides progress, loading text, error message and reload, and shows the web
     * container.
     */
    fun showWebPage() {
        findViewById<ProgressBar>(R.id.progress_loading).visibility = View.GONE
        findViewById<TextView>(R.id.tv_loading).visibility = View.GONE
        findViewById<FrameLayout>(R.id.layout_web).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        findViewById<Button>(R.id.btn_reload).visibility = View.GONE
    }

    /**
     * Guarded by the error view's visibility so repeated failures from several callbacks act only
     * once. History is cleared so back cannot land on the failed page.
     */
    fun showErrorPage() {
        StartLog.w(TAG, "showErrorPage")
        if (findViewById<TextView>(R.id.tv_error_message).visibility == View.VISIBLE) {
            //error page already showing
            StartLog.w(TAG, "showErrorPage current is showing, ignore it")
            return
        }

        webView?.clearHistory()
        findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_reload).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_loading).visibility = View.GONE
        findViewById<TextView>(R.id.tv_loading).visibility = View.GONE
    }

    @Suppress("NewApi")
    private fun syncCookies(s: String) {
        val cookie = intent.getSerializableExtra("cookie") as HashMap<String, String>?
        cookie?.let {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies(null)
            val url = URL(s)
            val domain = url.host
            for ((key, value) in cookie) {
                cookieManager.setCookie(domain, "$key=$value")
            }

            //设置客户端校验头
            if (domain.endsWith("cloudplay.example", true)) {
                cookieManager.setCookie(".cloudplay.example", "start_client_header=${URLEncoder.encode(zennoRioSettings.startSDKCommonHeaderEncryptText, "UTF-8")}")
            }

            cookieManager.flush()
        }
    }

    fun getResultCode(): Int {
        return resultCode
    }

    open fun getDefaultFlags(): Int {
        return defaultFlags
    }

    /**
     * Called from both onReceivedTitle and onPageFinished; subclasses must call super so the title
     * text view is still updated.
     */
    @CallSuper
    open fun setTitle(title: String) {
        findViewById<TextView>(R.id.tv_title).text = title
    }

    fun setResultCode(resultCode: Int) {
        this.resultCode = resultCode
    }

    fun setWebView(webView: CustomWebView?) {
        this.webView = webView
    }

    /**
     * Overridable hook reached from JsBridge.invokeJsFromNative on the bridge thread; it only logs
     * here.
     */
    open fun onInvokeJsFromNative(functionName: String) {
        StartLog.i(TAG, "onInvokeJsFromNative functionName=$functionName")
    }

    /**
     * Only reveals controls, never hides them, so a clear bit leaves the layout's own visibility;
     * for example, 5 shows close and reserve.
     */
    private fun applyUiFlags(flag: Int) {
        if ((flag and FLAG_CLOSE) > 0) {
            findViewById<Button>(R.id.btn_close).visibility = View.VISIBLE
        }

        if ((flag and FLAG_FEEDBACK) > 0) {
            findViewById<Button>(R.id.btn_feedback).visibility = View.VISIBLE
        }

        if ((flag and FLAG_RESERVE) > 0) {
            findViewById<TextView>(R.id.tv_reserve).visibility = View.VISIBLE
        }
    }

    /**
     * Overridable hook; return true only if filePathCallback will be invoked.
     */
    open fun showFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        return false
    }

    /**
     * Must run on the UI thread. Sizes and margin are given in dp, so 40 on a 3x-density screen
     * becomes 120 px.
     */
    fun initWelfareNavButton(
        showButton: Boolean,
        imageUrl: String,
        imageWidth: Int,
        imageHeight: Int,
        hMargin: Int,
        horizontalBias: Float,
        clickCmd: String
    ) {
        StartLog.i(
            TAG,
            "initWelfareNavButton show=${showButton}, imageUrl=${imageUrl}," +
                    " imageWidth=${imageWidth}, imageHeight=${imageHeight}, hMargin=${hMargin}, hBias=${horizontalBias}, clickCmd=$clickCmd"
        )
        findViewById<ImageView>(R.id.iv_nav_button).visibility =
            if (showButton) View.VISIBLE else View.GONE
        val layoutParams =
            findViewById<ImageView>(R.id.iv_nav_button).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = dip(imageWidth)
        layoutParams.height = dip(imageHeight)
        layoutParams.horizontalBias = horizontalBias
        layoutParams.horizontalMargin = dip(hMargin)
        findViewById<ImageView>(R.id.iv_nav_button).layoutParams = layoutParams
        Glide.with(findViewById<ImageView>(R.id.iv_nav_button).context)
            .load(imageUrl)
            .into(findViewById<ImageView>(R.id.iv_nav_button))
        // The origin is captured when the button is set up. A click later runs clickCmd only while
        // the current page has the same scheme, host and port, so after navigating to another
        // origin the button does nothing.
        val cmdOrigin = webView?.url?.let { Uri.parse(it) }
        findViewById<ImageView>(R.id.iv_nav_button).onClick {
            val current = webView?.url?.let { Uri.parse(it) }
            if (cmdOrigin != null && current != null && cmdOrigin.scheme == current.scheme &&
                cmdOrigin.host == current.host && cmdOrigin.port == current.port) {
                callJs(clickCmd)
            }
        }
    }

    /**
     * Runs cmd in the current page as a javascript: URL through loadUrl.
     */
    fun callJs(cmd: String) {
        StartLog.i(TAG, "WebViewActivity: callJs $cmd start")
        webView?.loadUrl("javascript:" + cmd)
        StartLog.i(TAG, "WebViewActivity: callJs $cmd end")
    }

    /**
     * Overridable hook that only logs in this class.
     */
    open fun checkLaunchCondition(asyncContext: AnkoAsyncContext<StartZennoRioWebActivity>) {
        StartLog.d(TAG, "checkLaunchCondition")
    }

    /**
     * Called on the bridge thread, so anything touching views or finishing the activity is posted
     * with runOnUiThread. Malformed JSON or a wrongly typed field throws, and the exception is
     * caught and logged below.
     */
    open fun onReceiveJsMessage(cmd: String, jsonParams: String) {
        StartLog.i(TAG, "onReceiveJsMessage cmd=${cmd}, jsonParams=${jsonParams}")
        try {
            when (cmd) {
                CMD_CLOSE_WINDOW -> {
                    runOnUiThread {
                        setResult(RESULT_CLOSE_WINDOW)
                        finish()
                    }
                }
                CMD_START_REDIRECT -> {
                    val json = Json.parseToJsonElement(jsonParams)
                    // A missing target becomes "", which fails the prefix check and is logged as
                    // an unsupported protocol.
                    val target = json.jsonObject["target"]?.jsonPrimitive?.content ?: ""
                    if (target.startsWith("cgapp://portal.example")) {
                        runOnUiThread {
                            StartRouter.navigate(this, target, getDefaultFlags())
                        }
                    } else {
                        StartLog.w(TAG,"error in onReceiveJsMessage not support protocol")
                    }
                }
                CMD_INIT_NAV_BUTTON_EXTRA -> {
                    val json = Json.parseToJsonElement(jsonParams)
                    // Missing keys fall back to hidden, 0 width, 0 height, bias 1f and margin 0. A
                    // value of the wrong type, such as "imageWidth":"abc", throws and the whole
                    // command is dropped.
                    var showButton = json.jsonObject["show"]?.jsonPrimitive?.boolean ?: false
                    var imageUrl = json.jsonObject["imageUrl"]?.jsonPrimitive?.content ?: ""
                    var imageWidth = json.jsonObject["imageWidth"]?.jsonPrimitive?.int ?: 0
                    var imageHeight = json.jsonObject["imageHeight"]?.jsonPrimitive?.int ?: 0
                    var hBias = json.jsonObject["horizontalBias"]?.jsonPrimitive?.float ?: 1f
                    var hMargin = json.jsonObject["horizontalMargin"]?.jsonPrimitive?.int ?: 0
                    var clickCmd = json.jsonObject["clickCommand"]?.jsonPrimitive?.content ?: ""

                    runOnUiThread {
                        initWelfareNavButton(
                            showButton,
                            imageUrl,
                            imageWidth,
                            imageHeight,
                            hMargin,
                            hBias,
                            clickCmd
                        )
                    }
                }
                else -> {
                    StartLog.w(TAG,"error in onReceiveJsMessage not support command")
                }
            }
        } catch (e: Throwable) {
            StartLog.e(TAG, "error in onReceiveJsMessage ${e.message}")
        }
    }
}
