/*
 * Immutable description of one popup window, carrying its text, images, link, flags and up to two
 * PopupWindowButton entries.
 */
package com.tencent.start.uicomponent.popup

/**
 * Only id and type are required; index defaults to -1, strings to empty, buttons to null.
 */
data class PopupWindowItem(
    val id: String,
    val index: Int = -1,
    val title: String = "",
    val content: String = "",
    val params: String = "",
    val type: String,
    val imgUrl: String = "",
    val urlType: String = "",
    val url: String = "",
    val bgImgUrl: String = "",
    val hasX: Boolean = false,
    val level: Int = 0,
    val firstButton: PopupWindowButton? = null,
    val secondButton: PopupWindowButton? = null,
    val startDialogTicket: String = ""
)
