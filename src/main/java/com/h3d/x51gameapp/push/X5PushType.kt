/*
 * Push category codes; they differ from X5PushUnReadDataType codes for the same names.
 */
package com.h3d.x51gameapp.push

enum class X5PushType(val x5PushType: Int) {
    COMMENT_REPLY(1),
    LIKE(2),
    AT(3),
    CHANNEL_SUBSCRIPTION_NOTIFICATION(4),
    SYSTEM_NOTIFICATION(5),
    FOLLOW(6),
    PRIVATE_MESSAGE(7),
    PRIVATE_MESSAGE_GAME(8),
}
