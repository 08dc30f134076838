/*
 * Holds the current LoginInfo and GameConfig for one session, offering each value as a nullable
 * read and as an empty-string default, and passes the route map to StartRouter.
 */
package com.tencent.start.uicomponent

import android.content.Context

import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.model.GameConfig
import com.tencent.start.uicomponent.model.LoginInfo
import com.tencent.start.uicomponent.route.RouteMap
import com.tencent.start.uicomponent.route.StartRouter

class StartGameSession(val startRouteMap: RouteMap, val startAPI: ZennoRioSdk) : StartUIKoinComponent {

    var gameInfo: LoginInfo? = null

    var playInfo: GameConfig? = null

    /**
     * Reads playInfo.id, so an empty string means either no config or an empty id.
     */
    fun getPlayInfoId() = playInfo?.id ?: ""

    fun getPlayInfoIdOrNull() = playInfo?.id

    fun getGameIdOrNull() = gameInfo?.token
    fun getGameId() = gameInfo?.token ?: ""

    fun getGameNameOrNull() = gameInfo?.userId
    fun getGameName() = gameInfo?.userId ?: ""

    fun reportPlayInfoId() {
        // Generics are erased at runtime, so a route of another function type fails only when it
        // is invoked.
        @Suppress("UNCHECKED_CAST")
        StartRouter.setRoutes(startRouteMap.getRoutes() as Map<String, (Context, Map<String, String?>?) -> Unit>)
    }

    /**
     * Only gameInfo is cleared before the SDK logout; playInfo keeps its value.
     */
    fun reset() {
        gameInfo = null
        startAPI.logout()
    }
}
