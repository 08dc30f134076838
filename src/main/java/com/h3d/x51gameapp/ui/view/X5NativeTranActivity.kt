package com.h3d.x51gameapp.ui.view

import android.content.Context
import com.h3d.x51app.framework.ui.X5Fragment

/**
 * Hosts a page that the switcher shows as see-through (switchToTransparent): the same host as
 * X5NativeActivity in a translucent window (its theme in the manifest), over the page below.
 */
class X5NativeTranActivity : X5NativeActivity() {
    companion object {
        fun openPage(context: Context, fragment: X5Fragment) {
            open(context, fragment, X5NativeTranActivity::class.java)
        }
    }
}
