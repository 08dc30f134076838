/*
 * Fetches the logged-in game accounts from the Flutter side and parses them into
 * X5GameAccountInfo. It stores one account per known game in the CozeChatManager dbHelper, then
 * reports the list to the caller. After the accounts are stored, it asks Flutter for the X52 and
 * mobile characters and writes their head images into the stored accounts as con_icon. Slots in
 * dbHelper are replaced or cleared on every successful fetch. Avatar lookups report only through
 * their own Result, independent of the fetch callback.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter
import com.h3d.x51gameapp.module.social.bean.X5GameId
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel
import com.h3d.x51gameapp.utils.LogUtils
import app.flutter.FlutterChannelHandler
import app.social.chat.CozeChatManager

/**
 *  认证的游戏的数据 公共方法
 */
object X5GameInfoCommonUtils {
    /**
     * 获取已登录的游戏账号信息
     */
    fun getGameChannelInfo(callBack: X5GameChannelInfoInterface) {
        // Each of the three Result paths calls the callback exactly once, with null on error or
        // when the method is not implemented.
        X5LoginFlutter.requireInstance().getLoginedGameData(object :
            MethodChannel.Result {
            override fun success(result: Any?) {
                LogUtils.d("登录开始", "=======getGameChannelInfo" + System.currentTimeMillis())
                //游戏服务器信息返回
                val gson = Gson()
                val userType = object : TypeToken<List<X5GameAccountInfo>>() {}.type
                // The channel delivers plain maps and lists, so the result is serialized back to
                // JSON and parsed with a TypeToken to get typed elements; Gson builds an ArrayList
                // for a List type.
                val info: ArrayList<X5GameAccountInfo>? = gson.fromJson(gson.toJson(result), userType)
                LogUtils.d(
                    "登录开始",
                    "=======getGameChannelInfo info=" + info?.size
                )
                //更新 X52 和端游的CID
                updateX52AndMobileCid(info)
                // This runs after updateX52AndMobileCid, so dbHelper already holds the new
                // accounts when the caller is notified.
                callBack.getChannelGameInfoSuccess(info)

            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                callBack.getChannelGameInfoSuccess(null)
            }

            override fun notImplemented() {
                callBack.getChannelGameInfoSuccess(null)
            }
        })
    }

