/*
 * Groups the bottom-tab entries with an optional local path; the tab list starts empty, never
 * null.
 */
package com.h3d.x51gameapp.module.homepage.event

import java.util.ArrayList

class X5BottomTableListInfo {
    var localPath: String? = null
    var tabbar: List<X5BottomTableInfo> = ArrayList()
}
