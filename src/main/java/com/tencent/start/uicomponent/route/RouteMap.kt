/*
 * Maps route path strings to handler lambdas that take a Context and an optional string parameter
 * map, and each handler opens a matching screen, feedback flow, in-app web page or external
 * browser. Handlers read "source" as an integer, defaulting to -1, and most act only when the
 * Context is an Activity, otherwise doing nothing or logging a warning. The web-page routes copy
 * the incoming parameters and add a "start_token" entry from the injected session when a game id
 * exists. The injected reporter, URL config and session are shared by all handlers.
 */
package com.tencent.start.uicomponent.route

import android.app.Activity
import android.content.Context
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.listener.CGStartRedirectUrlListener
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.activity.StartBaseActivity
import com.tencent.start.uicomponent.activity.StartZennoRioNewUserCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWebActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWelfareCenterActivity
import com.tencent.start.uicomponent.config.ApiUrls
import com.tencent.start.uicomponent.connectivity.FeedbackHelper
import com.tencent.start.uicomponent.connectivity.LoginModule
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.service.report.BeaconReporter
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse
import org.koin.core.inject
import com.tencent.start.uicomponent.activity.StartZennoRioNewUserCenterActivity.Companion.openNewUserBenefitCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioVipCenterActivity.Companion.openVipCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWebActivity.Companion.openWebActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWelfareCenterActivity.Companion.openWelfareCenterActivity
import com.tencent.start.uicomponent.activity.StartZennoRioWelfareCenterActivity.Companion.openWelfareCenterDurationActivity

/**
 * As a Koin component, the three fields below resolve through inject() lazily, on first use by a
 * handler rather than at construction.
 */
class RouteMap : StartUIKoinComponent {
    private val reporter: BeaconReporter by inject()
    private val urlConfig: ApiUrls by inject()
    private val userAccount: StartGameSession by inject()

    companion object {
        const val TAG = "StartRouteMap"
    }

    /**
     * Builds a new map on every call, and each value just forwards to the private handler for that
     * path. A caller looks up a path and invokes the lambda with its Context and parameters, e.g.
     * "/h5" with "url" and "source" to "3" opens that url with source 3.
     */
    fun getRoutes() = mapOf(
            "/feedback" to { context: Context, param: Map<String, String>? ->
                openPageWithFeedback(context, param)
            },
            "/feedback_list" to { context: Context, param: Map<String, String>? ->
                openPageWithFeedbackList(context, param)
            },
            "/h5" to { context: Context, param: Map<String, String>? ->
                openPageWithH5(context, param)
            },
            "/vip_center" to { context: Context, param: Map<String, String>? ->
                openPageWithVipCenter(context, param)
            },
            "/vip_renewal" to { context: Context, param: Map<String, String>? ->
                openPageWithVipRenewal(context, param)
            },
            "/vip_pay_log" to { context: Context, param: Map<String, String>? ->
                openPageWithVipPayLog(context, param)
            },
            "/welfare_center" to { context: Context, param: Map<String, String>? ->
                openPageWithWelfareCenter(context, param)
            },
            "/time_list" to { context: Context, param: Map<String, String>? ->
                openPageWithTimeList(context, param)
            },
            "/new_user_center" to { context: Context, param: Map<String, String>? ->
                openPageWithNewUserCenter(context, param)
            },
            "/open_in_browser" to { context: Context, param: Map<String, String>? ->
                openInBrowser(context, param)
            }
    )

    private fun openPageWithNewUserCenter(context: Context, paramMap: Map<String, String>?) {
        // A null map, a missing key or a value such as "abc" all yield -1.
        val source = paramMap?.get("source")?.toIntOrNull() ?: -1
        StartLog.i(TAG, "openPageWithNewUserCenter source = $source")
        // A non-Activity context is ignored here without any warning log.
        if (context is Activity) {
            context.openNewUserBenefitCenterActivity(source)
        }
    }

    private fun openPageWithTimeList(context: Context, paramMap: Map<String, String>?) {
        val source = paramMap?.get("source")?.toIntOrNull() ?: -1
        // The event is reported before the Activity check, so it is sent even when no page opens.
        reporter.reportErrorEvent(29501, source, mapOf("client_type" to "1"), 0, "")
        StartLog.i(TAG, "openPageWithTimeList source: $source")
        if (context is Activity) {
            context.openWelfareCenterDurationActivity(source)
        }
    }

    private fun openPageWithVipCenter(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithVipCenter")
        val sourceId = paramMap?.get("source")?.toIntOrNull() ?: -1
        // ADTAG falls back to an empty string when absent.
        val adtagInfo = paramMap?.get("ADTAG")?: ""
        if (context is Activity) {
            context.openVipCenterActivity(sourceId, adtagInfo)
        }
    }

    private fun openPageWithVipPayLog(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithVipPayLog")
        val baseUrl = urlConfig.vipLogUrl
        // Uses the same base URL as the renewal route; only the tab value differs, 1 here and 0
        // there.
        val url = baseUrl + "?tab=1"
        // client_version is added, or replaced if already present, with the SDK version string.
        val resultUrl = LoginModule.addOrReplaceQueryParam(url, "client_version", StartSDK.getVersion())
        val source = paramMap?.get("source")?.toIntOrNull() ?: -1
        if (context is Activity) {
            // Copies the caller's map so adding start_token leaves the original untouched; a null
            // map becomes an empty copy.
            val tmpMap = HashMap<String, String>(paramMap ?: emptyMap())
            val gameId = userAccount.getGameIdOrNull()
            // A null or empty game id leaves the map without start_token; otherwise it overwrites
            // any start_token the caller passed.
            if (!gameId.isNullOrEmpty()) {
                tmpMap["start_token"] = gameId
            }
            context.openWebActivity(resultUrl, tmpMap, source)
        } else {
            StartLog.w(TAG, "openPageWithVipPayLog error context is not activity")
        }
    }

