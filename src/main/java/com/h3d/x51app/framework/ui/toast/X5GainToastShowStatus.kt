package com.h3d.x51app.framework.ui.toast

/**
 * What became of a gain toast, as reported back to the page that asked for it.
 */
enum class X5GainToastShowStatus(val value: Int) {
    NORMAL(0),
    ONLY_TOAST(1),
    ABORT(2),
    ABORT_WITH_TOAST(3),
    ABORT_RESUME(4)
}
