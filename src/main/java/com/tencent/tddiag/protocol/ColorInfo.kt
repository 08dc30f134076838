package com.tencent.tddiag.protocol

import h4.c_2

/**
 * Both nested objects may be null, and resetColorLevel defaults to false.
 */
class ColorInfo {
    @c_2("color_cmd")
    var colorCmd : ColorCmdDetail? = null
    @c_2("color_state_long_term")
    var colorStateLongTerm : ColorStateLongTerm? = null
    @c_2("reset_color_level")
    var resetColorLevel : Boolean = false
}
