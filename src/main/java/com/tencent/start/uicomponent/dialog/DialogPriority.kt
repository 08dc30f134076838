/*
 * Levels for DialogManager, which sends TOP, ordinal 0, to its separate top queue and all the
 * others to one normal queue.
 */
package com.tencent.start.uicomponent.dialog

enum class DialogPriority {
    TOP,
    USER_CLICK,
    ONE,
    TWO,
    THREE;
}
