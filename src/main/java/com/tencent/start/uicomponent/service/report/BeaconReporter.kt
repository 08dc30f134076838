/*
 * Sends analytics events either to the Beacon UserAction SDK or, once a start token has been seen,
 * to StartSDK, choosing the backend again on every call. The constructor configures Beacon once.
 * The public fields, filled by callers or by updateFromIntent, form a shared context that
 * buildCommonParams copies into each Beacon event at send time, so changing a field affects only
 * later events. The JSON helpers wrap their payloads with LoginModule.toJson and all pass through
 * reportCommonEvent.
 */
package com.tencent.start.uicomponent.service.report

import android.content.Context
import android.content.Intent
import android.os.Build
import com.tencent.beacon.event.UserAction
import com.tencent.beacon.upload.TunnelInfo
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.uicomponent.connectivity.LoginModule

class BeaconReporter(
    applicationContext: Context,
    appId: String
) {
    companion object {
        const val STATE_UNSET = "-1"
        const val STATE_OFF = "0"
        const val STATE_ON = "1"
    }

    val context: Context = applicationContext
    val appId: String = appId

    var source: String = "0"
    var gameId: String = ""
    var clientExtraId: String = ""
    var macAddress: String = ""
    var clientIp: String = ""
    var userId: String = "unknown"
    var openId: String = "unknown"

    // When set, events are forwarded through StartSDK instead of Beacon.
    var startTokenPresent = false

    /**
     * Sets the app key and logging before initUserAction, and the app version and tunnel after it.
     * The block runs per instance, so constructing a second reporter repeats the whole Beacon
     * setup.
     */
    init {
        UserAction.setAppKey(appId)
        UserAction.setLogAble(false, false)
        UserAction.initUserAction(applicationContext)
        UserAction.setAppVersion(StartSDK.getVersion())
        val tunnel = TunnelInfo("YOUR_BEACON_APP_KEY", StartSDK.getVersion(), "")
        UserAction.registerTunnel(tunnel)
        StartLog.i("BeaconAPI", "init success.")
    }

    /**
     * Builds a new map on each call so callers can add keys without affecting other events. Device
     * id and network type are fixed strings, client type is always "3", and the other values are
     * read from the fields and Build at call time.
     */
    private fun buildCommonParams(): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put("start_version_number", StartSDK.getVersion())
            put("start_user_id", userId)
            put("start_game_id", gameId)
            put("start_open_id", openId)
            put("start_device_id", "unknown")
            put("start_net_type", "0")
            put("sys_os", Build.VERSION.RELEASE)
            put("mobile_brand", Build.BRAND)
            put("mobile_model", Build.MODEL)
            put("mobile_board", Build.BOARD)
            put("mobile_hardware", Build.HARDWARE)
            put("start_client_type", 3.toString())
            put("start_source", source)
            put("start_client_extra_id", clientExtraId)
            put("start_client_mac_addr", macAddress)
            put("start_client_ip", clientIp)
        }
    }

    /**
     * Only the Beacon branch attaches the common parameters; the StartSDK branch passes just the
     * name with null params.
     */
    fun reportEvent(eventName: String) {
        if (startTokenPresent) {
            StartSDK.reportEvent(eventName, null)
        } else {
            UserAction.onUserAction(eventName, true, -1L, -1L, buildCommonParams(), false, false)
        }
    }

    fun reportEventWithParams(eventName: String, param: Map<String, String>) {
        if (startTokenPresent) {
            StartSDK.reportEvent(eventName, param)
        } else {
            val map = buildCommonParams()
            // Caller entries are added after the common ones, so a caller key such as
            // "start_game_id" overrides the shared value for this event only.
            map.putAll(param)
            UserAction.onUserAction(eventName, true, -1L, -1L, map, false, false)
        }
    }

    fun reportCommonEvent(eventId: Int, eventCode: Int, eventData: String = "", eventExt: String = "") {
        if (startTokenPresent) {
            StartSDK.reportCommonEvt(eventId, eventCode, eventData, eventExt)
        } else {
            val params = buildCommonParams().apply {
                put("start_event_id", eventId.toString())
                put("start_event_code", eventCode.toString())
                put("start_event_data", eventData)
                put("start_event_ext", eventExt)
            }
            // Every common event goes to Beacon under the one name EVENT_COMMON and is told apart
            // by the string fields. For example, eventId 28101 is sent as "start_event_id" =
            // "28101".
            UserAction.onUserAction("EVENT_COMMON", true, -1L, -1L, params, false, false)
        }
    }

    fun reportCommonEventData(eventId: Int, eventCode: Int, eventData: String) {
        // Wraps eventData in a one-entry map under "data", serialises it, and leaves ext empty.
        reportCommonEvent(eventId, eventCode, LoginModule.toJson(mapOf("data" to eventData)), "")
    }

    fun reportErrorEvent(
        eventId: Int,
        eventCode: Int,
        map: Map<String, String>?,
        resultCode: Int = 1,
        errorCode: String = ""
    ) {
        // Serialises the map first and puts that string under "data" next to "result" and "code",
        // so the inner data is JSON nested as a string inside the outer JSON. resultCode defaults
        // to 1 and errorCode to empty.
        reportCommonEvent(
            eventId, eventCode, LoginModule.toJson(
                mapOf(
                    "result" to resultCode.toString(),
                    "code" to errorCode,
                    "data" to LoginModule.toJson(map)
                )
            ), ""
        )
    }

    fun reportCommonEventJson(eventId: Int, eventCode: Int, eventData: String, eventExt: String) {
        // Unlike reportCommonEventData, this method also wraps ext, placing it under the key
        // "ext".
        reportCommonEvent(
            eventId,
            eventCode,
            LoginModule.toJson(mapOf("data" to eventData)),
            LoginModule.toJson(mapOf("ext" to eventExt))
        )
    }

    /**
     * Only extras that are present overwrite fields, and missing ones keep their earlier values.
     * For startToken only its presence is recorded, and this method never clears the flag.
     */
    fun updateFromIntent(intent: Intent) {
        intent.getStringExtra("xid")?.let {
            clientExtraId = it
        }
        intent.getStringExtra("ip")?.let {
            clientIp = it
        }
        intent.getStringExtra("openId")?.let {
            openId = it
        }
        intent.getStringExtra("gameId")?.let {
            gameId = it
        }
        intent.getStringExtra("startToken")?.let {
            startTokenPresent = true
        }
    }
}