    /**
     * 更新 X52和端的CID。
     */
    private fun updateX52AndMobileCid(info: ArrayList<X5GameAccountInfo>?) {
        try {
            val cozeDbHelper = ModuleManager.getInstance().getModule<CozeChatManager>(
                CozeChatManager::class.java
            ).dbHelper
            // A null or empty list clears all three game slots, and no avatar request follows.
            if (info.isNullOrEmpty()) {
                cozeDbHelper.x52GameAccountInfo = null
                cozeDbHelper.x5MobileAccountInfo = null
                cozeDbHelper.x51GameAccountInfo = null
            } else {
                val size = info.size
                //不存在的清除
                var ifHaveX52 = false
                var ifHaveX5Mobile = false
                var ifHaveX51 = false
                for (i in 0..<size) {
                    val gameAccountInfo = info[i]
                    // Each match overwrites the slot, so if one game id appears twice the later
                    // entry wins.
                    if (!TextUtils.isEmpty(gameAccountInfo.game_id) && gameAccountInfo.game_id.toInt() == X5GameId.X52_GAME_ID.value) {
                        cozeDbHelper.x52GameAccountInfo = gameAccountInfo
                        ifHaveX52 = true
                        continue
                    }

                    if (!TextUtils.isEmpty(gameAccountInfo.game_id) && gameAccountInfo.game_id.toInt() == X5GameId.X5_MOBILE_GAME_ID.value) {
                        cozeDbHelper.x5MobileAccountInfo = gameAccountInfo
                        ifHaveX5Mobile = true
                        continue
                    }
                    if (!TextUtils.isEmpty(gameAccountInfo.game_id) && gameAccountInfo.game_id.toInt() == X5GameId.X51_GAME_ID.value) {
                        cozeDbHelper.x51GameAccountInfo = gameAccountInfo
                        //存在X51 cid，直接绑定一下 反查表
                        if (cozeDbHelper.playerID == null) {
                            // The key is qq_zone_pstid, and each missing part is skipped with its
                            // separator: qq "a", zone "b", pstid "c" gives "a_b_c", while an empty
                            // qq gives "b_c".
                            val userKey = StringBuilder()
                            if (!TextUtils.isEmpty(gameAccountInfo.qq)) {
                                userKey.append(gameAccountInfo.qq).append("_")
                            }
                            //不论是啥，都必须要有子服ID,角色ID
                            if (!TextUtils.isEmpty(gameAccountInfo.zone_id)) {
                                userKey.append(gameAccountInfo.zone_id).append("_")
                            }
                            if (!TextUtils.isEmpty(gameAccountInfo.pstid)) {
                                userKey.append(gameAccountInfo.pstid)
                            }
                            val player = cozeDbHelper.parseUserKey(userKey.toString())
                            player?.apply {
                                // If parseUserKey returns null, no token is set.
                                sessionToken = gameAccountInfo.cid
                            }
                            // Binding happens only when qq, zone_id and pstid are all present,
                            // which means the key had the full three-part form.
                            if (!TextUtils.isEmpty(gameAccountInfo.qq) && !TextUtils.isEmpty(
                                    gameAccountInfo.zone_id
                                )
                                && !TextUtils.isEmpty(
                                    gameAccountInfo.pstid
                                )
                            ) {
                                cozeDbHelper.bindX5GlobalPlayerID(player)

                            }
                        }
                        ifHaveX51 = true
                        continue
                    }
                }
                // Clears slots left over from an earlier fetch for games not in this list.
                if (!ifHaveX52) {
                    cozeDbHelper.x52GameAccountInfo = null
                }
                if (!ifHaveX5Mobile) {
                    cozeDbHelper.x5MobileAccountInfo = null
                }
                if (!ifHaveX51) {
                    cozeDbHelper.x51GameAccountInfo = null
                }
            }
            //获取X52头像
            cozeDbHelper.x52GameAccountInfo?.also {
                requestX52SelfRoleInfo(X5GameId.X52_GAME_ID.value, it, null)

            }

            //获取端游头像
            cozeDbHelper.x5MobileAccountInfo?.also {
                requestX52SelfRoleInfo(X5GameId.X5_MOBILE_GAME_ID.value, it, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 请求X52的自身角色信息
     */
    fun requestX52SelfRoleInfo(
        gameId: Int,
        x52AccountInfo: X5GameAccountInfo,
        callBack: X5GameChannelInfoInterface?
    ) {
        // The request payload is {game_id, character_ids: [{pstid, zone_id}]}, holding one
        // character per request.
        val gson = Gson()
        val hashMap = hashMapOf<String, Any>()
        val arrayList = arrayListOf<Any>()
        val additionalInfoMap1 = hashMapOf<String, Any>()
        additionalInfoMap1["pstid"] = x52AccountInfo.pstid
        additionalInfoMap1["zone_id"] = x52AccountInfo.zone_id
        arrayList.add(additionalInfoMap1)
        // game_id is sent as stored on the account, while the gameId parameter only decides which
        // dbHelper slot receives the avatar.
        hashMap["game_id"] = x52AccountInfo.game_id
        hashMap["character_ids"] = arrayList
        FlutterChannelHandler.getInstance()
            .callFlutter(
                "getGameCharacterInfos",
                hashMap,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        LogUtils.log("aaa", "result")

                        //游戏服务器信息返回
                        val resultMap = result as Map<String, Any?>
                        val gson = Gson()
                        val outerData = resultMap["data"] as HashMap<*, *>?

                        if (outerData != null && !outerData.isEmpty()) {
                            val model = gson.fromJson(
                                gson.toJson(outerData),
                                X5GameCharacterIdsListModel::class.java
                            )

                            // Only the first returned character is used.
                            if (model != null && model.character_infos.size > 0) {
                                val dbHelper = ModuleManager.getInstance().getModule(
                                    CozeChatManager::class.java
                                ).dbHelper
                                if (gameId == X5GameId.X52_GAME_ID.value) {
                                    if ((model.character_infos[0] as X5GameCharacterIdsModel).base != null) {
                                        // The avatar is written into whatever account is currently
                                        // in the dbHelper slot, not into the x52AccountInfo
                                        // argument; if the slot has been cleared meanwhile, the
                                        // safe call skips the write.
                                        dbHelper.x52GameAccountInfo?.con_icon =
                                            (model.character_infos[0] as X5GameCharacterIdsModel).base!!.head_img
                                    }

                                } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.value) {
                                    if ((model.character_infos[0] as X5GameCharacterIdsModel).base != null) {
                                        dbHelper.x5MobileAccountInfo?.con_icon =
                                            (model.character_infos[0] as X5GameCharacterIdsModel).base!!.head_img
                                    }
                                }
                            }
                        }
                        // The callback always receives null here and only signals completion;
                        // callers read the avatar from dbHelper.
                        callBack?.getChannelGameInfoSuccess(null)
                    }

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                        callBack?.getChannelGameInfoSuccess(null)
                    }

                    override fun notImplemented() {
                        callBack?.getChannelGameInfoSuccess(null)
                    }
                })
    }

}
