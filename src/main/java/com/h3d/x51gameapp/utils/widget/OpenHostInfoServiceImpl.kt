/*
 * Answers the SDK's host-information queries with constants fixed in the class: the version name,
 * version code and display name are literals, and no method reads device, channel or install state
 * while the app runs.
 */
package com.h3d.x51gameapp.utils.widget

import android.util.SparseArray
import com.bytedance.sdk.open.aweme.core.OpenHostInfoService

/**
 * 描述：这里是设置使用方版本号的等信息。
 *
 */
class OpenHostInfoServiceImpl : OpenHostInfoService {

    override fun getAppId(): String {
        return ""
    }

    override fun getVersionName(): String {
        return "2.15.2"
    }

    override fun getVersionCode(): String {
        return "255342"
    }

    override fun getUpdateVersionCode(): String {
        return ""
    }

    /**
     * Returns null instead of an empty SparseArray, so the SDK gets no extra entries from this
     * host.
     */
    override fun extraInfo(): SparseArray<String>? {
        return null
    }

    override fun getAppName(): String {
        return "掌上炫舞"
    }

    override fun getChannel(): String {
        return ""
    }

    override fun getDeviceId(): String {
        return ""
    }

    override fun getInstallId(): String {
        return ""
    }
}
