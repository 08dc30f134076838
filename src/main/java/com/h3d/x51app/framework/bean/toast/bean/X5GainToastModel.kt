/*
 * Describes one gain toast: its type, id, display duration, optional go and new icons with their
 * visibility flags, card background and the messages it shows.
 */
package com.h3d.x51app.framework.bean.toast.bean

import android.graphics.drawable.Drawable

data class X5GainToastModel(
    val type: Int?,
    val toast_id: String?,
    val show_duration: Int?,
    var show_go_icon: Boolean?,
    var show_new_icon: Boolean?,
    var go_icon: Drawable?,
    var new_icon: Drawable?,
    val card_bg: String?,
    var msgs: List<X5GainToastMsgModel> = emptyList()
)
