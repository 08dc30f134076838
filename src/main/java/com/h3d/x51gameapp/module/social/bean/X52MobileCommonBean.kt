/*
 * Serializable holder for one sent message's ids, session, time, content, type, target user JSON
 * and cancelled flag; all fields nullable.
 */
package com.h3d.x51gameapp.module.social.bean

import java.io.Serializable

class X52MobileCommonBean(
    var toCid: String?,
    var fromCid: String?,
    var session_id: String?,
    var sendMsgId: String?,
    var sendMsgTime: String?,
    var sendContent: String?,
    var sendMsgType: Int?,
    var toUserInfoJson: String?,
    var cancelled: Boolean?
) : Serializable
