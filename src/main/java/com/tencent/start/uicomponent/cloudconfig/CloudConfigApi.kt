/*
 * Builds a GET query for the config service from the app version, channel ids, device details and
 * the caller's arguments, sends it through httpUtil, and turns the JSON reply into either one
 * value or a map of values. requestConfig does all the URL work and is shared by getCfgString and
 * getCfgStringList, which differ in how many bizTypes they send and how they read the "configs"
 * object. The class holds no mutable state, and each call builds a fresh query. Exceptions are
 * caught and logged, and the caller gets errorReturn or an empty or partly filled map instead.
 */
package com.tencent.start.uicomponent.cloudconfig

import android.content.Context
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.config.StartConfig
import com.tencent.start.uicomponent.connectivity.DeviceInfo
import com.tencent.start.uicomponent.connectivity.DeviceUtil
import com.tencent.start.uicomponent.connectivity.HttpUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLEncoder

internal class CloudConfigApi(
    private val applicationContext: Context,
    private val config: StartConfig,
    private val deviceMatrix: DeviceInfo,
    private val httpUtil: HttpUtil,
    private val versionName: String,
    private val pluginVersion: String? = null
) {

    /**
     * Encodes value.toString() as UTF-8 form data, so a null field is sent as the text "null" and
     * spaces become "+".
     */
    private fun enc(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

    /**
     * Returns the raw reply from httpUtil.get2, or errorReturn if building or sending the request
     * throws; either way the result then goes through the JSON parsing in the public methods.
     */
    private fun requestConfig(
        bizTypes: List<String>?,
        userId: String,
        gameId: String = "",
        errorReturn: String?,
        connectTimeOut: Long = 10 * 1000L,
        readTimeOut: Long = 10 * 1000L,
        deviceId: String? = null,
        extra: String? = null,
        vipFlag: Int? = null
    ): String? {
        return try {
            val isTestEnv = config.isTest
            // The setting start.sdk.server points the service at another host (a loopback one in runs
            // and tests).
            val domain = System.getProperty("start.sdk.server") ?: if (isTestEnv) {
                "https://test-api.zennorio.example"
            } else {
                "https://api.zennorio.example"
            }

            val deviceType = DeviceUtil.getDeviceType(applicationContext)
            val supplyId = config.supplyId
            val buildInSupplyId = config.appChannel

            var queryUrl = StringBuffer("$domain/cfg/get?")

            val versionParams: List<String> = this@CloudConfigApi.versionName.split(".")
            val versionType = if (versionParams.size != 4) {
                if (isTestEnv) {
                    "1200"
                } else {
                    "200"
                }
            } else {
                versionParams[2]
            }

            // Values not passed through enc here (deviceType, supplyId, appChannel, versionName,
            // sdkVersion) go into the URL as their plain string form.
            queryUrl.append("client_type=3&device_type=$deviceType")
            queryUrl.append("&version_name=${this@CloudConfigApi.versionName}&app_version=${this@CloudConfigApi.versionName}&supply_id=$supplyId&build_in_supply_id=$buildInSupplyId&version_type=$versionType")
            queryUrl.append("&brand=${enc(deviceMatrix.brand)}&model=${enc(deviceMatrix.model)}&board=${enc(deviceMatrix.board)}")
            queryUrl.append("&hardware=${enc(deviceMatrix.hardware)}&androidversion=${enc(deviceMatrix.release)}&android_v=${enc(deviceMatrix.release)}")
            queryUrl.append("&incremental=${enc(deviceMatrix.incremental)}&androidsdkversion=${deviceMatrix.sdkVersion}&android_sdk_v=${deviceMatrix.sdkVersion}")
            // Each bizType adds its own repeated biztypes parameter; a null list adds none.
            bizTypes?.forEach {
                queryUrl.append("&biztypes=${enc(it)}")
            }
            // Empty gameId and userId are left out, but deviceId and extra are left out only when
            // null, so an empty one is still sent as an empty value.
            if (!gameId.isNullOrEmpty()) {
                queryUrl.append("&gameid=${enc(gameId)}")
            }
            if (!userId.isNullOrEmpty()) {
                queryUrl.append("&userid=${enc(userId)}")
            }
            if (deviceId != null) {
                queryUrl.append("&device_id=${enc(deviceId)}")
            }
            if (extra != null) {
                queryUrl.append("&extra=${enc(extra)}")
            }
            // pluginVersion is appended as is, without enc.
            if (pluginVersion.isNullOrEmpty().not()) {
                queryUrl.append("&plugin_v=${pluginVersion}")
            }
            if (vipFlag != null) {
                queryUrl.append("&vip_flag=$vipFlag")
            }
            httpUtil.get2(
                queryUrl.toString(),
                connectTimeOut,
                readTimeOut
            )
        } catch (e: Exception) {
            StartLog.e("CloudConfigAPI", "Error when GetCfgString ${e.message}", e)
            errorReturn
        }
    }

    /**
     * 获取配置项
     * bizType 业务类型
     * userId
     * gameId 游戏ID
     * errorReturn 获取异常错误时的返回值
     * connectTimeout 连接超时时间。默认10秒
     * readTimeout 读取超时时间。默认10秒
     * deviceId 设备ID
     * extra 额外透传数据
     * vipFlag vip标志位
     */
    fun getCfgString(
        bizType: String,
        userId: String,
        gameId: String = "",
        errorReturn: String?,
        connectTimeout: Long = 10 * 1000L,
        readTimeout: Long = 10 * 1000L,
        deviceId: String? = null,
        extra: String? = null,
        vipFlag: Int? = null
    ): String? {
        try {
            val response = requestConfig(
                mutableListOf(bizType),
                userId,
                gameId,
                errorReturn,
                connectTimeout,
                readTimeout,
                deviceId,
                extra,
                vipFlag
            )

            // A null or empty reply returns errorReturn. If the request failed, response is
            // errorReturn itself and is parsed below; text that is not JSON lands in the catch and
            // comes back as errorReturn again.
            if (response.isNullOrEmpty()) {
                return errorReturn
            }

            StartLog.i(
                "CloudConfigAPI",
                "getCfgString. response=$response"
            )
            val jsonElement: JsonElement = Json.parseToJsonElement(response)
            // A missing ret_code throws here and, like a missing bizType entry or value below,
            // ends in the catch that returns errorReturn.
            val retCode = jsonElement.jsonObject["ret_code"]!!.jsonPrimitive.int
            if (retCode != 200 || jsonElement.jsonObject["configs"] == null) {
                return errorReturn
            }

            val configs: JsonElement = jsonElement.jsonObject["configs"]!!
            val targetConfig = configs.jsonObject[bizType]!!
            val value = targetConfig.jsonObject["value"]!!

            // content gives the primitive's text without JSON quotes, so numbers and booleans are
            // returned as strings too.
            return value.jsonPrimitive.content
        } catch (e: Exception) {
            StartLog.e("CloudConfigAPI", "Error when getCfgString ${e.message}", e)
            return errorReturn
        }
    }

    /**
     * 获取配置项
     * bizTypes 业务类型列表
     * userId
     * gameId 游戏ID
     * errorReturn 获取异常错误时的返回值
     * connectTimeout 连接超时时间。默认10秒
     * readTimeout 读取超时时间。默认10秒
     * deviceId 设备ID
     * extra 额外透传数据
     * vipFlag vip标志位
     */
    fun getCfgStringList(
        bizTypes: List<String>?,
        userId: String,
        gameId: String = "",
        errorReturn: String?,
        connectTimeout: Long = 10 * 1000L,
        readTimeout: Long = 10 * 1000L,
        deviceId: String? = null,
        extra: String? = null,
        vipFlag: Int? = null
    ): MutableMap<String, String?> {
        // Filled only in the loop below, so every early exit returns it empty.
        val dataMap = mutableMapOf<String, String?>()

        try {
            val response = requestConfig(
                bizTypes,
                userId,
                gameId,
                errorReturn,
                connectTimeout,
                readTimeout,
                deviceId,
                extra,
                vipFlag
            )

            if (response.isNullOrEmpty()) {
                return dataMap
            }

            StartLog.i(
                "CloudConfigAPI",
                "getCfgStringList. response=$response"
            )

            val jsonElement: JsonElement = Json.parseToJsonElement(response)
            // Unlike getCfgString, a missing ret_code gives null here, and the check below then
            // returns the empty map.
            val retCode = jsonElement.jsonObject["ret_code"]?.jsonPrimitive?.int
            val configs: JsonElement? = jsonElement.jsonObject["configs"]

            if (retCode != 200 || configs == null || bizTypes == null) {
               return dataMap
            }

            // A bizType absent from configs, or whose entry has no value, is stored as null, so
            // each requested key appears in the map. If an entry is not an object or its value is
            // not a primitive, the exception leaves the map holding only the keys already
            // processed.
            bizTypes.forEach { bizType ->
                val targetConfig = configs.jsonObject[bizType]
                val value = targetConfig?.jsonObject?.get("value")?.jsonPrimitive?.content
                dataMap[bizType] = value
            }
            return dataMap
        } catch (e: Exception) {
            StartLog.e("CloudConfigAPI", "Error when getCfgStringList ${e.message}", e)
            return dataMap
        }
    }
}
