/*
 * Parses the user info JSON, puts the nick name into the title view and loads the avatar URL with
 * Glide into the round header image. It then asks the activity to query VIP info for the same
 * openId.
 */
package com.tencent.start.uicomponent.activity

import android.widget.TextView
import com.bumptech.glide.Glide
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.view.RoundImageView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Shows the nick name and avatar from the user info, then queries the VIP info
 */
internal class UserInfoUpdateTask(
    private val listener: UserInfoListener,
    private val userInfo: String
) : (StartZennoRioActivity) -> Unit {
    override fun invoke(activity: StartZennoRioActivity) {
        showUserInfo(activity)
    }
    private fun showUserInfo(activity: StartZennoRioActivity) {
        val json = Json.parseToJsonElement(userInfo)
        // Each of these keys must be present and user_status must be an integer, otherwise an
        // exception is thrown before any view changes.
        val userStatus = json.jsonObject["user_status"]!!.jsonPrimitive.int
        val nickName = json.jsonObject["nick_name"]!!.jsonPrimitive.content
        val avatarUrl = json.jsonObject["figure_url"]!!.jsonPrimitive.content
        val lastLogin = json.jsonObject["last_login"]!!.jsonPrimitive.content
        val phoneNumber = json.jsonObject["phone"]!!.jsonPrimitive.content

        val self = listener.task.activity
        self.findViewById<TextView>(R.id.tv_title).text = nickName
        Glide.with(activity).load(avatarUrl).into(
            self.findViewById<RoundImageView>(R.id.iv_user_header_icon)
        )

        // This runs only after the views are set and uses the openId that FetchUserTask requested.
        self.queryVipInfo(listener.task.openId)
    }
}
