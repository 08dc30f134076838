/*
 * Theme color slots, each with an integer code grouped by the thousands digit: theme, functional
 * and background, text, lines.
 */
package com.h3d.x51app.framework.bean.common

enum class X5ThemeColorType(val value: Int) {
    THEME_COLOR(1001),

    FUNC_GREEN(2001),//功能绿色
    FUNC_GREEN_BG(2002),//功能绿色背景
    FUNC_RED(2003),
    BG(2004),
    CONTAINER_BG(2005),
    CARD_BG(2006),
    BG_SPECIAL(2007),

    TEXT(3001),
    TEXT_CONTENT(3002),
    TEXT_DESC(3003),
    TEXT_SUB(3004),
    TEXT_DISABLE(3004),
    TEXT_WHITE(3005),

    LINE(4001);

    companion object {
        fun fromValue(value: Int): X5ThemeColorType? {
            // Returns the first declared match, so 3004 resolves to TEXT_SUB and never to
            // TEXT_DISABLE. Unknown codes give null.
            return X5ThemeColorType.values().find { it.value == value }
        }
    }
}
