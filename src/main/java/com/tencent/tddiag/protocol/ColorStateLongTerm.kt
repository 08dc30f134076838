/*
 * Gson-mapped long-term color state with an enabled flag and a log level, defaulting to false and
 * zero.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class ColorStateLongTerm {
    @SerializedName("is_color_guid_long_term")
    var enabled : Boolean = false
    @SerializedName("color_level")
    @LogLevel
    var level : Int = 0
}
