/*
 * Event result: code starts at -1 and resultData starts null until set.
 */
package com.h3d.x51gameapp.module.social.event

class X5RefreshX52AndMobileSessionGroupEvent {
    var code: Int? = -1
    var resultData: HashMap<String,Any>?=null
}
