/*
 * Theme modes keyed by integer type. fromValue maps a stored integer back to its mode, or returns
 * null if the integer is unknown.
 */
package com.h3d.x51app.framework.bean.common

enum class X5ThemeType(val type: Int) {
    SYSTEM(0),
    LIGHT(1),
    DARK(2);

    companion object {
        fun fromValue(value: Int): X5ThemeType? {
            return X5ThemeType.values().find { it.type == value }
        }
    }
}
