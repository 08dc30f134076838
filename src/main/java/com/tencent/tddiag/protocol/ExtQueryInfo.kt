/*
 * Immutable query entry whose strings are truncated through RequestUtil.cutTo when it is
 * constructed.
 */
package com.tencent.tddiag.protocol

import com.tencent.tddiag.util.RequestUtil
import com.google.gson.annotations.SerializedName

class ExtQueryInfo(
    queryKey: String,
    source: String,
    extInfo: String? = null,
    jumpUrl : String? = null
) {
    /**
     * The key and source are capped at 128 and the extra info and URL at 512, while null optional
     * values stay null.
     */
    @SerializedName("index_key") val queryKey: String = RequestUtil.cutTo(queryKey, 128)
    val source: String = RequestUtil.cutTo(source, 128)
    @SerializedName("ext_info") val extInfo: String? = extInfo?.let{ RequestUtil.cutTo(it, 512) }
    @SerializedName("jump_url") val jumpUrl: String? = jumpUrl?.let{ RequestUtil.cutTo(it, 512) }
}
