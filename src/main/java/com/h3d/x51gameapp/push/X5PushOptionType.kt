/*
 * Marks whether a push's unread count is a total (1) or an increment (2).
 */
package com.h3d.x51gameapp.push

enum class X5PushOptionType(val updateType: Int) {
    TOTAL_QUANTITY(1),
    INCREMENT(2)
}
