/*
 * Event payload for one bottom tab: its index, an optional update flag, and an optional alternate
 * title and icon.
 */
package com.h3d.x51gameapp.module.homepage.event

import android.graphics.drawable.Drawable

class X5BottomTableEvent {

    var index = 0
    var isUpdate: Boolean? = null
    var showOtherTitle: String? = null
    var showOtherIcon: Drawable? = null

}
