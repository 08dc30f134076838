/*
 * Immutable value holder for one popup button's five fields, compared and copied as a data class.
 */
package com.tencent.start.uicomponent.popup

data class PopupWindowButton(
    val name: String,
    val type: String,
    val target: String,
    val index: Int,
    val style: String
)
