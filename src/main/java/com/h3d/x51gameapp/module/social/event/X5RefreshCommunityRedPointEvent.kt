/*
 * Community red-point refresh event; pushBean starts null, noCanRequest starts false.
 */
package com.h3d.x51gameapp.module.social.event

import com.h3d.x51gameapp.push.X5PushBean

/**
 * 用来刷新圈子里面的红点
 */
class X5RefreshCommunityRedPointEvent {
    var pushBean: X5PushBean?=null
    var noCanRequest:Boolean=false
}
