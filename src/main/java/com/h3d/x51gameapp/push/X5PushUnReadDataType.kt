/*
 * Unread-data categories; for example, SYSTEM_NOTIFICATION is 4 here but 5 in X5PushType.
 */
package com.h3d.x51gameapp.push

enum class X5PushUnReadDataType(val x5PushType: Int) {
    COMMENT_REPLY(1),
    LIKE(2),
    AT(3),
    SYSTEM_NOTIFICATION(4),
    PRIVATE_MESSAGE_GAME(5),
    CHANNEL_SUBSCRIPTION_NOTIFICATION(6)
}
