/*
 * Unread-count push data; optionType 1 marks a total and 2 an increment.
 */
package com.h3d.x51gameapp.push

class X5PushBean(
    var pushType: Int,
    var unReadType: Int,
    var optionType : Int, //1 总数 2 增量
    var unreadCount: Int
) {
}
