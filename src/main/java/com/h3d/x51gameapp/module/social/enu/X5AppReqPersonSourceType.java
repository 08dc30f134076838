/*
 * Request source, told apart only by ordinal: unknown 0, world hall 1, private chat 2.
 */
package com.h3d.x51gameapp.module.social.enu;

public enum X5AppReqPersonSourceType {
    X5RPST_UNKNOWN,
    //全局世界大厅
    X5RPST_GLOBAL_CHAT_HALL,
    //私聊好友界面
    X5RPST_PRIVATE_CHAT_BOX,
}
