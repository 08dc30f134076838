package com.h3d.x51gameapp.ui.view.social

import app.flutter.FlutterChannelHandler
import com.h3d.x51gameapp.push.X5PushBean
import com.h3d.x51gameapp.push.X5PushUnReadDataType
import io.flutter.plugin.common.MethodChannel

/**
 * The community's unread counts behind the chat tab's red point, one per X5PushUnReadDataType.
 * Flutter answers "request_social_unread_count_data" with "social_unread_count_data_response",
 * whose result (code 0) is stored here in the form that pushes carry: data keyed by the type's
 * number, each with a "count". A push sets (op type 1) or adds to (op type 2) its type's count.
 */
object SocialRedPointUtils {
    private val counts = HashMap<Int, Int>()

    fun updateRedCommunityResult(data: HashMap<String, Any>) {
        val types = data["data"] as? Map<*, *> ?: return
        for (type in X5PushUnReadDataType.values()) {
            val count = (types[type.x5PushType.toString()] as? Map<*, *>)?.get("count") as? Number
            counts[type.x5PushType] = count?.toInt() ?: 0
        }
    }

    /**
     * Reports the stored counts. With noCanRequest false Flutter is also asked for fresh ones: its
     * answer posts X5RefreshCommunityRedPointEvent, which asks again with noCanRequest true.
     */
    fun getUnReadCount(push: X5PushBean?, noCanRequest: Boolean, callback: RepointGetSuccessCallBack) {
        if (push != null) {
            val old = if (push.optionType == 2) counts[push.unReadType] ?: 0 else 0
            counts[push.unReadType] = old + push.unreadCount
        }
        if (!noCanRequest) {
            FlutterChannelHandler.getInstance().callFlutter(
                FlutterChannelHandler.REQUEST_SOCIAL_UNREAD_COUNT_DATA, null, object : MethodChannel.Result {
                    override fun success(result: Any?) {}

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        callback.getTotalRedPointCountFailure()
                    }

                    override fun notImplemented() {
                        callback.getTotalRedPointCountFailure()
                    }
                })
        }
        fun count(type: X5PushUnReadDataType) = counts[type.x5PushType] ?: 0
        callback.getTotalRedPointCountSuccess(
            counts.values.sum(),
            count(X5PushUnReadDataType.COMMENT_REPLY) + count(X5PushUnReadDataType.AT),
            count(X5PushUnReadDataType.LIKE),
            count(X5PushUnReadDataType.CHANNEL_SUBSCRIPTION_NOTIFICATION),
            count(X5PushUnReadDataType.SYSTEM_NOTIFICATION)
        )
    }
}
