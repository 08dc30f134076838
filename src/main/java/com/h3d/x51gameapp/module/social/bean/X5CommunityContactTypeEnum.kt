/*
 * Two kinds of contact list: followed contacts and fans.
 */
package com.h3d.x51gameapp.module.social.bean

enum class X5CommunityContactTypeEnum {
    CONTACT_FOLLOW,//联系人
    CONTACT_FANS//粉丝
}
