/*
 * Collects a message, either as a string or as a string resource, and builds a CustomToast with
 * the layout, duration and placement fixed when the builder is created.
 */
package com.tencent.start.uicomponent.alert

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class CustomToastBuilder(
    val context: Context,
    val layoutId: Int,
    val duration: Int = Toast.LENGTH_SHORT,
    val gravity: Int = Gravity.CENTER,
    private val xOffset: Int = 0,
    private val yOffset: Int = 0) {
    private lateinit var _message: String

    fun setMessageRes(resId: Int) = setMessage(context.getString(resId))

    fun setMessage(message: String) = this.also { this._message = message }

    /**
     * Throws UninitializedPropertyAccessException unless setMessage or setMessageRes was called
     * first.
     */
    fun build() = CustomToast(context, layoutId, _message, duration, gravity, xOffset, yOffset)
}
