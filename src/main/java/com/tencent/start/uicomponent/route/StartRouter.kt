/*
 * Turns link strings into calls on a table of page handlers keyed by URI path. navigate resolves
 * tokens, parses the link, merges the caller's source and dialog flag with its query parameters,
 * and picks a path by scheme; navigateRoute and navigateInner then look the path up and invoke the
 * handler. The table starts empty, so setRoutes must run before any lookup can succeed; until then
 * lookups report 7. An unknown path also schedules a jump to the upgrade page.
 */
package com.tencent.start.uicomponent.route

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.tencent.start.common.utils.StartLog

object StartRouter {

    /**
     * Shared handler table read by hasRoute and navigateInner; setRoutes replaces it as a whole
     * and ignores null, never merging entries.
     */
    private var routes: Map<String, (Context, Map<String, String?>?) -> Unit> = mutableMapOf()

    fun setRoutes(newRoutes: Map<String, (Context, Map<String, String?>?) -> Unit>?) {
        newRoutes?.let { routes = it }
    }

    private val tokens: Map<String, String> = mapOf(
        "\$ADTAG" to "ad_sdk"
    )

    private fun resolveTokens(urlStr: String): String {
        var url = ""
        tokens.keys.forEach { key ->
            url = urlStr.replace(key, tokens[key]!!, false)
        }
        return url
    }

    // 是否是需要特殊处理的路由
    fun isSpecialRoute(route: Uri): Boolean {
        // Compares only the path, so scheme and host do not matter here.
        return route.path in listOf(
            RouteConstants.bindPhoneRoute,
            RouteConstants.internalMessageRoute,
            RouteConstants.vipCenterRoute,
            RouteConstants.vipRenewalRoute,
            RouteConstants.vipPayLogRoute,
            RouteConstants.welfareCenterRoute,
            RouteConstants.timeListRoute,
            RouteConstants.cdkeyRoute,
            RouteConstants.gameLaunchRoute
        )
    }

    // 是否注册路由
    fun hasRoute(route: Uri): Boolean {
        return routes.containsKey(route.path)
    }

    fun hasRoute(url: String): Boolean {
        // Parses the raw string without token resolution, unlike navigate.
        return hasRoute(Uri.parse(url))
    }

    // 是否是h5页面路由
    fun isWebPath(path: String?): Boolean {
        return path in listOf(
            RouteConstants.h5Route,
            RouteConstants.openInBrowserRoute
        )
    }

    private fun navigateInner(
        context: Context?,
        pagePath: String?,
        params: Map<String, String?>?,

        ): RouteResponse {
        if (context == null || pagePath.isNullOrEmpty()) {
            return RouteResponse(4)
        }
        StartLog.i(RouteConstants.logTag, "navigateInner pagePath: $pagePath")
        // An empty table gives 7; a missing path gives 3; a handler that throws is logged and
        // gives 5; otherwise 1.
        if (routes.isNotEmpty()) {
            val page = routes[pagePath]
            return page?.let {
                try {
                    it.invoke(context, params)
                    RouteResponse(1)
                } catch (e: Exception) {
                    StartLog.w(
                        RouteConstants.logTag,
                        "navigateInner ${e.message}"
                    )
                    RouteResponse(5)
                }
            } ?: RouteResponse(3)
        } else {
            return RouteResponse(7)
        }
    }

    fun navigate(
        context: Context?,
        urlStr: String?,
        source: Int = -1,
        disablePopUpDialog: Boolean = false
    ): RouteResponse{
        if (context == null || urlStr.isNullOrEmpty()) {
            return RouteResponse(4)
        }
        val url = resolveTokens(urlStr)
        try {
            return Uri.parse(url)?.let {
                val scheme = it.scheme
                val host = it.host
                val path = it.path
                val fragment = it.fragment
                val queryParams = mutableMapOf<String, String>()
                // Caller values are set first, so a query parameter named source or no_pop_dialog
                // in the link overrides them.
                queryParams["source"] = source.toString()
                queryParams["no_pop_dialog"] = disablePopUpDialog.toString()
                for (key in it.queryParameterNames.orEmpty()) {
                    // h5页面的url参数需要补回被解析掉的fragment
                    if (isWebPath(path) && key == "url") {
                        it.getQueryParameter(key)?.let { value ->
                            queryParams[key] = if (fragment != null) "$value#$fragment" else value
                        };
                        continue
                    }

                    it.getQueryParameter(key)?.let { args -> queryParams[key] = args };
                }
                when (scheme) {
                    // 跳转普通页面路由
                    RouteConstants.schemeName -> {
                        if (RouteConstants.hostName == host) {
                            navigateRoute(context, path, queryParams)
                        } else {
                            RouteResponse(6)
                        }
                    }
                    // 打开浏览器路由
                    "http", "https" -> {
                        // The untouched urlStr is passed, so tokens are not resolved for web
                        // links.
                        queryParams["url"] = urlStr
                        navigateRoute(context, RouteConstants.openInBrowserRoute, queryParams)
                    }
                    else -> RouteResponse(6)
                }
            } ?: RouteResponse(4)
        } catch (e: Exception) {
            // Parsing failures, such as reading queryParameterNames on an opaque URI, end here as
            // 0.
            StartLog.w(RouteConstants.logTag, "navigate ${e.message}")
            return RouteResponse(0)
        }
    }

    fun navigateRoute(
        context: Context?,
        pagePath: String?,
        params: Map<String, String?>?,
    ): RouteResponse  {
        val response = navigateInner(context, pagePath, params)
        val result = response.resultType
        StartLog.i(RouteConstants.logTag, " navigate routeResult: $result")
        // 未找到路由时跳转到版本更新页
        if (RouteConstants.resultSuccess == result) {
            return response;
        } else if (RouteConstants.resultNotFound == result) {
            // Posting defers the fallback until after this call has returned 3 to the caller; the
            // upgrade navigation's own result is discarded.
            Handler(Looper.getMainLooper()).post {
                navigateRoute(
                    context, RouteConstants.upgradeRoute, mapOf("errorWhenLatestVersion" to "true")
                )
            }
        }
        return response;
    }
}
