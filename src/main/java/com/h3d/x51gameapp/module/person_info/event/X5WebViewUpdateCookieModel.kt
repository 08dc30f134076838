/*
 * Carries one nullable map of URL parameters whose values may be of any type.
 */
package com.h3d.x51gameapp.module.person_info.event

class X5WebViewUpdateCookieModel {
    var refreshUrlParamsMap: HashMap<String, Any>? = null
}
