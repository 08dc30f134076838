package com.h3d.x51app.framework.ui.toast

/**
 * The gained-card toast: X5SpecialToastUtil shows it (type 1) and reports its taps here.
 */
object X5GainCardUtil {
    var onClickListener: ((String, String) -> Unit)? = null
        private set

    fun setOnClickListener(listener: (String, String) -> Unit) {
        onClickListener = listener
    }
}