    private fun openPageWithVipRenewal(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithVipRenewal")
        val baseUrl = urlConfig.vipLogUrl
        // Built exactly like the pay log route except for tab=0.
        val url = baseUrl + "?tab=0"
        val resultUrl = LoginModule.addOrReplaceQueryParam(url, "client_version", StartSDK.getVersion())
        val source = paramMap?.get("source")?.toIntOrNull() ?: -1
        if (context is Activity) {
            val tmpMap = HashMap<String, String>(paramMap?: emptyMap())
            val gameId = userAccount.getGameIdOrNull()
            if (!gameId.isNullOrEmpty()) {
                tmpMap["start_token"] = gameId
            }
            context.openWebActivity(resultUrl, tmpMap, source)
        } else {
            StartLog.w(TAG, "openPageWithVipRenewal error context is not activity")
        }
    }

    private fun openPageWithWelfareCenter(context: Context, paramMap: Map<String, String>?) {
        val source = paramMap?.get("source")?.toIntOrNull() ?: -1
        // As with the time list route, the event is reported regardless of the context type.
        reporter.reportErrorEvent(29501, source, mapOf("client_type" to "1"), 0, "")
        StartLog.i(TAG, "openPageWithWelfareCenter source: $source")
        if (context is Activity) {
            context.openWelfareCenterActivity(source)
        }
    }

    private fun openPageWithFeedback(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithFeedback")
        // Requires the narrower StartBaseActivity type, so a plain Activity does nothing here.
        if (context is StartBaseActivity) {
            // The named argument leaves the second parameter at its default, whereas the feedback
            // list route passes "/feedback_list" in that position.
            FeedbackHelper.submitFeedback(context, newExtras = paramMap)
        }
    }

    private fun openPageWithFeedbackList(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithFeedbackList")
        if (context is StartBaseActivity) {
            FeedbackHelper.submitFeedback(context, "/feedback_list", paramMap)
        }
    }

    private fun openPageWithH5(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openPageWithH5")
        // Each failure case, a null map, a missing url or a non-Activity context, only logs a
        // warning and opens nothing.
        if (paramMap != null) {
            val url = paramMap["url"]
            val source = paramMap["source"]?.toIntOrNull() ?: -1
            if (url != null) {
                if (context is Activity) {
                    // Unlike the vip routes, the whole incoming map, url and source included, is
                    // forwarded along with start_token.
                    val tmpMap = HashMap<String, String>(paramMap)
                    val gameId = userAccount.getGameIdOrNull()
                    if (!gameId.isNullOrEmpty()) {
                        tmpMap["start_token"] = gameId
                    }
                    context.openWebActivity(url, tmpMap, source)
                } else {
                    StartLog.w(TAG, "openPageWithH5 error context is not activity")
                }
            } else {
                StartLog.w(TAG, "openPageWithH5 error paramMap have invalidate url")
            }
        } else {
            StartLog.w(TAG, "openPageWithH5 error paramMap is null")
        }
    }

    private fun openInBrowser(context: Context, paramMap: Map<String, String>?) {
        StartLog.i(TAG, "openInBrowser")
        // The trailing ?: warnings cover the null-map and missing-url cases of the two nested
        // lets.
        paramMap?.let { param ->
            param["url"]?.let {
                val url: String = it

                if (context is Activity) {
                    val needToken = param["need_token"]
                    // Only the exact string "1" takes the redirect path; any other value, or none,
                    // opens the url directly.
                    if (needToken == "1") {
                        // Ask the SDK for a redirect URL bound to the current token, then open it on the main thread
                        GlobalScope.launch (Dispatchers.IO) {
                            val ips = getKoin().rootScope.get<ZennoRioSdk>()
                            val tk = userAccount.getGameIdOrNull()?: ""
                            // The url, token and 120 go to the SDK as given; an absent game id
                            // sends an empty token.
                            ips.getRedirectUrl(url, tk, 120, object : CGStartRedirectUrlListener{
                                override fun onSuccess(redirectUrl: String, expired: Int) {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        StartLog.d(TAG, "openInBrowser url is$redirectUrl")
                                        context.browse(redirectUrl)
                                    }
                                }

                                override fun onError(module: Int, errorCode: Int, subCode: Int) {
                                    // On failure nothing is opened and the module and error codes
                                    // are not logged.
                                    StartLog.w(TAG, "openInBrowser error get redirect url error")
                                }
                            })
                        }
                    } else {
                        // Here it is the same value as url, opened with no token or redirect.
                        context.browse(it)
                    }
                } else {
                    StartLog.w(TAG, "openInBrowser error context is not activity")
                }
            } ?: StartLog.w(TAG, "openInBrowser error paramMap have invalidate url")
        } ?: StartLog.w(TAG, "openInBrowser error paramMap is null")
    }
}
