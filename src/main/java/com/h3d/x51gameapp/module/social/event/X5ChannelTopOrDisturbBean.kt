package com.h3d.x51gameapp.module.social.event

/**
 *描述 设置房间免打扰，置顶
 */
class X5ChannelTopOrDisturbBean(
    var channelId: String?,//需要置顶的频道id
    var setting: String?,//需要设置项名称，签到，置顶
    var value:Int?//值具体含义
)
