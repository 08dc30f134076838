/*
 * Collects options for a common web page through chained setters that each return the builder,
 * then switchTo() acts on them in one pass. switchTo() may first pop the current page, then tries
 * to hand the URL to a scheme handler. It checks the network for the card-collect gain page, and
 * for the card-collect page it reuses a match among the last three stack entries. Otherwise every
 * option is written as an extra on the shared SingletonUISwitcher, and a new CommonWebViewFragment
 * is opened, transparent when the page is not opaque. Setters can run in any order, because only
 * switchTo() reads the fields.
 */
package com.h3d.x51gameapp.presenter.common_webview

import org.greenrobot.eventbus.EventBus

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.backstack.SingletonUISwitcher
import app.renbetor.WebviewUtil
import x6.CommonWebViewFragment
import com.h3d.x51app.framework.application.X5ActivityManager
import com.h3d.x51app.framework.ui.IX5BaseActivity
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51app.framework.utils.NetworkUtils
import com.h3d.x51gameapp.application.AppConstants
import com.h3d.x51gameapp.module.person_info.event.X5WebViewUpdateModel
import com.tencent.qqxwandroid.R
import org.json.JSONObject

class X5CommonWebViewSwitchBuilder {
    private val uiSwitcher: SingletonUISwitcher = SingletonUISwitcher.getInstance()
    private var url = ""
    private var title = ""
    private var needUpdateTitle = true
    private var funcType = ""
    private var queryString = ""
    private var needLogin = true
    private var needRole = false
    private var needShare = false
    private var gameId = 0
    private var webTitle: String = ""
    private var webIcon: String = ""
    private var webDesc: String = ""
    private var isFeedBack = false
    private var needCloseCurPage = false
    private var showTitleBar = true
    private var titleBarColor = "#ffffff"
    /**
     * Sent whole as TITLE_BAR_CONFIG, and it gains keys only through setTitleBarColor, because the
     * titleBarColor field itself is never put as an extra.
     */
    private var titleBarConfig = JSONObject()
    private var needWxChannel = false
    private var isAnimated = true
    private var isOpaque = true
    private var bgColor = "#ffffff"
    private var statusBarDark:Boolean=true
    constructor()

    constructor(url: String){
        this.url = url
    }

    fun setAnimated(animated: Boolean): X5CommonWebViewSwitchBuilder {
        isAnimated = animated
        return this
    }
    fun setBgColor(bgColor: String): X5CommonWebViewSwitchBuilder {
        this.bgColor =bgColor
        return this
    }
    fun setFeedBack(feedBack: Boolean): X5CommonWebViewSwitchBuilder {
        isFeedBack = feedBack
        return this
    }

    fun setFuncType(funcType: String): X5CommonWebViewSwitchBuilder {
        this.funcType = funcType
        return this
    }

    fun setGameId(gameId: Int): X5CommonWebViewSwitchBuilder {
        this.gameId = gameId
        return this
    }

    fun setNeedCloseCurPage(needCloseCurPage: Boolean): X5CommonWebViewSwitchBuilder {
        this.needCloseCurPage = needCloseCurPage
        return this
    }

    fun setNeedLogin(needLogin: Boolean): X5CommonWebViewSwitchBuilder {
        this.needLogin = needLogin
        return this
    }

    fun setNeedRole(needRole: Boolean): X5CommonWebViewSwitchBuilder {
        this.needRole = needRole
        return this
    }

    fun setNeedShare(needShare: Boolean): X5CommonWebViewSwitchBuilder {
        this.needShare = needShare
        return this
    }

    fun setNeedUpdateTitle(needUpdateTitle: Boolean): X5CommonWebViewSwitchBuilder {
        this.needUpdateTitle = needUpdateTitle
        return this
    }

    fun setNeedWxChannel(needWxChannel: Boolean): X5CommonWebViewSwitchBuilder {
        this.needWxChannel = needWxChannel
        return this
    }

    fun setOpaque(opaque: Boolean): X5CommonWebViewSwitchBuilder {
        isOpaque = opaque
        return this
    }

    fun setQueryString(queryString: String): X5CommonWebViewSwitchBuilder {
        this.queryString = queryString
        return this
    }

    fun setShowTitleBar(showTitleBar: Boolean): X5CommonWebViewSwitchBuilder {
        this.showTitleBar = showTitleBar
        return this
    }
    fun setStatusBarDark(statusBarDark: Boolean): X5CommonWebViewSwitchBuilder {
        this.statusBarDark = statusBarDark
        return this
    }
    fun setTitle(title: String): X5CommonWebViewSwitchBuilder {
        this.title = title
        return this
    }

    fun setTitleBarColor(titleBarColor: String): X5CommonWebViewSwitchBuilder {
        this.titleBarColor = titleBarColor
        // Repeated calls overwrite the same JSON key, so the last color wins.
        titleBarConfig.put("titleBarColor", titleBarColor)
        return this
    }

    fun setUrl(url: String): X5CommonWebViewSwitchBuilder {
        this.url = url
        return this
    }

