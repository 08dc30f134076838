/*
 * Refreshes the side menu widget from a strategy-query response. It sets the VIP type and shows
 * either the VIP end time or the free minutes left. It switches the free and pay layouts by the
 * skipPayment flag, then looks for new-user or unlimited-play interests. Only parse errors in the
 * interests part are caught, and those are logged with the whole response. A missing key before
 * that point throws out of run.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.widget.StartSideMenuWidget
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class VipInfoUpdater(
    private val vipType: Int,
    private val vipInfo: JsonObject?,
    private val data: JsonObject,
    private val listener: GameStatusListener,
    private val response: String
) : Runnable {
      override fun run() {
        listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setVipType(vipType)
        if (vipType == 1) {
          // For type 1, vipInfo and its close_ts must be present. close_ts is scaled by 1000, so
          // for example 1700 becomes 1700000.
          val closeTs: Long = vipInfo!!["close_ts"]!!.jsonPrimitive.long.let { it * 1000 }
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showFreeLayout(listener.activity.gameContext.skipPayment)
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showPayLayout(!listener.activity.gameContext.skipPayment)
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setVipEndTime(closeTs)
        } else {
          // Every other VIP type needs data.time_info.left_minute. If that key is missing, the !!
          // operator throws.
          val timeInfo: JsonObject = data["time_info"]!!.jsonObject
          val leftMinute: Int = timeInfo["left_minute"]!!.jsonPrimitive.int
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showFreeLayout(listener.activity.gameContext.skipPayment)
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showPayLayout(!listener.activity.gameContext.skipPayment)
          listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setTimeRemain(leftMinute)

        }
        // The new-user layout is hidden and the interests end time is reset to 0 first. This way a
        // value from an earlier response stays cleared when this response has no matching
        // interest.
        listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showNewUserLayout(false)
        listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setInterestsEndTime(0L)
        runCatching {
          if (data.containsKey("interests_map")) {
            val interestsMap = data["interests_map"]!!.jsonObject
            // pid-new-user-unlimitplay is checked before unlimited-play, so when both are present
            // only the new-user entry is applied.
            if (interestsMap.containsKey("pid-new-user-unlimitplay")) {
              val unlimited = interestsMap["pid-new-user-unlimitplay"]!!.jsonObject
              val closeTs: Long = unlimited["close_ts"]!!.jsonPrimitive.long.let { it * 1000 }
              listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setNewUserInfo(closeTs)
              listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).showNewUserLayout(true)
            } else if (interestsMap.containsKey("unlimited-play")) {
              val unlimited = interestsMap["unlimited-play"]!!.jsonObject
              val closeTs: Long = unlimited["close_ts"]!!.jsonPrimitive.long.let { it * 1000 }
              listener.activity.findViewById<StartSideMenuWidget>(R.id.side_menu).setInterestsEndTime(closeTs)
            }
          }
        }.onFailure {
          StartLog.e(
              "OperatingDialogs",
              "Error when GameStatusIdStrategyQueryResponse parse interests_map: $response",
              it
          )
        }
      }
    }
