/*
 * Lists the actions a common event can carry, each with an integer index. The companion finds an
 * entry by index or name with a linear scan and returns null when nothing matches.
 */
package com.h3d.x51app.framework.bean.common

enum class X5CommonAction(val index: Int) {
    REFRESH(-1),
    THEME_CHANGED(0);

    fun index(): Int {
        return index
    }

    companion object {
        // 通过index获取枚举实例
        fun fromIndex(index: Int): X5CommonAction? {
            return X5CommonAction.values().find { it.index == index }
        }

        // 通过name获取枚举实例
        fun fromName(name: String): X5CommonAction? {
            return X5CommonAction.values().find { it.name == name }
        }

        // 获取所有枚举实例的列表
        fun getAllValues(): List<X5CommonAction> {
            return X5CommonAction.values().toList()
        }
    }
}
