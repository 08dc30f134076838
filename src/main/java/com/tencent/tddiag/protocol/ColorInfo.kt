/*
 * Groups the color part of a config response: an optional one-off command, an optional long-term
 * state and a reset flag that defaults to false.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ColorInfo {
    @SerializedName("color_cmd")
    var colorCmd : ColorCmdDetail? = null
    @SerializedName("color_state_long_term")
    var colorStateLongTerm : ColorStateLongTerm? = null
    @SerializedName("reset_color_level")
    var resetColorLevel : Boolean = false
}
