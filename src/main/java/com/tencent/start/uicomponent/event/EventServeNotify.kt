/*
 * Carries a command string plus an optional message that defaults to empty.
 */
package com.tencent.start.uicomponent.event

data class EventServeNotify(
    val command: String,
    val message: String = "",
)
