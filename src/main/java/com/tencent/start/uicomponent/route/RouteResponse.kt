/*
 * Holds a route result type, defaulting to 0, with a custom toString.
 */
package com.tencent.start.uicomponent.route

data class RouteResponse(val resultType: Int = 0) {
    override fun toString() = "StartRouteResponse(resultType=$resultType)"
}
