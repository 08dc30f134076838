package com.tencent.tddiag.protocol

import h4.c_2

/**
 * This reads as disabled with level 0 until both fields are set.
 */
class ColorStateLongTerm {
    @c_2("is_color_guid_long_term")
    var enabled : Boolean = false
    @c_2("color_level")
    @LogLevel
    var level : Int = 0
}
