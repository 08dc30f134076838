/*
 * Shows a custom-layout toast from either a string resource or a plain string, first cancelling
 * the toast stored by the previous call.
 */
package com.tencent.start.uicomponent.alert

import android.content.Context
import android.widget.Toast

import com.tencent.start.uicomponent.R

/**
 * Holds the last built toast so the next call can cancel it.
 */
var currentToast: Toast? = null

fun Context.showToast(messageRes: Int) {
    currentToast?.cancel()
    currentToast = CustomToastBuilder(this, R.layout.layout_custom_toast).apply {
        setMessageRes(messageRes)
    }.build().show()
}

fun Context.showToast(message: String) {
    currentToast?.cancel()
    currentToast = CustomToastBuilder(this, R.layout.layout_custom_toast).apply {
        setMessage(message)
    }.build().show()
}
