/*
 * Carries a refresh URL, its string parameters and a reload flag that defaults to false.
 */
package com.h3d.x51gameapp.module.person_info.event

class X5WebViewUpdateModel {
    var refreshUrl: String? = null
    var refreshUrlParamsMap: HashMap<String, String>? = null
    var needReload: Boolean = false
}
