/*
 * Mutable holder for a show-mask flag, false by default, and an optional mask Bitmap, null by
 * default.
 */
package com.h3d.x51gameapp.module.common

import android.graphics.Bitmap

class X5RefreshRootViewEvent {

    //设置蒙板
    var notifyShowMaskView = false
    //蒙板截图
    var maskImage: Bitmap? = null

}
