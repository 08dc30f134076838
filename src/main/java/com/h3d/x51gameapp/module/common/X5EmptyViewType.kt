/*
 * Plain integer codes for view states; NO_NET is the only negative value, and the others run from
 * 0 to 4.
 */
package com.h3d.x51gameapp.module.common

class X5EmptyViewType {
    companion object {
        const val LOADING = 0
        const val SUC = 1
        const val EMPTY = 2
        const val NO_NET = -1
        const val ERROR = 3
        const val OTHER_MAINTAIN = 4
    }
}
