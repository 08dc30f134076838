package com.tencent.tddiag.protocol

import h4.c_2

/**
 * All three fields are nullable, and nothing here checks them.
 */
class AutoLogInfo(
    var label : String?,
    var summary : String?,
    @c_2("index_map_infos") var queryInfoList : List<ExtQueryInfo>?
) {
}
