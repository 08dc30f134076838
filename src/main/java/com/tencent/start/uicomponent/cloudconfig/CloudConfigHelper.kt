/*
 * Fetches a per-user cloud config string, parses its JSON list of popup entries, picks the first
 * entry whose game id matches, and returns its content and show-once flag only when the app's
 * version code falls within the entry's optional range. The installed version code is read from
 * the package manager and cached in a field for later calls. Parse or lookup failures are logged
 * and yield null rather than throwing.
 */
package com.tencent.start.uicomponent.cloudconfig

import android.content.Context

import com.tencent.start.common.utils.StartLog

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import org.jetbrains.anko.attempt

internal class CloudConfigHelper(
    private val context: Context,
    private val cloudConfig: CloudConfigApi) {

    data class GamePopupWindowInfo(val content: String, val onlyOnce: Boolean)

    private var appVersionCode: Int? = null

    @Suppress("NestedBlockDepth")
    fun getGamePopupWindowInfo(
        userId: String,
        gameId: String,
        bizType: String = "android-game-popup-window-config"
    ): GamePopupWindowInfo? {
        return cloudConfig.getCfgString(bizType, userId, errorReturn = null, connectTimeout = 3000, readTimeout = 3000).let { info ->
            if (info.isNullOrEmpty()) {
                StartLog.w("CloudConfigHelper", "Error when getGamePopupWindowInfo cause info is null or empty")
            } else {
                // attempt catches exceptions thrown here, such as the !! failing when
                // "popup_window_info_list" is absent or .int failing on a non-integer version, and
                // the error is logged.
                attempt {
                    val infoArray: JsonElement? = Json.parseToJsonElement(info)
                        .jsonObject["popup_window_info_list"]!!
                        .jsonArray
                        .find { it.jsonObject["game_id"]?.jsonPrimitive?.content == gameId }
                    if (infoArray != null) {
                        val content = infoArray.jsonObject["content"]?.jsonPrimitive?.content ?: ""
                        // A missing only_once defaults to "1", so the entry counts as show-once;
                        // any other string, such as "0", gives false.
                        val onlyOnce = infoArray.jsonObject["only_once"]?.jsonPrimitive?.content ?: "1"
                        val versionCodeStart = infoArray.jsonObject["version_code_start"]?.jsonPrimitive?.int
                        val versionCodeEnd = infoArray.jsonObject["version_code_end"]?.jsonPrimitive?.int
                        // Show only when the app version lies within the configured range (if any)
                        val displayFlag = when {
                            // Example: with start 100 and no end, version 120 shows and 90 does
                            // not; if the version code cannot be read, a bounded entry is hidden,
                            // while an entry with no bounds is shown.
                            versionCodeStart != null && versionCodeEnd == null
                                    -> getAppVersionCode()?.let { it >= versionCodeStart } ?: false
                            versionCodeStart == null && versionCodeEnd != null
                                    -> getAppVersionCode()?.let { it <= versionCodeEnd } ?: false
                            versionCodeStart != null && versionCodeEnd != null
                                    -> getAppVersionCode()?.let { it in versionCodeStart..versionCodeEnd } ?: false
                            else -> true
                        }
                        return if (displayFlag) GamePopupWindowInfo(content, onlyOnce == "1")
                        else null
                    }
                }.error?.run {
                    StartLog.e("CloudConfigHelper", "Error when getGamePopupWindowInfo $message", this)
                }
            }
            // Reached on empty info, when no entry matches the game id, or after a caught error.
            null
        }
    }

    private fun getAppVersionCode(): Int? {
        // Only a non-null cached value short-circuits, so a failed lookup is tried again on the
        // next call.
        appVersionCode?.let { return it }
        attempt {
            appVersionCode = context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode
        }.error?.run {
            StartLog.e("CloudConfigHelper", "Error when getAppVersionCode $message", this)
            appVersionCode = null
        }
        return appVersionCode
    }
}
