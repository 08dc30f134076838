/*
 * Provides a static count entry point that writes an event name, its real-time flag and its
 * optional string parameters to the log under the EventCount tag.
 */
package com.h3d.x51gameapp.utils.beacon

import com.h3d.x51gameapp.utils.LogUtils

class X5EventCount {
    companion object {
        private const val TAG = "EventCount"
        const val X5_OSS_SHOW_UPDATE = "oss_x5_show_update"
        const val X5_OSS_UPDATE_RESULT = "oss_x5_update_result"
        fun count(
            event: String,
            params: HashMap<String, String>?,
            isRealTime: Boolean
        ) {
            // A null params leaves prop as a new empty map, so prop is never null below.
            var prop: MutableMap<String, String> = HashMap()
            if (params != null) {
                prop = params
            }
            LogUtils.log("EventCount","X5EventCount_eventName:$event" + "---isRealTime:$isRealTime" + "---params:$params")

            prop.entries.iterator()
        }
    }
}
