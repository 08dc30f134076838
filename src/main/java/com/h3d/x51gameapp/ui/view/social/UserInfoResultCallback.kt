/*
 * Turns a user-info lookup into a message-list request. On success, it converts the response data
 * into X5GameCharacterIdsListModel and, when the first character has a base, calls
 * ImUtils.requestX52AndMobileMsgListFromServer with that character. On failure, the same request
 * goes out with a null model. gameId picks the coze type: the X52 id maps to X52ACT_Private and
 * the X5 mobile id to X5MOBILE_Private, and any other id sends nothing.
 */
package com.h3d.x51gameapp.ui.view.social

import com.google.gson.Gson
import com.h3d.x51gameapp.module.social.bean.X5GameId
import com.h3d.x51gameapp.module.social.event.X51AppCozeType
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel
import com.h3d.x51gameapp.module.social.handler.ResultCallback
import com.h3d.x51gameapp.utils.LogUtils

class UserInfoResultCallback(val gameId: Int,val x52AndMobileCid: String,val sessionId: String):ResultCallback{

    override fun getCallBackSuccess(result: Any?) {
        LogUtils.d("aaa","result")
        val resultMap = result as Map<String, Any>

        val gson = Gson()
        val dataUserInfo = resultMap["data"]
        val dataMapUserInfo = dataUserInfo as HashMap<*, *>?
        if (dataMapUserInfo != null && !dataMapUserInfo.isEmpty()) {
            // Re-serialises the raw data map to JSON so Gson can build the typed list model.
            val gameRoleModel = gson.fromJson(
                gson.toJson(dataMapUserInfo),
                X5GameCharacterIdsListModel::class.java
            )
            // Only character_infos[0] is used. A null or empty data map, an empty character list
            // or a missing base makes no request here, unlike the failure path, which still
            // requests.
            if (gameRoleModel != null && gameRoleModel.character_infos.size > 0 && (gameRoleModel.character_infos[0] as X5GameCharacterIdsModel).base != null) {
                if (gameId == X5GameId.X52_GAME_ID.value) {
                    //x52请求
                    ImUtils.requestX52AndMobileMsgListFromServer(
                        X51AppCozeType.X52ACT_Private,
                        x52AndMobileCid,
                        sessionId,
                        gameRoleModel.character_infos[0] as X5GameCharacterIdsModel
                    )
                } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.value) {
                    //X5MOBILE请求
                    ImUtils.requestX52AndMobileMsgListFromServer(
                        X51AppCozeType.X5MOBILE_Private,
                        x52AndMobileCid,
                        sessionId,
                        gameRoleModel.character_infos[0] as X5GameCharacterIdsModel
                    )
                }
            }
        }
    }

    /**
     * Failure still fetches the message list, only without a character model.
     */
    override fun getCallBackFailure() {

        if (gameId == X5GameId.X52_GAME_ID.value) {
            //x52请求
            ImUtils.requestX52AndMobileMsgListFromServer(
                X51AppCozeType.X52ACT_Private,
                x52AndMobileCid,
                sessionId,
                null
            )
        } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.value) {
            //X5MOBILE请求
            ImUtils.requestX52AndMobileMsgListFromServer(
                X51AppCozeType.X5MOBILE_Private,
                x52AndMobileCid,
                sessionId,
                null
            )
        }
    }

}