    fun setWebDesc(webDesc: String): X5CommonWebViewSwitchBuilder {
        this.webDesc = webDesc
        return this
    }

    fun setWebIcon(webIcon: String): X5CommonWebViewSwitchBuilder {
        this.webIcon = webIcon
        return this
    }

    fun setWebTitle(webTitle: String): X5CommonWebViewSwitchBuilder {
        this.webTitle = webTitle
        return this
    }

    fun switchTo() {
        // The current page is popped before any other check, so it is closed even when a later
        // branch returns without opening a page.
        if (needCloseCurPage) {
            SingletonUISwitcher.getInstance().switchBack()
        }
        // With no activity on the switcher, nothing past this point runs.
        val context: Context? = SingletonUISwitcher.getInstance()?.activity

        if (context != null) {
            // An empty URL skips the scheme attempt; a URL the handler accepts ends the call here.
            if (!TextUtils.isEmpty(url) && WebviewUtil.openSchemeUrl(context, url)) {
                return
            }

            // Because this test comes first, a URL containing the gain address never reaches the
            // reuse branch. With the network up it falls through and opens a new page.
            if (url.contains(AppConstants.webX5CardCollectGainUrl)) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    X5ToastUtil.showToast(context, context.getString(R.string.x5_app_webview_no_net_work))
                    return
                }
            } else if (url.contains(AppConstants.webX5CardCollectUrl)) {
                // 已有卡牌页面时，关闭其上方的页面并通知其刷新
                val activityList = X5ActivityManager.getStackFromLast(3)
                var topCommonWeb: IX5BaseActivity? = null
                var topIndex = -1
                // The first entry whose backTagName contains the card URL is chosen, and its index
                // marks where the entries to finish begin.
                for (i in activityList.indices) {
                    val activity = activityList[i]
                    if (activity.backTagName.contains(AppConstants.webX5CardCollectUrl)) {
                        topCommonWeb = activity
                        topIndex = i
                        break
                    }
                }

                if (topCommonWeb != null) {
                    val fragmentTag = topCommonWeb.backTagName
                    // An empty tag falls through to opening a new page.
                    if (fragmentTag.isNotEmpty()) {
                        val params = fragmentTag.split("#:split:#")
                        val fragmentUrl = if (params.size > 1) params[1] else ""
                        val totalActivityCount = activityList.size
                        // When the match is the last entry, nothing is finished.
                        if (topIndex < totalActivityCount - 1) {
                            val overActivityList = activityList.subList(topIndex + 1, totalActivityCount)
                            for (i in overActivityList.indices) {
                                val activity = overActivityList[i]
                                // Entries that are not Activity instances are left open.
                                if (activity is Activity) {
                                    activity.finish()
                                }
                            }
                        }
                        val webViewUpdateModel = X5WebViewUpdateModel()
                        webViewUpdateModel.needReload = true
                        webViewUpdateModel.refreshUrl = fragmentUrl
                        // The reload request goes out on the default EventBus, and no new page is
                        // opened.
                        EventBus.getDefault().post(webViewUpdateModel)
                        return
                    }
                }
            }
            uiSwitcher.putExtra("COMMON_WEBVIEW_URL_KEY", url)
            // Because needUpdateTitle defaults to true, the title is sent only after
            // setNeedUpdateTitle(false) and a non-empty setTitle().
            if (!TextUtils.isEmpty(title) && !needUpdateTitle) {
                uiSwitcher.putExtra("COMMON_WEBVIEW_TITLE", title)
            }

            uiSwitcher.putExtra("is_feedback", isFeedBack)
            uiSwitcher.putExtra("funcType", funcType)
            uiSwitcher.putExtra("feed_back_query_string", queryString)
            uiSwitcher.putExtra("NEED_LOGIN", needLogin)
            uiSwitcher.putExtra("NEED_SHARE", needShare)
            uiSwitcher.putExtra("NEED_ROLE", needRole)
            // The default of 0 is sent when setGameId() was never called.
            uiSwitcher.putExtra("NEED_GAMEID", gameId)
            uiSwitcher.putExtra("WEB_TITLE", webTitle)
            uiSwitcher.putExtra("WEB_ICON", webIcon)
            uiSwitcher.putExtra("WEB_DEC", webDesc)
            uiSwitcher.putExtra("needWxChannel", needWxChannel)
            uiSwitcher.putExtra("SHOW_TITLE_BAR", showTitleBar)
            uiSwitcher.putExtra("TITLE_BAR_CONFIG", titleBarConfig)
            uiSwitcher.putExtra("IS_ANIMATED", isAnimated)
            uiSwitcher.putExtra("IS_OPAQUE", isOpaque)
            uiSwitcher.putExtra("BG_COLOR", bgColor)

            uiSwitcher.putExtra("STATUSBAR_DARK",statusBarDark)

            // setOpaque(false) switches to the transparent path, and the same flag is also sent as
            // IS_OPAQUE above.
            if (!isOpaque) {
                uiSwitcher.switchToTransparent(CommonWebViewFragment())
            } else {
                uiSwitcher.switchTo(CommonWebViewFragment())
            }
        }
    }
}
