/*
 * Event holding a red-point refresh, a top/disturb setting, or both; both null by default.
 */
package com.h3d.x51gameapp.module.social.event

class X5RefreshChannelNoticeEvent {
    var channelRefreshSessionRedPoint:X5ChannelRefreshSessionRedPoint?=null
    var channelTopOrDisturbBean:X5ChannelTopOrDisturbBean?=null
}
