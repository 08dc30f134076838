package com.h3d.x51gameapp.module.social.event

/**
 * 用来刷新房间红点
 */
class X5ChannelRefreshSessionRedPoint(
    var channelId:String?//房间ID
)
