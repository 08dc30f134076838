/*
 * Gson payload that pairs a label and summary with a list of ExtQueryInfo entries.
 */
package com.tencent.tddiag.protocol

import com.google.gson.annotations.SerializedName

class AutoLogInfo(
    var label : String?,
    var summary : String?,
    @SerializedName("index_map_infos") var queryInfoList : List<ExtQueryInfo>?
) {
}
