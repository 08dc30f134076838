/*
 * Serializable card transfer state: card and transfer ids, integer status, Long expiry; all
 * nullable.
 */
package com.h3d.x51gameapp.module.social.bean

import java.io.Serializable

class X5CommunityPrivateJKStatusCommonBen (
    var user_card_id: String?,
    var card_transfer_id: String?,
    var status: Int?,
    var expire_time:Long?
):Serializable
