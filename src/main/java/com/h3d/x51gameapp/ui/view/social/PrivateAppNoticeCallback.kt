/*
 * Turns the character lookup result for an incoming private message into a local notification. The
 * result map's "data" entry is converted to JSON and bound to X5GameCharacterIdsListModel, and
 * only the first character entry is used. The gameId then picks the push type, the title, the icon
 * and the JSON payload. For X52 and mobile games the payload is a map of character ids, while the
 * X51 game builds a GlobalPlayerId and takes a key from dbHelper. The fields come from the
 * constructor and are only read, and ImUtils.showPrivateEventPush is called just once, only when a
 * push type was picked.
 */
package com.h3d.x51gameapp.ui.view.social

import android.text.TextUtils
import app.social.chat.ChatContactsManager
import com.google.gson.Gson
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId
import com.h3d.x51gameapp.module.social.X5NoticePushType
import com.h3d.x51gameapp.module.social.bean.X5GameId
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel
import com.h3d.x51gameapp.module.social.handler.ResultCallback
import com.h3d.x51gameapp.utils.LogUtils

/**
 * 私聊APP通知回调
 * @param privateContent 私聊通知推送内容
 * @param x51AnonymousNickName 匿名昵称
 */
class PrivateAppNoticeCallback(
        private val mChatModule: ChatContactsManager,
        private val gameId: Int,
        private val x51FromAccount: String?,
        private val isX51Anonymous: Boolean?,
        private val x51AnonymousNickName: String?,
        private val privateContent: String?,
        private val msgType: Int?,
        private val x51AnonymousSex: Int?
) :
        ResultCallback {
    /**
     * Reads the lookup result and, for a known game id, passes one notification to ImUtils; each
     * early return or unmatched case shows nothing.
     */
    override fun getCallBackSuccess(result: Any?) {
        LogUtils.d("aaa", "result")

        // A null or non-map result throws at this cast, so the caller must always pass a map.
        result as MutableMap<*, *>
        val gson = Gson()
        // A missing "data" entry skips everything; a value that is not a HashMap throws here.
        val dataMap = result["data"] as HashMap<*, *>?
        var title: String? = null
        var iconUrl: String? = null
        var json: String? = null
        var type = 0
        var x5GlobalPlayerId: GlobalPlayerId? = null
        if (dataMap != null) {
            if (!dataMap.isEmpty()) {
                // Serialising the map back to JSON lets Gson bind the loose map into the typed
                // model in one step.
                val dataString = gson.toJson(dataMap)
                val characterIdsListModel = gson.fromJson(
                        dataString,
                        X5GameCharacterIdsListModel::class.java
                )
                // An empty character_infos list means there is nobody to show, so no notification
                // is posted.
                if (characterIdsListModel != null && characterIdsListModel.character_infos.size > 0) {
                    val character_infosString =
                            gson.toJson(characterIdsListModel.character_infos[0])
                    // Collects the routing values for the X52 and mobile branches; it is
                    // serialised into json in those branches only.
                    val ids = HashMap<String, String>()
                    val tocidTag = characterIdsListModel.character_infos[0].cid
                    ids["toCid"] = tocidTag
                    if (characterIdsListModel.character_infos[0].base != null)
                        title =
                                characterIdsListModel.character_infos[0].base.nickname
                    val dbHelper = mChatModule.dbHelper
                    // Any other game id leaves type at 0, which blocks the push at the end.
                    when (gameId) {
                        X5GameId.X52_GAME_ID.value -> {
                            // Without local account info the payload still holds toCid and
                            // toUserInfoJson but has no fromCid or session_id, for example
                            // {"toCid":…, "toUserInfoJson":…}.
                            if (dbHelper != null && dbHelper.x52GameAccountInfo != null) {
                                val fromcidTag =
                                        dbHelper.x52GameAccountInfo.cid
                                ids["fromCid"] = fromcidTag

                                // session_id is whatever dbHelper.formatNumbers returns for the
                                // local cid and the sender cid.
                                val cidTag = mChatModule.dbHelper.formatNumbers(
                                        dbHelper.x52GameAccountInfo.cid,
                                        characterIdsListModel.character_infos[0].cid
                                )
                                ids["session_id"] = cidTag
                            }
                            ids["toUserInfoJson"] = character_infosString
                            json = gson.toJson(ids)

                            // The type is set even when the account info was missing, so the push
                            // still goes out with the partial payload.
                            type = X5NoticePushType.X52_GAME_PRIVATE_CHAT.value
                            if (characterIdsListModel.character_infos[0].base != null) {
                                iconUrl =
                                        characterIdsListModel.character_infos[0].base.head_img
                                val sex =
                                        characterIdsListModel.character_infos[0].base.sex
                            }
                        }
                        X5GameId.X5_MOBILE_GAME_ID.value -> {
                            if (dbHelper != null && dbHelper.x5MobileAccountInfo != null) {
                                val fromcidTag =
                                        dbHelper.x5MobileAccountInfo.cid

                                ids["fromCid"] = fromcidTag

                                val cidTag = mChatModule.dbHelper.formatNumbers(
                                        dbHelper.x5MobileAccountInfo.cid,
                                        characterIdsListModel.character_infos[0].cid
                                )
                                ids["session_id"] = cidTag
                            }
                            ids["toUserInfoJson"] = character_infosString
                            json = gson.toJson(ids)

                            type = X5NoticePushType.X5_MOBILE_PRIVATE_CHAT.value
                            if (characterIdsListModel.character_infos[0].base != null) {
                                iconUrl =
                                        characterIdsListModel.character_infos[0].base.head_img
                                val sex =
                                        characterIdsListModel.character_infos[0].base.sex
                            }
                        }
                        // The X51 path uses no ids map: the payload is a user key built from a
                        // GlobalPlayerId, and only this branch passes a non-null player id on.
                        X5GameId.X51_GAME_ID.value -> {
                            type = X5NoticePushType.X51_GAME_PRIVATE_CHAT.value
                            if (characterIdsListModel.character_infos[0].base != null) {
                                iconUrl =
                                        characterIdsListModel.character_infos[0].base.head_img
                                val sex =
                                        characterIdsListModel.character_infos[0].base.sex
                            }

                            // sessionToken holds the sender cid, and account comes from the
                            // constructor's x51FromAccount.
                            x5GlobalPlayerId = GlobalPlayerId()
                            x5GlobalPlayerId.sessionToken = characterIdsListModel.character_infos[0].cid
                            // A null account returns without a push; a value that is not numeric
                            // makes toLong throw NumberFormatException.
                            x5GlobalPlayerId.account = x51FromAccount?.toLong() ?: return
                            // An empty or missing pstid also ends the call silently, because a
                            // GlobalPlayerId without pstid is not built.
                            if (characterIdsListModel.character_infos[0].base != null && !TextUtils.isEmpty(characterIdsListModel.character_infos[0].base.pstid)) {
                                val pstidTag =
                                        characterIdsListModel.character_infos[0].base.pstid
                                x5GlobalPlayerId.pstid = pstidTag.toLong()
                            } else {
                                return
                            }
                            if (characterIdsListModel.character_infos[0].base == null) return
                            x5GlobalPlayerId.zoneid =
                                    characterIdsListModel.character_infos[0].base.zone_id
                            // In anonymous mode the type, the key and the title are all replaced,
                            // so the sender's real nickname is never shown.
                            if (isX51Anonymous == true) {
                                type = X5NoticePushType.X51_GAME_PRIVATE_ANONYMOUS_CHAT.value
                                json = dbHelper.generateAnonymousUserKey(x5GlobalPlayerId)
                                title = x51AnonymousNickName
                            } else {
                                json = dbHelper.generateUserKey(x5GlobalPlayerId)
                            }
                        }
                        else -> {
                        }
                    }

                    // A null or empty title becomes "", so showPrivateEventPush always gets a
                    // non-null title.
                    if (TextUtils.isEmpty(title)) {
                        title = ""
                    }
                    // Zero means no branch matched, for example an unknown gameId, so nothing is
                    // shown.
                    if (type != 0) {
                        ImUtils.showPrivateEventPush(
                                title,
                                privateContent,
                                iconUrl,
                                x5GlobalPlayerId,
                                type,
                                json,
                                msgType,
                                x51AnonymousSex
                        )
                    }
                }
            }
        }
    }

    /**
     * A failed lookup is ignored: no notification is posted.
     */
    override fun getCallBackFailure() {

    }
}
