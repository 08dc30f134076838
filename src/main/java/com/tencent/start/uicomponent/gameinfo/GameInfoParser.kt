/*
 * Turns a JSON game-info response into a GameConfig built from the first entry of data.game_infos.
 * parseGameInfo walks the envelope and pulls out the ext_fields.ext_info string. It parses that
 * string a second time as nested JSON and passes it with the game object to parseGame. parseGame
 * reads required keys with !!, so a missing one throws, and it splits newline-separated extension
 * strings into lists. Each method wraps its work in runCatching, logs any failure and returns null
 * instead of throwing.
 */
package com.tencent.start.uicomponent.gameinfo

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.alert.optInt
import com.tencent.start.uicomponent.alert.optString
import com.tencent.start.uicomponent.model.GameConfig

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

object GameInfoParser {

    /**
     * Returns null in two cases: when game_infos is empty, with nothing logged, and when any step
     * throws, with the error logged.
     */
    @Suppress("NestedBlockDepth")
    fun parseGameInfo(gameInfo: String): GameConfig? {
        return kotlin.runCatching {
            val json = Json
            val root = json.parseToJsonElement(gameInfo)
            // A missing data or game_infos key makes !! throw, and a value of the wrong JSON kind
            // makes the accessor throw; both end in the logged null result.
            val gameInfos = root.jsonObject["data"]!!.jsonObject["game_infos"]!!.jsonArray
            val firstGame = gameInfos.firstOrNull()
            if (firstGame != null) {
                val game = firstGame.jsonObject
                // ext_fields itself is required, but ext_info may be absent, which leaves
                // extInfoObj null; when present it holds JSON text, hence the second parse below.
                val extInfo = game["ext_fields"]!!.jsonObject["ext_info"]?.jsonPrimitive?.content
                val extInfoObj = extInfo?.let {
                    json.parseToJsonElement(it)
                }
                // parseGame catches its own errors, so its failures are logged there and reach
                // this point as a plain null.
                parseGame(game, extInfoObj)
            } else {
                null
            }
        }.onFailure { th ->
            StartLog.e("GameInfoUtils", "Error when parseGameInfo1 ${th.message}", th)
        }.getOrNull()
    }

    /**
     * game supplies the required identity keys and the flags that default to -1; the remaining
     * settings are read from extInfo, which may be null.
     */
    @Suppress("NestedBlockDepth")
    fun parseGame(game: JsonObject, extInfo: JsonElement?): GameConfig? {
        return kotlin.runCatching {
            // An absent numeric key becomes -1, but a present value that is not an integer makes
            // .int or .long throw, and the whole parse returns null.
            val gamingEnable = game["gaming_enable"]?.jsonPrimitive?.int ?: -1
            val showTagBit = game["show_tag_bit"]?.jsonPrimitive?.int ?: -1
            val startTs = game["free_tag_start_ts"]?.jsonPrimitive?.long ?: -1L
            val endTs = game["free_tag_end_ts"]?.jsonPrimitive?.long ?: -1L
            val extensionType = game["extension_type"]?.jsonPrimitive?.content ?: ""
            // If extInfo is not a JSON object, the .jsonObject call throws rather than yielding an
            // empty string.
            val sdkLoadingCfg = extInfo?.jsonObject?.get("sdk_game_loading_config")?.jsonPrimitive?.content ?: ""

            // 以下为必须字段(不能为空)
            val gameId = game["game_id"]!!.jsonPrimitive.content
            val gameName = game["name"]!!.jsonPrimitive.content
            @Suppress("VariableNaming")
            val attr_type = game["type"]!!.jsonPrimitive.int
            val cloudType = game["login_type"]!!.jsonPrimitive.int
            val serviceId = game["service_id"]!!.jsonPrimitive.content
            val maxControllerCount = game["max_controller_count"]!!.jsonPrimitive.int
            val skipPayment = game["skip_payment"]!!.jsonPrimitive.int != 0
            val hideQueueVipBtn = extInfo.optInt("hide_queue_vip_btn", 0) != 0
            val canSkipGameArchive = extInfo.optString("archive_if_can_skip", "")
            val guideResStr = extInfo.optString("guide_resource_list", "")
            val guideResources =
                kotlin.runCatching {
                    ("$guideResStr").takeIf { it.isNotEmpty() }?.lines()?.filter { it.trim().isNotEmpty() }?.map { it.trim() } ?: emptyList()
                }.getOrElse {
                    emptyList()
                }
            val touchType = extInfo.optInt("touch_type", 1)
            val touchClickMove = extInfo.optInt("touch_click_move", 1) != 0
            val cursorEnable = extInfo.optInt("cursor_enable", 1) != 0
            val scaleRatioStr = extInfo.optString("scale_radio_origin", "16:9")
            val scaleRatioOrigin =
                kotlin.runCatching {
                    // "4:3" gives 4 / 3 ≈ 1.333. Text without a colon throws on parts[1], a
                    // non-number throws on toFloat, and either case falls back to 16/9.
                    val parts = scaleRatioStr.split(":")
                    parts[0].trim().toFloat() / parts[1].trim().toFloat()
                }.getOrElse { (16.0f / 9.0f) }
            val scaleEnable = extInfo.optInt("scale_enable", 1) != 0
            val scaleDefault = extInfo.optInt("default_scale_type", 0)
            // Entries keep any leading marker such as * unchanged, so "800x600\n *1280x720 "
            // yields ["800x600", "*1280x720"].
            val resolutionListStr = extInfo.optString("resolution_list", "1024x576\n1280x720\n*1920x1080")
            val resolutionList =
                kotlin.runCatching {
                    "$resolutionListStr".lines().filter { it.trim().isNotEmpty() }.map { it.trim() }
                }.getOrElse {
                    listOf("1024x576", "1280x720", "*1920x1080")
                }
            // Parsed the same way as the resolution list, as trimmed non-blank lines, each kept as
            // a string such as "*60".
            val fpsListStr = extInfo.optString("fps_list", "30\n*60")
            val fpsRateList =
                kotlin.runCatching {
                    "$fpsListStr".lines().filter { it.trim().isNotEmpty() }.map { it.trim() }
                }.getOrElse {
                    listOf("30", "*60")
                }
            val showMouse = extInfo.optInt("show_mouse_mode", 0) != 0
            val startCmdLine = extInfo.optString("sdk_game_cmd_line", "")
            // The labelled return exits only the runCatching lambda, so the result still passes
            // through onFailure and getOrNull.
            return@runCatching GameConfig(
                id = gameId,
                name = gameName,
                type = attr_type,
                loginType = cloudType,
                serviceId = serviceId,
                maxControllerCount = maxControllerCount,
                extensionType = extensionType,
                skipPayment = skipPayment,
                hideQueueVipBtn = hideQueueVipBtn,
                showTagBit = showTagBit,
                freeTagStartTs = startTs,
                freeTagEndTs = endTs,
                gamingEnable = gamingEnable,
                archiveIfCanSkip = canSkipGameArchive,
                guideResource = guideResources,
                touchType = touchType,
                touchClickMove = touchClickMove,
                cursorEnable = cursorEnable,
                scaleRadioOrigin = scaleRatioOrigin,
                scaleEnable = scaleEnable,
                defaultScaleType = scaleDefault,
                resolutionList = resolutionList,
                fpsList = fpsRateList,
                showMouseMode = showMouse,
                cmdLine = startCmdLine,
                gameLoadingConfig = sdkLoadingCfg,
            )
        }.onFailure { th ->
            StartLog.e("GameInfoUtils", "Error when parseGameInfo2 ${th.message}", th)
        }.getOrNull()
    }
}
