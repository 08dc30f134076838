package com.h3d.x51app.framework.ui.toast

/**
 * The gained-card toast: X5SpecialToastUtil shows it (type 1) and reports its taps here.
 */
object X5GainCardUtil {
    internal var clickListener: ((String, String) -> Unit)? = null

    fun setOnClickListener(listener: (String, String) -> Unit) {
        clickListener = listener
    }
}
