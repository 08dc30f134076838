/*
 * Shows a toast whose view is inflated from a layout the caller supplies, with the text put into
 * the TextView tagged "message", and with the duration, gravity and offsets given at construction.
 */
package com.tencent.start.uicomponent.alert

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

class CustomToast(
    val context: Context,
    val layoutId: Int,
    val text: String,
    val duration: Int = Toast.LENGTH_SHORT,
    val gravity: Int = Gravity.CENTER,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0) {
    fun show(): Toast {
        val toast = Toast(context)
        LayoutInflater.from(context).inflate(layoutId, null).let {
            // If the layout has no view tagged "message", the text is dropped and the layout shows
            // as inflated.
            it.findViewWithTag<TextView>("message")?.text = text
            toast.view = it
        }
        toast.duration = duration
        toast.setGravity(gravity, xOffset, yOffset)
        toast.show()
        return toast
    }
}
