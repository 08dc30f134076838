/*
 * Serializable profile of a private-chat peer: ids, avatar, nickname, sex, verification level and
 * text, conversation id and online status, all nullable.
 */
package com.h3d.x51gameapp.module.social.bean

import java.io.Serializable

class X5CommunityPrivateChatCommonBean(
    var uid:String?,
    var tim_user_id:String?,
    var avatar_url:String?,
    var nickname:String?,
    var sex:String?,
    var verify:Int?,
    var verify_desc:String?,
    var conversationId:String?,
var onlineStatus:String?//如果是在线聊天，查看是否在线，在线，离开，离线
) : Serializable
