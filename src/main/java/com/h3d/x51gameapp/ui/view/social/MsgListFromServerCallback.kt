/*
 * Receives a message-list reply over a Flutter method channel. When the reply carries messages, it
 * stores them through ImUtils.insertX52AndMobileMsgToDb with the session id, user cid, coze type
 * and character model given at construction. Errors and notImplemented do nothing, so nothing is
 * stored in those cases.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import com.google.gson.Gson
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode
import com.h3d.x51gameapp.module.social.event.X51AppCozeType
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel

class MsgListFromServerCallback(val sessionId: String,val currentUserCid: String,val cozeType: X51AppCozeType,val baseModel: X5GameCharacterIdsModel?
) : MethodChannel.Result{
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

    }

    override fun notImplemented() {

    }

    override fun success(result: Any?) {
        val data: List<X5GameMsgBean>?
        data = if (result != null) {
            val map = result as HashMap<*, *>
            val code = map["code"] as Int
            if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.value) {
                val dataMap =
                    map["data"] as HashMap<*, *>?
                val listInfo = dataMap?.get("list") as ArrayList<*>?
                if (listInfo != null && !listInfo.isEmpty()) {
                    // Round-trips the raw list of maps through JSON so Gson can rebuild typed
                    // X5GameMsgBean objects via MsgListTypeToken.
                    val gson = Gson()
                    val json = gson.toJson(listInfo)
                    gson.fromJson(json, MsgListTypeToken().type)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        // The database insert is skipped for null data and for an empty parsed list.
        if (data != null && !data.isEmpty()) {
            ImUtils.insertX52AndMobileMsgToDb(
                sessionId,
                currentUserCid,
                data,
                cozeType,
                baseModel
            )
        }
    }
}
