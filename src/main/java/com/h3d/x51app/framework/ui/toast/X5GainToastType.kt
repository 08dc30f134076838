package com.h3d.x51app.framework.ui.toast

/**
 * Kinds of gain toast (X5GainToastModel.type).
 */
enum class X5GainToastType(val value: Int) {
    NORMAL(0),
    GAIN_CARD(1)
}
