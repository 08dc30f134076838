/*
 * Forwards the SDK's log calls to LogUtils, mapping e, d, w and i to error, debug, warn and info,
 * and passes the tag and message through unchanged.
 */
package com.h3d.x51gameapp.utils.widget

import com.bytedance.sdk.open.aweme.core.OpenLogService
import com.h3d.x51gameapp.utils.LogUtils

/**
 * 描述：信息打点
 */
class OpenLogServiceImpl : OpenLogService {
    override fun e(tag: String?, messages: String?) {
        LogUtils.error(tag,messages)
    }

    override fun d(tag: String?, messages: String?) {
        LogUtils.debug(tag,messages)
    }

    override fun w(tag: String?, messages: String?) {
        LogUtils.warn(tag,messages)
    }

    override fun i(tag: String?, messages: String?) {
        LogUtils.info(tag,messages)
    }
}
