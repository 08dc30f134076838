/*
 * Serializable item summary with id, title, album title, description and image; all nullable.
 */
package com.h3d.x51gameapp.module.social.bean

import java.io.Serializable

class X5CommunityPrivateJKCommonBen (
    var id: String?,
    var title: String?,
    var album_title: String?,
    var desc: String?,
    var img: String?
):Serializable
